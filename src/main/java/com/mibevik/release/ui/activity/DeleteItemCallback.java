package com.mibevik.release.ui.activity;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import app.http.response.HttpResult;

class DeleteItemCallback extends a_2<HttpResult> {
    final MatterReportActivity activity;
    final int position;
    DeleteItemCallback(MatterReportActivity activity, d_2 scope, int position) {
        super(scope);
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void a(HttpResult result) {
        // The position was captured when the request was made; the photo at that index is removed
        // once the server replies.
        activity.photoPaths.remove(position);
        activity.photoAdapter.notifyDataSetChanged();
    }
}
