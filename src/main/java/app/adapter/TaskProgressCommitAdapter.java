/*
 * Shows the submitted requirement items for task progress. Each row has its 1-based index in its
 * own label, the task context as title, the result text when present, and a four-column grid of
 * the item's attachment photos. Tapping a photo opens the image viewer over the row's photo paths
 * at the tapped cell.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.helper.DensityUtils;

import butterknife.BindView;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.TaskContentUploadBean;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.ui.activity.ImageActivity;
import com.mibevik.widget.layout.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class TaskProgressCommitAdapter extends BaseRecyclerAdapter<TaskContentUploadBean> {


    public TaskProgressCommitAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TaskProgressCommitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskProgressCommitViewHolder();

    }

    final class TaskProgressCommitViewHolder extends BaseViewHolder {
        @BindView(R.id.rv_photo_list)
        WrapRecyclerView photoLRecyclerView;

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_index)
        TextView tvIndex;


        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        TaskProgressCommitViewHolder() {
            super(R.layout.item_task_progress_commit);
        }


        /**
         * Builds a new 65dp image adapter and grid layout on every bind. Attachments with an empty
         * path are skipped, so viewer indices refer to the filtered list, e.g. paths A, empty, B
         * give cells A and B at indices 0 and 1.
         */
        private void loadPhotos(List<TaskFileBean> photos) {
            ArrayList<String> fileList = new ArrayList<>();


            if (photos.size() == 0) {
                photoLRecyclerView.setVisibility(View.GONE);
            } else {
                photoLRecyclerView.setVisibility(View.VISIBLE);

                for (int i = 0; i < photos.size(); i++) {
                    if (!TextUtils.isEmpty(photos.get(i).getFullFilePath())) {
                        fileList.add(photos.get(i).getFullFilePath());
                    }
                }

                ImageListAdapter photoAdapter = new ImageListAdapter(getContext(), DensityUtils.dp2px(getContext(), 65));
                photoAdapter.setData(fileList);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
                photoLRecyclerView.setLayoutManager(gridLayoutManager);

                photoAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
                    ImageActivity.start(getContext(), fileList, position);
                });
                photoLRecyclerView.setAdapter(photoAdapter);
            }
        }


        @Override
        public void onBindView(int position) {

            // Attachments come from getTaskUserOperateContentAttachList, not the list
            // TaskCommitAdapter reads.
            TaskContentUploadBean bean = getItem(position);
            loadPhotos(bean.getTaskUserOperateContentAttachList());

            // The result block is collapsed when the result is null or empty.
            if (!TextUtils.isEmpty(bean.getTaskResult())) {
                tvContent.setText(bean.getTaskResult());
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                contentLayout.setVisibility(View.GONE);
            }

            tvTitle.setText(String.format("%s", bean.getTaskContext()));
            // Concatenating with an empty string selects the CharSequence overload of setText; a
            // bare int would be taken as a string resource id. Position 2 shows 3.
            tvIndex.setText(position + 1 + "");
        }
    }

}
