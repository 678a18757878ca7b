/*
 * Renders each area-history record as a row with task title, handler name, formatted completion
 * time, optional labels, an optional four-column grid of attachment thumbnails and optional text
 * content. convert fills one row per bind, and before calling showImages it stores that row's
 * attachment RecyclerView in the shared abnormalInfoView field, so showImages always works on the
 * row being bound. Each optional section is hidden when its data is null or empty, so a recycled
 * row does not keep earlier content. Tapping a thumbnail opens the image preview at that image's
 * index.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.DateUtils;
import app.ui.helper.DensityUtils;

import com.mibevik.release.R;
import com.mibevik.release.http.response.AreaHistoryBean;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.ui.activity.ImageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class AreaHistoryAdapter extends BaseQuickAdapter<AreaHistoryBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Reassigned on each bind in convert, so it holds the attachment grid of the row currently
     * being bound, not of any fixed row.
     */
    private RecyclerView abnormalInfoView;

    public AreaHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Builds a new ImageListAdapter and GridLayoutManager on every call, so each bind replaces the
     * grid's previous adapter instead of updating it.
     */
    private void showImages(List<TaskFileBean> files) {
        if(files.size() == 0) {
            abnormalInfoView.setVisibility(View.GONE);
            return;
        } else {
            abnormalInfoView.setVisibility(View.VISIBLE);
        }

        // Paths keep attachment order, so a tapped position maps to the same index in the preview
        // list; tapping the third thumbnail passes position 2 along with all paths.
        final ArrayList<String> imagePathList = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            imagePathList.add(files.get(i).getFullFilePath());
        }

        // The 70 dp thumbnail size is converted to pixels for the current screen density.
        ImageListAdapter listAdapter = new ImageListAdapter(getContext(), DensityUtils.dp2px(getContext(), 70.0F));
        listAdapter.setImages(imagePathList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        abnormalInfoView.setLayoutManager(gridLayoutManager);

        listAdapter.setOnImageClickListener((view, itemView, position) -> {
            ImageActivity.openPreview(getContext(), imagePathList, position);
        });

        abnormalInfoView.setAdapter(listAdapter);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AreaHistoryBean item) {
        // A missing area task gives an empty title rather than a null dereference.
        helper.setText(R.id.tv_title, item.getAreaTask() != null ? item.getAreaTask().getTitle() : "")
                .setText(R.id.tv_handler, item.getUserName())
                .setText(R.id.tv_complete_time, DateUtils.formatDateTimeString(item.getBaseCreateTime()));

        LabelsView labelsView = helper.getView(R.id.labels);

        // Labels are shown only for a non-null, non-empty list; otherwise the view is hidden so a
        // recycled row drops the previous labels.
        if(item.getLabelList() != null && item.getLabelList().size() > 0) {
            labelsView.setLabels(item.getLabelList(), new LabelTextConverter(this));
            labelsView.setVisibility(View.VISIBLE);
        } else {
            labelsView.setVisibility(View.GONE);
        }

        // Must be assigned before showImages runs, because showImages reads this field.
        abnormalInfoView = helper.getView(R.id.rv_abnormal_info);

        if(item.getAreaTaskUserAttachList() != null && item.getAreaTaskUserAttachList().size() > 0) {
            showImages(item.getAreaTaskUserAttachList());
        } else {
            abnormalInfoView.setVisibility(View.GONE);
        }

        LinearLayout contentLayout = helper.getView(R.id.content_layout);

        // TextUtils.isEmpty treats null and the empty string alike, so the content block is hidden
        // for both.
        if(!TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.tv_content, item.getContent());
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }
}
