/*
 * Signs in and prepares the session in steps, each started by a callback that is given this
 * activity. The activity itself holds only the two text fields and the userId a callback fills in.
 * Each step reads company_id from UserPrefs, so the prefs written on login must exist before
 * requestConfig and goHome run.
 */
package com.mibevik.release.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import app.http.request.ListDepartmentWithUserRequest;
import app.http.request.LoginRequest;
import app.http.request.LoginUserSelectRequest;
import app.http.request.UserClientConfigRequest;
import app.ui.helper.LocationHelper;
import app.ui.helper.UserPrefs;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.aop.DebugLog;
import com.mibevik.release.aop.WovenMethod;
import com.mibevik.release.common.MyActivity;

import org.aspectj.lang.JoinPoint;

/**
 * 登录界面：账号和密码登录。
 * The chain: LoginRequest -> LoginSuccessCallback (prefs, push binding, location) -> requestConfig
 * -> LoginSystemConfigCallback -> goHome, which loads the departments with their users and the
 * user's identity (LoginCallback), which opens the home screen.
 */
public final class LoginActivity extends MyActivity {

    /**
     * Describes start by class, name and parameter types, so it must match the signature of start
     * below.
     */
    private static final WovenMethod START = new WovenMethod(LoginActivity.class, "start", Context.class, String.class, String.class);

    @BindView(R.id.et_login_account)
    EditText mAccountView;
    @BindView(R.id.et_login_password)
    EditText mPasswordView;

    /** 登录成功的用户，由 LoginSuccessCallback 写入 */
    String userId;

    /**
     * Opens the login screen with the account and password filled in; runs through DebugLogAspect,
     * whose closure LoginStartInvoker calls startBody.
     */
    @DebugLog
    public static void start(Context context, String phone, String password) {
        START.debugLog(new LoginStartInvoker(START.state(context, phone, password)));
    }

    /**
     * Unlike BrowserActivity's opener, no FLAG_ACTIVITY_NEW_TASK is added, so callers are expected
     * to pass an Activity context.
     */
    static void startBody(Context context, String phone, String password, JoinPoint joinPoint) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("password", password);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.btn_login_commit, R.id.tv_login_forget);
    }

    @Override
    protected void initData() {
        // Fills the fields from the "phone" and "password" extras that startBody put in.
        mAccountView.setText(getString("phone"));
        mPasswordView.setText(getString("password"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_login_forget) {
            startActivity(PasswordForgetActivity.class);
        } else if (v.getId() == R.id.btn_login_commit) {
            // The account and password are sent exactly as typed, and this activity is passed to
            // the callback twice, once per constructor parameter.
            EasyHttp.post(this)
                    .api(new LoginRequest()
                            .setUserName(mAccountView.getText().toString())
                            .setPassword(mPasswordView.getText().toString()))
                    .request(new LoginSuccessCallback(this, this));
        }
    }

    void bindPush(String account, String aliyunMsgTag) {
        // Binds the cloud push service to this account; BindAccountCallback is also given the
        // account.
        PushServiceFactory.getCloudPushService().bindAccount(account, new BindAccountCallback(this, account));
    }

    void requestConfig() {
        // Reads company_id from UserPrefs, so this must run only after login has stored it.
        EasyHttp.get(this)
                .api(new UserClientConfigRequest().setCompanyId(UserPrefs.getString("company_id")))
                .request(new LoginSystemConfigCallback(this, this));
    }

    /** 定位一次 */
    void startLocation() {
        new LocationHelper(this).startLocation();
    }

    @Override
    public void onPermissionGranted() {
        // Once the permission is granted, a single location request is made.
        startLocation();
    }

    void goHome(String userId) {
        // The department list and the user lookup are sent together rather than chained, so their
        // callbacks may arrive in either order. userId goes out as the OpenID.
        EasyHttp.get(this)
                .api(new ListDepartmentWithUserRequest().setCompanyId(UserPrefs.getString("company_id")))
                .request(new DepartmentDataCallback(this, this));
        EasyHttp.post(this)
                .api(new LoginUserSelectRequest().setOpenID(userId))
                .request(new LoginCallback(this, this));
    }
}
