package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseActivity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * 切面闭包：执行选图页面被拦截方法的原始逻辑
 */
public class PhotoActivityGrantedInvoker extends AroundClosure {
    public PhotoActivityGrantedInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order matches the select closure, but this one opens the picker once the
        // permission is granted.
        PhotoActivity.startSelectGranted((BaseActivity) state[0], Conversions.intValue(state[1]), (PhotoActivity.PhotoSelectListener) state[2], (JoinPoint) state[3]);
        // Returns null because startSelectGranted is void; state[1] holds the boxed int that
        // Conversions.intValue unpacks.
        return null;
    }
}
