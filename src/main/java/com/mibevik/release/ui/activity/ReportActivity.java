/*
 * Builds and sends a report for an event. The event id comes from intent extras, the user types a
 * description, and photos are added through an ImageGridAdapter that is given a limit of 5 and a
 * list seeded with an "add_image" marker. Commit requires a description, then compresses the
 * photos via ImageCompressor; ReportImageCompressCallback carries on to uploadImages, which
 * base64-encodes each photo into JSON and posts a VideoProgressAddRequest. Two tabs switch between
 * a direct panel and a phone panel.
 */
package com.mibevik.release.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import app.adapter.ImageGridAdapter;
import app.http.request.VideoProgressAddRequest;
import app.ui.helper.UserPrefs;
import app.ui.helper.FileBase64Encoder;
import app.ui.helper.ImageCompressor;
import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.ui.dialog.PickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportActivity extends MyActivity {

   @BindView(R.id.direct_layout) LinearLayout directLayout;
   @BindView(R.id.tv_direct) TextView tvDirect;
   @BindView(R.id.tv_phone) TextView tvPhone;
   @BindView(R.id.phone_layout) RelativeLayout phoneLayout;
   @BindView(R.id.choose_layout) LinearLayout chooseLayout;
   @BindView(R.id.tv_type) TextView tvType;
   @BindView(R.id.grid_photo) GridView gridPhoto;
   @BindView(R.id.tv_text_num) TextView tvTextNum;
   @BindView(R.id.edit_result) EditText editResult;


   private String eventId;
   private String descText;
   private String videoId;
   private ArrayList<String> photoPaths = new ArrayList<>();
   private ImageGridAdapter photoAdapter;
   private int maxPhotoCount = 5;

   @Override
   protected int getLayoutId() {
      return R.layout.activity_direct;
   }

   @Override
   protected void initData() {
      // These three extras are read by key through MyActivity's getString helper.
      eventId = getString("event_id");
      descText = getString("desc_text");
      videoId = getString("video_id");
   }


   @RequiresApi(api = Build.VERSION_CODES.O)
   void uploadImages(List<String> photoPaths) {
      photoPaths.remove("add_image");
      JSONArray photoList = null;
      try {
         photoList = new JSONArray();
         for (int i = 0; i < photoPaths.size(); i++) {
            JSONObject imgObject = new JSONObject();
            String imgPath = photoPaths.get(i);
            // Every image gets a "data:image/jpg;base64," prefix, whatever its real format. An
            // entry looks like {"ImgBase64":"data:image/jpg;base64,..."}.
            String base64Data = String.format("data:image/%s;base64,", "jpg") + FileBase64Encoder.encodeToBase64(imgPath);
            imgObject.put("ImgBase64", base64Data);
            photoList.put(imgObject);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      // The stored user id is sent as the report openid. Report type and level are always "0", and
      // with no photos the image list is "[]".
      String userId = UserPrefs.getString("user_id");
      EasyHttp.post(this)
            .api(new VideoProgressAddRequest()
                  .setEventId(eventId)
                  .setReportType("0")
                  .setReportLevel("0")
                  .setReportDescribe(editResult.getText().toString())
                  .setReportOpenid(userId)
                  .setImgInfoList(photoList.toString()))
            .request(new ReportSubmitCallback(this, this));

   }

   /**
    * 压缩照片
    */
   private void compressPhotos(List<String> photoPaths) {
      // Compression fills newPhotoPaths through ReportImageCompressCallback, which continues the
      // upload; without photos there is nothing to compress, so the report is uploaded at once.
      ArrayList<String> newPhotoPaths = new ArrayList<>();
      photoPaths.remove("add_image");
      if (photoPaths.isEmpty()) {
         uploadImages(photoPaths);
         return;
      }
      ImageCompressor.compressWithCallback(photoPaths, this, new ReportImageCompressCallback(this,newPhotoPaths, photoPaths));
   }

   @Override
   protected void initView() {
      setTitle("上报");
      setOnClickListener(R.id.tv_direct, R.id.tv_phone, R.id.choose_layout, R.id.tv_commit,R.id.tv_return,R.id.tv_take_phone);
      // The screen opens in direct mode, and the report-type chooser starts hidden.
      tvDirect.setSelected(true);
      chooseLayout.setVisibility(View.GONE);
      initTextWatcher();
      initPhotoGrid();
   }

   /**
    * 动态监听输入框变化
    */
   private void initTextWatcher() {
      editResult.addTextChangedListener(new ReportTextWatcher(this));
   }

   /**
    * 初始化图片网格
    */
   private void initPhotoGrid() {
      // The "add_image" marker is the only item at first, and compressPhotos and uploadImages both
      // strip it before sending.
      photoPaths.add("add_image");
      photoAdapter = new ImageGridAdapter(this, R.layout.comm_photo_layout, photoPaths, maxPhotoCount);
      gridPhoto.setAdapter(photoAdapter);
   }


   /**
    * RequiresApi O is here because commit reaches uploadImages, which carries the same
    * requirement.
    */
   @RequiresApi(api = Build.VERSION_CODES.O)
   @SingleClick
   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.tv_direct:
            // The direct and phone tabs mirror each other: each sets its own selected state and
            // white text, greys the other, and shows only its own panel.
            tvDirect.setSelected(true);
            tvPhone.setSelected(false);
            tvDirect.setTextColor(getResources().getColor(R.color.white));
            tvPhone.setTextColor(getResources().getColor(R.color.gray));
            phoneLayout.setVisibility(View.GONE);
            directLayout.setVisibility(View.VISIBLE);
            break;
         case R.id.tv_phone:
            phoneLayout.setVisibility(View.VISIBLE);
            directLayout.setVisibility(View.GONE);
            tvDirect.setTextColor(getResources().getColor(R.color.gray));
            tvPhone.setTextColor(getResources().getColor(R.color.white));
            tvDirect.setSelected(false);
            tvPhone.setSelected(true);
            break;
         case R.id.choose_layout:
            // The four report types are offered in this order, and ReportTypeCallback receives the
            // choice.
            List<String> types = new ArrayList<>();
            types.add("自行处理，直接上报");
            types.add("一键上报（一级）");
            types.add("一键上报（二级）");
            types.add("一键上报（三级）");
            new PickerDialog.Builder(this)
                  .setList(types)
                  .setListener(new ReportTypeCallback(this))
                  .show();
            break;
         case R.id.tv_commit:
            // A description is required; photos are optional.
            if (TextUtils.isEmpty(editResult.getText().toString())) {
               toast("请填写上报内容");
               return;
            }

            // The adapter's current paths go to compression, and the upload continues from there.
            compressPhotos(photoAdapter.getPaths());

            break;
         case R.id.tv_return:
            finish();
            break;
      }
   }
}
