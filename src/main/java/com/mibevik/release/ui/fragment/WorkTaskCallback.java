/*
 * Hands the records of a successful task request to the work fragment's task adapter; the listener
 * goes to the HttpCallback base.
 */
package com.mibevik.release.ui.fragment;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.mibevik.release.http.response.WorkTaskBean;

/** Shows the first page of the user's tasks on the work tab. */
class WorkTaskCallback extends HttpCallback<HttpResult<WorkTaskBean>> {

    final WorkFragment fragment;

    WorkTaskCallback(WorkFragment fragment, OnHttpListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(HttpResult<WorkTaskBean> result) {
        // A response without data leaves the task list as it was.
        if (result.getData() != null) {
            fragment.taskAdapter.setData(result.getData().getRecords());
        }
    }
}
