/*
 * Loads one matter by the "id" string read in loadData, then fills a detail screen with its title,
 * content, due date, level icon, status badge and operation record list. initViews creates the
 * adapters for files, records and the two horizontal contact lists. refreshDetail and deleteTask
 * both read detailBean, so neither can run before a loaded detail has been stored in it. Taps show
 * or hide the record list, confirm a download of every file in fileList, or confirm deleting the
 * matter. The download folder under AppConstant.FILE_DIR is created before the detail request is
 * sent.
 */
package com.mibevik.release.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.http.request.DeleteMatterRequest;
import app.http.request.MatterDetailRequest;
import app.adapter.ContactAdapter;
import app.adapter.TaskEventAdapter;
import app.adapter.TaskFileAdapter;
import app.ui.helper.DateUtils;
import app.ui.helper.FileDownloader;

import com.hjq.http.EasyHttp;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.MySendMatterDetailBean;
import com.mibevik.release.http.response.SubDepartmentList;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.AppConstant;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.daimajia.numberprogressbar.NumberProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MySendMatterDetailActivity extends MyActivity {
    // 我的事项详情

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;

    @BindView(R.id.img_status)
    TextView imgStatus;

    @BindView(R.id.img_level)
    ImageView imgLevel;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.download_list)
    WrapRecyclerView fileRecyclerView;

    @BindView(R.id.task_event_list)
    WrapRecyclerView taskEventRecyclerView;

    @BindView(R.id.layout_task_content)
    CardView taskContentLayout;

    @BindView(R.id.layout_task_user)
    CardView taskUserLayout;

    @BindView(R.id.layout_download)
    CardView downloadLayout;

    @BindView(R.id.tv_show_event)
    TextView tvShowEvent;

    @BindView(R.id.img_show_hide)
    ImageView imgShowHide;

    TaskFileAdapter fileAdapter;

    /**
     * Null until a detail response is stored; refreshDetail and deleteTask dereference it.
     */
    MySendMatterDetailBean detailBean;

    private TaskEventAdapter taskEventAdapter;
    /**
     * checkLocalFiles treats index i of this list as adapter position i of fileRecyclerView when
     * it looks up a progress bar.
     */
    List<TaskFileBean> fileList = new ArrayList<>();
    /**
     * Height of the record list, measured 500 ms after loadData; toggleEventList expands the list
     * back to this value.
     */
    private int eventListHeight;

    private int requestCode = 101;

    public static final int ACTION_COMPLETE = 1;
    public static final int ACTION_NOT_COMPLETE = 2;

    @BindView(R.id.tv_complete_number)
    TextView tvCompleteNumber;

    @BindView(R.id.tv_not_complete_number)
    TextView tvNotCompleteNumber;

    @BindView(R.id.rv_task_complete)
    RecyclerView rvTaskComplete;

    @BindView(R.id.rv_task_not_complete)
    RecyclerView rvTaskNotComplete;

    @BindView(R.id.task_content_list)
    WrapRecyclerView taskContentRecyclerView;

    @BindView(R.id.not_complete_layout)
    LinearLayout notCompleteLayout;

    @BindView(R.id.commit_layout)
    LinearLayout commitLayout;

    @BindView(R.id.complete_layout)
    LinearLayout completeLayout;

    @BindView(R.id.tv_endTime_text)
    TextView tvEndTimeText;

    /**
     * True while the record list is visible, as it is when the screen opens. Both toggles pick
     * their branch from this value and flip it afterwards.
     */
    boolean isEventListShown = true;

    ContactAdapter completeAdapter;

    ContactAdapter notCompleteAdapter;

    ArrayList<SubDepartmentList> completeDepartments = new ArrayList<>();

    ArrayList<SubDepartmentList> notCompleteDepartments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_send_matter_detail;
    }

    private void initCompleteList() {
        completeAdapter = new ContactAdapter(this, false);
        rvTaskComplete.setAdapter(completeAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The complete and not-complete contact lists both scroll horizontally.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvTaskComplete.setLayoutManager(layoutManager);
    }

    private void initFileList() {
        fileAdapter = new TaskFileAdapter(this);
        fileRecyclerView.setAdapter(fileAdapter);
    }

    private void initNotCompleteList() {
        notCompleteAdapter = new ContactAdapter(this, false);
        rvTaskNotComplete.setAdapter(notCompleteAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvTaskNotComplete.setLayoutManager(layoutManager);
    }

    private void initEventList() {
        taskEventAdapter = new TaskEventAdapter(this);
        taskEventRecyclerView.setAdapter(taskEventAdapter);
    }
    @Override
    protected void loadData() {
        // Measured after a delay, not at once: a view that has not been through its first layout
        // pass reports a measured height of 0.
        postDelayed(() -> {
            eventListHeight = taskEventRecyclerView.getMeasuredHeight();
        }, 500);

        // mkdirs also creates any missing parent folders; its boolean result is ignored here.
        File file = new File(AppConstant.FILE_DIR );
        if (!file.exists()) {
            file.mkdirs();
        }

        loadDetail(getString( "id" ));
    }

    @Override
    protected void initViews() {
        // upload_info is handled in onClick as the delete action, not as an upload.
        setOnClickListener(R.id.tv_all_download, R.id.tv_show_event, R.id.img_show_hide, R.id.upload_info);

        initFileList();
        initEventList();
        initCompleteList();
        initNotCompleteList();
    }

    /**
     * Counts files that download reports as already present, and shows a toast for some or all
     * of them. When fileList is empty, number equals the size at 0, so the "all present" toast
     * still appears.
     */
    final void checkLocalFiles() {
        // 统计本地已存在、跳过下载的文件数
        int number = 0;
        for (int i = 0; i < fileList.size(); i++) {
            TaskFileBean item = fileList.get(i);
            // The row of file i shows the progress; a file whose row is not laid out downloads without it.
            RecyclerView.ViewHolder row = fileRecyclerView.findViewHolderForAdapterPosition(i);
            NumberProgressBar progressBar = row == null ? null : row.itemView.findViewById(R.id.progress_bar);
            // Files are handled one after another, and each true result adds to the count.
            boolean result = FileDownloader.download(this, item.getFullFilePath(), item.getFileTitle(), progressBar,null);
            if (result) {
                number++;
            }
        }
        // Example: with 3 files, 1 already present gives the partial toast, 3 give the "all
        // present" toast, and 0 give no toast.
        if (number > 0 && number < fileList.size()) {
            toast( "已跳过本地存在的文件下载任务" );
        } else if (number == fileList.size()) {
            toast( "全部文件已在本地存在，跳过下载" );
        }
    }

    /**
     * Fills the header views from detailBean. The due date is set only when endTime is non-empty;
     * otherwise the layout's own text stays.
     */
    final void refreshDetail() {
        setPageTitle("我发布的事单");

        taskEventAdapter.setData(detailBean.getMatterUserOperateRecordList());
        tvContent.setText(detailBean.getContent());
        tvTitle.setText(detailBean.getTitle());
        if (!TextUtils.isEmpty(detailBean.getEndTime())) {
            tvExpireTime.setText(DateUtils.formatDate(detailBean.getEndTime()));
        }

        // Level 2 gets the medium icon and 3 the urgent one; any other value, including 1, falls
        // back to the common icon.
        int level = detailBean.getMatterLevel();
        switch(level) {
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

        // Status 2 shows the orange in-progress badge and 3 the blue completed badge; any other
        // value shows the green pending badge.
        int status = detailBean.getMatterStatus();

        switch (status) {
            case 2:
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_yellow);
                imgStatus.setTextColor(getResources().getColor(R.color.CommonOrange));
                imgStatus.setText("进行中");
                break;
            case 3:
                imgStatus.setText("已完成");
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_blue_border_2);
                imgStatus.setTextColor(getResources().getColor(R.color.color_2B7BF2));
                break;
            default:
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_green);
                imgStatus.setTextColor(getResources().getColor(R.color.color_07DF43));
                imgStatus.setText("待处理");
        }
    }

    /**
     * Animates the record list's height instead of switching its visibility. Collapsing runs from
     * the height measured now down to 0. Expanding runs from 0 up to the eventListHeight field
     * saved in loadData, because after a collapse a fresh measurement would be 0. The arrow
     * rotates from 0 to 180 on collapse and from 180 to 360 on expand, over 1500 ms with a bounce.
     * The height change itself takes 500 ms.
     */
    private void toggleEventList() {
        int eventListHeight = taskEventRecyclerView.getMeasuredHeight();
        ValueAnimator animator;
        if (isEventListShown) {
            // 进行收齐操作
            animator = ValueAnimator.ofInt(eventListHeight, 0);
            tvShowEvent.setText(getString(R.string.content_show));
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imgShowHide, "rotation", 0f, 180f).setDuration(1500);
            rotationAnimator.setInterpolator(new BounceInterpolator());
            rotationAnimator.start();
        } else {
            tvShowEvent.setText(getString(R.string.content_hide));
            animator = ValueAnimator.ofInt(0, this.eventListHeight);
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imgShowHide, "rotation", 180f,360f).setDuration(1500);
            rotationAnimator.setInterpolator(new BounceInterpolator());
            rotationAnimator.start();
        }
        isEventListShown = !isEventListShown;
        animator.setDuration(500);
        // Each frame writes the animated value into the height and sets the layout params again,
        // so the list is measured and laid out anew.
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = taskEventRecyclerView.getLayoutParams();
            layoutParams.height = (int)animation.getAnimatedValue();
            taskEventRecyclerView.setLayoutParams(layoutParams);
        });

        animator.start();
    }

    private void showDownloadConfirm() {
        new ConfirmDialog.Builder(this)
                .setTitle("")
                .setMessage("是否下载全部文件")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MySendMatterDetailDialogListener(this))
                .show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Here the record list is shown or hidden by visibility alone, with the same arrow
            // rotation as toggleEventList. The flag flips after the branch, so the branch is
            // chosen from the state before the tap.
            case R.id.img_show_hide:
            case R.id.tv_show_event:
                if (isEventListShown) {
                    taskEventRecyclerView.setVisibility(View.GONE);
                    tvShowEvent.setText(getString(R.string.content_show));
                    ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imgShowHide, "rotation", 0f, 180f).setDuration(1500);
                    rotationAnimator.setInterpolator(new BounceInterpolator());
                    rotationAnimator.start();
                } else {
                    tvShowEvent.setText(getString(R.string.content_hide));
                    ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imgShowHide, "rotation", 180f,360f).setDuration(1500);
                    rotationAnimator.setInterpolator(new BounceInterpolator());
                    rotationAnimator.start();
                    taskEventRecyclerView.setVisibility(View.VISIBLE);
                }
                isEventListShown = !isEventListShown;
                break;

            case R.id.tv_all_download:
                // Downloading every file needs a confirmation first;
                // MySendMatterDetailDialogListener receives the dialog result.
                showDownloadConfirm();
                break;

            case R.id.upload_info:
                // The confirmation asks before deleting; MySendMatterDetailCallback receives the
                // choice.
                new ConfirmDialog.Builder( this )
                        .setMessage( "确认删除此任务吗？" )
                        .setListener(new MySendMatterDetailCallback(this))
                        .show();
                break;

                default:
        }
    }

    /**
     * Requests the matter with the given id; MySendMatterDetailSubscriber gets this activity in
     * both arguments.
     */
    private void loadDetail(String id) {
        EasyHttp.get(this)
        .api(new MatterDetailRequest()
                .setId(id))
        .request(new MySendMatterDetailSubscriber(this, this));
    }

    /**
     * Posts a delete for the id of the loaded matter, so detailBean must already be set.
     */
    public void deleteTask(BaseDialog dialog) {
        EasyHttp.post(this)
                .api(new DeleteMatterRequest()
                        .setId(detailBean.getId()))
                .request(new MySendMatterDetailResultSubscriber(this, this));
    }
}
