/*
 * AspectJ around-closure that resumes a deferred launch of the password reset screen.
 */
package com.mibevik.release.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PasswordResetAspectTask extends AroundClosure {

    public PasswordResetAspectTask(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is ignored. state must hold a Context, two Strings and a JoinPoint in
     * that order, or a cast fails.
     */
    @Override
    public Object run(Object[] args) {
        PasswordResetActivity.startActivityImpl((Context) state[0], (String) state[1],
                (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
