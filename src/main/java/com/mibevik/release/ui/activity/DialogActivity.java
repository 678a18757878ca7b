/*
 * A demo screen in which eleven buttons each open one of the app's dialogs or a share. initView
 * registers the ids, and onClick switches on the clicked id to build a new dialog with its Builder
 * and show it. Each dialog's listener object gets this activity. The screen keeps no state, so
 * every click starts from nothing.
 */
package com.mibevik.release.ui.activity;

import android.view.Gravity;
import android.view.View;

import com.mibevik.release.R;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.mibevik.release.ui.dialog.DatePickDialog;
import com.mibevik.release.ui.dialog.InputDialog;
import com.mibevik.release.ui.dialog.MapDialog;
import com.mibevik.release.ui.dialog.PickerDialog;
import com.mibevik.release.ui.dialog.StringDialog;
import com.mibevik.release.ui.dialog.TimePickerDialog;
import com.mibevik.umeng.Platform;
import com.mibevik.umeng.ShareManager;

import java.util.Arrays;
import java.util.List;

/**
 *    desc   : 对话框: each button opens one of the app's dialogs, whose listener toasts the result.
 */
public final class DialogActivity extends MyActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    protected void initView() {
        setTitleText("对话框");
        // Every id here needs a matching case in onClick; an id without one falls to default and
        // does nothing.
        setOnClickListener(R.id.btn_dialog_message, R.id.btn_dialog_input, R.id.btn_dialog_form,
                R.id.btn_dialog_bottom_menu, R.id.btn_dialog_center_menu, R.id.btn_dialog_single_select,
                R.id.btn_dialog_more_select, R.id.btn_dialog_date, R.id.btn_dialog_time,
                R.id.btn_dialog_string, R.id.btn_dialog_share);
    }

    @Override
    protected void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // The same four items feed the picker, map and string dialogs and are rebuilt on each
        // click. Arrays.asList gives a fixed-size list, so an add or remove on it would throw
        // UnsupportedOperationException.
        List<String> items = Arrays.asList("第一项", "第二项", "第三项", "第四项");
        switch (v.getId()) {
            case R.id.btn_dialog_message:
                // The confirm and cancel labels come from the shared common strings, as in most
                // cases below. The listener holds this activity so it can toast the outcome.
                new ConfirmDialog.Builder(this).setTitle("提示").setMessage("确定要这样做吗？")
                        .setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel))
                        .setListener(new ConfirmDialogListener(this)).show();
                break;
            case R.id.btn_dialog_input:
                new InputDialog.Builder(this).setTitle("输入对话框").setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel)).setListener(new InputDialogListener(this)).show();
                break;
            case R.id.btn_dialog_form:
                // The form case reuses InputDialog; only the title and the listener,
                // DialogActivityCallback, differ from the input case.
                new InputDialog.Builder(this).setTitle("个人信息").setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel)).setListener(new DialogActivityCallback(this)).show();
                break;
            case R.id.btn_dialog_bottom_menu:
                // The bottom and center menus share the item list and differ in Gravity.BOTTOM and
                // in their listener.
                new PickerDialog.Builder(this).setGravity(Gravity.BOTTOM).setList(items)
                        .setListener(new PositionTextListener(this)).show();
                break;
            case R.id.btn_dialog_center_menu:
                new PickerDialog.Builder(this).setList(items).setListener(new TextPickerListener(this)).show();
                break;
            case R.id.btn_dialog_single_select:
                // setSingleSelect is what sets this case apart from the multi-select one below,
                // apart from its title and listener.
                new MapDialog.Builder(this).setTitle("单选").setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel)).setSingleSelect().setList(items)
                        .setListener(new MapPickerListener(this)).show();
                break;
            case R.id.btn_dialog_more_select:
                new MapDialog.Builder(this).setTitle("多选").setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel)).setList(items)
                        .setListener(new MapSelectListener(this)).show();
                break;
            case R.id.btn_dialog_date:
                // The date and time dialogs are given their listener before the button texts; both
                // have their own callback type.
                new DatePickDialog.Builder(this).setListener(new DialogDatePickCallback(this))
                        .setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).show();
                break;
            case R.id.btn_dialog_time:
                new TimePickerDialog.Builder(this).setListener(new DialogTimePickerListener(this))
                        .setConfirm(getString(R.string.common_confirm)).setCancel(getString(R.string.common_cancel)).show();
                break;
            case R.id.btn_dialog_string:
                new StringDialog.Builder(this).setTitle("选择文本").setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel)).setList(items)
                        .setListener(new StringPickerListener(this)).show();
                break;
            case R.id.btn_dialog_share:
                // Shares the app name to the WeChat platform, with the outcome going to
                // ShareResultListener.
                ShareManager.share(this, Platform.WECHAT, getString(R.string.app_name), new ShareResultListener(this));
                break;
            // Any other clicked view is ignored.
            default:
                break;
        }
    }
}
