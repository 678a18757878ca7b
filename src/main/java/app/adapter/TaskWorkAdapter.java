/*
 * Binds WorkInfoBean task rows with load-more support: title, content, formatted end time, last
 * user, level icon, status badge and an action button. The mode field, MODE_NONE unless setMode is
 * called, decides which statuses still offer reporting, how status 3 is labelled and which report
 * activity the button opens. When adapterType equals STATUS_AUDIT, the button becomes an audit
 * button, and adapterType is always forwarded to the opened activity.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibevik.release.R;
import com.mibevik.release.http.response.WorkInfoBean;
import com.mibevik.release.ui.activity.MatterReportActivity;
import com.mibevik.release.ui.activity.TaskReportActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.helper.DateUtils;
import org.jetbrains.annotations.NotNull;

public final class TaskWorkAdapter extends BaseQuickAdapter<WorkInfoBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * setMode does not refresh rows by itself; only rows bound afterwards use the new value.
     */
    private int mode = MODE_NONE;

    public static final int MODE_NONE = 0;
    public static final int MODE_TASK = 1;
    public static final int MODE_MATTER = 2;
    /**
     * This is compared with adapterType, not with a bean's task status.
     */
    public static final int STATUS_AUDIT = 3;

    private int adapterType;

    public TaskWorkAdapter(int layoutId, int adapterType) {
        super(layoutId);
        this.adapterType = adapterType;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, WorkInfoBean bean){
        TextView btnDetail = holder.getView(R.id.btn_detail);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView expireTime = holder.getView(R.id.tv_expire_time);
        TextView tvWorker = holder.getView(R.id.tv_worker);
        ImageView imgLevel = holder.getView(R.id.img_level);
        TextView imgStatus = holder.getView(R.id.img_status);

        // Traced: MODE_NONE offers reporting unless the status is 3 or 4; MODE_TASK offers it
        // unless the status is 3, so status 4 still reports; MODE_MATTER always gets the detail
        // look.
        if ((mode == MODE_NONE && bean.getTaskStatus() != 4 && bean.getTaskStatus() != 3) || (mode == MODE_TASK && bean.getTaskStatus() != 3)){
            btnDetail.setBackgroundResource(R.drawable.bg_text_rounded_blue_20);
            btnDetail.setTextColor(Color.WHITE);
            btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            btnDetail.setText("上报事件");
        }else {
            btnDetail.setText("查看详情");
            btnDetail.setBackgroundResource(R.drawable.bg_text_rounded_grey_hollow);
            btnDetail.setTextColor(Color.parseColor("#508A9099"));
            btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }

        // Applied after the status choice, so an audit adapter shows the orange audit button on
        // every row whatever the mode or status.
        if (adapterType == STATUS_AUDIT){
            btnDetail.setText("审核任务");
            btnDetail.setBackgroundResource(R.drawable.bg_text_rounded_orange_20);
            btnDetail.setTextColor(Color.WHITE);
            btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
        tvContent.setText(bean.getAxtTask().getContent());
        tvTitle.setText(bean.getAxtTask().getTitle());
        if (!TextUtils.isEmpty(bean.getAxtTask().getEndTime())) {
            expireTime.setText(DateUtils.formatDate(bean.getAxtTask().getEndTime()));
        } else {
            expireTime.setText("");
        }
        tvWorker.setText(bean.getLastUserName());
        // Level 2 maps to medium and 3 to urgent; any other value falls back to the common icon.
        switch (bean.getAxtTask().getTaskLevel()) {
            case 2:
                //中
                imgLevel.setImageResource(R.mipmap.icon_event_medium);
                break;
            case 3:
                //高
                imgLevel.setImageResource(R.mipmap.icon_event_urgent);
                break;
            default:
                //低
                imgLevel.setImageResource(R.mipmap.icon_event_common);
                break;
        }

        switch (bean.getTaskStatus()) {
            case 2://进行中
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_yellow);
                imgStatus.setTextColor(getContext().getResources().getColor(R.color.CommonOrange));
                imgStatus.setText("进行中");
                break;
            case 3://待审核
            // Status 3 reads as awaiting review only in MODE_NONE; in the other modes it gets the
            // same completed badge as status 4.
            if (mode == MODE_NONE) {
                imgStatus.setText("待审核");
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_red);
                imgStatus.setTextColor(getContext().getResources().getColor(R.color.color_D51F1F));
            }else {
                imgStatus.setText("已完成");
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_blue_border_2);
                imgStatus.setTextColor(getContext().getResources().getColor(R.color.color_2B7BF2));
            }

                break;
            case 4://已完成
                imgStatus.setText("已完成");
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_blue_border_2);
                imgStatus.setTextColor(getContext().getResources().getColor(R.color.color_2B7BF2));
                break;

            // Statuses other than 2, 3 and 4, including 0 and 1, are shown as pending.
            default://待处理
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_green);
                imgStatus.setTextColor(getContext().getResources().getColor(R.color.color_07DF43));
                imgStatus.setText("待处理");
                break;
        }


        btnDetail.setOnClickListener(v -> {
            Intent intent = new Intent();
            // MODE_NONE opens TaskReportActivity and every other mode opens MatterReportActivity,
            // whatever text the button shows.
            if (mode == MODE_NONE) {
                intent.setClass(getContext(), TaskReportActivity.class);
            }else {
                intent.setClass(getContext(), MatterReportActivity.class);
            }
            // The id comes from the item at the holder's layout position at click time.
            intent.putExtra("id", getItem(holder.getLayoutPosition()).getId());
            intent.putExtra("taskAdapterType", adapterType);
            getContext().startActivity(intent);
        });

    }
}
