package com.mibevik.release.ui.activity;

import android.content.Context;

import e.a.b.a.a_2;

import org.aspectj.lang.JoinPoint;

/**
 * Runs PasswordResetActivity.startActivityImpl for the aspect, passing the stored arguments.
 */
public class PasswordResetAspectTask extends a_2 {

    public PasswordResetAspectTask(Object[] args) {
        super(args);
    }

    @Override
    public Object a(Object[] args) {
        // Argument order is context, two strings, then the join point; callers must pack them that
        // way.
        PasswordResetActivity.startActivityImpl((Context) a[0], (String) a[1],
                (String) a[2], (JoinPoint) a[3]);
        return null;
    }
}
