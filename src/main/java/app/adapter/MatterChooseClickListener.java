/*
 * Click handler that toggles the item-click flag of one matter per tap, so two taps restore the
 * first value. It does not refresh the list by itself.
 */
package app.adapter;

import android.view.View;

import com.mibevik.release.http.response.MatterWorkInfoBean;

class MatterChooseClickListener implements View.OnClickListener {

    final MatterChooseAdapter.MatterViewHolder holder;
    final MatterWorkInfoBean matter;

    MatterChooseClickListener(MatterChooseAdapter.MatterViewHolder holder, MatterWorkInfoBean matter) {
        this.holder = holder;
        this.matter = matter;
    }

    @Override
    public void onClick(View v) {
        matter.setItemClick(!matter.isItemClick());
    }
}
