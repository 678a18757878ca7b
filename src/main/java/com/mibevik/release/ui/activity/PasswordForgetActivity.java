/*
 * Lets a user reset a forgotten password by phone. The countdown view requests an SMS code for the
 * typed number. The commit button sends the number, the code and the new password in one request.
 * InputChecker ties the three fields to the commit button, and both click paths recheck the phone
 * length before sending. Replies go to PasswordForgetCodeCallback and
 * PasswordForgetResultCallback.
 */
package com.mibevik.release.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import app.http.request.ModifyPasswordBySmsRequest;
import app.http.request.SendSmsCodeRequest;

import library.app.core.helper.InputChecker;
import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.common.MyActivity;
import com.mibevik.widget.view.CountdownView;

/**
 *    desc   : 忘记密码界面
 */
public final class PasswordForgetActivity extends MyActivity {


    @BindView(R.id.et_password_forget_phone)
    EditText mPhoneView;
    @BindView(R.id.et_password_forget_code)
    EditText mCodeView;
    @BindView(R.id.et_password_forget_new_password)
    EditText mNewPassword;
    @BindView(R.id.cv_password_forget_countdown)
    CountdownView mCountdownView;

    @BindView(R.id.btn_password_forget_commit)
    Button mCommitView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_forget;
    }

    /**
     * The checker's listener needs exactly 11 characters of phone, at least 4 of code and at least
     * 6 of password. For example, a 10-character phone keeps it false whatever the other fields
     * hold. Only lengths are compared, not content.
     */
    @Override
    protected void initView() {
        // 给这个 View 设置依赖关系
        InputChecker.with(this)
                .addView(mPhoneView)
                .addView(mCodeView)
                .addView(mNewPassword)
                .setMainView(mCommitView)
                .setListener(checker ->
                        mPhoneView.getText().toString().length () == 11 &&
                        mCodeView.getText().toString().length () >= 4 &&
                        mNewPassword.getText().toString().length () >= 6)

                .build();

        // The countdown view itself is clickable and starts the SMS code request.
        setOnClickListener(R.id.cv_password_forget_countdown, R.id.btn_password_forget_commit);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cv_password_forget_countdown) {
            // Needed here because the checker's main view is only the commit button, not the
            // countdown view.
            if (mPhoneView.getText().toString().length() != 11) {
                toast(R.string.common_phone_input_error);
                return;
            }
            // 获取验证码
            EasyHttp.get(this)
                    .api(new SendSmsCodeRequest().setTel(mPhoneView.getText().toString()))
                    .request(new PasswordForgetCodeCallback(this, this));
        } else if (v.getId() == R.id.btn_password_forget_commit) {
            // Only the phone length is rechecked on commit; code and password lengths are left to
            // the checker.
            if (mPhoneView.getText().toString().length() != 11) {
                toast(R.string.common_phone_input_error);
                return;
            }
            // 重置密码
            EasyHttp.post(this)
                    .api(new ModifyPasswordBySmsRequest()
                            .setTel(mPhoneView.getText().toString())
                            .setCode(mCodeView.getText().toString())
                            .setNewPassword(mNewPassword.getText().toString()))
                    .request(new PasswordForgetResultCallback(this, this));
        }
    }

}
