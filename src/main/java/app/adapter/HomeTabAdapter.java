/*
 * Binds TabItem entries to home tab tiles. Each tile shows the item's tab text and title and takes
 * its background drawable from the item, so the data list alone decides how many tiles there are
 * and how each one looks.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.TabItem;

public final class HomeTabAdapter extends BaseRecyclerAdapter<TabItem> {

    public HomeTabAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public HomeTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeTabHolder();
    }

    final class HomeTabHolder extends BaseViewHolder {

        @butterknife.BindView(R.id.tab_text)
        TextView tabText;

        @butterknife.BindView(R.id.tab_title)
        TextView tabTitle;

        @butterknife.BindView(R.id.item_layout)
        LinearLayout itemLayout;

        HomeTabHolder() {
            super(R.layout.item_home_tab);
        }

        @Override
        public void bindData(int position) {
            tabText.setText(getItem(position).getTabText());
            tabTitle.setText(getItem(position).getTabTitle());
            // getBackground is used as a drawable resource id and is set on every bind, so a
            // recycled tile never keeps another item's background.
            itemLayout.setBackgroundResource(getItem(position).getBackground());
        }
    }

}
