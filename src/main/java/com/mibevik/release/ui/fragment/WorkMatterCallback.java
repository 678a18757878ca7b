/*
 * Fills the work fragment's matter list from a successful matter request; the listener goes to the
 * HttpCallback base.
 */
package com.mibevik.release.ui.fragment;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.mibevik.release.http.response.MatterWorkTaskBean;

/** Shows the first page of the user's matters on the work tab. */
class WorkMatterCallback extends HttpCallback<HttpResult<MatterWorkTaskBean>> {

    final WorkFragment fragment;

    WorkMatterCallback(WorkFragment fragment, OnHttpListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(HttpResult<MatterWorkTaskBean> result) {
        // A response without data leaves the matter list as it was.
        if (result.getData() != null) {
            // Reaches the fragment's matterAdapter field directly, so the fragment must have
            // created it before any answer arrives.
            fragment.matterAdapter.setList(result.getData().getRecords());
        }
    }
}
