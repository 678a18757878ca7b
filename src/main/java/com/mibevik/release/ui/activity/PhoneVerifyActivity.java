package com.mibevik.release.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import app.http.request.CheckCodeRequest;
import app.http.request.GetCodeRequest;

import com.hjq.http.EasyHttp;

import com.mibevik.release.R;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.common.MyActivity;
import com.mibevik.widget.view.CountdownView;

/**
 *    desc   : 验证手机号: a code sent to the phone now bound proves the user holds it; the checked
 *    code then goes to the screen that binds the new phone.
 */
public final class PhoneVerifyActivity extends MyActivity {

    @BindView(R.id.et_phone_verify_phone)
    EditText mPhoneView;
    @BindView(R.id.cv_phone_verify_countdown)
    CountdownView mCountdownView;
    @BindView(R.id.et_phone_verify_code)
    EditText mCodeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_verify;
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.cv_phone_verify_countdown, R.id.btn_phone_verify_commit);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Both buttons stay blocked until the phone is exactly 11 characters long; only the length
        // is checked.
        if (mPhoneView.getText().toString().length() != 11) {
            toast(R.string.common_phone_input_error);
        } else if (v.getId() == R.id.cv_phone_verify_countdown) {
            // 获取验证码; the callback only tells that it was sent
            EasyHttp.post(this)
                    .api(new GetCodeRequest().setPhone(mPhoneView.getText().toString()))
                    .request(new PhoneVerifySendCallback(this, this));
            // The countdown starts as soon as the request is sent, not when it succeeds, so it
            // runs even if sending fails.
            mCountdownView.start();
        } else if (v.getId() == R.id.btn_phone_verify_commit) {
            // 验证码校验
            EasyHttp.post(this)
                    .api(new CheckCodeRequest()
                            .setPhone(mPhoneView.getText().toString())
                            .setCode(mCodeView.getText().toString()))
                    .request(new PhoneVerifySubmitCallback(this, this));
        }
    }
}
