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

    final TaskAreaMapActivity dc;

    TaskAreaLoadCallback(TaskAreaMapActivity activity, OnHttpListener callback) {
        super(callback);
        this.dc = activity;
    }


        /**
         * Areas are appended before computeAreaBounds and loadTasksForFirstArea run;
         * distanceSearch is only set after those three calls return.
         */
        @Override
        public void onSucceed(HttpResult<List<AreaBean>> result) {
                dc.areaList.addAll(result.getData());
                dc.startLocation();
                dc.computeAreaBounds();
                dc.loadTasksForFirstArea();
                dc.distanceSearch = new DistanceSearch(dc);
        }

}
