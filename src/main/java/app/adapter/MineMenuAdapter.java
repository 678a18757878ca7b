/*
 * Binds MenuItem entries to rows of the mine page menu, each with an optional icon and a text
 * label, inflated from item_mine_menu.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.MenuItem;

/**
 *    desc   : 我的页面菜单
 */
public final class MineMenuAdapter extends BaseRecyclerAdapter<MenuItem> {

    public MineMenuAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public MineMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MineMenuHolder();
    }

    final class MineMenuHolder extends BaseViewHolder {

        @butterknife.BindView(R.id.img_icon)
        ImageView iconImage;

        @butterknife.BindView(R.id.tv_menu_text)
        TextView tvMenuText;

        MineMenuHolder() {
            super(R.layout.item_mine_menu);
        }

        @Override
        public void bindData(int position) {
            // An image id of 0 means the row has no icon, so the view is hidden. Otherwise the
            // view is shown again and given that resource, so a recycled row never keeps a hidden
            // or stale icon.
            if (getItem(position).getMenuImages() == 0) {
                iconImage.setVisibility(View.GONE);
            } else {
                iconImage.setVisibility(View.VISIBLE);
                iconImage.setImageResource(getItem(position).getMenuImages());
            }

            tvMenuText.setText(getItem(position).getMenuText());
        }
    }

}
