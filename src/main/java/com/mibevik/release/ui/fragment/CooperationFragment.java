/*
 * Shows the home screen's grid of four feature tiles and opens the screen for the tapped tile once
 * the user is logged in. initView builds the adapter, a two-column grid and the title, then
 * initData fills the adapter with four TabItem entries, so initView must run first. A tap first
 * goes through checkLogin, which sends a user with no stored user_id to the login screen. After
 * that, the tile's list position picks the activity to open. The status-layout methods forward
 * this fragment to StatusActionDefaults.
 */
package com.mibevik.release.ui.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import app.action.StatusActionDefaults;
import app.adapter.HomeTabAdapter;
import app.ui.helper.FileChooserUtils;
import app.ui.helper.UserPrefs;

import butterknife.BindView;

import com.mibevik.base.BaseAdapter;
import com.mibevik.release.R;
import com.mibevik.release.common.BaseFragment;
import com.mibevik.release.http.response.TabItem;
import com.mibevik.release.other.AppEnvironment;
import com.mibevik.release.ui.activity.HomeActivity;
import com.mibevik.release.ui.activity.LoginActivity;
import com.mibevik.release.ui.activity.VideoListActivity;
import com.mibevik.release.ui.activity.VisitScanActivity;
import com.mibevik.release.ui.activity.VisitorSearchCarActivity;
import com.mibevik.release.widget.HintLayout;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public final class CooperationFragment extends BaseFragment<HomeActivity> implements

        StatusAction,
        OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener {

    /**
     * Title bar text; updateTitle decides which app name it shows.
     */
    @BindView(R.id.tv_title_text)
    TextView tvTitle;
    @BindView(R.id.tab_recyc)
    WrapRecyclerView recyclerView;
    /**
     * Created in initView and filled in initData; the positions onItemClick switches on index the
     * list handed to it there.
     */
    private HomeTabAdapter adapter;


    /**
     * Returns true when a user_id is stored; when it is null or empty it opens LoginActivity and
     * returns false, so callers stop before opening a feature screen.
     */
    private boolean checkLogin() {

        if (TextUtils.isEmpty(UserPrefs.getString("user_id"))) {
            startActivity(LoginActivity.class);
            return false;
        }

        return true;
    }

    public static CooperationFragment newInstance() {
        return new CooperationFragment();
    }

    /**
     * Called from initView with AppEnvironment.isDebug(): true shows the debug app name and false
     * the normal one, so a debug build can be told apart by its title.
     */
    public void updateTitle(boolean debug) {
        if (debug){
            tvTitle.setText(getString(R.string.app_name_debug));
        }else {
            tvTitle.setText(getString(R.string.app_name));
        }
    }



    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }


    @Override
    protected void initData() {
        // Order matters: onItemClick maps positions 0 to 3 onto this list, e.g. the third entry
        // (index 2) opens VisitorSearchCarActivity. Each TabItem carries two labels and a
        // background drawable.
        ArrayList<TabItem> list = new ArrayList<>();
        list.add(new TabItem("告警信息处理", "行为分析", R.drawable.bg_event_list));
        list.add(new TabItem("进出校访客登记", "访客登记", R.drawable.bg_visitor));
        list.add(new TabItem("入校车牌上报", "车牌上报", R.drawable.bg_car_report));
        list.add(new TabItem("管理员告警申报审核", "行为分析审核", R.drawable.bg_event_report));
        adapter.setData(list);
    }

    @Override
    protected void initView() {
        // The adapter has to exist before initData runs, since initData hands it the tile list.
        adapter = new HomeTabAdapter(getAttachActivity());
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Two columns lay the four tiles out as two rows of two.
        recyclerView.setLayoutManager(new GridLayoutManager(getAttachActivity(), 2));
        updateTitle(AppEnvironment.isDebug());
        initTabs();
    }

    private void initTabs() {
    }


    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Every tile is gated: without a stored user_id the only thing that opens is the login
        // screen.
        if (!checkLogin()) {
            return;
        }

        // Positions outside 0 to 3 match no case and do nothing.
        switch (position) {
            case 0:
                startActivity(VideoListActivity.class);
                break;
            case 1:
                startActivity(VisitScanActivity.class);
                break;
            case 2:
                startActivity(VisitorSearchCarActivity.class);
                break;
            case 3:

                // The last tile first asks for permissions; TraceActivityNavigator opens the trace
                // screen only when they are granted and does nothing on denial.
                FileChooserUtils.requestPermission(getAttachActivity(), new TraceActivityNavigator(this));
                break;
        }
    }



    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void showLayout(@androidx.annotation.DrawableRes int hintRes, @StringRes int netWorkHintRes, View.OnClickListener listener) {
        // Each status method passes this fragment to StatusActionDefaults, which does the actual
        // work.
        StatusActionDefaults.showLayout(this, hintRes, netWorkHintRes, listener);
    }

    @Override
    public void showLayout(Drawable hintDrawable, CharSequence hintText, View.OnClickListener listener) {
        StatusActionDefaults.showLayout(this, hintDrawable, hintText, listener);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        StatusActionDefaults.showError(this, listener);
    }

    @Override
    public void showLoading(@RawRes int resId) {
        StatusActionDefaults.showLoading(this,resId);
    }

    @Override
    public void showLoading() {
        StatusActionDefaults.showLoading(this);
    }

    @Override
    public HintLayout getHintLayout() {
        return null;
    }

    @Override
    public void showEmpty() {
        StatusActionDefaults.showEmpty(this);
    }

    @Override
    public void showComplete() {
        StatusActionDefaults.showComplete(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cooperation;
    }
}
