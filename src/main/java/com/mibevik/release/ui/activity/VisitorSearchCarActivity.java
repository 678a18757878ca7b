/*
 * Lists visitor vehicle history page by page and lets the user file a report on a vehicle.
 * Searches arrive as FieldSet events from the top dialog, and pull refresh and load more change
 * pageIndex; all three then call requestList, whose reply goes to VisitorSearchCarCallback.
 * Tapping a row's report button stores that row's eid and opens PhotoCommitDialog. The dialog's
 * TaskDataHolder event either submits at once or compresses the pictures first, and submitReport
 * sends them base64-encoded. EventBus registration lasts from onStart to onStop, so dialog events
 * reach this screen only while it is started.
 */
package com.mibevik.release.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.action.StatusAction;
import app.http.request.AddHandleEventsRequest;
import app.http.request.SelectVisitorHistoryRequest;
import app.ui.helper.DateUtils;
import app.ui.helper.FileBase64Encoder;
import app.ui.helper.ImageCompressor;
import app.ui.helper.UserPrefs;
import com.hjq.http.EasyHttp;
import com.lxj.xpopup.XPopup;

import com.mibevik.base.BaseAdapter;
import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.VisitRegistration;
import com.mibevik.release.other.model.FieldSet;
import com.mibevik.release.other.model.TaskDataHolder;
import com.mibevik.release.ui.dialog.PhotoCommitDialog;
import com.mibevik.release.ui.dialog.VisitorSearchTopDialog;
import com.mibevik.release.widget.HintLayout;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitorSearchCarActivity extends MyActivity implements OnRefreshLoadMoreListener,
        View.OnClickListener, BaseAdapter.OnItemClickListener, StatusAction {

    @BindView(R.id.rl_status_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_status_list)
    WrapRecyclerView mRecyclerView;

    @BindView(R.id.hl_status_hint)
    HintLayout hintLayout;

    @BindView(R.id.img_title_right)
    ImageView imgLook;

    @BindView(R.id.edit_temp_start)
    EditText editTempStart;

    @BindView(R.id.edit_temp_end)
    EditText editTempEnd;

    List<VisitRegistration> carList;


    private BasePopupView basePopupView;
    private VisitorSearchTopDialog topDialog;
    /**
     * One-based page number sent with each request. Search, refresh and refreshData reset it to 1,
     * and load more raises it by one. It is not private, so other classes in this package can read
     * and change it.
     */
    int pageIndex = 1;
    /**
     * The three search filters stay empty until the first FieldSet event, so the first load sends
     * empty car, start and end values.
     */
    private String searchStartTime = "";
    private String searchEndTime = "";
    private String searchKeyword = "";

    CarResultAdapter adapter;
    /**
     * Eid of the row whose report button was tapped last. submitReport sends it, so it must be set
     * before the commit dialog can lead to a submit.
     */
    private String reportEid;
    private int reportPosition = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_search;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void initView() {
        setTitle(getString(R.string.title_car_history));
        setRightVisible(true);
        setRightIcon(R.drawable.icon_history_choose);
        initAdapter();
        // The top dialog is built on the first tap and reused on later taps, not rebuilt.
        imgLook.setOnClickListener(view -> {
            if (topDialog == null) {
                topDialog = (VisitorSearchTopDialog) new XPopup.Builder(this)
                        .atView(view)
                        .hasShadowBg(true)
                        .asCustom(new VisitorSearchTopDialog(this, VisitorSearchTopDialog.TYPE_CAR));
            }
            topDialog.show();
        });

    }

    /**
     * Asks for 5 rows per page. It sends the temperature bounds empty and filters on car keyword
     * and time range. VisitorSearchCarCallback gets this activity both as its target and as its
     * HTTP listener.
     */
    final void requestList() {
        EasyHttp.post(this)
                .api(new SelectVisitorHistoryRequest()
                        .setPageIndex(pageIndex)
                        .setPageSize(5)
                        .setMaxTemperature("")
                        .setMinTemperature("")
                        .setVisitCar(searchKeyword)
                        .setStartTime(searchStartTime)
                        .setEndTime(searchEndTime))
                .request(new VisitorSearchCarCallback(this, this));
    }

    @Override
    protected void initData() {
        // The first load uses page 1 and empty filters.
        requestList();
    }

    /**
     * Loads the first page again, so a reported vehicle shows its report button.
     */
    final void refreshData() {
        pageIndex = 1;
        requestList();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickSearch(FieldSet fieldSet) {
        pageIndex = 1;
        searchKeyword = fieldSet.getThird();
        searchStartTime = fieldSet.getFirst();
        searchEndTime = fieldSet.getSecond();
        requestList();
    }


    private void initAdapter() {
        adapter = new CarResultAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // Registers this activity as both refresh and load-more listener; onRefresh and onLoadMore
        // below are those callbacks.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestList();
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After page 2 has loaded, the next request asks for page 3.
        pageIndex++;
        requestList();
    }


    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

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
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    private void showCommitDialog() {
        // The dialog cannot be closed with back or a touch outside, and it does not open the
        // keyboard by itself. A new one is built on each report tap.
        basePopupView = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(false)
                .asCustom(new PhotoCommitDialog(this, "\u8f66\u8f86\u4e0a\u62a5", 5))
                .show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop so each register has its matching
        // unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the loading dialog, removes the first entry equal to "add_image" and compresses the
     * rest. The callback gets an empty list for the compressed paths, the original paths and the
     * remark.
     */
    private void uploadImages(List<String> paths, String remark) {
        showLoadingDialog();
        List<String> compressedPaths = new ArrayList<>();
        paths.remove("add_image");
        ImageCompressor.compressWithCallback(paths, this, new VisitorSearchCarUploadCallback(
                this, compressedPaths, paths, remark
        ));
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void submitWithoutImages(String remark) {
        submitReport(null, remark);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    void submitReport(List<String> imagePaths, String remark) {
        //将图片转成base64后组装成json字符串
        String imgBases = "";
        if (imagePaths != null && imagePaths.size() > 0) {
            imagePaths.remove("add_image");
            try {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < imagePaths.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    String filePath = imagePaths.get(i);
                    String header = "data:image/%s;base64,";
                    String base64 = String.format(header, "jpg") + FileBase64Encoder.encodeToBase64(filePath);
                    jsonObject.put("ImgBase64", base64);
                    jsonArray.put(jsonObject);
                }
                imgBases = jsonArray.toString();
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }
        // Long.parseLong throws NumberFormatException when the stored user id is missing or not
        // numeric. The handle time is the current time formatted by DateUtils.
        String userIdStr = UserPrefs.getString("user_id");
        EasyHttp.post(this)
                .api(new AddHandleEventsRequest()
                        .setEid(reportEid)
                        .setUserId(Long.parseLong(userIdStr))
                        .setHandleTime(DateUtils.formatDateTime(System.currentTimeMillis()))
                        .setHandleMessage(remark)
                        .setImgInfoList(imgBases))
                .request(new VisitorSearchCarResultCallback(this, this));
    }

    /**
     * Binds VisitRegistration rows. Each row can dial the visitor and can either start a report or
     * open the existing one.
     */
    public class CarResultAdapter extends BaseRecyclerAdapter<VisitRegistration> {


        CarResultAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public BaseRecyclerAdapter<VisitRegistration>.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CarResultAdapter.ViewHolder();
        }


        final class ViewHolder extends BaseViewHolder {

            @BindView(R.id.btn_report)
            ImageView btnReport;

            @BindView(R.id.tv_name)
            TextView tvName;

            @BindView(R.id.tv_phone)
            TextView tvPhone;

            @BindView(R.id.tv_car_number)
            TextView tvCarNumber;

            @BindView(R.id.tv_be_visitor)
            TextView tvBeVisitor;

            @BindView(R.id.tv_time)
            TextView tvTime;


            ViewHolder() {
                super(R.layout.item_car_search);
            }

            @Override
            public void onBindView(int itemPosition) {
                // Each "T" in the check-in time is replaced by a space before display.
                VisitRegistration data = getItem(itemPosition);

                tvName.setText(String.format("%s", data.getVisitName()));
                tvPhone.setText(String.format("%s", data.getVisitTel()));
                tvCarNumber.setText(String.format("%s", data.getVisitCar()));
                tvBeVisitor.setText(String.format("%s", data.getRealName()));

                tvTime.setText(String.format("%s", data.getVisitCheckTime().replace("T", " ")));
                // An ayhlEventsId of 0 selects the report icon, and a tap then opens the commit
                // dialog. Any other id selects the look icon, and a tap opens CarReportActivity
                // with the row's eid.
                if (data.getAyhlEventsId() == 0L) {
                    btnReport.setImageResource(R.drawable.btn_report_car);
                } else {
                    btnReport.setImageResource(R.drawable.btn_look);
                }


                // Listeners are set again on every bind and replace the old ones, so the captured
                // data and itemPosition always belong to the row now shown.
                tvPhone.setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Opens the dialer with the visitor's number; the call is not placed
                    // automatically.
                    Uri telUri = Uri.parse("tel:" + data.getVisitTel());
                    intent.setData(telUri);
                    CarResultAdapter.this.startActivity(intent);
                });
                btnReport.setOnClickListener(view -> {
                    reportEid = data.getEid();
                    reportPosition = itemPosition;
                    if (data.getAyhlEventsId() == 0L) {
                        showCommitDialog();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(VisitorSearchCarActivity.this, CarReportActivity.class);
                        intent.putExtra("eid", data.getEid());
                        CarResultAdapter.this.startActivity(intent);
                    }
                });
            }
        }
    }
}
