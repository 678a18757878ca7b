package com.mibevik.release.ui.activity;

import android.content.Context;

import e.a.b.a.a_2;

import org.aspectj.lang.c_2;

public class BrowserOpenInvoker extends a_2
{

    public BrowserOpenInvoker(Object state[])
    {
        super(state);
    }

    @Override
    public Object a(Object args[])
    {
        // Arguments come from the stored state array a, not args; the order is context, URL, join
        // point.
        BrowserActivity.openBody((Context)a[0], (String)a[1], (c_2)a[2]);
        return null;
    }
}
