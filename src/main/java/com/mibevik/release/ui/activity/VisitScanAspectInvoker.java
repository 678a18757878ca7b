package com.mibevik.release.ui.activity;

import e.a.b.a.a_2;

import org.aspectj.lang.c_2;

/**
 * 切面闭包：执行扫码页面被拦截方法的原始逻辑
 */
public class VisitScanAspectInvoker extends a_2 {

    public VisitScanAspectInvoker(Object[] a) {
        super(a);
    }

    @Override
    public Object a(Object[] args) {
        // The slots hold the activity and then the join point, in that order; a different argument
        // order breaks these casts.
        VisitScanActivity.openScanner((VisitScanActivity) a[0], (c_2) a[1]);
        return null;
    }
}
