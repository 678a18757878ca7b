/*
 * Binds a new phone number. start carries the code already checked on PhoneVerifyActivity into the
 * intent. On this screen, the countdown view asks for a code for the new phone. The commit button
 * sends the old code, the new phone and the new code together in one PhoneBindRequest, and
 * PhoneResetResultCallback handles the outcome.
 */
package com.mibevik.release.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import app.http.request.GetCodeRequest;
import app.http.request.PhoneBindRequest;

import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.aop.DebugLog;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.aop.WovenMethod;
import com.mibevik.release.common.MyActivity;
import com.mibevik.widget.view.CountdownView;

import org.aspectj.lang.JoinPoint;

/**
 *    desc   : 绑定新手机: the code the old phone got (checked on PhoneVerifyActivity) goes with the
 *    new phone and the code sent to it.
 */
public final class PhoneResetActivity extends MyActivity {

    /**
     * startActivityImpl writes this key and the commit branch reads it back as the pre-code.
     */
    private static final String INTENT_KEY_IN_CODE = "code";

    /**
     * Must match the signature of start: a Context and a String.
     */
    private static final WovenMethod START = new WovenMethod(PhoneResetActivity.class, "start",
            Context.class, String.class);

    @BindView(R.id.et_phone_reset_phone)
    EditText mPhoneView;
    @BindView(R.id.cv_phone_reset_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.et_phone_reset_code)
    EditText mCodeView;

    /**
     * Opens the screen with the checked code; runs through DebugLogAspect, whose closure
     * PhoneResetAspectTask calls startActivityImpl.
     */
    @DebugLog
    public static void start(Context context, String code) {
        // The context and code are packed by START.state and passed to debugLog in a
        // PhoneResetAspectTask.
        START.debugLog(new PhoneResetAspectTask(START.state(context, code)));
    }

    /**
     * No new-task flag is added, so the context is expected to be an Activity.
     */
    static void startActivityImpl(Context context, String code, JoinPoint joinPoint) {
        Intent intent = new Intent(context, PhoneResetActivity.class);
        intent.putExtra(INTENT_KEY_IN_CODE, code);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_reset;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.cv_phone_reset_countdown, R.id.btn_phone_reset_commit);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // This length check runs before either branch, so neither a code request nor a bind is
        // sent without an 11-character phone. For example, a 10-character entry only shows the
        // error toast.
        if (mPhoneView.getText().toString().length() != 11) {
            // The toast is the only response; no request is sent.
            toast(R.string.common_phone_input_error);
        } else if (v.getId() == R.id.cv_phone_reset_countdown) {
            // 获取验证码
            EasyHttp.post(this)
                    .api(new GetCodeRequest().setPhone(mPhoneView.getText().toString()))
                    .request(new PhoneResetCodeCallback(this, this));
        } else if (v.getId() == R.id.btn_phone_reset_commit) {
            // 更换手机
            EasyHttp.post(this)
                    .api(new PhoneBindRequest()
                            .setPreCode(getString(INTENT_KEY_IN_CODE))
                            .setPhone(mPhoneView.getText().toString())
                            .setCode(mCodeView.getText().toString()))
                    .request(new PhoneResetResultCallback(this, this));
        }
    }
}
