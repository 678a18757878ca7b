package com.mibevik.release.ui.activity;

import android.content.Context;

import e.a.b.a.a_2;

import org.aspectj.lang.c_2;

public class BrowserOpenWithTitleInvoker extends a_2
{

    public BrowserOpenWithTitleInvoker(Object state[])
    {
        super(state);
    }

    @Override
    public Object a(Object args[])
    {
        // Same as the untitled invoker, with an extra title: context, URL, title, join point.
        BrowserActivity.openWithTitleBody((Context)a[0], (String)a[1], (String)a[2], (c_2)a[3]);
        return null;
    }
}
