package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseActivity;

import e.a.b.a.a_2;
import e.a.b.a.e_2;

import org.aspectj.lang.c_2;

/**
 * 切面闭包：执行选图页面被拦截方法的原始逻辑
 */
public class PhotoActivitySecondAspect extends a_2 {
    public PhotoActivitySecondAspect(Object[] a) {
        super(a);
    }

    @Override
    public Object a(Object[] args) {
        // The slot order matches the select closure, but this one starts capture rather than
        // selection.
        PhotoActivity.startCapture((BaseActivity) a[0], e_2.f(a[1]), (PhotoActivity.PhotoSelectListener) a[2], (c_2) a[3]);
        return null;
    }
}
