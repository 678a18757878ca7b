/*
 * Handles a successful report submission for ReportActivity by showing the server's message and
 * closing the screen.
 */
package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

        class ReportSubmitCallback extends HttpCallback<HttpResult> {

            final ReportActivity activity;

            ReportSubmitCallback(ReportActivity activity, OnHttpListener listener) {
                super(listener);
                this.activity = activity;
            }

            @Override
            public void onSucceed(HttpResult result) {
                activity.toast(result.getMessage());
                // The toast is shown before finish(), so the message appears as the report screen
                // closes.
                activity.finish();
            }
        }
