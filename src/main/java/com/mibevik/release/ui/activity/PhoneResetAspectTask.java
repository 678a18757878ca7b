/*
 * AspectJ around-closure for a deferred launch of the phone reset screen. run ignores its argument
 * and reads a Context, a String and a JoinPoint from state, in that order.
 */
package com.mibevik.release.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PhoneResetAspectTask extends AroundClosure {

    public PhoneResetAspectTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PhoneResetActivity.startActivityImpl((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
