/*
 * Lists task attachments with a type icon, a file name and a download button. A tap on the button
 * asks FileChooserUtils for permission with a DownloadPermissionCallback. Once permission is
 * granted, the callback calls the same holder's startDownload. That hands FileDownloader the
 * file's full path, its title, this row's progress bar and a DownloadResultCallback that reports
 * the outcome.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.helper.FileChooserUtils;
import app.ui.helper.FileDownloader;

import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.FileIconMapper;
import com.daimajia.numberprogressbar.NumberProgressBar;

/**
 *    desc   : 任务附件适配器
 */
public final class TaskFileAdapter extends BaseRecyclerAdapter<TaskFileBean> {

    public TaskFileAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public TaskFileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskFileHolder();
    }

    final class TaskFileHolder extends BaseViewHolder {

        @butterknife.BindView(R.id.img_file_type)
        ImageView imgFileType;

        @butterknife.BindView(R.id.tv_file_name)
        TextView tvFileName;

        @butterknife.BindView(R.id.icon_download)
        ImageView iconDownload;

        @butterknife.BindView(R.id.progress_bar)
        NumberProgressBar progressBar;

        @butterknife.BindView(R.id.line)
        View line;

        TaskFileHolder() {
            super(R.layout.item_download_file);
        }

        @Override
        public void bindData(int position) {

            // Only the last row hides its divider; the others set it visible again because holders
            // are reused.
            if (position == getItemCount() - 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            TaskFileBean itemData = getItem(position);
            tvFileName.setText(itemData.getFileTitle());
            // The type icon comes from the full file path, not from the displayed title.
            FileIconMapper mapper = new FileIconMapper();
            int iconRes = mapper.getIconRes(itemData.getFullFilePath());
            imgFileType.setImageResource(iconRes);

            iconDownload.setOnClickListener(v -> {
                // The bean is captured at bind time, so the download uses the file of the row as
                // it was bound.
                FileChooserUtils.requestPermission(getContext(), new DownloadPermissionCallback(TaskFileHolder.this, itemData));

            });

        }

        /**
         * Uses this holder's own progress bar, so progress appears on the row whose button started
         * the download.
         */
        void startDownload(TaskFileBean fileBean) {
            FileDownloader.download(getContext(), fileBean.getFullFilePath(), fileBean.getFileTitle(), progressBar, new DownloadResultCallback(TaskFileHolder.this));
        }
    }

}
