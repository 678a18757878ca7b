package com.mibevik.release.ui.activity;

import android.content.Context;

import e.a.b.a.a_2;
import e.a.b.a.e_2;

import java.util.ArrayList;

import org.aspectj.lang.c_2;

/**
 * 切面闭包：执行图片预览页面被拦截方法的原始逻辑
 */
public class ImageActivityAspectInvoker extends a_2 {
    public ImageActivityAspectInvoker(Object[] a) {
        super(a);
    }

    @Override
    public Object a(Object[] args) {
        // The slots are the context, the URL list, the packed int position and the join point.
        ImageActivity.startBody((Context) a[0], (ArrayList<String>) a[1], e_2.f(a[2]), (c_2) a[3]);
        return null;
    }
}
