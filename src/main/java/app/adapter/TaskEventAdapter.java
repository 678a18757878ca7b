/*
 * Renders a timeline of task events; each row shows the operator and operation type, the event
 * text, a split time label, a role icon, an optional first image and the submitted requirement
 * items. Row height is set by hand: bindTaskContent fills the item text and, 300 ms later, reads
 * its measured height and calls adjustItemHeight. That method adds the height to a base grown by
 * the title and description line counts. Tapping the image opens all event images, and the detail
 * link opens a history dialog over the whole data list at the tapped position.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.helper.DensityUtils;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.TaskContentUploadBean;
import com.mibevik.release.http.response.TaskEventDetailBean;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.ui.activity.ImageActivity;
import com.mibevik.release.ui.dialog.TaskHistoryContentDialog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

public final class TaskEventAdapter extends BaseRecyclerAdapter<TaskEventDetailBean> {


    public TaskEventAdapter(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public TaskEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskEventViewHolder();
    }

    final class TaskEventViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.img_identity)
        ImageView imgIdentity;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_event)
        ImageView imgEvent;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.look_detail_layout)
        LinearLayout lookDetailLayout;

        @BindView(R.id.task_content_layout)
        TextView taskContentLayout;

        /**
         * Path of the image shown in imgEvent; reset on every bind so a reused holder does not
         * keep the previous row's image.
         */
        String firstImageUrl = "";

        /**
         * Pixel height of the requirement text block, added to the row height by adjustItemHeight.
         */
        private int contentHeight;


        TaskEventViewHolder() {
            super(R.layout.item_task_event_progress);

        }


        /**
         * 绑定任务要求内容
         */
        private void bindTaskContent(int pos) {
            StringBuilder builder = new StringBuilder();
            List<TaskContentUploadBean> contentBeans = getItem(pos).getTaskUserOperateContentList();


            if ((!contentBeans.isEmpty()) && contentBeans.size() > 0) {
                taskContentLayout.setVisibility(View.VISIBLE);
                lookDetailLayout.setVisibility(View.VISIBLE);
                // The 11dp added here and the 22 per item below are replaced when the delayed
                // measurement assigns contentHeight.
                contentHeight += DensityUtils.dp2px(getContext(), 11);
            } else {
                lookDetailLayout.setVisibility(View.GONE);
                taskContentLayout.setVisibility(View.GONE);
            }


            // Each item adds its 1-based number, the 、 separator, its task context and two line
            // breaks, so items A and B give 1、A, a blank line, 2、B and a trailing blank line.
            for (int i = 0; i < contentBeans.size(); i++) {
                builder.append(i + 1);
                builder.append("、");
                builder.append(contentBeans.get(i).getTaskContext());
                builder.append("\n");
                builder.append("\n");
                contentHeight += 22;
            }


            taskContentLayout.setText(builder);
            taskContentLayout.setTextColor(getContext().getResources().getColor(R.color.TextColorBlack));
            taskContentLayout.setTextSize(12);
            taskContentLayout.setPadding(0, DensityUtils.dp2px(getContext(), 5), 0, DensityUtils.dp2px(getContext(), 5));

            // Waits 300 ms so the TextView has been laid out before its measured height is read;
            // if the holder is rebound in between, the height of the newer text is used. A hidden
            // view keeps the height it was last measured at, so it counts as 0.
            taskContentLayout.postDelayed(() -> {
                contentHeight = taskContentLayout.getVisibility() == View.GONE ? 0 : taskContentLayout.getMeasuredHeight();
                adjustItemHeight(contentHeight);
            }, 300);
        }


        @Override
        public void onBindView(int position) {

            TaskEventDetailBean taskEventBean = getItem(position);
            // The base creation time is preferred; the plain creation time is used when it is null
            // or empty.
            if (!TextUtils.isEmpty(taskEventBean.getBaseCreateTime())) {
                bindCreateTime(taskEventBean.getBaseCreateTime());
            } else {
                bindCreateTime(taskEventBean.getCreateTime());
            }

            // The title and content are set further down in this same pass, so the delayed height
            // reading sees their final line counts.
            bindTaskContent(position);

            tvTitle.setText(String.format("%s(%s)", taskEventBean.getOperateUserName(), taskEventBean.getOperateTypeText()));
            tvContent.setText(taskEventBean.getContent());


            // Matter images, when present, replace the operate image list on the bean itself, so
            // the shown image and the viewer both use them.
            if (taskEventBean.getMatterImgList() != null && taskEventBean.getMatterImgList().size() > 0) {
                taskEventBean.setTaskUserOperateImgList(taskEventBean.getMatterImgList());
            }


            firstImageUrl = "";
            if (taskEventBean.getTaskUserOperateImgList() != null && taskEventBean.getTaskUserOperateImgList().size() > 0) {
                firstImageUrl = taskEventBean.getTaskUserOperateImgList().get(0).getFullFilePath();

                // The viewer gets every image path and always opens at the first one.
                imgEvent.setOnClickListener(v -> {
                    ArrayList<String> list = new ArrayList<>();
                    for (TaskFileBean fileBean : taskEventBean.getTaskUserOperateImgList()) {
                        list.add(fileBean.getFullFilePath());
                    }
                    ImageActivity.start(getContext(), list, 0);
                });
            }


          // Operate type 1 takes the icon_fa drawable; every other value takes icon_zhi.
          if(taskEventBean.getOperateType()==1){
                imgIdentity.setImageResource(R.drawable.icon_fa);
            }else{
                imgIdentity.setImageResource(R.drawable.icon_zhi);
            }

            if (TextUtils.isEmpty(firstImageUrl)) {
                imgEvent.setVisibility(View.GONE);
            } else {
                imgEvent.setVisibility(View.VISIBLE);
            }


            Glide.with(getContext())
                    .load(firstImageUrl)
                    .into(imgEvent);


            // The dialog receives the adapter's whole data list and this row's position, not just
            // this row's bean.
            lookDetailLayout.setOnClickListener(v -> {
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new TaskHistoryContentDialog(getContext(), getData(), position))
                        .show();
            });


        }

        /**
         * Sets the row height to a base of 88dp, plus 24dp per title or description line beyond
         * two, plus contentHeight. For example, a four-line description with a one-line title adds
         * (4 - 2) * 24dp = 48dp, and three lines in both adds 24dp each, 48dp in all.
         */
        private void adjustItemHeight(int contentHeight) {
            int totalHeight = DensityUtils.dp2px(getContext(), 88);
            int lineHeight = DensityUtils.dp2px(getContext(), 24);

            ViewGroup.LayoutParams layoutParams = itemLayout.getLayoutParams();
            int descLineCount = tvContent.getLineCount();
            int titleLineCount = tvTitle.getLineCount();

            if ((descLineCount > 2 && titleLineCount < 2) || (descLineCount < 2 && titleLineCount > 2)) {
                totalHeight += (Math.max(descLineCount, titleLineCount) - 2) * lineHeight;
            } else if (descLineCount > 2 && titleLineCount > 2) {
                totalHeight += (descLineCount - 2) * lineHeight;
                totalHeight += (titleLineCount - 2) * lineHeight;
            }

            totalHeight = totalHeight + contentHeight;

            layoutParams.height = totalHeight;
            itemLayout.setLayoutParams(layoutParams);
        }

        /**
         * For input of the form D T, the label becomes T, a line break, then D. Characters 0 to 8
         * are coloured color_8A9199, which for an eight-character time covers the time and the
         * line break. Input without a space leaves tvTime as it was.
         */
        private void bindCreateTime(String createTime) {
            if (createTime.contains(" ")) {
                String time = "";
                String date = "";
                String[] creates = createTime.split(" ");

                if (creates.length > 1) {
                    time = creates[1];
                    date = creates[0];
                    time = String.format("%s\n%s", time, date);
                }

                SpannableStringBuilder builder = new SpannableStringBuilder(time);
                builder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_8A9199)),
                        0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvTime.setText(builder);

            }
        }
    }

}
