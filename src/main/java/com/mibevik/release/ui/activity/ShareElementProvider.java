/*
 * Supplies a shared-element transition with one element: the given TextView, paired with a
 * TextViewStateSaver so its text state carries across the transition. The activity field is stored
 * but never read here.
 */
package com.mibevik.release.ui.activity;

import android.widget.TextView;

import com.hw.ycshareelement.transition.ShareElementInfo;
import com.hw.ycshareelement.transition.TextViewStateSaver;
import com.hw.ycshareelement.transition.IShareElements;

class ShareElementProvider
    implements IShareElements
{

    final BrowserActivity activity;
    final TextView view;

    ShareElementProvider(BrowserActivity activity, TextView view)
    {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public ShareElementInfo[] getShareElements()
    {
        return (new ShareElementInfo[] {
            new ShareElementInfo<>(view, new TextViewStateSaver())
        });
    }
}
