/*
 * Settings screen with two rows wired to one click handler. The language row opens a two-item
 * picker whose chosen text is written back into the row by onItemPicked. The exit button posts a
 * logout request whose outcome is handled by LogoutCallback, which gets this activity both as its
 * owner and as its HTTP listener.
 */
package com.mibevik.release.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import app.http.request.LogoutRequest;

import com.hjq.http.EasyHttp;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.ui.dialog.PickerDialog;

import java.util.Arrays;

/**
 *    desc   : 设置界面: the language row shows the language picked from a list; logging out ends
 *    on the login screen.
 */
public final class SettingActivity extends MyActivity {

    @BindView(R.id.tv_setting_language)
    TextView mLanguageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitleText("设置");
        // Both ids route to onClick, which tells them apart by view id.
        setOnClickListener(R.id.tv_setting_language, R.id.btn_setting_exit);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_setting_language) {
            // The list order decides the position a pick reports; SettingPickerListener receives
            // the pick for this activity.
            new PickerDialog.Builder(this)
                    .setList(Arrays.asList("简体中文", "繁體中文"))
                    .setListener(new SettingPickerListener(this))
                    .show();
        } else if (v.getId() == R.id.btn_setting_exit) {
            // 退出登录
            EasyHttp.post(this)
                    .api(new LogoutRequest())
                    .request(new LogoutCallback(this, this));
        }
    }

    public void onItemPicked(BaseDialog dialog, int position, String text) {
        // Only the row's text changes; the dialog and position are not used.
        mLanguageView.setText(text);
    }
}
