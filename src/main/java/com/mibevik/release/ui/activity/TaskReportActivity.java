/*
 * Shows one task's report screen: initData loads the task by the "id" extra, and callbacks fill
 * taskDetail and the lists. The user then writes content, attaches files and images, and saves a
 * draft (operate type 1), submits (type 2), audits through ExamDialog when the status is 3, or, as
 * publisher, deletes the task. Between onStart and onStop, EventBus events carry audit results,
 * attachment deletions and per-item content edits back into this activity. The handlers share
 * taskDetail, taskId, imagePaths, uploadFileBeans and the adapters. taskId is assigned only in
 * setupPhotoGrid, so submit and audit requests carry an empty id until that method has run with a
 * loaded taskDetail.
 */
package com.mibevik.release.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.hjq.http.EasyHttp;
import com.lxj.xpopup.XPopup;
import app.ui.helper.DateUtils;
import app.ui.helper.FileChooserUtils;
import app.ui.helper.FileDownloader;
import app.ui.helper.ImageCompressor;
import app.http.request.AuditTaskUserRequest;
import app.http.request.DeleteTaskUserAttachRequest;
import app.http.request.GetTaskUserByUserRequest;
import app.http.request.TaskSolutionAllRequest;
import app.http.request.TaskSolutionSearchRequest;
import app.http.request.TaskUserContentUpdateRequest;
import app.http.request.UpdateTaskUserRequest;
import app.http.request.UploadTaskUserFileRequest;
import app.adapter.TaskCommitAdapter;
import app.adapter.TaskEventAdapter;
import app.adapter.TaskFileAdapter;
import app.adapter.UploadFileAdapter;

import com.mibevik.base.BaseActivity;
import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.SolutionBean;
import com.mibevik.release.http.response.TaskDetailBean;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.http.response.WorkInfoBean;
import com.mibevik.release.other.AppConstant;
import com.mibevik.release.other.model.IntTriple;
import com.mibevik.release.other.model.TaskDataHolder;
import com.mibevik.release.other.model.TextWithCount;
import com.mibevik.release.ui.dialog.AutoTextPopupWindow;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.mibevik.release.ui.dialog.ExamDialog;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *  任务填报详情
 */
public final class TaskReportActivity  extends MyActivity {

    /**
     * Values of taskAdapterType. They are also passed to ExamDialog as the exam type, which
     * decides the dialog's button label.
     */
    public static final int PUBLISHER_TYPE = 1; // 发布者
    public static final int REPORTER_TYPE = 2; // 填报者

    @BindView(R.id.edit_task_content)
    EditText editContent;

    @BindView(R.id.layout_task_content)
     CardView taskContentLayout;

    private TaskEventAdapter eventAdapter;
    @BindView(R.id.task_content_text)
    TextView taskContentText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.task_content_list)
     WrapRecyclerView taskContentRecyclerView;
     /**
      * Rows of the task's content items; setReadOnly locks them.
      */
     TaskCommitAdapter contentAdapter;

    @BindView(R.id.upload_file_list)
    WrapRecyclerView uploadFileRecyclerView;
     UploadFileAdapter uploadFileAdapter;


     @BindView(R.id.save_draft)
     FrameLayout commitLeftLayout;
     @BindView(R.id.upload_info)
     FrameLayout commitRightLayout;
     @BindView(R.id.commit_layout)
     LinearLayout commitLayout;

    @BindView(R.id.icon_upload_file)
    ImageView imgUploadFile;

     /**
      * Downloadable attachments. downloadFiles pairs entry i with the row at adapter position i
      * of fileRecyclerView, so the order of this list must match the adapter's.
      */
     List<TaskFileBean> fileBeans = new ArrayList<>();
    // 已上传文件
     List<TaskFileBean> uploadFileBeans = new ArrayList<>();
    private List<TaskFileBean> draftFileBeans = new ArrayList<>();

    @BindView(R.id.grid_photo)
     GridView gridPhoto;
     PhotoGridAdapter photoAdapter;
     /**
      * Paths shown by the photo grid. This same list instance is handed to PhotoGridAdapter, so
      * edits made here or in the adapter change both. The literal "add_image" entry is the
      * add-photo tile, not a file.
      */
     List<String> imagePaths = new ArrayList<>();
     @BindView(R.id.upload_file_layout)
     LinearLayout uploadFileLayout;
     @BindView(R.id.image_layout)
     LinearLayout imageLayout;
     @BindView(R.id.tv_title)
     TextView tvTitle;
    @BindView(R.id.img_level)
    ImageView imgLevel;
     @BindView(R.id.img_status)
    TextView imgStatus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.task_event_list)
    WrapRecyclerView taskEventRecyclerView;
    @BindView(R.id.tv_show_event)
     TextView tvShowEvent;
    @BindView(R.id.img_show_hide)
    ImageView imgShowHide;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.download_list)
    WrapRecyclerView fileRecyclerView;

    @BindView(R.id.layout_download)
    CardView downloadLayout;
    /**
     * Read from the "taskAdapterType" extra: PUBLISHER_TYPE or REPORTER_TYPE. showWorkInfo also
     * treats 3 as the audit view.
     */
    int taskAdapterType;
    // 推送
    int pushType;
    /**
     * onActivityResult handles only results whose request code equals this value.
     */
    int requestCode = 0x65;
    //任务展开或关闭
    boolean eventListExpanded = true;
    /**
     * Expanded height of the event list, measured 500 ms after initData. If the list is toggled
     * before that, expanding animates to 0.
     */
    private int eventListHeight;

    String taskId = "";

    // 服务器返回的内容地址
     List<TaskFileBean> imageBeans = new ArrayList<>();

     // 上报内容智能提示
    private boolean popupDisabled = false;
     /**
      * Handle of the current solution popup. It is replaced each time showAutoTextPopup runs.
      */
     BasePopupView autoTextPopup;
     /**
      * Solution entries handed to each new AutoTextPopupWindow.
      */
     List<SolutionBean.SolutionDetail> solutionDetails = new ArrayList<>();

     TaskFileAdapter fileAdapter;

     /**
      * Null until the detail request returns. Several handlers check it first; setReadOnly and
      * showWorkInfo dereference it directly.
      */
     TaskDetailBean taskDetail;

     /**
      * The popup is built with back-press, outside-touch and auto dismissal all turned off, so
      * this reference is the way to close it.
      */
     BasePopupView examPopup;


    /**
     * Starts one download per attachment. Each download reports progress into the bar inside the
     * matching row view, when that row is laid out.
     */
    final void downloadFiles() {

        for (int i = 0; i < fileBeans.size(); i ++) {
            TaskFileBean bean = fileBeans.get(i);
            // The row of file i shows the progress; a file whose row is not laid out downloads without it.
            RecyclerView.ViewHolder row = fileRecyclerView.findViewHolderForAdapterPosition(i);
            NumberProgressBar progressBar = row == null ? null : row.itemView.findViewById(R.id.progress_bar);
            // With a null progress bar, the download still runs; the last argument is passed as
            // null for every file.
            FileDownloader.download(this,bean.getFullFilePath(),bean.getFileTitle(), progressBar,null);
        }

    }

    /**
     * Creates the attachment adapter before any data arrives. downloadFiles relies on its rows
     * lining up with fileBeans.
     */
    private void setupFileList() {
        fileAdapter=new TaskFileAdapter(this);
        fileRecyclerView.setAdapter(fileAdapter);
    }

    /**
     * Copies the loaded task's id into taskId, then builds the grid over imagePaths with a
     * capacity value of 21. Call it after taskDetail is set; otherwise taskId stays empty.
     */
    final void setupPhotoGrid() {
        if (taskDetail != null) {
            taskId = taskDetail.getId();
        }
        photoAdapter = new PhotoGridAdapter(TaskReportActivity.this
                ,R.layout.task_commit_photo_layout, imagePaths, 21);
        gridPhoto.setAdapter(photoAdapter);
    }

    private void setupContentList() {
        contentAdapter = new TaskCommitAdapter(this);
        taskContentRecyclerView.setAdapter(contentAdapter);
    }

    private void setupEventList() {
        eventAdapter = new TaskEventAdapter(this);
        taskEventRecyclerView.setAdapter(eventAdapter);
    }

    private void setupUploadList() {
        uploadFileAdapter = new UploadFileAdapter(this);
        uploadFileRecyclerView.setAdapter(uploadFileAdapter);
    }

    /**
     * Collapsing animates from the list's current measured height to 0; expanding animates from 0
     * to eventListHeight. For example, a 300 px list collapses as 300→0 over 500 ms. Meanwhile the
     * arrow rotates 180° over 1500 ms with a bounce.
     */
    private void toggleEventList() {
        ValueAnimator heightAnimator;
        ObjectAnimator objectAnimator;
        final double currentHeight = taskEventRecyclerView.getMeasuredHeight();

        if (eventListExpanded) {
            // 折叠
            heightAnimator = ValueAnimator.ofInt( (int) currentHeight, 0);

            tvShowEvent.setText(getString(R.string.content_show));
            objectAnimator = ObjectAnimator.ofFloat(imgShowHide,"rotation",0f, 180f)
                    .setDuration(1500);
            objectAnimator.setInterpolator(new BounceInterpolator());
            objectAnimator.start();

        }else{
            // 展开
            tvShowEvent.setText(getString(R.string.content_hide));
            heightAnimator = ValueAnimator.ofInt( 0,  eventListHeight);

            objectAnimator = ObjectAnimator.ofFloat(imgShowHide,"rotation",180f, 360f)
                    .setDuration(1500);
            objectAnimator.setInterpolator(new BounceInterpolator());
            objectAnimator.start();
        }



        // The flag flips before the animation starts, so a second tap during the animation
        // reverses from whatever height is measured at that moment.
        eventListExpanded = !eventListExpanded;

        heightAnimator.setDuration(500);
        // Each frame writes the animated value into the list's layout height. That is what
        // actually resizes the view.
        heightAnimator.addUpdateListener( animation -> {
            ViewGroup.LayoutParams params = taskEventRecyclerView.getLayoutParams();
            params.height = (int)animation.getAnimatedValue();
            taskEventRecyclerView.setLayoutParams(params);
        });
        heightAnimator.start();

    }

    final void showAutoTextPopup() {
        if (popupDisabled) {
            return;
        }
        // Only the reference is dropped here; the new popup is assigned to the same field just
        // below.
        if (autoTextPopup != null) {
            autoTextPopup = null;
        }
        AutoTextPopupWindow popupWindow = new AutoTextPopupWindow(this, solutionDetails);
        // 在输入框上方显示解决方案提示
        autoTextPopup = new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .atView(editContent)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Top)
                .asCustom(popupWindow)
                .show();
        // The selection listener is attached after show() returns, so the popup is already visible
        // when it gets its listener.
        popupWindow.setOnTextSelect(new SolutionPickListener(this));
    }

    private void showDownloadAllDialog() {

        // Confirm and cancel are handled by TaskReportDialogListener, which receives this
        // activity.
        new ConfirmDialog.Builder(TaskReportActivity.this)
                .setTitle("")
                .setMessage("是否下载全部文件")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new TaskReportDialogListener(this))
                .show();
    }

    /**
     * Requires a non-null taskDetail and an existing photoAdapter, which means setupPhotoGrid must
     * have run. It hides the image and file sections when the task has none of each, drops the add
     * tile, and hides the commit buttons.
     */
    final void setReadOnly() {
        editContent.setEnabled(false);
        if (taskDetail.getAxtTaskUserImgList().size() > 0) {
            imageLayout.setVisibility(View.VISIBLE);
        } else {
            imageLayout.setVisibility(View.GONE);
        }
        if (taskDetail.getAxtTaskUserFileList().size() > 0) {
            uploadFileLayout.setVisibility(View.VISIBLE);
        } else {
            uploadFileLayout.setVisibility(View.GONE);
        }
        photoAdapter.setReadOnly(true);
        // List.remove(Object) removes only the first "add_image" entry.
        imagePaths.remove("add_image");
        photoAdapter.notifyDataSetChanged();
        imgUploadFile.setVisibility(View.GONE);
        uploadFileAdapter.setReadOnly(true);
        contentAdapter.setReadOnly(true);
        commitLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        // The list is measured after a delay so that its layout pass has happened first; the
        // result becomes the target height for expanding.
        postDelayed(()->{
            eventListHeight = taskEventRecyclerView.getMeasuredHeight();
        },500);

        taskAdapterType = getInt("taskAdapterType");

        pushType = getInt("pushType");

        // Creates the download directory if it is missing, before any download is started.
        File file = new File(AppConstant.FILE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The "id" extra selects the task. The response is handled by TaskDetailCallback.
        loadTaskDetail(getString("id"));
    }

    @Override
    protected void initView() {

        // Every id registered here is dispatched by onClick.
        setOnClickListener(R.id.icon_upload_file,R.id.tv_all_download,R.id.tv_show_event,R.id.img_show_hide,
                R.id.save_draft, R.id.upload_info, R.id.tv_show_popup);

        setupFileList();
        setupContentList();
        setupUploadList();
        setupEventList();

    }

    /**
     * Audit result from the exam dialog. The count is sent as the audit status string, for example
     * 2 becomes "2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickDialogBtn(TextWithCount textWithCount) {
        submitDialogResult(textWithCount.getName(),"" + textWithCount.getCount());
    }

    /**
     * When second is 2 the event targets an image; otherwise it targets an uploaded file. For an
     * image, a position past the server images is a local pick and is only removed from
     * imagePaths. For example, with 3 server images, position 4 is local and positions 0–2 are
     * deleted on the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImage(IntTriple intTriple) {

        if (intTriple == null || taskDetail == null) return;

        int position = intTriple.getFirst();
        if (intTriple.getSecond() == 2) {

            int size = taskDetail.getAxtTaskUserImgList().size() ;
            if (position > size - 1 ) {
                imagePaths.remove(position);
                photoAdapter.notifyDataSetChanged();
            }else{
                EasyHttp.post(this)
                        .api(new DeleteTaskUserAttachRequest()
                                .setId(taskDetail.getAxtTaskUserImgList().get(position).getId())
                                .setType(1))
                        .request(new TaskReportDeleteCallback(this,this,position));
            }

        }else{

            // Entries with imagesType > 0 are local uploads that have not been submitted, and they
            // are only removed from the list. Any other entry is deleted on the server through
            // getAxtTaskUserFileList().get(position), so the server entries in uploadFileBeans
            // must keep the same indexes as that list.
            if (uploadFileBeans.get(position).getImagesType() > 0) {
                uploadFileBeans.remove(position);
                uploadFileAdapter.notifyDataSetChanged();
            }else{
                EasyHttp.post(this)
                        .api(new DeleteTaskUserAttachRequest()
                                .setId(taskDetail.getAxtTaskUserFileList().get(position).getId())
                                .setType(1))
                        .request(new TaskReportFileDeleteCallback(this,this,position));
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick can return null data, and such a result is ignored.
        if (data != null) {
            if (requestCode == this.requestCode) {
                File file = (File) data.getSerializableExtra("file");
                String fileName = data.getStringExtra("fileName");

                if (taskDetail != null) {
                    // The chosen file is uploaded straight away with type 1;
                    // TaskReportFileSubscriber handles the reply.
                    uploadFile(taskDetail.getId(),file,1);
                }
            }
        }
    }

    /**
     * {@link View.OnClickListener}
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_show_hide:
            case R.id.tv_show_event:
                toggleEventList();
                break;

            case R.id.tv_show_popup:

                //接口请求，并显示弹窗
                String edit_content = editContent.getText().toString();
                if (TextUtils.isEmpty(edit_content)) {
                    toast("先输入上报任务相关的内容再来点击看看哦");
                    return;
                }
                hideKeyboard();
                // The 200 ms delay lets the keyboard close before the request and popup start.
                postDelayed(()->{
                    // A bindSolution value of 1 searches only the solutions bound to this task.
                    // Otherwise, or while the task detail is not loaded, the search runs across all solutions.
                    if (taskDetail != null && taskDetail.getAxtTask().getBindSolution() == 1){
                        queryBoundSolution(edit_content);
                    }else{
                        queryRecommendedSolution(edit_content);
                    }

                },200);

                break;
            case R.id.tv_all_download:
                showDownloadAllDialog();
                break;

            case R.id.upload_info:
                // A task in status 3 (awaiting audit) opens the audit dialog as publisher. Any
                // other status submits the report with operate type 2.
                if (taskDetail != null && taskDetail.getTaskStatus() == 3) {
                    // 展示审核弹窗
                    showExamDialog(PUBLISHER_TYPE);
                } else {
                    submitTaskReport(2);
                }
                break;

            case R.id.icon_upload_file:

                FileChooserUtils.requestFileAccess(TaskReportActivity.this,new TaskReportFilePickListener(this));

                break;

            case R.id.save_draft:

                // For a publisher this button deletes the task after a confirmation. For a
                // reporter it opens the audit dialog in status 3, and otherwise saves a draft with
                // operate type 1.
                if (taskAdapterType == PUBLISHER_TYPE) {

                    new ConfirmDialog.Builder(this)
                            .setMessage("确认删除此任务吗？")
                            .setListener(new TaskReportDeleteListener(this))
                            .show();

                }else {
                    if (taskDetail != null && taskDetail.getTaskStatus() == 3) {
                        // 展示审核弹窗
                        showExamDialog(REPORTER_TYPE);
                    } else {
                        submitTaskReport(1);
                    }



                }
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The subscription lasts only while the activity is started, so events posted after onStop
        // are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Edited content for one content item. Empty text is ignored. The count is the item's index in
     * the task's content list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskCommit(TaskDataHolder<String> dataHolder) {

        if (dataHolder != null) {

            int position = dataHolder.getCount();
            String editResult = dataHolder.getTitle();
            List<TaskFileBean> fileBeans = dataHolder.getFiles();
            if (!TextUtils.isEmpty(editResult)) {
                uploadContent(fileBeans,editResult,position);
            }

        }
    }

    /**
     * Searches all solutions for the text; TaskReportSearchSubscriber handles the result.
     */
    void queryRecommendedSolution(String text) {
        EasyHttp.post(this)
                .api(new TaskSolutionAllRequest().setSolutionContent(text))
                .request(new TaskReportSearchSubscriber(this, this));
    }

    /**
     *   搜索绑定的解决方案
     */
    private void queryBoundSolution(String query) {
        // Needs a loaded taskDetail, because the task id narrows the search to bound solutions.
        EasyHttp.post(this)
                .api(new TaskSolutionSearchRequest()
                        .setSolutionContent(query)
                        .setTaskId(taskDetail.getId()))
                .request(new TaskReportSolutionSubscriber(this, this));
    }

    private void loadTaskDetail(String accId) {
        EasyHttp.get(this)
                .api(new GetTaskUserByUserRequest().setId(accId))
                .request(new TaskDetailCallback(this,this));
    }

    /**
     * The button label is "拒绝" only when examType equals ExamDialog.TYPE_REJECT, and "通过"
     * otherwise.
     */
    private void showExamDialog(int examType) {

        examPopup = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoDismiss(false)
                .asCustom(new ExamDialog(this,examType,examType == ExamDialog.TYPE_REJECT ? "拒绝" : "通过"))
                .show();
    }

    /**
     * Refuses empty content with a toast. It then builds the file array from local entries only
     * (imagesType > 0), using getId() as TaskUserId. The image array comes from the grid's
     * uploaded images, using getPid() as TaskUserId. An entry that throws JSONException is left
     * out, and the others are still sent.
     */
    private void submitTaskReport(int type) {

        String content = editContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            toast("请先填写上报内容");
            return;
        }

        // 文件数组
        JSONArray fileArray = new JSONArray();
        for (TaskFileBean bean : uploadFileBeans) {

            if (bean.getImagesType() > 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("FilePath",bean.getFilePath());
                    jsonObject.put("FileTitle", bean.getFileTitle());
                    jsonObject.put("TempFilePath", bean.getTempFilePath());
                    jsonObject.put("TaskUserId", bean.getId());
                    fileArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        // 图片数组
        JSONArray imageArray = new JSONArray();
        List<TaskFileBean> images = photoAdapter.getImageBeans();
        if (images != null && images.size() > 0) {

            for (TaskFileBean bean : images) {

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("FilePath",bean.getFilePath());
                    jsonObject.put("FileTitle", bean.getFileTitle());
                    jsonObject.put("TempFilePath", bean.getTempFilePath());
                    jsonObject.put("TaskUserId", bean.getPid());
                    imageArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Sent with taskId, which is empty until setupPhotoGrid has run.
        EasyHttp.post(this)
                .api(new UpdateTaskUserRequest()
                        .setId(taskId)
                        .setOperateType(type)
                        .setContent(content)
                        .setAxtTaskUserFileList(fileArray)
                        .setAxtTaskUserImgList(imageArray))
                .request(new TaskReportFinishSubscriber(TaskReportActivity.this,this));

    }

    /**
     * Fills the header from the work info. Task type 1 overwrites any right title set above.
     * Levels 2 and 3 get their own icons, and every other level gets the common one. Status 1 and
     * unknown statuses fall to the default "待处理" style. Requires a non-null taskDetail.
     */
    void showWorkInfo(WorkInfoBean workInfo) {


        if (taskAdapterType == 3 || pushType == 104) {
            setTitleText("任务审核");
            setRightTitle("上报人：" + workInfo.getLastUserName());
        }else{
            if (taskAdapterType == PUBLISHER_TYPE) {
                setTitleText("我发布的任务");
            }else{
                setTitleText("任务上报");
            }
        }

       if (workInfo.getTaskType() == 1) {
           setRightTitle("发布人：" + workInfo.getLastUserName());
       }

        eventAdapter.setItems(workInfo.getTaskUserOperateRecordList());
        tvContent.setText(workInfo.getContent());
        tvTitle.setText(workInfo.getTitle());
        if (!TextUtils.isEmpty(workInfo.getEndTime())) {
            tvExpireTime.setText(DateUtils.formatDateTimeString(workInfo.getEndTime()));
        }

        switch (workInfo.getTaskLevel()) {
            case 2://中 TaskLevel 2
                imgLevel.setImageResource(R.mipmap.icon_event_medium);
                break;
            case 3://高 TaskLevel 3
                imgLevel.setImageResource(R.mipmap.icon_event_urgent);
                break;
            default:
                imgLevel.setImageResource(R.mipmap.icon_event_common);
        }

        switch (taskDetail.getTaskStatus()) {
            default: //待处理

                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_green);
                imgStatus.setTextColor(getResources().getColor(R.color.color_07DF43));
                imgStatus.setText("待处理");
                break;
            case 2:// 进行中

                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_yellow);
                imgStatus.setTextColor(getResources().getColor(R.color.CommonOrange));
                imgStatus.setText("进行中");
                break;

            case 3: // 待审核

                imgStatus.setText("待审核");
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_red);
                imgStatus.setTextColor(getResources().getColor(R.color.color_D51F1F));

                break;
            case 4: // 已完成
                imgStatus.setText("已完成");
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_blue_border_2);
                imgStatus.setTextColor(getResources().getColor(R.color.color_2B7BF2));

                break;
        }

    }

    /**
     * Runs after a confirmed delete and closes the activity.
     */
    public void onDeleteSuccess(BaseDialog dialog) {
        toast("删除成功");
        finish();
    }

    /**
     * directoryId is sent as the request's type; the task id is sent as its pid.
     */
    private void uploadFile(String taskId, File file, int directoryId) {


        EasyHttp.post(this)
                .api(new UploadTaskUserFileRequest().setPid(taskId).setFile(file).setType(directoryId))
                .request(new TaskReportFileSubscriber(this,this));

    }

    /**
     * position must be a valid index into the task's content list, or get(position) throws. Unlike
     * submitTaskReport, each entry carries FileType and no TaskUserId.
     */
    private void uploadContent(List<TaskFileBean> fileBeans, String editContent, int position) {

        // 文件数组
        JSONArray fileArray = new JSONArray();
        if (fileBeans.size() > 0) {
            for (TaskFileBean bean : fileBeans) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("FilePath",bean.getFilePath());
                    jsonObject.put("FileTitle", bean.getFileTitle());
                    jsonObject.put("TempFilePath", bean.getTempFilePath());
                    jsonObject.put("FileType", bean.getFileType());
                    fileArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        EasyHttp.post(this)
                .api(new TaskUserContentUpdateRequest()
                        .setAxtTaskUserContentAttachList(fileArray)
                        .setId(taskDetail.getAxtTaskUserContentList().get(position).getId())
                        .setTaskResult(editContent))
                .request(new TaskReportFetchSubscriber(this,this));

    }

    /**
     * Sends the audit opinion for taskId. The same finish subscriber as submitTaskReport handles
     * the reply.
     */
    private void submitDialogResult(String dialogResult,String auditStatus) {
        EasyHttp.post(this)
                .api(new AuditTaskUserRequest()
                        .setAuditOpinion(dialogResult)
                        .setAuditStatus(auditStatus)
                        .setId(taskId))
                .request(new TaskReportFinishSubscriber(this, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_report;
    }

    /**
     * Grid adapter over the activity's shared imagePaths. Cells at positions below
     * imageBeans.size() are server images; later cells are local picks, with the "add_image" tile
     * kept last. selectedImages follows the local part, so entry k pairs with grid cell
     * imageBeans.size() + k.
     */
    public class PhotoGridAdapter extends CommonAdapter<String> {

        List<String> imagePaths;

        /**
         * Grows by one for each removed image. openImage offers maxCount - 1 picks, so 21 at
         * construction allows 20.
         */
        int maxCount;

        private boolean readOnly = false;

        /**
         * Sent as the image array by submitTaskReport. getImageBeans returns this list itself.
         */
        List<TaskFileBean> selectedImages = new ArrayList<>();

        Context context;
        final TaskReportActivity activity = TaskReportActivity.this;
        public PhotoGridAdapter(Context context, int layoutId, List<String> imagePaths, int maxCount) {
            super(context, layoutId, imagePaths);
            this.context = context;
            this.imagePaths = imagePaths;
            this.maxCount = maxCount;
        }

        /**
         * Only a confirmed dialog reaches onDeleteClick, through ConfirmDeleteCallback.
         */
        private void confirmDeleteImage(String imageInfo, int index) {

            new ConfirmDialog.Builder(context)
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setMessage("确认删除该图片？")
                    .setListener(new ConfirmDeleteCallback(this, imageInfo, index))
                    .show();

        }

        /**
         * The context is cast to MyActivity, so the adapter must be built with an activity of that
         * type.
         */
        void deleteImageOnServer(String imageInfo,int index) {
            EasyHttp.post(context)
                    .api(new DeleteTaskUserAttachRequest().setId(imageInfo).setType(1))
                    .request(new ReportRemoveCallback(this,(MyActivity)context,index));
        }

        public void setReadOnly(boolean readOnly) {
            this.readOnly = readOnly;
        }

        /**
         * The close icon shows only when editing is allowed and the cell is not the add tile.
         */
        @Override
        protected void convert(ViewHolder helper, String image, final int position) {
            ImageView imgAdd = helper.getView(R.id.img_add);

            ImageView closeIcon = helper.getView(R.id.icon_close);
            if (!readOnly) {
                if (!"add_image".equals(image)) {
                    closeIcon.setVisibility(View.VISIBLE);
                }else{
                    closeIcon.setVisibility(View.GONE);
                }
            }else{
                closeIcon.setVisibility(View.GONE);
            }

            helper.setOnClickListener(R.id.icon_close,v-> {

                // Example: with 2 server images, closing position 3 removes that cell and
                // selectedImages entry 1. Closing position 0 or 1 asks for confirmation, then
                // deletes on the server.
                if (position > imageBeans.size() - 1) {
                    removeImageAt(position);
                    selectedImages.remove(position-imageBeans.size());
                }else{
                    confirmDeleteImage(imageBeans.get(position).getId(), position);
                }
            });

            helper.setOnClickListener(R.id.img_add,v-> {
                // After access is granted, ReportImageOpenCallback receives this cell's path and
                // position.
                FileChooserUtils.requestImageAccess(context,new ReportImageOpenCallback(this,image,position));
            });

            if ("add_image".equals(image)) {
                Glide.with(context)
                        .load(R.drawable.img_add_image)
                        .into(imgAdd);
            }else{
                Glide.with(context)
                        .load(image)
                        .into(imgAdd);
            }

        }

        /**
         * The dialog argument is not used; deletion goes through the server request.
         */
        public void onDeleteClick(String imageInfo,int index,BaseDialog dialog) {

            // 删除文件
            deleteImageOnServer(imageInfo,index);

        }

        /**
         * Removes the cell, frees one slot, and moves the add tile back to the end. Example: [a,
         * b, add] with index 0 becomes [b, add]. If no add tile exists, one is appended.
         */
        void removeImageAt(int index) {
            this.imagePaths.remove(index);
            this.maxCount = maxCount + 1;
            this.imagePaths.remove("add_image");
            this.imagePaths.add("add_image");
            notifyDataSetChanged();
        }

        /**
         * The add tile opens the picker. Any other cell opens the viewer on a copy without the add
         * tile; the index stays valid there because the tile is always last.
         */
        void openImage(String image,int index) {
            if (image.equals("add_image")) {

                PhotoActivity.start(( BaseActivity ) context, maxCount-1,  new ReportPhotoSelectListener(this));
            }else{

                ArrayList<String> newImages = new ArrayList<>(this.imagePaths);

                newImages.remove("add_image");
                ImageActivity.start(context, newImages, index);
            }
        }

        /**
         * Removes the add tile from the passed list itself before compressing.
         * ReportImageUploadCallback receives the results.
         */
        void compressAndUploadImages(List<String> list) {
            list.remove("add_image");
            ImageCompressor.compressWithCallback(list, context, new ReportImageUploadCallback(this));
        }

        public List<TaskFileBean> getImageBeans() {
            return this.selectedImages;
        }
    }

}
