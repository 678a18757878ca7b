/*
 * AspectJ around-closure whose run ignores its args and calls BrowserActivity.openWithTitleBody
 * with the four stored state values: context, two strings and the join point.
 */
package com.mibevik.release.ui.activity;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class BrowserOpenWithTitleInvoker extends AroundClosure
{

    public BrowserOpenWithTitleInvoker(Object state[])
    {
        super(state);
    }

    @Override
    public Object run(Object args[])
    {
        BrowserActivity.openWithTitleBody((Context)state[0], (String)state[1], (String)state[2], (JoinPoint)state[3]);
        return null;
    }
}
