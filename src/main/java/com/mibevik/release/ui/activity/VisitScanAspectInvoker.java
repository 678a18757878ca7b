/*
 * AspectJ around-closure that replays an intercepted scanner launch on VisitScanActivity from its
 * saved state.
 */
package com.mibevik.release.ui.activity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * 切面闭包：执行扫码页面被拦截方法的原始逻辑
 */
public class VisitScanAspectInvoker extends AroundClosure {

    public VisitScanAspectInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must hold the activity and slot 1 the join point; the args parameter is not read.
        VisitScanActivity.openScanner((VisitScanActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
