package com.mibevik.release.ui.activity;

import android.widget.TextView;

import com.hw.ycshareelement.transition.ShareElementInfo;
import com.hw.ycshareelement.transition.TextViewStateSaver;
import com.hw.ycshareelement.transition.h;

/**
 * Supplies the shared-element entries for BrowserActivity's title transition.
 */
class ShareElementProvider
    implements h
{

    final BrowserActivity activity;
    final TextView view;

    ShareElementProvider(BrowserActivity browseractivity, TextView textview)
    {
        activity = browseractivity;
        view = textview;
    }

    @Override
    public ShareElementInfo[] a()
    {
        // The text view's state is saved so it can be restored across the transition.
        return (new ShareElementInfo[] {
            new ShareElementInfo<>(view, new TextViewStateSaver())
        });
    }
}
