package com.mibevik.release.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.http.response.HttpResult;
import app.ui.helper.UserPrefs;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.listener.OnHttpListener;
import com.mibevik.base.BaseActivity;
import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.other.AppEnvironment;
import com.mibevik.release.other.PermissionHelper;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Base of the app's screens. onCreate sets the layout, binds its views and the title bar, then
 * runs the hooks in this order: loadConfig, initView, initData, bindViewPager,
 * registerPermissionListener. Each hook that stands under two names calls the next name by
 * default, so a screen overrides whichever name it uses: initView, initViews, initListeners,
 * bindClickListeners; initData, loadData.
 * <p>
 * The title bar is the include title_bar in the layout: icon_back goes back, tv_title_bar holds
 * the title, tv_title_right and img_title_right the right-hand text and icon.
 * <p>
 * As the HTTP listener of its requests, the screen shows the wait dialog while they run and
 * toasts the server message or the failure. Permission answers come to it unless another callback
 * is registered with PermissionHelper.
 */
public abstract class MyActivity extends BaseActivity
        implements OnHttpListener<Object>, PermissionHelper.PermissionCallback {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread. onDestroy removes those
     * still pending.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private BaseDialog mWaitDialog;
    /** Requests and callers that asked for the wait dialog and have not yet hidden it. */
    private int mDialogCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is set before binding, so the bound views exist.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (isTitleBarEnabled()) {
            // In a layout without the title bar, back is null and skipped.
            View back = findViewById(R.id.icon_back);
            if (back != null) {
                back.setOnClickListener(view -> onBackPressed());
            }
        }
        if (isStatusBarEnabled()) {
            createStatusBarConfig().init();
        }
        // If loadConfig finishes the screen, the rest of onCreate still runs, so later hooks must
        // cope with a finishing screen.
        loadConfig();
        initView();
        initData();
        // This runs after initData, so the pager's data is loaded first.
        bindViewPager();
        registerPermissionListener();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /** Reads what the screen needs before its views are set up; it may finish the screen. */
    protected void loadConfig() {
    }

    protected void initView() {
        initViews();
    }

    protected void initViews() {
        initListeners();
    }

    protected void initListeners() {
        bindClickListeners();
    }

    protected void bindClickListeners() {
    }

    protected void initData() {
        loadData();
    }

    protected void loadData() {
    }

    /** Runs after initData, once the pager has its adapter. */
    protected void bindViewPager() {
    }

    protected void registerPermissionListener() {
    }

    public boolean isTitleBarEnabled() {
        return true;
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public boolean isStatusBarDarkFont() {
        return true;
    }

    /** The screen's content starts below the status bar. */
    protected ImmersionBar createStatusBarConfig() {
        return ImmersionBar.with(this)
                .statusBarDarkFont(isStatusBarDarkFont())
                .fitsSystemWindows(true);
    }

    /** There is no swipe-back gesture in this app; screens still say whether they allow it. */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    public boolean isSwipeEnabled() {
        return isSwipeBackEnabled();
    }

    /** Keeps the window from being pushed up by the soft keyboard. */
    protected void setupWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    public void setTitleText(CharSequence title) {
        TextView titleView = findViewById(R.id.tv_title_bar);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setBarTitle(CharSequence title) {
        setTitleText(title);
    }

    public void setPageTitle(CharSequence title) {
        setTitleText(title);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is also written into the title bar's text view.
        super.setTitle(title);
        setTitleText(title);
    }

    public TextView getRightView() {
        return findViewById(R.id.tv_title_right);
    }

    public void setRightTitle(CharSequence text) {
        TextView rightView = getRightView();
        if (rightView != null) {
            rightView.setText(text);
            rightView.setVisibility(View.VISIBLE);
        }
    }

    public void setRightIcon(@DrawableRes int id) {
        ImageView iconView = findViewById(R.id.img_title_right);
        if (iconView != null) {
            iconView.setImageResource(id);
            iconView.setVisibility(View.VISIBLE);
        }
    }

    /** Right-hand text with the icon before it. */
    public void setRightIcon(CharSequence text, @DrawableRes int id) {
        setRightTitle(text);
        TextView rightView = getRightView();
        if (rightView != null) {
            // The icon goes at the start side, at its intrinsic size; 0 means no drawable, so id 0
            // clears it.
            rightView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
        }
    }

    public void setRightAction(CharSequence text, @DrawableRes int id) {
        setRightIcon(text, id);
    }

    public void setRightVisible(boolean visible) {
        // Icon and text are shown or hidden together.
        setRightIconVisible(visible);
        TextView rightView = getRightView();
        if (rightView != null) {
            rightView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setRightIconVisible(boolean visible) {
        View iconView = findViewById(R.id.img_title_right);
        if (iconView != null) {
            iconView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setRightClickListener(View.OnClickListener listener) {
        View rightView = getRightView();
        if (rightView != null) {
            rightView.setOnClickListener(listener);
        }
        View iconView = findViewById(R.id.img_title_right);
        if (iconView != null) {
            iconView.setOnClickListener(listener);
        }
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        setRightClickListener(listener);
    }

    public void toast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void toast(@StringRes int id) {
        toast(getString(id));
    }

    public void showLoadingDialog() {
        // The count is not raised here either, so a matching hideDialog finds 0 and does nothing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Each caller counts once. At 2, the first hide leaves 1 and the dialog stays; the second
        // reaches 0 and dismisses it.
        mDialogCount++;
        if (mWaitDialog == null) {
            mWaitDialog = new BaseDialog.Builder<>(this).setContentView(R.layout.dialog_wait).show();
            // The builder has already shown the dialog. From here on, back and outside taps cannot
            // cancel it.
            mWaitDialog.setCancelable(false);
        } else if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /** Hides the wait dialog once every caller that showed it has hidden it. */
    public void hideDialog() {
        // Extra hides never take the count below zero.
        if (mDialogCount > 0) {
            mDialogCount--;
        }
        if (mDialogCount == 0 && mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return mHandler.postDelayed(runnable, delayMillis);
    }

    public String getString(String key) {
        // Null when the extra is missing.
        return getIntent().getStringExtra(key);
    }

    public int getInt(String key) {
        // A missing extra gives 0, the same as a stored 0.
        return getIntent().getIntExtra(key, 0);
    }

    public ArrayList<String> getStringArrayList(String key) {
        return getIntent().getStringArrayListExtra(key);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from.
        if (focus != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** A user is logged in while a user id is stored. */
    public boolean isLoggedIn() {
        // A missing or empty id counts as logged out.
        return !TextUtils.isEmpty(UserPrefs.getString("user_id"));
    }

    /** Turns a path the server returned into a full URL on its host. */
    public String getImageUrl(String path) {
        return AppEnvironment.getHostUrl() + path;
    }

    public String buildImageUrl(String path) {
        return getImageUrl(path);
    }

    /** Asks for fine and coarse location; the answer comes to onPermissionGranted or onPermissionDenied. */
    public void requestLocationPermission() {
        PermissionHelper.with(this)
                .request("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied() {
    }

    @Override
    public void onStart(Call call) {
        // This pairs with onEnd, so each request raises and lowers the dialog count once.
        showLoadingDialog();
    }

    @Override
    public void onSucceed(Object result) {
        // Only an HttpResult with a non-empty message is toasted; other results stay silent.
        if (result instanceof HttpResult && !TextUtils.isEmpty(((HttpResult<?>) result).getMessage())) {
            toast(((HttpResult<?>) result).getMessage());
        }
    }

    @Override
    public void onFail(Exception e) {
        // A failure with no message shows nothing.
        if (!TextUtils.isEmpty(e.getMessage())) {
            toast(e.getMessage());
        }
    }

    @Override
    public void onEnd(Call call) {
        hideDialog();
    }

    @Override
    protected void onDestroy() {
        // Drops pending postDelayed runnables so none runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        // Dismissed before super.onDestroy so a showing dialog does not outlive its window.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
        super.onDestroy();
    }
}
