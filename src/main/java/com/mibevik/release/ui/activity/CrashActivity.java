/*
 * Shows a crash screen driven by the CustomActivityOnCrash library, which passes its config and
 * error details in the launching intent. loadConfig reads that config and closes the screen when
 * it is absent. The restart button relaunches the app with that config. The log button opens a
 * dialog of error details, with a button that copies them to the clipboard.
 */
package com.mibevik.release.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.mibevik.release.R;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.common.MyActivity;

/**
 *  崩溃页面
 */
public final class CrashActivity extends MyActivity {

    /**
     * Config read from the intent; the restart action needs it.
     */
    private CaocConfig mConfig;
    /**
     * Built on the first log tap and reused on later taps.
     */
    private AlertDialog mDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    protected void loadConfig() {
        mConfig = CustomActivityOnCrash.getConfigFromIntent(getIntent());
        if (mConfig == null) {
            // 没有崩溃配置时直接关闭
            finish();
        }

    }

    @Override
    protected void bindClickListeners() {
        setOnClickListener(R.id.btn_crash_restart, R.id.btn_crash_log);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_crash_restart:
                // Restarts the application with the config the crash intent carried.
                CustomActivityOnCrash.restartApplication(this, mConfig);
                return;
            case R.id.btn_crash_log:
                if (mDialog == null) {
                    mDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.crash_error_details)
                            .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()))
                            .setPositiveButton(R.string.crash_close, null)
                            .setNeutralButton(R.string.crash_copy_log, (dialog, which) -> copyCrashLog())
                            .create();
                }
                // The dialog is shown before its message view is looked up, and the null check
                // below skips resizing when none is found.
                mDialog.show();
                // 调小日志文字
                TextView messageView = mDialog.findViewById(android.R.id.message);
                if (messageView != null) {
                    messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                }
                return;
            default:
                break;
        }
    }

    /**
     * 复制应用崩溃的日志
     */
    private void copyCrashLog() {
        // Reads the details again from the intent, so the copied text matches what the dialog
        // shows.
        String errorInfo = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        // 复制到剪贴板
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(getString(R.string.crash_error_info), errorInfo);
        // Replaces the clipboard contents with a plain-text clip labelled by the crash_error_info
        // string.
        cmb.setPrimaryClip(clipData);
    }
}
