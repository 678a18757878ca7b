/*
 * Composes and submits a new matter. The user enters a title and content, picks one of three
 * levels, an expiry date, recipients and attachments, and the commit button checks these before
 * posting a SaveMatterJsonRequest through EasyHttp. setMatterInfo either fills the form from an
 * existing task or hides the task card and shifts the content card. Several callback classes are
 * built with this activity (click, contact result, file picker, date picker, submit and upload
 * callbacks). EventBus is registered only between onStart and onStop, so deleteData receives
 * attachment-removal events only in that window.
 */
package com.mibevik.release.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import app.http.request.SaveMatterJsonRequest;
import app.http.request.UploadMatterUserFileRequest;
import app.adapter.ContactAdapter;
import app.adapter.TaskContentAdapter;
import app.adapter.UploadFileAdapter;
import app.ui.helper.UserPrefs;
import app.ui.helper.DateUtils;
import app.ui.helper.PickerDialogs;
import app.ui.helper.DensityUtils;
import app.ui.helper.JsonArrayUtils;
import app.ui.helper.FileChooserUtils;
import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.MatterWorkInfoBean;
import com.mibevik.release.http.response.SubDepartmentList;
import com.mibevik.release.http.response.TaskContentBean;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.model.IntTriple;
import com.mibevik.release.ui.dialog.DatePickerDialog;
import com.mibevik.widget.layout.WrapRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

/**
 *    desc   : 发布事件
 */
public final class ReleaseEventActivity extends MyActivity {

   @BindView(R.id.scrollView) NestedScrollView scrollView;
   @BindView(R.id.contacts_list) WrapRecyclerView contactsRecyclerView;
   @BindView(R.id.upload_file_list) WrapRecyclerView uploadFileRecyclerView;
   @BindView(R.id.matter_content_layout) CardView matterContentLayout;
   @BindView(R.id.task_layout) CardView taskLayout;
   @BindView(R.id.edit_matter_title) EditText editMatterTitle;
   @BindView(R.id.edit_matter_content) EditText editMatterContent;
   @BindView(R.id.img_status) TextView imgStatus;
   @BindView(R.id.img_level) ImageView imgLevel;
   @BindView(R.id.tv_task_level) TextView tvTaskLevel;
   @BindView(R.id.tv_add_task_content) TextView tvAdd;
   @BindView(R.id.tv_end_time) TextView tvEndTime;
   @BindView(R.id.tv_title) TextView tvTitle;
   @BindView(R.id.tv_content) TextView tvContent;
   @BindView(R.id.tv_expire_time) TextView tvExpireTime;

   ContactAdapter contactsAdapter;
   private List<TaskContentBean> taskContents = new ArrayList<>();
   List<TaskFileBean> taskFiles = new ArrayList<>();
   UploadFileAdapter uploadFileAdapter;
   private TaskContentAdapter taskAdapter;

   /**
    * The submit request sends this as the end time. Within this class it is only set by
    * showMatterDetail, from the task's end time.
    */
   String expireTime;//期限截止
   private String matterTitle;
   private MatterWorkInfoBean matterWorkInfo;
   /**
    * onActivityResult uses this request code to recognise an intent that carries a chosen file.
    */
   int fileRequestCode = 101;
   /**
    * 666 means no level has been picked yet, and commit refuses to submit while it holds. The
    * level picker stores position + 1, so 普通/加急/特急 become 1/2/3, matching the cases in
    * showMatterDetail.
    */
   private int matterLevel = 666;
   /**
    * These are the recipients. Commit requires at least one, and submitEvent serialises them with
    * JsonArrayUtils.toDepartmentJson.
    */
   ArrayList<SubDepartmentList> subDepartments = new ArrayList<>();
   /**
    * The order of these names sets the level numbers, because the picker stores index + 1.
    */
   ArrayList<String> levelNames = new ArrayList<>();

   @Override
   protected int getLayoutId() {
      return R.layout.activity_release_event;
   }

   @Override
   protected void initView() {
      setRightVisible(true);
      setBarTitle("发布新事单");
      setRightAction("选择任务", R.drawable.icon_note);
      setRightClickListener(new ReleaseEventClickListener(this));
      // Clicks on these ids go to onClick below.
      setOnClickListener(R.id.icon_add_contacts, R.id.icon_upload_file, R.id.tv_task_level, R.id.tv_end_time,R.id.commit_layout);
      initContactsList();
      initUploadList();
   }

   @Override
   protected void initData() {
      // The names are added in rank order so that 普通 is level 1, 加急 is 2 and 特急 is 3.
      levelNames.add("普通");
      levelNames.add("加急");
      levelNames.add("特急");
   }

   /**
    * Runs on the main thread for each IntTriple posted while the activity is started. The first
    * value is an index into taskFiles, and that file is removed only when its image type is above
    * 0. An index outside the list makes List.get throw.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void deleteData(IntTriple data){
      int posion = data.getFirst();
      if (taskFiles.get(posion).getImagesType() > 0) {
         taskFiles.remove(posion);
         uploadFileAdapter.notifyDataSetChanged();
      }
   }

   @Override
   protected void onStart() {
      super.onStart();
      // Registering here and unregistering in onStop keeps the two calls paired across every start
      // and stop cycle.
      EventBus.getDefault().register(this);
   }

   @Override
   protected void onStop() {
      super.onStop();
      EventBus.getDefault().unregister(this);
   }

   private void initContactsList() {
      contactsAdapter = new ContactAdapter(this);
      contactsRecyclerView.setAdapter(contactsAdapter);
      LinearLayoutManager manager = new LinearLayoutManager(this);
      // The horizontal orientation shows the chosen contacts in a single scrolling row.
      manager.setOrientation(LinearLayoutManager.HORIZONTAL);
      contactsRecyclerView.setLayoutManager(manager);
   }

   private void initTaskList() {
      taskContents.add(new TaskContentBean());
      taskAdapter = new TaskContentAdapter(this);
      tvAdd.setOnClickListener(view -> {
         clearTaskForm();
         taskAdapter.addItem(new TaskContentBean());
         taskAdapter.notifyDataSetChanged();
      });
      taskAdapter.setData(taskContents);
   }


   private void initUploadList() {
      uploadFileAdapter = new UploadFileAdapter(this);
      uploadFileRecyclerView.setAdapter(uploadFileAdapter);
   }

   private void clearTaskForm() {

   }

   /**
    * With a bean, this stores its inner matter and shows its details and status. With null, it
    * hides the task card and pulls the content card up with a -45 pixel top margin, a raw pixel
    * value unlike the 15 dp side margins.
    */
   void setMatterInfo(MatterWorkInfoBean infoBean) {
      if (infoBean != null) {
         // showMatterDetail reads title, content, end time and level from this inner object, not
         // from infoBean, so it must be assigned before that call.
         matterWorkInfo = infoBean.getAxtMatter();
         showMatterDetail(infoBean.getMatterStatus());
      } else {
         int margin = DensityUtils.dp2px(this, 15);
         taskLayout.setVisibility(View.GONE);
         LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) matterContentLayout.getLayoutParams();
         layoutParams.setMargins(margin, -45, margin, margin);
         matterContentLayout.setLayoutParams(layoutParams);
         matterContentLayout.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public boolean isSwipeBackEnabled() {
      return false;
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.commit_layout:
            // The checks run in a fixed order: title, level, expiry, content, then recipients.
            // Only the first failure is reported.
            String matterTitle = editMatterTitle.getText().toString();
            String matterContent = editMatterContent.getText().toString();
            if (TextUtils.isEmpty(matterTitle)) {
               toast("请输入事单标题");
               return;
            }
            if (matterLevel == 666) {
               toast("请先选择事单等级");
               return;
            }
            // Expiry is checked by comparing the label with its placeholder text rather than by
            // checking expireTime. Any label other than the placeholder passes.
            if ("请选择到期时间".equals(tvEndTime.getText().toString())) {
               toast("请选择到期时间");
               return;
            }
            if (TextUtils.isEmpty(matterContent)) {
               toast("请输入事单内容");
               return;
            }

            if (subDepartments.size() == 0) {
               toast("请选择发送对象");
               return;
            }
            this.submitEvent(matterTitle, matterContent);

            break;
         case R.id.icon_add_contacts:
            // The chosen contacts come back through ReleaseEventResultListener.
            startActivityForResult(ChooseContactsActivity.class, new ReleaseEventResultListener(this));
            break;
         case R.id.icon_upload_file:
            // Access to the file picker is requested first, and the picking continues in
            // ReleaseEventFilePicker.
            FileChooserUtils.requestFileAccess(this, new ReleaseEventFilePicker(this));
            break;
         case R.id.tv_end_time:
            this.showDatePicker();
            break;
         case R.id.tv_task_level:
            // The picker gives a zero-based position. Choosing 加急 at position 1 stores matterLevel
            // 2.
            PickerDialogs.showColorListPicker(this, levelNames, (position, text) -> {
               tvTaskLevel.setText(text);
               matterLevel = position + 1;
            });
            break;
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);
      // A null intent, such as from a cancelled activity, is ignored before any extras are read.
      if (intent == null) return;
      if (requestCode == fileRequestCode) {
         // The File is read from a serializable extra and uploaded with file type 1.
         File file = (File) intent.getSerializableExtra("file");
         String filePath = intent.getStringExtra("fileName");
         uploadFile(file, 1);
      }
   }


   private void submitEvent(String title, String content) {

      // Attachments and recipients are turned into JSON arrays. The creator id and name come from
      // UserPrefs, and taskId is an empty string when no task was loaded.
      JSONArray files = JsonArrayUtils.toTaskFileJson(taskFiles);
      JSONArray userList = JsonArrayUtils.toDepartmentJson(subDepartments);
      SaveMatterJsonRequest request = new SaveMatterJsonRequest()
            .setContent(content)
            .setTitle(title)
            .setCreateUserId(UserPrefs.getString("user_id"))
            .setCreateUserName(UserPrefs.getString("realName"))
            .setAxtMatterAttachList(files)
            .setMatterUserList(userList)
            .setEndTime(expireTime)
            .setMatterLevel(matterLevel)
            .setTaskId(matterWorkInfo == null ? "" : matterWorkInfo.getId());

      // ReleaseEventCallback receives the server's response to the save request.
      EasyHttp.post(this)
            .api(request)
            .request(new ReleaseEventCallback(this, this));

   }


   private void showDatePicker(){
      // The picker shows the date with hours and minutes but no seconds, and passes the selection
      // to DatePickCallback.
      new DatePickerDialog.Builder(this)
            .setTitle("选择日期")
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .showTime()
            .showMinute()
            .hideSecond()
            .setListener(new DatePickCallback(this))
            .showMinute()
            .show();
   }

   /**
    * matterWorkInfo must be non-null here. setMatterInfo assigns it just before the call.
    */
   private void showMatterDetail(int matterStatus) {
      int margin = DensityUtils.dp2px(this, 15);
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) matterContentLayout.getLayoutParams();
      // A top margin of 0 restores normal spacing, undoing the -45 used when there is no task.
      layoutParams.setMargins(margin, 0, margin, margin);
      matterContentLayout.setLayoutParams(layoutParams);
      taskLayout.setVisibility(View.VISIBLE);

      matterTitle = matterWorkInfo.getTitle();
      editMatterTitle.setText(matterWorkInfo.getTitle());
      tvContent.setText(matterWorkInfo.getContent());
      tvTitle.setText(matterWorkInfo.getTitle());
      // The expiry fields change only when the task has an end time; otherwise they keep their
      // earlier values.
      if (!TextUtils.isEmpty(matterWorkInfo.getEndTime())) {
         expireTime = DateUtils.formatDate(matterWorkInfo.getEndTime());
         tvExpireTime.setText(expireTime);
         tvEndTime.setText(expireTime);
      }
      // The raw level is kept even when the switch falls to its default. A task with level 0 shows
      // 普通 but still submits 0.
      matterLevel = matterWorkInfo.getMatterLevel();
      switch (matterWorkInfo.getMatterLevel()) {
         case 2:
            imgLevel.setImageResource(R.mipmap.icon_event_medium);
            tvTaskLevel.setText("加急");
            break;
         case 3:
            tvTaskLevel.setText("特急");
            imgLevel.setImageResource(R.mipmap.icon_event_urgent);
            break;
         default:
            tvTaskLevel.setText("普通");
            imgLevel.setImageResource(R.mipmap.icon_event_common);
            break;
      }

      // Statuses 2, 3 and 4 have their own label and colours. Any other value shows the green 待处理
      // style.
      switch (matterStatus) {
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
         default:
            imgStatus.setBackgroundResource(R.drawable.bg_text_rounded_green);
            imgStatus.setTextColor(getResources().getColor(R.color.color_07DF43));
            imgStatus.setText("待处理");
            break;
      }
   }

   /**
    * The file is posted with an empty pid and the given type, and ReleaseFileCallback handles the
    * response.
    */
   private void uploadFile(File file, int fileType) {
      EasyHttp.post(this)
            .api(new UploadMatterUserFileRequest()
                  .setPid("")
                  .setFile(file)
                  .setType(fileType))
            .request(new ReleaseFileCallback(this,this));

   }


}
