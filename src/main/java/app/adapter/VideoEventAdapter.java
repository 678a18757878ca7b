/*
 * Recycler adapter for video event rows. Each row shows the type, time, name, description and a
 * status tag chosen from verifyState. It also shows report and exam icons whose visibility depends
 * on the user identity. The identity is read once from preferences when the adapter is built. Both
 * icons open WarnResultActivity with the row's ids and differ only in eventStatus.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.helper.UserPrefs;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.VideoBean;
import com.mibevik.release.ui.activity.WarnResultActivity;

public final class VideoEventAdapter extends BaseRecyclerAdapter<VideoBean> {

    /**
     * Read once, so later changes to the stored identity are seen only by a newly created adapter.
     */
    private final String userIdentity;
    public VideoEventAdapter(Context context) {
        super(context);
        userIdentity = UserPrefs.getString("userIdentity");
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventViewHolder();
    }

    final class  EventViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_status)
        TextView tvStatus;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_desc)
        TextView tvDesc;

        @BindView(R.id.tv_tip)
        TextView tvTip;

        @BindView(R.id.icon_report)
        ImageView iconReport;

        @BindView(R.id.icon_exam)
        ImageView iconExam;

        EventViewHolder() {
            super(R.layout.item_video);
        }

        /**
         * A holder field that each bind overwrites. The click lambdas read it when tapped, which
         * gives them the value from the holder's latest bind.
         */
        private String verifyState;
        @Override
        public void bindData(int position) {
            tvTitle.setText(getItem(position).getEventType());
            verifyState = getItem(position).getVerifyState();
            // Empty or "0" shows orange 未申报, "1" shows red 待审核, and any other value, such as "2",
            // shows green 已完成.
            if (TextUtils.isEmpty(verifyState) || "0".equals(verifyState)) {
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.CommonOrange));
                tvStatus.setText("未申报");
                tvStatus.setBackgroundResource(R.drawable.text_frame_orange);
            }else if ("1".equals(verifyState)){
                tvStatus.setText("待审核");
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.CommonRed));
                tvStatus.setBackgroundResource(R.drawable.text_frame_red);
            }else {
                tvStatus.setText("已完成");
                tvStatus.setBackgroundResource(R.drawable.text_frame_green);
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.CommonGreen));
            }
            tvTime.setText(getItem(position).getTimestamp());
            if (TextUtils.isEmpty(getItem(position).getRealName())){
                // INVISIBLE keeps the name's space in the row, unlike the tip below, which uses
                // GONE and collapses.
                tvDesc.setVisibility(View.INVISIBLE);
            }else {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(getItem(position).getRealName());
            }
            if (TextUtils.isEmpty(getItem(position).getReportDescribe())){
                tvTip.setVisibility(View.GONE);
            }else {
                tvTip.setText(getItem(position).getReportDescribe());
                tvTip.setVisibility(View.VISIBLE);
            }
            // "1" shows only the report icon, "2" shows both and "3" shows only the exam icon. Any
            // other value leaves both icons as the layout or an earlier bind left them.
            if ("1".equals(userIdentity)){
                iconReport.setVisibility(View.VISIBLE);
                iconExam.setVisibility(View.GONE);
            }else if ("2".equals(userIdentity)){
                iconReport.setVisibility(View.VISIBLE);
                iconExam.setVisibility(View.VISIBLE);
            }else if ("3".equals(userIdentity)){
                iconReport.setVisibility(View.GONE);
                iconExam.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on every bind, so a recycled holder opens the activity for
            // its current position. The activity receives the row's id and event id.
            iconReport.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(getContext(), WarnResultActivity.class);
                intent.putExtra("eventStatus","0");//0-申报，1-审核
                intent.putExtra("eventProgress",verifyState);//进展状态
                intent.putExtra("id",getItem(position).getId());
                intent.putExtra("event_id",getItem(position).getEventId());
                startActivity(intent);
            });

            // Same extras as the report icon, but eventStatus is "1", which the activity reads as
            // review.
            iconExam.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setClass(getContext(), WarnResultActivity.class);
                intent.putExtra("eventStatus","1");//0-申报，1-审核
                intent.putExtra("eventProgress",verifyState);//进展状态
                intent.putExtra("id",getItem(position).getId());
                intent.putExtra("event_id",getItem(position).getEventId());
                startActivity(intent);

            });
        }
    }

}
