/*
 * Shows the detail of a task the user published and lets them delete it, download its attachments
 * and fold the event history. initData reads the task id and two ints through getString/getInt,
 * ensures the download directory exists and requests the detail. The reply goes to
 * MySendTaskDetailSubscriber. showTaskInfo renders detailBean, so it needs that field assigned
 * first. Deleting goes through a ConfirmDialog with DeleteTaskListener, which calls back into
 * deleteTask. Downloading all files opens a ConfirmDialog with SendTaskDownloadConfirm.
 */
package com.mibevik.release.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.adapter.ContactAdapter;
import app.adapter.TaskCommitAdapter;
import app.adapter.TaskEventAdapter;
import app.adapter.TaskFileAdapter;
import app.http.request.DeleteTaskRequest;
import app.http.request.TaskDetailRequest;
import app.ui.helper.DateUtils;
import app.ui.helper.FileDownloader;

import com.hjq.http.EasyHttp;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.MySendTaskDetailBean;
import com.mibevik.release.http.response.SubDepartmentList;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.AppConstant;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MySendTaskDetailActivity extends MyActivity {

    @BindView(R.id.save_draft)
    FrameLayout commitLeftLayout;
    @BindView(R.id.upload_info)
    FrameLayout commitRightLayout;

    @BindView(R.id.commit_layout)
    LinearLayout commitLayout;
    @BindView(R.id.complete_layout)
    LinearLayout completeLayout;
    @BindView(R.id.not_complete_layout)
    LinearLayout notCompleteLayout;

    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.img_status)
    TextView imgStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_endTime_text)
    TextView tvEndTimeText;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_show_event)
    TextView tvShowEvent;
    @BindView(R.id.rv_task_complete)
    RecyclerView rvTaskComplete;
    @BindView(R.id.tv_complete_number)
    TextView tvCompleteNumber;
    @BindView(R.id.rv_task_not_complete)
    RecyclerView rvTaskNotComplete;
    @BindView(R.id.tv_not_complete_number)
    TextView tvNotCompleteNumber;

    @BindView(R.id.layout_task_content)
    CardView taskContentLayout;
    @BindView(R.id.task_content_list)
    WrapRecyclerView taskContentRecyclerView;
    @BindView(R.id.download_list)
    WrapRecyclerView fileRecyclerView;
    @BindView(R.id.layout_download)
    CardView downloadLayout;
    @BindView(R.id.layout_task_user)
    CardView taskUserLayout;
    @BindView(R.id.task_event_list)
    WrapRecyclerView taskEventRecyclerView;
    @BindView(R.id.img_show_hide)
    ImageView imgShowHide;
    /**
     * Full height of the event list, captured once by the delayed task in initData. Expanding
     * grows back to this value, because re-measuring the collapsed list would give 0.
     */
    private int eventListHeight;

    /**
     * Both showTaskInfo and deleteTask dereference this, so they can only run after it has been
     * assigned.
     */
    MySendTaskDetailBean detailBean;
    private TaskEventAdapter taskEventAdapter;
    TaskFileAdapter fileAdapter;
    /**
     * Iterated by downloadFiles, which looks up fileRecyclerView's row at the same index. Index i
     * here is therefore expected to match adapter position i.
     */
    List<TaskFileBean> fileList = new ArrayList<>();
    private int taskAdapterType;
    private int pushType;
    ContactAdapter notCompleteAdapter;
    ContactAdapter completeAdapter;
    TaskCommitAdapter taskContentAdapter;
    /**
     * True while the event list is expanded. It starts true because the list is first laid out at
     * full height.
     */
    boolean isEventListShown = true;

    ArrayList<SubDepartmentList> completeDepartments = new ArrayList<>();
    ArrayList<SubDepartmentList> notCompleteDepartments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_send_task_detail;
    }

    @Override
    protected void initView() {
        // One listener serves all of these ids; onClick dispatches on the clicked view's id.
        setOnClickListener(R.id.tv_all_download, R.id.tv_show_event, R.id.img_show_hide, R.id.save_draft, R.id.upload_info);
        initFileList();
        initTaskContentList();
        initTaskEventList();
        //完成人列表
        initCompleteList();
        //未完成列表
        initNotCompleteList();

    }

    @Override
    protected void initData() {

        // The delay gives the list time to be measured: read before layout, getMeasuredHeight
        // returns 0.
        postDelayed(() -> eventListHeight = taskEventRecyclerView.getMeasuredHeight(), 500);

        taskAdapterType = getInt("taskAdapterType");
        pushType = getInt("pushType");
        File downloadDir = new File(AppConstant.FILE_DIR);
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        requestDetail(getString("id"));

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_draft: {
                // Deleting is two-step: nothing is sent until the dialog is confirmed and
                // DeleteTaskListener calls deleteTask.
                new ConfirmDialog.Builder(this)
                        .setMessage("确认删除此任务吗？")
                        .setListener(new DeleteTaskListener(this))
                        .show();
                break;
            }
            //下载附件
            case R.id.tv_all_download:
                showDownloadDialog();
                break;
            //显示隐藏事件流程
            case R.id.img_show_hide:
            // The arrow image and the text label fall through to the same toggle.
            case R.id.tv_show_event:
                toggleEventList();
                break;
        }

    }

    /**
     * GET request; the activity is both the EasyHttp lifecycle owner and the listener scope handed
     * to MySendTaskDetailSubscriber, which receives the reply.
     */
    private void requestDetail(String id) {
        EasyHttp.get(this)
                .api(new TaskDetailRequest().setId(id))
                .request(new MySendTaskDetailSubscriber(this, this));
    }


    /**
     * The publisher name from getLastUserName goes into the right title only for taskType 1. The
     * expiry time is set only when endTime is non-empty; otherwise the view keeps its layout text.
     */
    final void showTaskInfo() {
        setPageTitle("我发布的任务");

        if (detailBean.getTaskType() == 1)
            setRightTitle("发布人：" + detailBean.getLastUserName());

        taskEventAdapter.setData(detailBean.getTaskUserOperateRecordList());
        tvContent.setText(detailBean.getContent());
        tvTitle.setText(detailBean.getTitle());
        //到期时间
        if (!TextUtils.isEmpty(detailBean.getEndTime())) {
            tvExpireTime.setText(DateUtils.formatDateTimeString(detailBean.getEndTime()));
        }
        //设置紧急程度
        switch (detailBean.getTaskLevel()) {
            // Level 2 shows the medium icon and 3 the urgent one. Any other value, for example 1
            // or 0, falls to the common icon.
            case 2:
                imgLevel.setImageResource(R.mipmap.icon_event_medium);
                break;
            case 3:
                imgLevel.setImageResource(R.mipmap.icon_event_urgent);
                break;
            default:
                imgLevel.setImageResource(R.mipmap.icon_event_common);
                break;
        }
        // Status 2 reads as in progress in orange; 3 as awaiting review and 4 as completed, both
        // in blue. Every other value, for example 1, shows as pending in green.
        switch (detailBean.getTaskStatus()) {
            case 2:
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_yellow);
                imgStatus.setTextColor(getResources().getColor(R.color.CommonOrange));
                imgStatus.setText("进行中");
                break;
            case 3:
                imgStatus.setText("待审核");
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_blue_border_2);
                imgStatus.setTextColor(getResources().getColor(R.color.color_2B7BF2));
                break;
            case 4:
                imgStatus.setText("已完成");
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_blue_border_2);
                imgStatus.setTextColor(getResources().getColor(R.color.color_2B7BF2));
                break;
            default:
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_green);
                imgStatus.setTextColor(getResources().getColor(R.color.color_07DF43));
                imgStatus.setText("待处理");
                break;

        }

    }

    private void toggleEventList() {
        ValueAnimator animator;
        // Collapsing starts from the current measured height; expanding instead targets the saved
        // eventListHeight.
        double currentHeight = taskEventRecyclerView.getMeasuredHeight();
        // isEventListShown being true means the list is currently shown and this click collapses it; the
        // arrow turns from 0 to 180 degrees.
        if (isEventListShown) {
            animator = ValueAnimator.ofInt((int) currentHeight, 0);
            tvShowEvent.setText(getString(R.string.content_show));
            // The arrow spins for 1500 ms with a bounce, apart from the 500 ms height animation.
            // Collapse turns it 0→180 and expand 180→360, so two toggles return it to its starting
            // look.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgShowHide, "rotation", 0, 180).setDuration(1500);
            objectAnimator.setInterpolator(new BounceInterpolator());
            objectAnimator.start();

        } else {
            tvShowEvent.setText(getString(R.string.content_hide));
            animator = ValueAnimator.ofInt(0, eventListHeight);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgShowHide, "rotation", 180, 360).setDuration(1500);
            objectAnimator.setInterpolator(new BounceInterpolator());
            objectAnimator.start();

        }
        // Flipped before the animation starts, so a click during the 500 ms animation already
        // takes the opposite branch.
        isEventListShown = !isEventListShown;
        animator.setDuration(500);
        // Each frame writes the animated int into the params' height and reapplies them;
        // setLayoutParams is what makes the new height take effect.
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = taskEventRecyclerView.getLayoutParams();
            layoutParams.height = (Integer) animation.getAnimatedValue();
            taskEventRecyclerView.setLayoutParams(layoutParams);
        });
        animator.start();
    }


    private void showDownloadDialog() {
        // Asks before downloading every attachment; the user's choice is handled by
        // SendTaskDownloadConfirm.
        new ConfirmDialog.Builder(this)
                .setTitle("")
                .setMessage("是否下载全部文件")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new SendTaskDownloadConfirm(this))
                .show();
    }

    /**
     * POSTs detailBean's id; the reply goes to MySendTaskDetailResultSubscriber.
     */
    public void deleteTask(BaseDialog dialog) {
        EasyHttp.post(this)
                .api(new DeleteTaskRequest().setId(detailBean.getId()))
                .request(new MySendTaskDetailResultSubscriber(this, this));
    }

    private void initFileList() {
        fileAdapter = new TaskFileAdapter(this);
        fileRecyclerView.setAdapter(fileAdapter);
    }

    /**
     * Starts one FileDownloader.download per entry of fileList within this single loop, each with
     * the file's full path and title.
     */
    final void downloadFiles() {
        for (int i = 0; i < fileList.size(); i++) {
            TaskFileBean taskFileBean = fileList.get(i);
            // The row of file i shows the progress; a file whose row is not laid out downloads without it.
            RecyclerView.ViewHolder row = fileRecyclerView.findViewHolderForAdapterPosition(i);
            NumberProgressBar progressBar = row == null ? null : row.itemView.findViewById(R.id.progress_bar);
            FileDownloader.download(this, taskFileBean.getFullFilePath(), taskFileBean.getFileTitle(), progressBar, null);
        }
    }

    private void initTaskContentList() {
        taskContentAdapter = new TaskCommitAdapter(this);
        taskContentRecyclerView.setAdapter(taskContentAdapter);
    }

    /**
     * Content becomes read-only and the commit bar is removed from layout, leaving no blank space.
     */
    final void hideCommitLayout() {
        taskContentAdapter.setReadOnly(true);
        commitLayout.setVisibility(View.GONE);

    }

    private void initTaskEventList() {
        taskEventAdapter = new TaskEventAdapter(this);
        taskEventRecyclerView.setAdapter(taskEventAdapter);
    }

    private void initCompleteList() {
        // A horizontal LinearLayoutManager lays out the people who completed the task in one
        // scrolling row.
        completeAdapter = new ContactAdapter(this, false);
        rvTaskComplete.setAdapter(completeAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTaskComplete.setLayoutManager(layoutManager);
    }

    private void initNotCompleteList() {
        // Same setup as initCompleteList, for the people who have not completed the task.
        notCompleteAdapter = new ContactAdapter(this, false);
        rvTaskNotComplete.setAdapter(notCompleteAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTaskNotComplete.setLayoutManager(layoutManager);

    }


}
