package com.mibevik.release.ui.activity;

import c.e.b.d.a_2;
import c.e.b.d.d_2;

import app.http.response.HttpResult;

import com.mibevik.release.http.response.AreaBean;

import java.util.List;

 class AreaListCallback extends a_2<HttpResult< List<AreaBean>>> {

  final MapActivity activity;

  AreaListCallback(MapActivity activity, d_2 listener) {
   super(listener);
   this.activity = activity;
  }

  @Override
  public void a(HttpResult<List<AreaBean>> o) {
   // Adds to the existing list instead of replacing it, so repeated loads accumulate entries.
   activity.areaList.addAll(o.getData());

  }
 }
