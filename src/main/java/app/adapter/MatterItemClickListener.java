/*
 * Click listener made for one MatterWorkInfoBean; it inverts that bean's itemClick flag on every
 * click of the view it is set on.
 */
package app.adapter;

import android.view.View;

import com.mibevik.release.http.response.MatterWorkInfoBean;

class MatterItemClickListener implements View.OnClickListener {


        final MatterWorkAdapter adapter;
        final MatterWorkInfoBean bean;

        MatterItemClickListener(MatterWorkAdapter adapter, MatterWorkInfoBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            bean.setItemClick(!bean.isItemClick());
        }
    }
