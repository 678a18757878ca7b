/*
 * Lists work tasks and binds each row from the item's AxtTask: title, content, last handler and
 * formatted end time, plus a level icon and a status badge chosen from integer codes. Statuses 3
 * and 4 give the detail button a hollow grey style, and any other status gives it the bold blue
 * style. Clicking the button reads the item at the bound position and opens TaskReportActivity
 * with its id under the "id" extra. Rows inflate item_work_task and get their views through the
 * BindView fields.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.WorkInfoBean;
import com.mibevik.release.ui.activity.TaskReportActivity;

import app.ui.helper.DateUtils;

public final class TaskAdapter extends BaseRecyclerAdapter<WorkInfoBean> {

    public TaskAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskViewHolder();
    }


    final class TaskViewHolder extends BaseViewHolder {

        @BindView(R.id.img_level)
        ImageView imgLevel;
        @BindView(R.id.img_status)
        TextView imgStatus;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_worker)
        TextView tvWorker;
        @BindView(R.id.btn_detail)
        TextView btnDetail;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_expire_time)
        TextView tvExpireTime;

        TaskViewHolder() {
            super(R.layout.item_work_task);
        }

        @Override
        public void bind(int position) {
            // getAxtTask() must be non-null, because every text field below reads through it.
            WorkInfoBean item = getItem(position);

            // Each branch resets background, colour, typeface and text, so a recycled row cannot
            // keep the other style. For example, status 4 gets the grey style and status 2 the
            // blue one.
            if( item.getTaskStatus() == 4 || item.getTaskStatus() == 3){
                btnDetail.setText("查看详情");
                btnDetail.setBackgroundResource(R.drawable.bg_text_rounded_grey_hollow);
                btnDetail.setTextColor(Color.parseColor("#508A9099"));
                btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }else{
                //上报事件按钮
                btnDetail.setBackgroundResource(R.drawable.bg_text_rounded_blue_20);
                btnDetail.setTextColor(Color.WHITE);
                btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                btnDetail.setText("上报事件");
            }


            tvContent.setText(item.getAxtTask().getContent());
            tvTitle.setText(item.getAxtTask().getTitle());
            // An empty end time clears the previous text on a recycled row.
            if (!TextUtils.isEmpty(item.getAxtTask().getEndTime())){
                tvExpireTime.setText(DateUtils.formatDateTimeString(item.getAxtTask().getEndTime()));
            } else {
                tvExpireTime.setText("");
            }
            tvWorker.setText(item.getAxtTask().getLastUserName());

            //1、普通，2、中等，3、紧急
            switch (item.getAxtTask().getTaskLevel()) {
                // An unknown level falls through to case 1 and shows the common icon.
                default:
                case 1:
                    imgLevel.setImageResource(R.mipmap.icon_event_common);
                    break;
                case 2:
                    imgLevel.setImageResource(R.mipmap.icon_event_medium);
                    break;
                case 3:
                    imgLevel.setImageResource(R.mipmap.icon_event_urgent);
                    break;
            }

            switch (item.getTaskStatus()) {
                // An unknown status falls through to case 1, so status 0, for example, shows the
                // green pending badge.
                default:
                case 1:
                    imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_green);
                    imgStatus.setTextColor(getResources().getColor(R.color.color_07DF43));
                    imgStatus.setText("待处理");
                    break;
                case 2:
                    imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_yellow);
                    imgStatus.setTextColor(getResources().getColor(R.color.CommonOrange));
                    imgStatus.setText("进行中");
                    break;
                case 3:
                    imgStatus.setText("待审核");
                    imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_red);
                    imgStatus.setTextColor(getContext().getResources().getColor(R.color.color_D51F1F));
                    break;
                case 4:
                    imgStatus.setText("已完成");
                    imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_blue_border_2);
                    imgStatus.setTextColor(getResources().getColor(R.color.color_2B7BF2));
                    break;
            }

            btnDetail.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(getContext(), TaskReportActivity.class);
                // Reads the item again at click time, using the position captured at bind.
                intent.putExtra("id", getItem(position).getId());
                startActivity(intent);
            });
        }
    }
}
