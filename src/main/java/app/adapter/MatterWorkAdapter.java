/*
 * Binds each MatterWorkInfoBean into a load-more list row showing title, content, formatted end
 * time, last user name, a level icon and a status badge. The mode field chooses between a
 * selection checkbox and an action button, and TYPE_DETAIL forces the button into its detail look.
 * The checkbox mirrors the bean's item-click flag and passes clicks to MatterItemClickListener.
 * The button opens MatterReportActivity with the row's id.
 */
package app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibevik.release.R;
import com.mibevik.release.http.response.MatterWorkInfoBean;
import com.mibevik.release.ui.activity.MatterReportActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui.helper.DateUtils;
import org.jetbrains.annotations.NotNull;

public final class MatterWorkAdapter extends BaseQuickAdapter<MatterWorkInfoBean, BaseViewHolder> implements LoadMoreModule {

    /** 显示上报按钮，隐藏选择框 */
    public static final int MODE_REPORT = 1;
    /**
     * Any mode other than MODE_REPORT, this one included, shows the checkbox and hides the button.
     */
    public static final int MODE_SELECT = 2;
    /** 按钮固定为查看详情 */
    public static final int TYPE_DETAIL = 1;
    /**
     * Only TYPE_DETAIL changes anything in convert; this value and TYPE_DEFAULT leave the
     * status-based button look as it is.
     */
    public static final int TYPE_HANDLE = 2;
    public static final int TYPE_DEFAULT = 0;

    private int mode;
    private int type;

    public MatterWorkAdapter(int layoutId, int mode, int type) {
        super(layoutId);
        this.mode = mode;
        this.type = type;

    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, MatterWorkInfoBean bean) {
        TextView btnDetail = holder.getView(R.id.btn_detail);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView expireTime = holder.getView(R.id.tv_expire_time);
        TextView tvWorker = holder.getView(R.id.tv_worker);
        ImageView imgLevel = holder.getView(R.id.img_level);
        TextView imgStatus = holder.getView(R.id.img_status);
        CheckBox ckTask = holder.getView(R.id.ck_task);
        tvContent.setText(bean.getAxtMatter().getContent());
        tvTitle.setText(bean.getAxtMatter().getTitle());

        // A null or empty end time clears the text, so a recycled row does not keep the previous
        // row's date.
        if (!TextUtils.isEmpty(bean.getAxtMatter().getEndTime())) {
            expireTime.setText(DateUtils.formatDate(bean.getAxtMatter().getEndTime()));
        } else {
            expireTime.setText("");
        }
        // Status 3 gets the grey detail button and every other status gets the bold blue report
        // button; each branch sets all four properties because rows are recycled.
        if (bean.getMatterStatus() != 3) {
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

        // Runs after the status choice, so TYPE_DETAIL wins even for rows that are not status 3;
        // only the look changes, since the click target is the same.
        if (type == TYPE_DETAIL) {
            btnDetail.setText("查看详情");
            btnDetail.setBackgroundResource(R.drawable.bg_text_rounded_grey_hollow);
            btnDetail.setTextColor(Color.parseColor("#508A9099"));
            btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
        tvWorker.setText(bean.getLastUserName());
        // Level 2 maps to the medium icon and 3 to the urgent icon; any other value, including 0
        // or 1, gets the common icon.
        switch (bean.getAxtMatter().getMatterLevel()) {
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
        // Only statuses 2 and 3 have their own badges; every other value, including 0, is shown as
        // pending.
        switch (bean.getMatterStatus()) {
            case 2://进行中
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_yellow);
                imgStatus.setTextColor(getContext().getResources().getColor(R.color.CommonOrange));
                imgStatus.setText("进行中");
                break;
            case 3://已完成
                imgStatus.setText("已完成");
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_blue_border_2);
                imgStatus.setTextColor(getContext().getResources().getColor(R.color.color_2B7BF2));
                break;
            default://待处理
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_green);
                imgStatus.setTextColor(getContext().getResources().getColor(R.color.color_07DF43));
                imgStatus.setText("待处理");
                break;
        }

        if (mode == MODE_REPORT) {
            ckTask.setVisibility(View.GONE);
            btnDetail.setVisibility(View.VISIBLE);
        }else {
            ckTask.setVisibility(View.VISIBLE);
            btnDetail.setVisibility(View.GONE);
        }

        // Checked and selected are both set on every bind so that a recycled checkbox never keeps
        // another row's state.
        if (bean.isItemClick()){
            ckTask.setSelected(true);
            ckTask.setChecked(true);
        }else {
            ckTask.setChecked(false);
            ckTask.setSelected(false);
        }

        // A new listener is attached on each bind, holding the bean currently bound to this row.
        ckTask.setOnClickListener(new MatterItemClickListener(this, bean));
        btnDetail.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), MatterReportActivity.class);
            // The id is read at click time from the item at the holder's current layout position,
            // not from the bean captured at bind time.
            intent.putExtra("id", getItem(holder.getLayoutPosition()).getId());
            getContext().startActivity(intent);
        });

    }
}
