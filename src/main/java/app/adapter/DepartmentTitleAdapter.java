/*
 * Shows a path of department levels, one DepartmentTitleBean per item, each labelled with its
 * department name. The last item is styled as the current level and all earlier ones as steps
 * leading to it.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.DepartmentTitleBean;

/**
 *    desc   : 部门标题
 */
public final class DepartmentTitleAdapter extends BaseRecyclerAdapter<DepartmentTitleBean> {

    public DepartmentTitleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public DepartmentTitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DepartmentTitleHolder();
    }

    final class DepartmentTitleHolder extends BaseViewHolder {

        @butterknife.BindView(R.id.tv_title)
        TextView tvTitle;

        DepartmentTitleHolder() {
            super(R.layout.item_department_title);
        }

        @Override
        public void bindData(int position) {

            tvTitle.setText(getItem(position).getDepartmentName());
            // The last item gets black text and no drawable, and every earlier item gets the grey
            // colour and a right arrow. Both branches set the colour and the drawable, so a
            // recycled view never keeps the other style.
            if (position == getItemCount() - 1) {
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.TextColorBlack));
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getContext().getResources().getDrawable(R.drawable.icon_right), null);
                tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_C2C5CC));
            }
        }
    }

}
