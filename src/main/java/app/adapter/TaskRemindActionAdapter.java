/*
 * Lists task reminders with their title, an end time read from JSON content, and two actions.
 * Titles of reminders with status 2 or 3 use the read colour. Tapping either action posts a
 * NoticeReadRequest carrying the new status and the reminder id, and TaskRemindCallback handles
 * the reply.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.TaskRemindBean;

import app.http.request.NoticeReadRequest;
import app.ui.helper.DateUtils;

import com.hjq.http.EasyHttp;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRemindActionAdapter extends BaseRecyclerAdapter<TaskRemindBean> {


    public TaskRemindActionAdapter(Context context) {
        super(context);
    }


    /**
     * The context is cast to MyActivity to serve as the HTTP listener, so the adapter must be
     * created with a MyActivity context or a tap throws ClassCastException.
     */
    private void sendRemindRequest(int status, TaskRemindBean remindBean) {
        EasyHttp.post(getContext())
                .api(new NoticeReadRequest().setStatus(status).setId(remindBean.getId()))
                .request(new TaskRemindCallback(this, ((MyActivity) getContext()), status, remindBean));
    }

    @NonNull
    @Override
    public TaskRemindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new TaskRemindViewHolder();
    }


    final class TaskRemindViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_ignore)
        TextView tvIgnore;

        @BindView(R.id.tv_doing)
        TextView tvDoing;

        TaskRemindViewHolder() {

            super(R.layout.item_task_remind);
        }

        @Override
        public void onBindView(int position) {
            TaskRemindBean bean = getItem(position);

            tvTitle.setText(bean.getTitle());


            // Status is compared as text, so only the strings 2 and 3 select the read colour; any
            // other value, null included, keeps the normal colour.
            if ("2".equals(bean.getStatus()) || "3".equals(bean.getStatus())) {
                tvTitle.setTextColor(getResources().getColor(R.color.ReadTextColorBlack));
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.TextColorBlack));
            }

//            任务结束时间
            String contentText = bean.getContent();
            // Content is JSON; the end time is shown only when "EndTime" is present and non-empty,
            // otherwise, and on a parse failure, the time is left empty.
            tvTime.setText("");
            try {
                JSONObject jsonObject = new JSONObject(contentText);
                if (jsonObject.has("EndTime")) {
                    String endTime = jsonObject.getString("EndTime");
                    if (!TextUtils.isEmpty(endTime)) {
                        tvTime.setText(DateUtils.formatTime(endTime));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


//            2忽略  3已读

            tvIgnore.setOnClickListener(v -> sendRemindRequest(2, bean));
            // Neither tap changes the bean or the row directly.
            tvDoing.setOnClickListener(v -> sendRemindRequest(3, bean));
        }
    }

}
