package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

import com.mibevik.release.http.response.WorkInfoBean;
import com.mibevik.release.http.response.WorkTaskBean;

import java.util.List;

        /**
         * Handles one page of work-history tasks. Page 1 replaces the adapter data and later pages
         * append to it.
         */
        class WorkHistoryTaskCallback extends HttpCallback<HttpResult<WorkTaskBean>> {

            final WorkHistoryActivity activity;

            WorkHistoryTaskCallback(WorkHistoryActivity activity, OnHttpListener listener) {
                super(listener);
                this.activity = activity;
            }

            @Override
            public void onSucceed(HttpResult<WorkTaskBean> result) {
                // The refresh spinner stops whatever the response holds.
                activity.mSwipeRefreshLayout.setRefreshing(false);
                if (result != null && result.getData() != null) {
                    List<WorkInfoBean> records = result.getData().getRecords();
                    if (activity.taskPage == 1) {
                        activity.adapter.setList(records);
                        // Only a first page with 1 to 9 records makes the loadMoreEnd() call. An empty
                        // page or a page of 10 or more does not.
                        if (records.size() == 0) {
                            activity.showEmptyView();
                        } else if (records.size() < 10) {
                            activity.adapter.getLoadMoreModule().loadMoreEnd();
                            activity.showEmptyView();
                        } else {
                            activity.showEmptyView();
                        }
                    } else {
                        // On later pages a non-empty result calls loadMoreComplete() and an empty one calls loadMoreEnd().
                        // The records are appended either way.
                        if (records.size() > 0) {
                            activity.adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            activity.adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        activity.adapter.addData(records);
                    }
                } else {
                    activity.mSwipeRefreshLayout.setRefreshing(false);
                    activity.showEmptyView();
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed request resets the spinner, and the list keeps what it shows. A failed later
                // page is given back and its footer marked failed, so a tap loads that page again.
                activity.mSwipeRefreshLayout.setRefreshing(false);
                if (activity.taskPage > 1) {
                    activity.taskPage--;
                    activity.adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        }
