/*
 * Turns a tap on a row of AutoTextPopupWindow's list into a call to the popup's select listener
 * with that solution's content text.
 */
package com.mibevik.release.ui.dialog;

import android.view.View;

import com.mibevik.release.http.response.SolutionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

class AutoTextItemClickListener implements OnItemClickListener {
    final AutoTextPopupWindow popup;

    AutoTextItemClickListener(AutoTextPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
        // position indexes popup.solutions, the same list the adapter shows, and the content
        // passed on is the solution text, not the name shown in the row.
        popup.textSelectListener.onTextSelected(popup.solutions.get(position).getContent().getSolutionContent());
    }
}
