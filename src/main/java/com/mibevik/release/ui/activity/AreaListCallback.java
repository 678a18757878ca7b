/*
 * Handles the area list response for MapActivity by adding the returned areas to the activity's
 * shared areaList.
 */
package com.mibevik.release.ui.activity;

import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import app.http.response.HttpResult;

import com.mibevik.release.http.response.AreaBean;

import java.util.List;

 class AreaListCallback extends HttpCallback<HttpResult< List<AreaBean>>> {

  final MapActivity activity;

  AreaListCallback(MapActivity activity, OnHttpListener listener) {
   super(listener);
   this.activity = activity;
  }

  @Override
  public void onSucceed(HttpResult<List<AreaBean>> result) {
   // Appends without clearing, so each success adds its areas after those already held.
   activity.areaList.addAll(result.getData());

  }
 }
