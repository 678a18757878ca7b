/*
 * Runs the matter report screen: it fetches one matter by id, shows its level, status, title,
 * content, end time and operation records, and lets the user write report text, attach files and
 * photos, download the matter's files and submit everything as a draft or as a report. initView
 * wires the adapters and the click targets dispatched in onClick, and initData creates the
 * download directory and starts the detail request. The fields matterInfo, matterId, uploadFiles,
 * photoPaths and pendingFiles are shared with the package's listener and callback classes, which
 * hold this activity. While the screen is started, it is registered on EventBus, so deletion
 * events reach deleteImage. submitReport turns uploadFiles and the photo adapter's uploaded files
 * into two JSON arrays for one update request.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.http.request.DeleteMatterUserAttachRequest;
import app.http.request.UpdateMatterUserRequest;
import app.http.request.UploadMatterUserFileRequest;
import app.http.request.UserMatterRequest;
import app.adapter.ImageListAdapter;
import app.adapter.TaskEventAdapter;
import app.adapter.TaskFileAdapter;
import app.adapter.UploadFileAdapter;
import app.ui.helper.DateUtils;
import app.ui.helper.DensityUtils;
import app.ui.helper.FileChooserUtils;
import app.ui.helper.FileDownloader;
import app.ui.helper.ImageCompressor;
import com.hjq.http.EasyHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import com.mibevik.base.BaseActivity;
import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.MatterWorkInfoBean;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.AppConstant;
import com.mibevik.release.other.model.IntTriple;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.bumptech.glide.Glide;
import com.daimajia.numberprogressbar.NumberProgressBar;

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
 * 事单上报--任务上报
 */
public final class MatterReportActivity extends MyActivity {
    @BindView(R.id.layout_task_content)
    CardView taskContentLayout;

    @BindView(R.id.img_level)
    ImageView imgLevel;

    @BindView(R.id.img_status)
    TextView imgStatus;

    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.task_content_list)
    WrapRecyclerView taskContentRecyclerView;

    @BindView(R.id.tv_show_event)
    TextView tvShowEvent;

    @BindView(R.id.img_show_hide)
    ImageView imgShowHide;

    @BindView(R.id.task_event_list)
    WrapRecyclerView taskEventRecyclerView;
    /**
     * Height of the event list, captured 500 ms after initData runs; toggleEventList animates back
     * up to this value when it expands the list.
     */
    private int eventListHeight;

    @BindView(R.id.commit_layout)
    LinearLayout commitLayout;

    @BindView(R.id.edit_task_content)
    EditText editContent;

    @BindView(R.id.icon_upload_file)
    ImageView imgUploadFile;

    @BindView(R.id.image_layout)
    LinearLayout imageLayout;

    @BindView(R.id.grid_photo)
    GridView gridPhoto;

    @BindView(R.id.upload_file_layout)
    LinearLayout uploadFileLayout;

    @BindView(R.id.upload_file_list)
    WrapRecyclerView uploadFileRecyclerView;

    @BindView(R.id.layout_event_image)
    CardView eventImagesLayout;

    @BindView(R.id.event_images_list)
    RecyclerView eventImageRecyclerView;

    /**
     * Created only in initPhotoGrid; submitReport and the image branch of deleteImage use it, so
     * they rely on that call having happened first.
     */
    PhotoGridAdapter photoAdapter;

    /**
     * Files offered for download; downloadAll walks this list by index and pairs entry i with
     * adapter position i of fileRecyclerView.
     */
    List<TaskFileBean> fileList = new ArrayList<>();

    TaskFileAdapter fileAdapter;

    UploadFileAdapter uploadFileAdapter;
    /**
     * Files attached to this report; each becomes one entry of AxtMatterFileList in submitReport,
     * and deleteImage removes entries by index.
     */
    List<TaskFileBean> uploadFiles = new ArrayList<>();

    private TaskEventAdapter taskEventAdapter;

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Backing list of the photo grid, held by the same reference in PhotoGridAdapter; the
     * "add_image" sentinel entry stands for the add tile and removePhoto keeps it last.
     */
    List<String> photoPaths = new ArrayList<>();

    /**
     * Request code checked in onActivityResult; results with any other code are ignored.
     */
    int fileRequestCode = 101;

    /**
     * True while the event list is shown; both show/hide paths pick their animation from it and
     * then flip it.
     */
    boolean eventListExpanded = true;

    /**
     * Matter being reported on; deleteImage, onActivityResult and initPhotoGrid do nothing with it
     * while it is null.
     */
    MatterWorkInfoBean matterInfo;

    @BindView(R.id.download_list)
    WrapRecyclerView fileRecyclerView;

    @BindView(R.id.layout_download)
    CardView downloadLayout;

    /**
     * Matter id sent with photo uploads and with the submit request; empty until initPhotoGrid
     * copies it from matterInfo.
     */
    private String matterId = "";

    /**
     * Photos already stored on the server; they fill the first positions of photoPaths, so
     * removePhoto treats any position below this list's size as a server deletion.
     */
    List<TaskFileBean> pendingFiles = new ArrayList<>();

    /**
     * Sent as the operate type of a saved draft and as the attach type when deleting files, and
     * chooses the file branch in deleteImage.
     */
    public static final int TYPE_SAVE_DRAFT = 1;

    /**
     * Sent as the operate type of a report and as the upload type for picked files, and chooses
     * the image branch in deleteImage.
     */
    public static final int TYPE_UPLOAD = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_report;
    }

    /**
     * Registers the six controls handled in onClick, then attaches adapters to the download,
     * upload and event lists.
     */
    @Override
    protected void initView() {
        setOnClickListener(R.id.icon_upload_file, R.id.tv_all_download, R.id.tv_show_event, R.id.img_show_hide, R.id.save_draft, R.id.upload_info);
        initFileList();
        initUploadFileList();
        initTaskEventList();
    }
    @Override
    protected void initData() {
        // Measuring is delayed 500 ms so that layout has run and the list has a real height to
        // record.
        postDelayed(() -> eventListHeight = taskEventRecyclerView.getMeasuredHeight(), 500);
        // Downloads are written under AppConstant.FILE_DIR, so the directory and any missing
        // parents are created before anything is fetched.
        File dir = new File(AppConstant.FILE_DIR);
        if (!dir.exists()) dir.mkdirs();
        // Requests the matter whose id getString("id") returns; MatterWorkInfoCallback receives
        // the response.
        loadMatterDetail(getString("id"));
    }

    private void initFileList() {
        fileAdapter = new TaskFileAdapter(this);
        // Row clicks go to MatterReportItemClickListener, which holds this activity.
        fileAdapter.setOnItemClickListener(new MatterReportItemClickListener(this));
        fileRecyclerView.setAdapter(fileAdapter);
    }

    /**
     * Copies matterInfo's id into matterId first, so photo uploads through the new adapter carry
     * it; the 21 becomes the adapter's remainingCount, and previewPhoto passes one less to the
     * picker.
     */
    void initPhotoGrid() {
        if (matterInfo != null) matterId = matterInfo.getId();
        photoAdapter = new PhotoGridAdapter(this, R.layout.task_commit_photo_layout, photoPaths, 21);
        gridPhoto.setAdapter(photoAdapter);
    }

    private void initTaskEventList() {
        taskEventAdapter = new TaskEventAdapter(this);
        taskEventRecyclerView.setAdapter(taskEventAdapter);
    }

    private void initUploadFileList() {
        uploadFileAdapter = new UploadFileAdapter(this);
        uploadFileRecyclerView.setAdapter(uploadFileAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show_event:
            case R.id.img_show_hide:
                // This path only switches visibility, plus a 1500 ms bouncing half-turn of the
                // arrow: 0 to 180 degrees when hiding and 180 to 360 when showing, so two taps
                // bring the arrow back to its start.
                if (eventListExpanded) {
                    taskEventRecyclerView.setVisibility(View.GONE);
                    tvShowEvent.setText(getString(R.string.content_show));
                    ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imgShowHide, "rotation", 0f, 180f).setDuration(1500);
                    rotationAnimator.setInterpolator(new BounceInterpolator());
                    rotationAnimator.start();
                } else {
                    tvShowEvent.setText(getString(R.string.content_hide));
                    ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imgShowHide, "rotation", 180f, 360f).setDuration(1500);
                    rotationAnimator.setInterpolator(new BounceInterpolator());
                    rotationAnimator.start();
                    taskEventRecyclerView.setVisibility(View.VISIBLE);
                }
                eventListExpanded = !eventListExpanded;
                break;
            case R.id.icon_upload_file://上传文件
                // Storage access is asked for first; MatterReportFilePicker takes over from there.
                FileChooserUtils.requestFileAccess(this, new MatterReportFilePicker(this));

                break;
            case R.id.tv_all_download://下载全部
                showDownloadAllDialog();
                break;
            case R.id.save_draft://保存草稿
                // Draft and report share submitReport; the constant becomes the operate type in
                // the request.
                submitReport(TYPE_SAVE_DRAFT);
                break;
            case R.id.upload_info://上报
                submitReport(TYPE_UPLOAD);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data and use fileRequestCode are handled; the chosen file
        // arrives as the serializable "file" extra and is uploaded as TYPE_UPLOAD against the
        // current matter.
        if (null != data && requestCode == fileRequestCode) {
            File file = (File) data.getSerializableExtra("file");
            String fileName = data.getStringExtra("fileName");
            if (matterInfo != null) uploadFile(matterInfo.getId(), file, TYPE_UPLOAD);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so events posted while the screen is
        // stopped do not reach deleteImage.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles deletion events on the main thread: first is the list index and second picks the
     * list. With TYPE_UPLOAD, an index past the end of matterInfo's image list is a local photo
     * removed at once; e.g. with 3 server images, index 3 is local and index 2 is deleted by
     * request. Otherwise, uploadFiles entries with a positive images type are removed locally and
     * the rest are deleted on the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteImage(IntTriple triple) {
        if (triple == null || matterInfo == null) return;
        int index = triple.getFirst();
        if (triple.getSecond() == TYPE_UPLOAD) {
            if (index > matterInfo.getAxtMatterImgList().size() - 1) {
                photoPaths.remove(index);
                photoAdapter.notifyDataSetChanged();
            } else
                EasyHttp.post(this).api(new DeleteMatterUserAttachRequest()
                        .setId(matterInfo.getAxtMatterImgList().get(index).getId()).setType(1)).request(new DeleteItemCallback(this, this, index));
        } else {
            if (uploadFiles.get(index).getImagesType() > 0) {
                uploadFiles.remove(index);
                uploadFileAdapter.notifyDataSetChanged();
            } else {
                EasyHttp.post(this).api(new DeleteMatterUserAttachRequest().setId(matterInfo.getAxtMatterFileList().get(index).getId()).setType(TYPE_SAVE_DRAFT)).request(new MatterDeleteCallback(this, this, index));
            }
        }
    }

    private void loadMatterDetail(String id) {
        EasyHttp.get(this).api(new UserMatterRequest().setId(id)).request(new MatterWorkInfoCallback(this, this));
    }

    void bindMatterInfo(MatterWorkInfoBean info) {
        setTitleText("事单上报");
        // Operation records go to the event list; the end time is formatted only when one is
        // present.
        taskEventAdapter.setData(info.getMatterUserOperateRecordList());
        tvContent.setText(info.getContent());
        tvTitle.setText(info.getTitle());
        String endTimeStr = info.getEndTime();
        if (!TextUtils.isEmpty(endTimeStr)) tvExpireTime.setText(DateUtils.formatDate(endTimeStr));
        // Levels 2 and 3 have their own icons; 1 and any other value fall back to the common icon.
        switch (info.getMatterLevel()) {
            case 2: //中
                imgLevel.setImageResource(R.mipmap.icon_event_medium);
                break;
            case 3://高
                imgLevel.setImageResource(R.mipmap.icon_event_urgent);
                break;
            case 1:
            default:
                imgLevel.setImageResource(R.mipmap.icon_event_common);
                break;
        }

        // Status 2 (in progress) and 3 (done) each get their own label and colours; 1 and any
        // unknown value are shown as pending.
        switch (matterInfo.getMatterStatus()) {
            case 2: //进行中
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_yellow);
                imgStatus.setTextColor(getResources().getColor(R.color.CommonOrange));
                imgStatus.setText("进行中");
                break;
            case 3: //已完成
                imgStatus.setText("已完成");
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_blue_border_2);
                imgStatus.setTextColor(getResources().getColor(R.color.color_2B7BF2));
                break;
            case 1: // 待处理
            default:
                imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_green);
                imgStatus.setTextColor(getResources().getColor(R.color.color_07DF43));
                imgStatus.setText("待处理");
                break;
        }
    }

    /**
     * 上传站内办事事单信息
     *
     * @param type 保存草稿/上报
     */
    private void submitReport(int type) {
        String content = editContent.getText().toString();
        // An empty report text stops both draft and report with a toast before any JSON is built.
        if (TextUtils.isEmpty(content)) {
            toast("请先填写上报内容");
            return;
        }
        JSONArray axtMatterFileList = new JSONArray();
        // Each file becomes one object with path, title, temp path and its own id as Fid; when a
        // put throws, the stack trace is printed and that entry is left out.
        for (TaskFileBean fileBean : uploadFiles) {
            JSONObject matterFile = new JSONObject();
            try {
                matterFile.put("FilePath", fileBean.getFilePath());
                matterFile.put("FileTitle", fileBean.getFileTitle());
                matterFile.put("TempFilePath", fileBean.getTempFilePath());
                matterFile.put("Fid", fileBean.getId());
                axtMatterFileList.put(matterFile);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONArray axtMatterImgList = new JSONArray();
        // Photo entries use the same keys, but Fid comes from getPid() rather than getId().
        List<TaskFileBean> uploadedFiles = photoAdapter.getUploadedFiles();
        if (uploadedFiles != null && uploadedFiles.size() > 0) {
            for (TaskFileBean fileBean : uploadedFiles) {
                JSONObject matterFile = new JSONObject();
                try {
                    matterFile.put("FilePath", fileBean.getFilePath());
                    matterFile.put("FileTitle", fileBean.getFileTitle());
                    matterFile.put("TempFilePath", fileBean.getTempFilePath());
                    matterFile.put("Fid", fileBean.getPid());
                    axtMatterImgList.put(matterFile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both arrays are sent even when empty, under the id held in matterId.
        EasyHttp.post(this).api(new UpdateMatterUserRequest().setId(matterId).setOperateType(type).setContent(content).setAxtMatterFileList(axtMatterFileList).setAxtMatterImgList(axtMatterImgList)).request(new MatterReportSubmitCallback(this,this));
    }


    /**
     * Animated form of the show/hide toggle: collapsing animates the list height from its current
     * measured height to 0, expanding from 0 to eventListHeight, over 500 ms, while the arrow
     * turns as in onClick.
     */
    private void toggleEventList() {
        double measuredHeight = taskEventRecyclerView.getMeasuredHeight();
        ValueAnimator valueAnimator;
        if (eventListExpanded) {
            valueAnimator = ValueAnimator.ofInt((int) measuredHeight, 0);
            tvShowEvent.setText(getString(R.string.content_show));
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imgShowHide, "rotation", 0f, 180f).setDuration(1500);
            rotationAnimator.setInterpolator(new BounceInterpolator());
            rotationAnimator.start();
        } else {
            tvShowEvent.setText(getString(R.string.content_hide));
            valueAnimator = ValueAnimator.ofInt(0, eventListHeight);
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imgShowHide, "rotation", 180f, 360f).setDuration(1500);
            rotationAnimator.setInterpolator(new BounceInterpolator());
            rotationAnimator.start();
        }
        eventListExpanded = !eventListExpanded;
        valueAnimator.setDuration(500);
        // Each frame writes the animated value into the layout height and sets the params again so
        // the list is laid out anew.
        valueAnimator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = taskEventRecyclerView.getLayoutParams();
            layoutParams.height = (int) animation.getAnimatedValue();
            taskEventRecyclerView.setLayoutParams(layoutParams);
        });
        valueAnimator.start();
    }

    /**
     * 一键下载全部文件
     */
    void downloadAll() {
        int taskFileSize = fileList.size();
        int count = 0;
        for (int i = 0; i < taskFileSize; i++) {
            TaskFileBean fileBean = fileList.get(i);
            // The row of file i shows the progress; a file whose row is not laid out downloads without it.
            RecyclerView.ViewHolder row = fileRecyclerView.findViewHolderForAdapterPosition(i);
            NumberProgressBar progressBar = row == null ? null : row.itemView.findViewById(R.id.progress_bar);
            if (FileDownloader.download(this, fileBean.getFullFilePath(), fileBean.getFileTitle(), progressBar, null)) {
                count ++;
            }
        }
        // count holds the files that download accepted. Example: with 5 files and count 2, the
        // partial-skip message is shown. With count 0 and a non-empty list, no message is shown.
        // With count equal to the list size, the all-present message is shown, and this also
        // happens when the list is empty.
        if (count > 0 && count < taskFileSize) {
            toast("已跳过本地存在的文件下载任务");
        } else if (count == taskFileSize) {
            toast("全部文件已在本地存在，跳过下载");
        }
    }

    /**
     * 下载全部弹窗
     */
    private void showDownloadAllDialog() {
        // Confirming hands on to DownloadAllConfirmListener, which asks for storage access before
        // passing control to DownloadAllPermissionListener.
        new ConfirmDialog.Builder(this)
                .setTitle("")
                .setMessage("是否下载全部文件")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DownloadAllConfirmListener(this))
                .show();
    }

    /**
     * 问题图片表格
     */
    public class PhotoGridAdapter extends CommonAdapter<String> {
        // 图片路径，可以使网络上的图片
        List<String> photoPaths;
        private Context context;
        /**
         * How many more photos may be picked; set by the constructor, raised by one for each
         * locally removed photo, and passed minus one to PhotoActivity.
         */
        int remainingCount;
        /**
         * When true, no tile shows a delete icon, the add tile included.
         */
        private boolean hideDeleteIcon = false;

        public void setHideDeleteIcon(boolean hideDeleteIcon) {
            this.hideDeleteIcon = hideDeleteIcon;
        }

        /**
         * Photos uploaded from this grid, in the order they follow pendingFiles in photoPaths;
         * submitReport sends them as AxtMatterImgList.
         */
        List<TaskFileBean> uploadedFiles = new ArrayList<>();

        /**
         * The list is stored by reference, so the activity and the adapter change the same
         * photoPaths.
         */
        public PhotoGridAdapter(Context context, int itemLayoutId, List<String> photoPaths, int remainingCount) {
            super(context, itemLayoutId, photoPaths);
            this.context = context;
            this.photoPaths = photoPaths;
            this.remainingCount = remainingCount;
        }

        @Override
        protected void convert(ViewHolder holder, String path, int position) {
            ImageView photoView = holder.getView(R.id.img_add);
            ImageView iconClose = holder.getView(R.id.icon_close);
            // The sentinel tile never shows a delete icon; every other tile shows one unless
            // hideDeleteIcon is set.
            if (!hideDeleteIcon) {
                if (!"add_image".equals(path)) {
                    iconClose.setVisibility(View.VISIBLE);
                } else {
                    iconClose.setVisibility(View.GONE);
                }
            } else {
                iconClose.setVisibility(View.GONE);
            }
            // Listeners capture this tile's position, so they are bound again on each convert to
            // stay correct after removals shift the tiles.
            holder.setOnClickListener(R.id.icon_close, v -> removePhoto(position)); //移除图片
            // A tap on any tile, the add tile included, asks for image access and hands the path
            // and position to ReplacePhotoCallback.
            holder.setOnClickListener(R.id.img_add, v ->
                    FileChooserUtils.requestImageAccess(context, new ReplacePhotoCallback(this, path, position)));

            if ("add_image".equals(path)) { //最后一张
                Glide.with(context).load(R.drawable.img_add_image).into(photoView);
            } else {
                Glide.with(context).load(path).into(photoView);
            }
        }

        /**
         * 预览图片或者选择图片
         *
         * @param path 图片路径
         */
        void previewPhoto(String path, int position) {
            // The add tile opens the picker with remainingCount - 1; with the initial 21,
            // PhotoActivity gets 20.
            if (path.equals("add_image")) {
                PhotoActivity.start((BaseActivity) context, remainingCount - 1, new MatterReportPhotoCallback(this));
            } else {
                // Preview works on a copy without the sentinel, so the grid keeps its add tile;
                // the position stays valid because the sentinel is last.
                ArrayList<String> previewPaths = new ArrayList<>(photoPaths);
                previewPaths.remove("add_image");
                ImageActivity.start(context, previewPaths, position);
            }
        }

        /**
         * 删除事件照片
         *
         * @param position 删除图片的下标
         */
        private void removePhoto(int position) {
            // Photos already on the server (pendingFiles) come first in photoPaths and are deleted
            // there; the photos added here follow in uploadedFiles' order. The sentinel is then
            // moved to the end so the add tile stays last.
            if (position < pendingFiles.size()) {
                confirmDelete(pendingFiles.get(position).getId(), position);
                return;
            }
            // Example: with 2 pending photos, position 3 removes uploadedFiles entry 1 and
            // photoPaths entry 3.
            uploadedFiles.remove(position - pendingFiles.size());
            photoPaths.remove(position);
            remainingCount += 1;
            photoPaths.remove("add_image");
            photoPaths.add("add_image");
            notifyDataSetChanged();
        }

        public List<TaskFileBean> getUploadedFiles() {
            return uploadedFiles;
        }

        /**
         * Removes the sentinel from the caller's list itself, then compresses the remaining paths;
         * FileSelectCallback receives the result.
         */
        void uploadPhotos(List<String> paths) {
            paths.remove("add_image");
            ImageCompressor.compressWithCallback(paths, context, new FileSelectCallback(this));
        }

        /**
         * Uploads one photo as type 2 under matterId; MatterReportImageCallback also receives the
         * local path.
         */
        void uploadPhoto(String filePath) {
            EasyHttp.post(context).api(new UploadMatterUserFileRequest().setType(2).setFile(new File(filePath)).setPid(matterId))
                    .request(new MatterReportImageCallback(this, (MyActivity) context, filePath));
        }

        /**
         * The dialog argument is not used; the delete request is sent with the given id and
         * position.
         */
        public void onDeleteConfirmed(String id, int position, BaseDialog dialog) {
            deletePhotoOnServer(id, position);
        }

        private void deletePhotoOnServer(String id, int position) {
            // The id is sent as the attachment id, so callers must pass a server id here and not
            // a local file path.
            EasyHttp.post(context).api(new DeleteMatterUserAttachRequest().setId(id).setType(TYPE_SAVE_DRAFT))
                    .request(new DeleteItemCallback(MatterReportActivity.this, (MyActivity) context, position));
        }

        /**
         * The listener is built with this adapter, the server id and the position, which lets the
         * confirm step reach the right photo.
         */
        private void confirmDelete(String id, int position) {
            new ConfirmDialog.Builder(context)
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setMessage("确认删除该图片？")
                    .setListener(new MatterReportCallback(this, id, position))
                    .show();
        }
    }

    /**
     * Uploads a picked file under the given matter with the given type; MatterReportFilesCallback
     * handles the response.
     */
    private void uploadFile(String matterId, File file, int type) {
        EasyHttp.post(this).api(new UploadMatterUserFileRequest().setPid(matterId).setFile(file).setType(type)).request(new MatterReportFilesCallback(this,this));
    }

    void showEventImages(List<TaskFileBean> fileList) {
        // An empty list hides the grid and returns before any adapter is built.
        if (fileList.size() == 0) {
            eventImageRecyclerView.setVisibility(View.GONE);
            return;
        }
        eventImageRecyclerView.setVisibility(View.VISIBLE);
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            photos.add(fileList.get(i).getFullFilePath());
        }
        // Cells are 70 dp converted to pixels for this screen, laid out four per row; a tap opens
        // the viewer on all full paths at that position.
        ImageListAdapter adapter = new ImageListAdapter(this, DensityUtils.dp2px(this, 70));
        adapter.setData(photos);
        eventImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.setOnItemClickListener((recyclerView, view, position) -> {
            ImageActivity.start(this, photos, position);
        });
        eventImageRecyclerView.setAdapter(adapter);
    }
}
