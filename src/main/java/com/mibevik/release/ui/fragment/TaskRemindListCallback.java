/*
 * Applies a page of task reminders from the server to TaskNotifyFragment, using the fragment's
 * mPage to decide whether to replace or append. A page-1 result replaces the adapter's data and
 * later pages are added to it. The refresh and load-more spinners are stopped along the way.
 */
package com.mibevik.release.ui.fragment;

import app.http.response.HttpResult;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.mibevik.release.http.response.BaseListEntity;
import com.mibevik.release.http.response.TaskRemindBean;

import java.util.List;

class TaskRemindListCallback extends HttpCallback<HttpResult<BaseListEntity<TaskRemindBean>>> {
    final TaskNotifyFragment fragment;

    TaskRemindListCallback(TaskNotifyFragment fragment, OnHttpListener callback){
        super(callback);

        this.fragment=fragment;
    }



    @Override
    public void onSucceed(HttpResult<BaseListEntity<TaskRemindBean>> result) {
        // Null data counts as nothing found: the empty hint shows and both spinners stop.
        if(result.getData()!=null){
            fragment.mRefreshLayout.finishRefresh();

            List<TaskRemindBean> list = result.getData().getRecords();
            // An empty first page shows the empty hint; an empty later page only stops the
            // load-more spinner and keeps the rows already shown.
            if(list.size()>0) {
                // A page-1 result clears the adapter before setting the new rows, e.g. a refresh
                // that returns 5 rows shows just those 5.
                if (fragment.mPage == 1) {
                    fragment.mAdapter.clearData();
                    fragment.mAdapter.setData(list);
                    if (list.size() == 0) {
                        fragment.showEmpty();
                    } else {
                        fragment.showComplete();
                    }

                } else {

                    // Later pages are appended to the rows already shown, then the load-more
                    // spinner stops.
                    fragment.mAdapter.addData(list);
                    fragment.mRefreshLayout.finishLoadMore();
                }
            }else if (fragment.mPage == 1) {
                fragment.showEmpty();
            }else {
                fragment.mRefreshLayout.finishLoadMore();
            }
        }else{
            fragment.showEmpty();
            fragment.mRefreshLayout.finishRefresh();
            fragment.mRefreshLayout.finishLoadMore();
        }

    }
}
