/*
 * Shows a paged list of visitor history records fetched by POST and filtered by fields from a
 * search popup. initData loads the first page. Pull-to-refresh resets pageIndex to 1, and
 * load-more increments it before reloading. clickSearch receives a FieldSet event, stores its
 * fields as the query and reloads from page 1. It only gets events while the activity is
 * registered on the EventBus, from onStart to onStop. VisitorSearchCallback handles each response,
 * and VisitorAdapter draws each VisitRegistration row.
 */
package com.mibevik.release.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RawRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.action.StatusAction;
import app.action.StatusActionDefaults;
import app.http.request.SelectVisitorHistoryRequest;

import com.mibevik.base.BaseAdapter;
import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.VisitRegistration;
import com.mibevik.release.other.model.FieldSet;
import com.mibevik.release.ui.dialog.VisitorSearchTopDialog;
import com.mibevik.release.widget.HintLayout;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.hjq.http.EasyHttp;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorSearchActivity extends MyActivity implements StatusAction, OnRefreshLoadMoreListener, View.OnClickListener,
        BaseAdapter.OnItemClickListener {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_search;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    protected void initView() {
        this.setTitle(this.getString(R.string.title_visitor_history));
        this.setRightIconVisible(true);
        this.setRightIcon(R.drawable.icon_history_choose);
        // The adapter and the refresh listener must exist before initData starts the first load.
        this.initRecyclerView();
        this.findViewById(R.id.icon_back).setOnClickListener(
                view -> finish());
        // The filter popup is built once on the first tap, anchored to the icon, and the same
        // instance is shown again on later taps.
        this.imgLook.setOnClickListener(
                (view) -> {
                    if (this.topDialog == null) {
                        this.topDialog = (VisitorSearchTopDialog) new XPopup.Builder(this)
                                .atView(view)
                                .hasShadowBg(true)
                                .asCustom(
                                        new VisitorSearchTopDialog(this, 2
                                        ));
                    }
                    this.topDialog.show();
                });
    }

    @Override
    protected void initData() {
        this.loadSearchResults();
    }

    /**
     * {@link OnRefreshLoadMoreListener}
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page, whatever page was reached.
        this.pageIndex = 1;
        this.loadSearchResults();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The counter is raised before the request, so a second load-more after page 1 asks for
        // page 3.
        ++this.pageIndex;
        this.loadSearchResults();
    }

    private void loadSearchResults() {
        // The current query fields go out with a fixed page size of 5. timeQuery is sent as both
        // the start and the end time.
        EasyHttp.post(this)
                .api(
                        new SelectVisitorHistoryRequest()
                                .setVisitName(this.nameQuery)
                                .setVisitTel(this.phoneQuery)
                                .setPageIndex(this.pageIndex)
                                .setPageSize(5)
                                .setRealName(this.hostQuery)
                                .setStartTime(this.timeQuery).setEndTime(this.timeQuery))
                .request(new VisitorSearchCallback(this, this));
    }

    /**
     * Delivered on the main thread, so the fields and the request start on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickSearch(FieldSet fieldSet) {
        // A new filter must start from page 1 or it would continue from the old result's page.
        this.pageIndex = 1;
        // FieldSet slots map as follows: third is the name, fourth the phone, first the
        // department, second the time, fifth the host and sixth the card.
        this.nameQuery = fieldSet.getThird();
        this.phoneQuery = fieldSet.getFourth();
        this.departmentQuery = fieldSet.getFirst();
        this.timeQuery = fieldSet.getSecond();
        this.hostQuery = fieldSet.getFifth();
        this.cardQuery = fieldSet.getSixth();
        this.loadSearchResults();
    }

    /**
     * {@link BaseAdapter.OnItemClickListener}
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {

    }

    @Override
    public HintLayout getHintLayout() {
        return this.mHintLayout;
    }

    // The status methods forward to the interface's default implementations.
    @Override
    public void showLayout(@DrawableRes int drawableId, @StringRes int stringId, View.OnClickListener listener) {
        StatusActionDefaults.showLayout(this, drawableId, stringId, listener);
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StatusActionDefaults.showLayout(this, drawable, hint, listener);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        StatusActionDefaults.showError(this, listener);
    }

    @Override
    public void showLoading(@RawRes int id) {
        StatusActionDefaults.showLoading(this, id);
    }

    @Override
    public void showLoading() {
        StatusActionDefaults.showLoading(this);
    }

    @Override
    public void showComplete() {
        StatusActionDefaults.showComplete(this);
    }

    @Override
    public void showEmpty() {
        StatusActionDefaults.showEmpty(this);
    }

    private void initRecyclerView() {
        this.adapter = new VisitorAdapter(this);
        this.adapter.setOnItemClickListener(this);
        this.mRecyclerView.setAdapter(this.adapter);
        this.mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pair up, so search events only arrive
        // while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Pages are counted from 1, both here and in onRefresh and clickSearch.
     */
    int pageIndex = 1;
    /**
     * 标题栏按钮：查看
     */
    @BindView(R.id.img_title_right)
    ImageView imgLook;
    @BindView(R.id.rl_status_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_status_list)
    WrapRecyclerView mRecyclerView;
    @BindView(R.id.hl_status_hint)
    HintLayout mHintLayout;

    private VisitorSearchTopDialog topDialog;

    /**
     * Empty strings are what the first request sends, before any search has been made.
     */
    private String departmentQuery = "";
    private String timeQuery = "";
    private String hostQuery = "";
    private String cardQuery = "";
    private String nameQuery = "";
    private String phoneQuery = "";
    VisitorSearchActivity.VisitorAdapter adapter;


    public class VisitorAdapter extends BaseRecyclerAdapter<VisitRegistration> {
        public VisitorAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public VisitorAdapter.VisitorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder inflates item_visit_search through its superclass constructor.
            return new VisitorAdapter.VisitorViewHolder();
        }


        final class VisitorViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
            VisitorViewHolder() {
                // Being an inner class of the adapter, the holder can reach getItem and
                // startActivity through VisitorAdapter.this.
                super(R.layout.item_visit_search);
            }

            @Override
            public void bindData(int position) {
                VisitRegistration item = VisitorAdapter.this.getItem(position);
                this.tvName.setText(String.format("%s", item.getVisitName()));
                this.tvPhone.setText(String.format("%s", item.getVisitTel()));
                float temp = item.getTemperature();
                // The temperature is shown as the float's string form, such as "36.5".
                this.tvTemp.setText(String.format("%s", temp));
                this.tvBeVisitor.setText(String.format("%s", item.getType()));
                // Replacing "T" with a space keeps the length the same, so cutting the last 3
                // characters turns "yyyy-MM-ddTHH:mm:ss" into "yyyy-MM-dd HH:mm".
                this.tvTime.setText(String.format("%s", item.getVisitCheckTime().replace("T", " ").substring(0, item.getVisitCheckTime().length() - 3)));
                // There are three colour bands: up to 37.2, above 37.2 up to 38.2, and above 38.2.
                // For example, 37.5 takes the middle colour.
                if (temp <= 37.2d) {
                    this.tvTemp.setTextColor(Color.parseColor("#3AE215"));
                } else if (temp > 37.2d && temp <= 38.2d) {
                    this.tvTemp.setTextColor(Color.parseColor("#F5A115"));
                } else {
                    this.tvTemp.setTextColor(Color.parseColor("#E81123"));
                }
                tvPhone.setOnClickListener(v -> {
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + item.getVisitTel()));
                    VisitorAdapter.this.startActivity(intent);
                });
            }

            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_phone)
            TextView tvPhone;
            @BindView(R.id.tv_temp)
            TextView tvTemp;
            @BindView(R.id.tv_be_visitor)
            TextView tvBeVisitor;
            @BindView(R.id.tv_time)
            TextView tvTime;
        }
    }
}
