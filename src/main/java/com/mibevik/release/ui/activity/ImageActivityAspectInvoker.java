/*
 * AspectJ around-closure that replays an intercepted image-preview launch. It unpacks the state
 * array saved at the join point and calls ImageActivity.startWithAspect.
 */
package com.mibevik.release.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;

/**
 * 切面闭包：执行图片预览页面被拦截方法的原始逻辑
 */
public class ImageActivityAspectInvoker extends AroundClosure {
    public ImageActivityAspectInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state slots must keep this order: context, image URL list, the start index boxed and
        // unboxed by Conversions.intValue, then the join point. The args parameter is not read.
        ImageActivity.startWithAspect((Context) state[0], (ArrayList<String>) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
