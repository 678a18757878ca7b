/*
 * Holds the arguments of a LoginActivity start call for an AspectJ around advice, and runs
 * LoginActivity.startBody with them when the advice proceeds.
 */
package com.mibevik.release.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

/**
 * 转调 LoginActivity 的启动方法
 */
public class LoginStartInvoker extends AroundClosure {
    public LoginStartInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array must hold, in order, a Context, two Strings and the JoinPoint; the args
        // parameter is ignored.
        LoginActivity.startBody((Context) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
