package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import com.amap.api.services.route.DistanceSearch;
import com.mibevik.release.http.response.AreaBean;

import java.util.List;

/**
 * 任务区域加载回调
 */
class TaskAreaLoadCallback extends a_2<HttpResult<List<AreaBean>>> {

    final TaskAreaMapActivity dc;

    TaskAreaLoadCallback(TaskAreaMapActivity activity, d_2 callback) {
        super(callback);
        this.dc = activity;
    }


        /**
         * Areas are appended before computeAreaBounds and loadTasksForFirstArea run;
         * distanceSearch is only set after those three calls return.
         */
        @Override
        public void a(HttpResult<List<AreaBean>> result) {
                dc.areaList.addAll(result.getData());
                dc.startLocation();
                dc.computeAreaBounds();
                dc.loadTasksForFirstArea();
                dc.distanceSearch = new DistanceSearch(dc);
        }

}
