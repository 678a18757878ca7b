/*
 * Lists task requirement items with their submitted text and photo attachments, numbering each
 * title and letting the user open a submission dialog per item. Each bind fills one row from its
 * TaskContentUploadBean. It also builds a fresh four-column photo grid whose cells open the
 * full-screen viewer. It shows or hides the submit icon from the readOnly flag, which setReadOnly
 * should set before rows are bound.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.mibevik.release.ui.dialog.PhotoCommitDialog;
import com.mibevik.widget.layout.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.lxj.xpopup.XPopup;

public final class TaskCommitAdapter extends BaseRecyclerAdapter<TaskContentUploadBean> {
    /**
     * When true, rows hide the submit icon; it is read at each bind, so changing it affects rows
     * only once they are bound again.
     */
    private boolean readOnly = false;


    public TaskCommitAdapter(Context context) {
        super(context);
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @NonNull
    @Override
    public TaskCommitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskCommitViewHolder();
    }

    final class TaskCommitViewHolder extends BaseViewHolder {
        @BindView(R.id.rv_photo_list)
        WrapRecyclerView photoLRecyclerView;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.icon_commit)
        ImageView imgCommit;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        @BindView(R.id.line)
        View line;

        TaskCommitViewHolder() {
            super(R.layout.item_task_commit);
        }

        @Override
        public void onBindView(int position) {
            // The divider under a row is hidden only for the last row, so a list of three rows
            // shows dividers under rows 0 and 1.
            if (position == (getItemCount() - 1)) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            TaskContentUploadBean bean = getItem(position);
            loadPhotos(bean.getAxtTaskUserContentAttachList());

            // The result block is collapsed when no result text exists, whether the value is null
            // or empty.
            if (!TextUtils.isEmpty(bean.getTaskResult())) {
                tvContent.setText(bean.getTaskResult());
                contentLayout.setVisibility(View.VISIBLE);
            } else {
                contentLayout.setVisibility(View.GONE);
            }

            // Titles are numbered from 1 with the 、 separator, e.g. position 0 with context A
            // gives 1、A; when the task context is empty the plain content is used instead.
            if (!TextUtils.isEmpty(bean.getTaskContext())) {
                tvTitle.setText(String.format("%d、%s", position + 1, bean.getTaskContext()));
            } else {
                tvTitle.setText(String.format("%d、%s", position + 1, bean.getContent()));
            }

            // The lambda captures this bind's position and bean values, so the dialog opens with
            // the id, result and attachments as they were when the row was bound.
            imgCommit.setOnClickListener(v -> showCommitDialog(position, bean.getId(), bean.getTaskResult(), bean.getAxtTaskUserContentAttachList()));

            if (readOnly) {
                imgCommit.setVisibility(View.GONE);
            } else {
                imgCommit.setVisibility(View.VISIBLE);
            }
        }


        private void showCommitDialog(int pos, String id, String result, List<TaskFileBean> images) {
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(false)
                    .asCustom(new PhotoCommitDialog(getContext(), "任务要求内容提交", 10, pos, true, id, result, images, 2))
                    .show();
        }

        /**
         * Collapses the grid for an empty list; otherwise collects every attachment's full path,
         * in order, and binds a new 70dp image adapter, so the index a tapped cell reports matches
         * its place in fileList.
         */
        private void loadPhotos(List<TaskFileBean> photos) {
            ArrayList<String> fileList = new ArrayList<>();


            if (photos.size() == 0) {
                photoLRecyclerView.setVisibility(View.GONE);
            } else {
                photoLRecyclerView.setVisibility(View.VISIBLE);

                for (int i = 0; i < photos.size(); i++) {
                    fileList.add(photos.get(i).getFullFilePath());
                }

                 ImageListAdapter photoAdapter = new ImageListAdapter(getContext(), DensityUtils.dp2px(getContext(), 70));

                photoAdapter.setData(fileList);
                 GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
                photoLRecyclerView.setLayoutManager(gridLayoutManager);

                photoAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
                    ImageActivity.start(getContext(), fileList, position);
                });

                photoLRecyclerView.setAdapter(photoAdapter);
            }
        }
    }

}
