/*
 * Binds area tasks as numbered checklist rows. Each row shows its 1-based index and title, a
 * checkbox whose state is stored on the task item, and a commit icon that opens a modal
 * AreaTaskCommitDialog for that row's position with the shared label list. Tasks whose isEnable()
 * is true are dimmed, their checkbox is disabled, and a click on them only shows a toast. The
 * divider line is hidden on the last row.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;

import com.mibevik.release.http.response.AreaTaskBean;
import com.mibevik.release.http.response.LabelBean;
import com.mibevik.release.ui.dialog.AreaTaskCommitDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mibevik.release.R;

import java.util.ArrayList;

public final class AreaTaskAdapter extends BaseQuickAdapter<AreaTaskBean, BaseViewHolder> {

    /**
     * The same label list is passed to every commit dialog this adapter opens.
     */
    private final ArrayList<LabelBean> labels;

    public AreaTaskAdapter(int layoutResId, ArrayList<LabelBean> labels) {
        super(layoutResId);
        this.labels = labels;
    }

    private void showCommitDialog(int position) {
        XPopup.Builder builder = new XPopup.Builder(getContext());

        // The dialog cannot be closed by the back button or by touching outside it, and the soft
        // keyboard does not open automatically.
        builder.dismissOnBackPressed(false).dismissOnTouchOutside(false).autoOpenSoftInput(false).asCustom(new AreaTaskCommitDialog(getContext(), "示例助手任务问题提交", 10, labels, position)).show();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AreaTaskBean item) {
        int position = helper.getLayoutPosition();

        View viewLine = helper.getView(R.id.line);
        TextView titleView = helper.getView(com.mibevik.release.R.id.tv_title);
        ImageView commitIcon = helper.getView(com.mibevik.release.R.id.icon_commit);
        CheckBox checkBox = helper.getView(com.mibevik.release.R.id.ck_item);

        // isEnable() true locks the row: the checkbox is disabled and the title uses the same grey
        // with alpha 0x50, which makes it translucent.
        if(item.isEnable()){
            checkBox.setEnabled(false);
            titleView.setTextColor(Color.parseColor("#50919599"));
        }else{
            checkBox.setEnabled(true);
            titleView.setTextColor(Color.parseColor("#919599"));
        }
        // The check mark follows the task, so a recycled row does not show another task's selection.
        checkBox.setChecked(item.isSelected());

        checkBox.setOnClickListener(view -> {
            if(item.isEnable()){
                ToastUtils.show("当前任务已提交过，无法变更状态");
            }else{
                // Flips the stored selection; the CheckBox toggles its own visual state on click,
                // so the two stay in step.
                item.setSelected(!item.isSelected());
            }
        });

        // Compares the row's layout position with the last index, so in a list of 5 only position
        // 4 hides its divider.
        viewLine.setVisibility(helper.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        AreaTaskBean areaTaskBean = getItem(position);

        // Numbers rows from 1: position 0 with title T shows as "1、T".
        titleView.setText(String.format("%d、%s", position + 1, areaTaskBean.getAreaTask().getTitle()));
        commitIcon.setOnClickListener(view -> {
            // Reads the layout position when clicked rather than the one captured at bind, so the
            // dialog gets the row's current place.
            showCommitDialog(helper.getLayoutPosition());
        });
    }
}
