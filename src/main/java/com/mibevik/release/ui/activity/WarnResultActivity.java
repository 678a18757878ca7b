/*
 * Shows one video alarm's details and lets the user either file a report on it or review it.
 * initData reads the extras, colours the progress label, picks the report or review layout from
 * eventStatus and loads the details through WarnResultDetailCallback. Reports go through
 * PhotoCommitDialog, whose TaskDataHolder event leads either to compression via FileUploadCallback
 * or straight to submitReport. The review buttons open ExamDialog, whose TextWithCount event calls
 * submitVerify. The handling timeline loads on request and is shown by showHandleRecords.
 */
package com.mibevik.release.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import app.http.request.GetReportTimelineFormRequest;
import app.http.request.GetVideoEventRequest;
import app.http.request.VideoEventUpdateRequest;
import app.http.request.VideoProgressAddRequest;
import app.ui.helper.FileBase64Encoder;
import app.ui.helper.ImageCompressor;
import app.ui.helper.UserPrefs;
import com.hjq.http.EasyHttp;
import com.lxj.xpopup.XPopup;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.glide.GlideImageLoaderForBanner;
import com.mibevik.release.http.response.EventHandleRecord;
import com.mibevik.release.http.response.EventVideoInfo;
import com.mibevik.release.other.model.TaskDataHolder;
import com.mibevik.release.other.model.TextWithCount;
import com.mibevik.release.ui.dialog.EventProgressDialog;
import com.mibevik.release.ui.dialog.ExamDialog;
import com.mibevik.release.ui.dialog.PhotoCommitDialog;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.lxj.xpopup.core.BasePopupView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WarnResultActivity extends MyActivity {
    @BindView(R.id.warn_detail_layout)
    CardView detailLayout;
    @BindView(R.id.tv_detail_event_desc)
    TextView tvDetailDesc;
    @BindView(R.id.tv_detail_event_title)
    TextView tvDetailTitle;
    @BindView(R.id.rv_photo_list)
    WrapRecyclerView rvPhoto;
    @BindView(R.id.warn_info_layout)
    CardView infoLayout;
    @BindView(R.id.layout_commit)
    RelativeLayout commitLayout;

    @BindView(R.id.layout_exam)
    LinearLayout examLayout;
    @BindView(R.id.warn_info_banner)
    Banner infoBanner;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.tv_event_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_title_event)
    TextView tvInfoTitle;



    private String eventStatus;
    /**
     * warnId comes from the "id" extra and selects the details. eventId comes from "event_id" and
     * is used for the timeline, reports and reviews.
     */
    private String warnId;
    private String eventId = "";
    /**
     * Passed to the progress dialog only when that dialog is first built, so it must be set before
     * the first showHandleRecords call.
     */
    EventVideoInfo eventInfo;
    private BasePopupView progressPopup;
    private BasePopupView commitPopup;
    BasePopupView examPopup;
    List<String> bannerImages = new ArrayList<>();


    private void loadTimeline() {
        // Posts eventId; WarnResultListCallback handles the reply.
        EasyHttp.post(this)
                .api(new GetReportTimelineFormRequest().setEventId(eventId))
                .request(new WarnResultListCallback(this,this));
    }

    private void loadWarnDetail() {
        // Uses a GET keyed by warnId, not eventId.
        EasyHttp.get(this)
                .api(new GetVideoEventRequest().setId(warnId))
                .request(new WarnResultDetailCallback(this,this));
    }

    private void showCommitDialog() {
        // Built anew on each tap, unlike the progress popup. It cannot be closed with back or a
        // touch outside.
        commitPopup = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .asCustom(new PhotoCommitDialog(this, "\u544a\u8b66\u63d0\u4ea4", 5))
                .show();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void submitWithoutImages(String remark) {
        submitReport(null, remark);
    }

    /**
     * The reject type gets one title and every other type gets the other. The chosen type is
     * passed on to ExamDialog.
     */
    private void showExamDialog(int examType) {
        examPopup = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .asCustom(new ExamDialog(this, examType, examType == ExamDialog.TYPE_REJECT ? "\u62d2\u7edd\u7533\u62a5" : "\u901a\u8fc7\u7533\u62a5"))
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warn_result;
    }

    @Override
    protected void initView() {
        // Registers the four views whose taps onClick dispatches.
        setOnClickListener(R.id.look_progress_layout,
                R.id.layout_commit,
                R.id.btn_pass,R.id.btn_default);
    }

    @Override
    protected void initData() {
        //当前告警状态
        eventStatus = getString("eventStatus");
        //告警进度：空或0未申报，1待审核，其余为已完成
        String progress = getString("eventProgress");
        warnId = getString("id");
        eventId = getString("event_id");
        // An empty value and "0" share the first style, "1" gets the second, and any other value,
        // such as "2" or "5", falls to the last.
        if (TextUtils.isEmpty(progress) || "0".equals(progress)) {
            tvStatus.setTextColor(getResources().getColor(R.color.CommonOrange));
            tvStatus.setText("\u672a\u7533\u62a5");
            tvStatus.setBackgroundResource(R.drawable.text_frame_orange);
        } else if ("1".equals(progress)) {
            tvStatus.setText("\u5f85\u5ba1\u6838");
            tvStatus.setTextColor(getResources().getColor(R.color.CommonRed));
            tvStatus.setBackgroundResource(R.drawable.text_frame_red);
        } else {
            tvStatus.setText("\u5df2\u5b8c\u6210");
            tvStatus.setBackgroundResource(R.drawable.text_frame_green);
            tvStatus.setTextColor(getResources().getColor(R.color.CommonGreen));
        }
        //状态为0时显示申报入口，否则显示审核入口
        if ("0".equals(eventStatus)) {
            detailLayout.setVisibility(View.GONE);
            setTitleText("\u544a\u8b66\u7533\u62a5");
            commitLayout.setVisibility(View.VISIBLE);
            examLayout.setVisibility(View.GONE);
        } else {
            setTitleText("\u544a\u8b66\u5ba1\u6838");
            detailLayout.setVisibility(View.VISIBLE);
            commitLayout.setVisibility(View.GONE);
            examLayout.setVisibility(View.VISIBLE);
        }
        // The details load only after both ids have been read from the extras.
        loadWarnDetail();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickDialogBtn(TextWithCount count) {
        // The count becomes the verify state and the name becomes the remark, both sent for this
        // screen's eventId.
        submitVerify(count.getCount(), count.getName(), eventId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_progress_layout:
                loadTimeline();
                break;
            case R.id.layout_commit:
                showCommitDialog();
                break;
            case R.id.btn_pass:
                showExamDialog(ExamDialog.TYPE_PASS);
                break;
            case R.id.btn_default:
                showExamDialog(ExamDialog.TYPE_REJECT);
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void dealDialogData(TaskDataHolder<String> dataHolder) {
        if (dataHolder != null) {
            List<String> imgList = dataHolder.getItems();
            if (imgList.size() == 0) {
                //没有图片，直接提交
                submitWithoutImages(dataHolder.getTitle());
            } else {
                uploadImages(imgList, dataHolder.getTitle());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so both dialog events arrive only while this
        // screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The popup is built once with the first list. Later calls only show it again, and the list
     * passed then is not used.
     */
    void showHandleRecords(List<EventHandleRecord> list) {
        if (progressPopup == null) {
            progressPopup = new XPopup.Builder(this)
                    .autoOpenSoftInput(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(new EventProgressDialog(this,eventInfo, list))
                    .show();
        } else {
            progressPopup.show();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    void submitReport(List<String> imagePaths, String remark) {
        //将图片转成base64后组装成json字符串
        String imgBases = "";
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.remove("add_image");
            JSONArray jsonArray = new JSONArray();
            try {
                for (int i = 0; i < imagePaths.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    String filePath = imagePaths.get(i);
                    String header = "data:image/%s;base64,";
                    String base64 = String.format(header, "jpg") + FileBase64Encoder.encodeToBase64(filePath);
                    jsonObject.put("ImgBase64", base64);
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException err) {
                err.printStackTrace();
            }
            imgBases = jsonArray.toString();
        }

        String userIdStr = UserPrefs.getString("user_id");
        EasyHttp.post(this)
                .api(new VideoProgressAddRequest()
                        .setEventId(eventId)
                        .setReportType("0")
                        .setReportLevel("0")
                        .setReportDescribe(remark)
                        .setReportOpenid(userIdStr)
                        .setImgInfoList(imgBases))
                .request(new WarnResultCallback(this, this));
    }

    //审核结果
    private void submitVerify(int status, String remark, String videoEventId) {
        // The int status is sent as text, so 1 becomes "1".
        String userIdStr = UserPrefs.getString("user_id");
        EasyHttp.post(this)
                .api(new VideoEventUpdateRequest()
                        .setVerifyState("" + status)
                        .setVerifyDescribe(remark)
                        .setEventId(videoEventId)
                        .setOpenID(userIdStr))
                .request(new WarnResultVerifyCallback(this, this));
    }

    /**
     * Shows the alarm's pictures in the banner, turning every three seconds.
     */
    void initBanner(Banner banner, List<String> images) {
        // The images are loaded with Glide and change with a depth-page animation. Auto play must
        // be on for the 3000 ms delay to take effect.
        banner.setBannerStyle(1)
                .setImageLoader(new GlideImageLoaderForBanner())
                .setImages(images)
                .setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setIndicatorGravity(6)
                .start();
    }

    private void uploadImages(List<String> paths, String remark) {
        // Removes the first entry equal to "add_image" before compressing. FileUploadCallback gets
        // an empty list for the compressed paths, the original paths and the remark.
        showLoadingDialog();
        List<String> compressedPaths = new ArrayList<>();
        paths.remove("add_image");
        ImageCompressor.compressWithCallback(paths, this, new FileUploadCallback(
                this, compressedPaths, paths, remark
        ));
    }

}
