/*
 * Does for MySendTaskListBean rows what MySendMatterAdapter does for matters: LoadMoreModule
 * paging, a detail button registered for child clicks, a fixed grey "view details" style with a
 * publish time label, and level and status visuals chosen from codes. Tasks have one more status
 * than matters, a red pending-review badge, so the completed badge moves to code 4.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.helper.DateUtils;

import com.mibevik.release.R;
import com.mibevik.release.http.response.MySendTaskListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public final class MySendTaskAdapter extends BaseQuickAdapter<MySendTaskListBean, BaseViewHolder> implements LoadMoreModule {


    public MySendTaskAdapter(int layoutResId) {
        super(layoutResId);
        // Registers btn_detail so the host receives its taps through the adapter's child click
        // listener.
        addChildClickViewIds(R.id.btn_detail);
    }

    @Override
    protected void convert(@NotNull  BaseViewHolder helper, MySendTaskListBean item) {
        TextView detailBtn = helper.getView(R.id.btn_detail);
        TextView content = helper.getView(R.id.tv_content);
        TextView title = helper.getView(R.id.tv_title);
        TextView expireTime = helper.getView(R.id.tv_expire_time);
        TextView worker = helper.getView(R.id.tv_worker);
        ImageView level = helper.getView(R.id.img_level);
        TextView status = helper.getView(R.id.img_status);
        TextView endTimeText = helper.getView(R.id.tv_endTime_text);

        // Applied on every bind so each row shows the same label and grey hollow detail button
        // regardless of the layout's own values.
        endTimeText.setText("发布时间");
        detailBtn.setText("查看详情");
        detailBtn.setBackgroundResource(R.drawable.bg_text_rounded_grey_hollow);
        detailBtn.setTextColor(Color.parseColor("#508A9099"));
        detailBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        content.setText(item.getContent());
        title.setText(item.getTitle());
        // An empty or null create time clears the old text, so a recycled view does not show
        // another row's date.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            expireTime.setText(DateUtils.formatDate(item.getCreateTime()));
        } else {
            expireTime.setText("");
        }
        worker.setText(item.getLastUserName());

        // Codes 2 and 3 choose the medium and urgent icons; all other values, 1 included, use the
        // common icon.
        switch (item.getTaskLevel()) {
            default:
                level.setImageResource(R.mipmap.icon_event_common);
                break;
            case 2:
                level.setImageResource(R.mipmap.icon_event_medium);
                break;
            case 3:
                level.setImageResource(R.mipmap.icon_event_urgent);
                break;
        }

        // Code 2 is in progress (yellow), 3 is awaiting review (red) and 4 is completed (blue);
        // anything else, 1 included, shows the green pending badge. In MySendMatterAdapter code 3
        // means completed, so status codes are not interchangeable between the two adapters.
        switch (item.getTaskStatus()) {
            default:
                status.setBackgroundResource(R.drawable.bg_text_rounded_green);
                status.setTextColor(getContext().getResources().getColor(R.color.color_07DF43));
                status.setText("待处理");
                break;
            case 2:
                status.setBackgroundResource(R.drawable.bg_text_rounded_yellow);
                status.setTextColor(getContext().getResources().getColor(R.color.CommonOrange));
                status.setText("进行中");
                break;
            case 3:
                status.setText("待审核");
                status.setBackgroundResource(R.drawable.bg_text_rounded_red);
                status.setTextColor(getContext().getResources().getColor(R.color.color_D51F1F));
                break;
            case 4:
                status.setText("已完成");
                status.setBackgroundResource(R.drawable.bg_text_rounded_blue_border_2);
                status.setTextColor(getContext().getResources().getColor(R.color.color_2B7BF2));
                break;
        }

    }
}
