package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseActivity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import org.aspectj.lang.JoinPoint;

/**
 * 切面闭包：执行选图页面被拦截方法的原始逻辑
 */
public class PhotoActivitySelectInvoker extends AroundClosure {
    /**
     * run reads state[0] to state[3] by position, so args must be the activity, the count, the
     * listener and the join point, in that order.
     */
    public PhotoActivitySelectInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slots are the activity, the packed int, the listener and the join point; the int is
        // unpacked with Conversions.intValue.
        PhotoActivity.startSelect((BaseActivity) state[0], Conversions.intValue(state[1]), (PhotoActivity.PhotoSelectListener) state[2], (JoinPoint) state[3]);
        return null;
    }
}
