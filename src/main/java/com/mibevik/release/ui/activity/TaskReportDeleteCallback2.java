package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import c.e.b.d.a_2;
import c.e.b.d.d_2;

class TaskReportDeleteCallback2
    extends a_2<HttpResult>
{

    final TaskReportActivity activity;
    final int position;

    TaskReportDeleteCallback2(TaskReportActivity taskreportactivity, d_2 listener, int i)
    {
        super(listener);
        activity = taskreportactivity;
        position = i;
    }

    @Override
    public void a(HttpResult httpresult)
    {
        // The position comes from when the delete began; a list changed in between would remove a
        // different item.
        activity.uploadFileBeans.remove(position);
        activity.uploadFileAdapter.notifyDataSetChanged();
    }
}
