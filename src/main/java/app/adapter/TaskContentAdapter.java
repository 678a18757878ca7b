/*
 * Shows task content entries as editable rows, one TaskContentBean per row. The delete icon does
 * not remove the row itself; it posts an IntTriple holding the row position on the default
 * EventBus for a subscriber to act on.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.TaskContentBean;
import com.mibevik.release.other.model.IntTriple;

import org.greenrobot.eventbus.EventBus;

public final class TaskContentAdapter extends BaseRecyclerAdapter<TaskContentBean> {


    public TaskContentAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public TaskContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskContentViewHolder();
    }

    final class TaskContentViewHolder extends BaseViewHolder {
        int itemCount;
        @BindView(R.id.edit_content)
        EditText editContent;
        @BindView(R.id.icon_delete)
        ImageView imgDelete;
        @BindView(R.id.view)
        View line;


        TaskContentViewHolder() {
            super(R.layout.item_task_content);

        }

        @Override
        public void onBindView(int position) {

            TaskContentBean contentBean = getItem(position);
            String content = contentBean.getTaskContent();
            editContent.setText(content);

            itemCount = getItemCount();

            // The divider is updated only when there are at least two rows; with a single row its
            // visibility is left as the layout or an earlier bind set it.
            if (itemCount > 1) {
                if (position == itemCount - 1) {
                    line.setVisibility(View.GONE);
                } else {
                    line.setVisibility(View.VISIBLE);
                }
            }


            // The position posted is the one captured at bind time.
            imgDelete.setOnClickListener(v -> {
                EventBus.getDefault().post(new IntTriple(position));
            });

        }
    }

}
