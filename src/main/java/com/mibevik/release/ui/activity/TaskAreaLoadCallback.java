/*
 * On a successful area request, appends the returned areas to the map activity's list, then starts
 * location, computes the area bounds, loads tasks for the first area and creates a distance
 * search.
 */
package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import com.amap.api.services.route.DistanceSearch;
import com.mibevik.release.http.response.AreaBean;

import java.util.List;

/**
 * 任务区域加载回调
 */
class TaskAreaLoadCallback extends HttpCallback<HttpResult<List<AreaBean>>> {

    final TaskAreaMapActivity activity;

    TaskAreaLoadCallback(TaskAreaMapActivity activity, OnHttpListener callback) {
        super(callback);
        this.activity = activity;
    }


        @Override
        public void onSucceed(HttpResult<List<AreaBean>> result) {
                // Entries are appended, not replaced, so a repeated load adds the same areas
                // again.
                activity.areaList.addAll(result.getData());
                activity.startLocation();
                activity.computeAreaBounds();
                activity.loadTasksForFirstArea();
                activity.distanceSearch = new DistanceSearch(activity);
        }

}
