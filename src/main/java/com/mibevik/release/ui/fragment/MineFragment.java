/*
 * Shows the profile page: the stored real name and position, a three-item menu and three task
 * shortcuts. Menu taps go through checkLogin and are picked by list position, which matches the
 * order initMenu adds the items. Shortcut taps are routed by view id through onClick after
 * initView registers the ids. The logout item opens a ConfirmDialog whose DialogLogoutListener
 * calls logout. logout clears the stored identity, opens login, unbinds the push account and
 * finishes the activities ActivityStack tracks. Status-layout methods forward to
 * StatusActionDefaults.
 */
package com.mibevik.release.ui.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.action.StatusAction;
import app.action.StatusActionDefaults;
import app.manager.ActivityStack;
import app.adapter.MineMenuAdapter;
import app.ui.helper.FileChooserUtils;
import app.ui.helper.UserPrefs;

import butterknife.BindView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.mibevik.base.BaseDialog;
import com.mibevik.base.BaseAdapter;
import com.mibevik.release.R;
import com.mibevik.release.common.BaseFragment;
import com.mibevik.release.http.response.MenuItem;
import com.mibevik.release.ui.activity.BrowserActivity;
import com.mibevik.release.ui.activity.HomeActivity;
import com.mibevik.release.ui.activity.LoginActivity;
import com.mibevik.release.ui.activity.MySendEventActivity;
import com.mibevik.release.ui.activity.PasswordResetActivity;
import com.mibevik.release.ui.activity.TaskExamActivity;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.mibevik.release.widget.HintLayout;
import com.mibevik.widget.layout.WrapRecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public final class MineFragment extends BaseFragment<HomeActivity> implements
        StatusAction,
        OnRefreshLoadMoreListener,
        BaseAdapter.OnItemClickListener {

    @BindView(R.id.img_head)
    ImageView imgHead;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @BindView(R.id.rc_menu)
    WrapRecyclerView recyclerView;

    /**
     * Menu entries in display order; positions 0, 1 and 2 in onItemClick refer to them.
     */
    List<MenuItem> menuItems=new ArrayList<MenuItem>();

    /**
     * Same gate as the home grid: with no stored user_id it opens LoginActivity and returns false.
     */
    private boolean checkLogin() {

        if (TextUtils.isEmpty(UserPrefs.getString("user_id"))) {
            startActivity(LoginActivity.class);
            return false;
        }

        return true;
    }

    /**
     * Builds and binds the menu; the adapter is a local variable, and taps come back to this
     * fragment's onItemClick.
     */
    private void initMenu(){

        menuItems.add(new MenuItem(R.drawable.icon_change_pwd,"修改密码"));
        menuItems.add(new MenuItem(R.drawable.icon_about_us,"隐私政策"));
        menuItems.add(new MenuItem(R.drawable.icon_logout,"注销登录"));
        MineMenuAdapter adapter=new MineMenuAdapter(getActivity());
        adapter.setData(menuItems);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Unbinds the current account from the push SDK's CloudPushService; UnbindPushCallback only
     * logs the outcome.
     */
    private void unbindPush() {
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.unbindAccount(new UnbindPushCallback(this));
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    /**
     * Removing user_id makes checkLogin fail from then on, so any later menu tap leads to login;
     * device_id is cleared along with it.
     */
    public void logout(BaseDialog dialog) {
        UserPrefs.remove("user_id");
        UserPrefs.remove("device_id");
        startActivity(LoginActivity.class);
        unbindPush();
        ActivityStack.getInstance().finishAll();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void showLayout(@androidx.annotation.DrawableRes int hintRes, @StringRes int netWorkHintRes, View.OnClickListener listener) {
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
    public HintLayout getHintLayout() {
        return null;
    }

    @Override
    public void showLoading() {
        StatusActionDefaults.showLoading(this);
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
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Menu items need a login too; with no user_id a tap only opens the login screen.
        if (!checkLogin()) {
            return;
        }
        switch (position){
            case 0:
                startActivity(PasswordResetActivity.class);
                break;
            case 1:
                // Opens the privacy policy page in BrowserActivity with a fixed URL and title.
                BrowserActivity.start(getActivity(), "http://testweb.example/protect.html", "隐私政策");
                break;
            case 2:
                // Logout is not immediate: it runs only when the user confirms this dialog,
                // through DialogLogoutListener.onConfirm.
                new ConfirmDialog.Builder(getAttachActivity()).setMessage("确定注销当前账号吗？").setListener(new DialogLogoutListener(this)).show();
                break;
        }
    }



    /**
     * Handles the three shortcut layouts registered in initView; unlike onItemClick, these taps do
     * not check login.
     */
    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.my_send_task_layout:
                startActivity(MySendEventActivity.class);
                break;
            case R.id.task_exam_layout:
                startActivity(TaskExamActivity.class);
                break;
            case R.id.area_task_layout:
                // The area map opens only after permission is granted; TaskAreaMapNavigator does
                // nothing on denial.
                FileChooserUtils.requestPermission(getAttachActivity(), new TaskAreaMapNavigator(this));

                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
                 // initMenu runs here, after initView has set up the views; the name and position
                 // come from the UserPrefs keys realName and positionName.
                 initMenu();
                 tvName.setText(UserPrefs.getString("realName"));
                 tvDepartmentName.setText(UserPrefs.getString("positionName"));

    }

    @Override
    protected void initView() {
        // Without this registration, onClick would never receive taps on the three shortcut ids.
        setOnClickListener(R.id.my_send_task_layout,R.id.task_exam_layout, R.id.area_task_layout);


    }
}
