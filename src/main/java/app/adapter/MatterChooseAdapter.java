/*
 * Lists matter work items either for viewing or for choosing, depending on the mode fixed at
 * construction. Each bind fills title, content, last handler and formatted end time from the
 * item's matter. It then picks a level icon and a status badge from integer codes, falling back to
 * the first case for unknown values. In MODE_VIEW the row shows the detail button, which opens
 * MatterReportActivity with the item id. In any other mode the row shows a checkbox: its checked
 * state follows the item's isItemClick flag, and its clicks go to a MatterChooseClickListener
 * built with this holder and item.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.MatterWorkInfoBean;
import com.mibevik.release.ui.activity.MatterReportActivity;

import app.ui.helper.DateUtils;

public class MatterChooseAdapter extends BaseRecyclerAdapter<MatterWorkInfoBean> {


    /**
     * bind compares mode only with MODE_VIEW, so any other value, including MODE_CHOOSE, shows the
     * checkbox.
     */
    public static final int MODE_VIEW = 1;
    public static final int MODE_CHOOSE = 2;


    /**
     * Set only by the constructor.
     */
    private int mode;

    public MatterChooseAdapter(Context context,int mode) {
        super(context);
        this.mode = mode;
    }

    @NonNull
    @Override
    public MatterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatterViewHolder();
    }


    final class MatterViewHolder extends BaseViewHolder {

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

        @BindView(R.id.ck_task)
        CheckBox ckButton;


        MatterViewHolder() {
            super(R.layout.item_choose_task);
        }

        @Override
        public void bind(int position) {
            // getAxtMatter() must be non-null, because every text field below reads through it.
            MatterWorkInfoBean item = getItem(position);

            tvContent.setText(item.getAxtMatter().getContent());
            tvTitle.setText(item.getAxtMatter().getTitle());

            // An empty end time clears the text, so a recycled row does not show the previous
            // item's date.
            if (!TextUtils.isEmpty(item.getAxtMatter().getEndTime())){
                tvExpireTime.setText(DateUtils.formatDateTimeString(item.getAxtMatter().getEndTime()));
            } else {
                tvExpireTime.setText("");
            }

            //事件状态的修改，进行中，待审核，待处理，已完成
            if(item.getMatterStatus() != 3){
                //上报事件按钮
                btnDetail.setBackgroundResource(R.drawable.bg_text_rounded_blue_20);
                // Each branch sets background, colour, typeface and text, so a recycled row never
                // keeps the other style. Status 3 gets the hollow grey style; every other status,
                // including an unknown one, gets the bold white-on-blue style.
                btnDetail.setTextColor(Color.WHITE);
                btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                btnDetail.setText("上报事件");
            }else{
                btnDetail.setText("查看详情");
                btnDetail.setBackgroundResource(R.drawable.bg_text_rounded_grey_hollow);
                // The same grey as the checklist text elsewhere, with alpha 0x50 for a translucent
                // look.
                btnDetail.setTextColor(Color.parseColor("#508A9099"));
                btnDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            tvWorker.setText(item.getAxtMatter().getLastUserName());

            //1、普通，2、中等，3、紧急
            switch (item.getAxtMatter().getMatterLevel()) {
                // default falls through to case 1, so a level outside 1–3, such as 0 or 5, shows
                // the common icon.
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

            switch (item.getMatterStatus()) {
                // An unknown status falls through to case 1 and shows the green "待处理" badge.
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
                    imgStatus.setTextColor(getResources().getColor(R.color.color_D51F1F));
                    break;
                case 4:
                    imgStatus.setText("已完成");
                    imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_blue_border_2);
                    imgStatus.setTextColor(getResources().getColor(R.color.color_2B7BF2));
                    break;
            }

            // Each row shows exactly one of the checkbox and the detail button.
            if (mode == MODE_VIEW){
                ckButton.setVisibility(View.GONE);
                btnDetail.setVisibility(View.VISIBLE);
            }else {
                ckButton.setVisibility(View.VISIBLE);
                btnDetail.setVisibility(View.GONE);
            }

            // Both selected and checked are set from the item's flag on every bind, so the
            // checkbox reflects the item, not what the recycled view last showed.
            if (item.isItemClick()) {
                ckButton.setSelected(true);
                ckButton.setChecked(true);
            } else {
                ckButton.setChecked(false);
                ckButton.setSelected(false);
            }

            // A new listener on each bind captures the current item and replaces the one left by
            // the view's previous item.
            ckButton.setOnClickListener(new MatterChooseClickListener(this,item));


            btnDetail.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(getContext(), MatterReportActivity.class);
                // Looks the item up again by the bound position at click time and passes its id
                // under the "id" extra.
                intent.putExtra("id", getItem(position).getId());
                startActivity(intent);
            });
        }
    }

}
