package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseActivity;

import e.a.b.a.a_2;
import e.a.b.a.e_2;

import org.aspectj.lang.c_2;

/**
 * 切面闭包：执行选图页面被拦截方法的原始逻辑
 */
public class PhotoActivityFirstAspect extends a_2 {
    public PhotoActivityFirstAspect(Object[] a) {
        super(a);
    }

    @Override
    public Object a(Object[] args) {
        // The slots are the activity, the packed int, the listener and the join point; the int is
        // unpacked with e_2.f.
        PhotoActivity.startSelect((BaseActivity) a[0], e_2.f(a[1]), (PhotoActivity.PhotoSelectListener) a[2], (c_2) a[3]);
        return null;
    }
}
