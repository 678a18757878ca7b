package com.mibevik.release.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class BrowserOpenInvoker extends AroundClosure
{

    public BrowserOpenInvoker(Object state[])
    {
        super(state);
    }

    @Override
    public Object run(Object args[])
    {
        // Arguments come from the stored state array, not args; the order is context, URL, join
        // point.
        BrowserActivity.openBody((Context)state[0], (String)state[1], (JoinPoint)state[2]);
        return null;
    }
}
