/*
 * Once the server confirms a file delete, removes the entry at the stored position from
 * uploadFileBeans and refreshes the adapter. The position must still be a valid index when the
 * reply arrives.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

class TaskReportFileDeleteCallback
    extends HttpCallback<HttpResult>
{

    final TaskReportActivity activity;
    final int position;

    TaskReportFileDeleteCallback(TaskReportActivity activity, OnHttpListener listener, int position)
    {
        super(listener);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSucceed(HttpResult result)
    {
        activity.uploadFileBeans.remove(position);
        activity.uploadFileAdapter.notifyDataSetChanged();
    }
}
