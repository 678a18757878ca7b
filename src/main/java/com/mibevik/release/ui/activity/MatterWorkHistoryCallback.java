/*
 * Turns one page of matter records from the server into WorkInfoBean items for
 * WorkHistoryActivity's list. The activity's eventPage decides the path: page 1 replaces the
 * adapter's list, and later pages append to it and update the load-more footer. The callback reads
 * and writes the activity's fields directly, sharing its adapter, refresh layout and page counter.
 */
package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

import com.mibevik.release.http.response.MatterWorkInfoBean;
import com.mibevik.release.http.response.MatterWorkTaskBean;
import com.mibevik.release.http.response.WorkInfoBean;

import java.util.ArrayList;
import java.util.List;

       class MatterWorkHistoryCallback extends HttpCallback<HttpResult<MatterWorkTaskBean>>{

           final WorkHistoryActivity activity;

           MatterWorkHistoryCallback(WorkHistoryActivity activity, OnHttpListener listener) {
               super(listener);
               this.activity = activity;
           }

           @Override
            public void onSucceed(HttpResult<MatterWorkTaskBean> result) {
                // Stops the pull-to-refresh spinner before any result check, so it ends even on an
                // empty response.
                activity.mSwipeRefreshLayout.setRefreshing(false);
                // A null result or null data leaves the list as it was and only shows the empty
                // view.
                if (result == null || result.getData() == null) {
                    activity.showEmptyView();
                    activity.mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }

                List<MatterWorkInfoBean> records = result.getData().getRecords();
                List<WorkInfoBean> workInfoBeans=new ArrayList<>();
                // 把事项记录转换成任务列表的数据
                for(int i=0;i<records.size();i++){
                    // Each record becomes an outer bean carrying its matter status as task status
                    // and its id, wrapping an inner bean filled from the record's matter, whose
                    // matter level becomes the task level; 3 records give 3 items.
                    WorkInfoBean workInfoBean=new WorkInfoBean();
                    workInfoBean.setTaskStatus(records.get(i).getMatterStatus());
                    workInfoBean.setId(records.get(i).getId());
                    WorkInfoBean axtTaskBean= new WorkInfoBean();
                    axtTaskBean.setContent(records.get(i).getAxtMatter().getContent());
                    axtTaskBean.setLastUserName(records.get(i).getAxtMatter().getLastUserName());
                    axtTaskBean.setEndTime(records.get(i).getAxtMatter().getEndTime());
                    axtTaskBean.setTaskLevel(records.get(i).getAxtMatter().getMatterLevel());
                    axtTaskBean.setTitle(records.get(i).getAxtMatter().getTitle());
                    workInfoBean.setAxtTask(axtTaskBean);
                    workInfoBeans.add(workInfoBean);
                }

                // The first page replaces the list, and fewer than 10 records means no further
                // page, so loading more ends; for example 7 records fill the list and close the
                // footer.
                if (activity.eventPage == 1) {
                    activity.adapter.setList(workInfoBeans);
                    if (records.size() == 0) {
                        activity.showEmptyView();
                    } else if (records.size() < 10) {
                        activity.adapter.getLoadMoreModule().loadMoreEnd();
                        activity.showEmptyView();
                    } else {
                        activity.showEmptyView();
                    }
                } else {
                    // A later page with records lets the footer load again, an empty one ends it,
                    // and the new items are appended either way.
                    if (records.size() > 0) {
                        activity.adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        activity.adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    activity.adapter.addData(workInfoBeans);
                }

            }

            @Override
            public void onFail(Exception e) {
                // A failed request resets the spinner. A failed later page is given back and its
                // footer marked failed, so a tap loads that page again.
                activity.mSwipeRefreshLayout.setRefreshing(false);
                if (activity.eventPage > 1) {
                    activity.eventPage--;
                    activity.adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        }
