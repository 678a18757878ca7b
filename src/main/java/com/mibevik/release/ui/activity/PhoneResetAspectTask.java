package com.mibevik.release.ui.activity;

import android.content.Context;

import e.a.b.a.a_2;

import org.aspectj.lang.JoinPoint;

/**
 * Runs PhoneResetActivity.startActivityImpl for the aspect with the stored arguments.
 */
public class PhoneResetAspectTask extends a_2 {

    public PhoneResetAspectTask(Object[] args) {
        super(args);
    }

    @Override
    public Object a(Object[] args) {
        // Argument order is context, a string, then the join point.
        PhoneResetActivity.startActivityImpl((Context) a[0], (String) a[1], (JoinPoint) a[2]);
        return null;
    }
}
