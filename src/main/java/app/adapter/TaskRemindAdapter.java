/*
 * Binds TaskRemindBean reminders into item_notify rows, showing the title, the creation time when
 * there is one, and a read marker driven by the status string.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.TaskRemindBean;

public final class TaskRemindAdapter extends BaseRecyclerAdapter<TaskRemindBean> {

    public TaskRemindAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TaskRemindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskRemindViewHolder();
    }

    final class TaskRemindViewHolder extends BaseRecyclerAdapter<TaskRemindBean>.BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_read)
        TextView tvRead;

        TaskRemindViewHolder() {
            super(R.layout.item_notify);
        }

        @Override
        public void bind(int position) {
            TaskRemindBean model = getItem(position);
            // The marker shows only when the status equals "2"; a null or any other status hides
            // it, and calling equals on the literal copes with a null status.
            tvRead.setVisibility("2".equals(model.getStatus()) ? View.VISIBLE : View.GONE);
            tvTitle.setText(model.getTitle());
            // A null or empty time hides the view; visibility is set in both branches because rows
            // are recycled.
            if (!TextUtils.isEmpty(model.getCreateTime())) {
                tvTime.setText(model.getCreateTime());
                tvTime.setVisibility(View.VISIBLE);
            }else {
                tvTime.setVisibility(View.GONE);
            }

        }
    }
}
