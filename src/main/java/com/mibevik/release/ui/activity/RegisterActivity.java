/*
 * Registers an account with a phone code and a password typed twice. Both buttons first need an
 * 11-character phone. The countdown button asks for a code through GetCodeRequest. The commit
 * button, once both password fields match, sends the phone, the code and the first password in a
 * RegisterRequest, and RegisterSuccessCallback handles the result.
 */
package com.mibevik.release.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import app.http.request.GetCodeRequest;
import app.http.request.RegisterRequest;

import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.common.MyActivity;
import com.mibevik.widget.view.CountdownView;

/**
 *    desc   : 注册界面: a code sent to the phone, then the account is the phone with the password
 *    typed twice; on success the login screen opens with both filled in.
 */
public final class RegisterActivity extends MyActivity {

    @BindView(R.id.et_register_phone)
    EditText mPhoneView;
    @BindView(R.id.cv_register_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.et_register_code)
    EditText mCodeView;
    @BindView(R.id.et_register_password1)
    EditText mPasswordView1;
    @BindView(R.id.et_register_password2)
    EditText mPasswordView2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Only these two views get this screen as their click listener.
        setOnClickListener(R.id.cv_register_countdown, R.id.btn_register_commit);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The check comes before the id test, so even asking for a code needs an 11-character
        // phone.
        if (mPhoneView.getText().toString().length() != 11) {
            toast(R.string.common_phone_input_error);
        } else if (v.getId() == R.id.cv_register_countdown) {
            // 获取验证码
            EasyHttp.post(this)
                    .api(new GetCodeRequest().setPhone(mPhoneView.getText().toString()))
                    .request(new RegisterSendCodeCallback(this, this));
        } else if (v.getId() == R.id.btn_register_commit) {
            // Exact String equality: "abc" and "abc " differ. The mismatch toast is shown and
            // nothing is sent. Because the fields match whenever the request is sent, only the
            // first one is included.
            if (!mPasswordView1.getText().toString().equals(mPasswordView2.getText().toString())) {
                toast(R.string.common_password_input_unlike);
                return;
            }
            // 提交注册
            EasyHttp.post(this)
                    .api(new RegisterRequest()
                            .setPhone(mPhoneView.getText().toString())
                            .setCode(mCodeView.getText().toString())
                            .setPassword(mPasswordView1.getText().toString()))
                    .request(new RegisterSuccessCallback(this, this));
        }
    }
}
