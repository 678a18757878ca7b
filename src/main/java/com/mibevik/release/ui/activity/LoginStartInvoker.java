package com.mibevik.release.ui.activity;

import android.content.Context;

import e.a.b.a.a_2;

import org.aspectj.lang.JoinPoint;

/**
 * 转调 LoginActivity 的启动方法
 */
public class LoginStartInvoker extends a_2 {
    public LoginStartInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object a(Object[] args) {
        // Expects a context, two strings and the join point, in that order. Any other order fails
        // the casts.
        LoginActivity.startBody((Context) a[0], (String) a[1], (String) a[2], (JoinPoint) a[3]);
        return null;
    }
}
