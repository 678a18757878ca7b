/*
 * Receives the result of unbinding the push account during MineFragment's logout and only logs it,
 * at error level under the tag push; the failure line carries the error code and message.
 */
package com.mibevik.release.ui.fragment;

import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;

class UnbindPushCallback implements CommonCallback {
    final MineFragment fragment;

    UnbindPushCallback(MineFragment fragment){


        this.fragment=fragment;
    }




    @Override
    public void onFailed(String errorCode, String errorMessage) {
        Log.e("push", "解绑失败  错误码：" + errorCode + "  message ：" + errorMessage);

    }

    @Override
    public void onSuccess(String response) {
        Log.e("push", " unbindAccount = 解绑成功");

    }
}
