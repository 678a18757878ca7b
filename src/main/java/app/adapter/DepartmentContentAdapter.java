/*
 * Shows one level of a department tree as checkable rows. The adapter's data list is swapped in
 * place each time the user drills down. Tapping a row's title flips its check flag, posts EventBus
 * events about the change and redraws the list. Tapping the into-child control filters the row's
 * departments and users with DepartmentFilter, posts a DepartmentTitleBean for the new level, and
 * then replaces the data with that level.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.DepartmentContentBean;
import com.mibevik.release.http.response.DepartmentTitleBean;
import com.mibevik.release.other.DepartmentFilter;
import com.mibevik.release.other.model.IntTriple;
import com.mibevik.release.other.model.ValueHolder;

import java.util.List;

/**
 *    desc   : 部门列表
 */
public final class DepartmentContentAdapter extends BaseRecyclerAdapter<DepartmentContentBean> {

    public DepartmentContentAdapter(Context context) {
        super(context);
    }

    /**
     * Sets the check flag of every row currently held by the adapter to isAll. It then redraws all
     * rows, since any of their check icons may have changed.
     */
    public void checkAll(boolean isAll) {
        List<DepartmentContentBean> data = getData();
        if (isAll) {
            for (DepartmentContentBean datum : data) {
                datum.setCheck(true);
            }
        } else {
            for (DepartmentContentBean datum : data) {
                datum.setCheck(false);
            }
        }
        this.notifyDataSetChanged();
    }


    @NonNull
    @Override
    public DepartmentContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DepartmentContentHolder();
    }

    final class DepartmentContentHolder extends BaseViewHolder {

        @butterknife.BindView(R.id.ck_department)
        TextView tvTitle;

        @butterknife.BindView(R.id.tv_number)
        TextView tvUserCount;

        @butterknife.BindView(R.id.tv_into_child)
        TextView tvIntoChild;

        @butterknife.BindView(R.id.line)
        View line;

        DepartmentContentHolder() {
            super(R.layout.item_department_content);
        }

        @Override
        public void bindData(int position) {
            DepartmentContentBean itemBean = getItem(position);
            // A non-empty realName wins and the department name is the fallback, e.g. a row with
            // realName "" and departmentName "Sales" shows "Sales".
            String realName;
            if (!TextUtils.isEmpty(itemBean.getRealName())) {
                realName = itemBean.getRealName();
            } else {
                realName = itemBean.getDepartmentName();
            }
            tvTitle.setText(realName);
            tvUserCount.setText(String.format("%s人", itemBean.getUserCount()));

            // Child rows append the mobile number after two spaces when it is present, and hide
            // the count, divider and drill-in control. Visibility is set in both branches, so a
            // recycled holder shows the controls that match its new row.
            if (itemBean.isChild()) {
                if (!TextUtils.isEmpty(itemBean.getMobile())) {
                    tvTitle.setText(String.format("%s  %s", realName, itemBean.getMobile()));
                } else {
                    tvTitle.setText(realName);
                }
                tvUserCount.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                tvIntoChild.setVisibility(View.GONE);
            } else {
                tvUserCount.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                tvIntoChild.setVisibility(View.VISIBLE);
            }

            // The left icon is picked from the check flag on every bind, so it follows the model
            // after each notifyDataSetChanged.
            if (itemBean.isCheck()) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_check_blue)
                        , null, null, null);
            } else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.icon_not_check)
                        , null, null, null);
            }
            // Flips the flag first, then posts an IntTriple with the bound position only when the
            // row has just become unchecked. It also posts a ValueHolder carrying the row for any
            // non-child row, or for a child row with a non-empty realName. Both events go out
            // before the list is redrawn.
            tvTitle.setOnClickListener(v -> {
                itemBean.setCheck(!itemBean.isCheck());
                if (!itemBean.isCheck()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new IntTriple(position));
                }
                if (itemBean.isChild()) {
                    if (!TextUtils.isEmpty(itemBean.getRealName())) {
                        ValueHolder<DepartmentContentBean> titleValueHolder = new ValueHolder<>();
                        titleValueHolder.setValue(itemBean);
                        org.greenrobot.eventbus.EventBus.getDefault().post(titleValueHolder);
                    }
                } else {
                    ValueHolder<DepartmentContentBean> titleValueHolder = new ValueHolder<>();
                    titleValueHolder.setValue(itemBean);
                    org.greenrobot.eventbus.EventBus.getDefault().post(titleValueHolder);
                }
                DepartmentContentAdapter.this.notifyDataSetChanged();
            });

            // Builds the next level from this row's id, department list and user list. A null or
            // empty result does nothing; otherwise a DepartmentTitleBean with that list and the
            // row's name, id and check state is posted before setData replaces the shown rows.
            tvIntoChild.setOnClickListener(v -> {
                List<DepartmentContentBean> contentBeans = new DepartmentFilter().filter(getItem(position).getDepartmentId(),
                        itemBean.getDepartmentList(), itemBean.getUserList());
                if (contentBeans != null && contentBeans.size() > 0) {
                    ValueHolder<DepartmentTitleBean> titleValueHolder = new ValueHolder<>();
                    titleValueHolder.setValue(new DepartmentTitleBean(contentBeans, getItem(position).getDepartmentName(),
                            getItem(position).getDepartmentId(), itemBean.isCheck()));
                    org.greenrobot.eventbus.EventBus.getDefault().post(titleValueHolder);
                    DepartmentContentAdapter.this.setData(contentBeans);
                }
            });

        }
    }

}
