/*
 * Lists task file attachments, each with a type icon and title. A row's icon either requests
 * permission through FileChooserUtils and downloads the file into the row's progress bar, or asks
 * for confirmation before a delete. The holder, UploadFilePermissionCallback and DownloadCallback
 * form the download chain: grant, startDownload, then a toast. The delete itself is not done here;
 * onDeleteConfirmed only posts an IntTriple holding the position on the default EventBus.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.helper.FileChooserUtils;
import app.ui.helper.FileDownloader;

import butterknife.BindView;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.http.glide.GlideUtils;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.model.IntTriple;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.daimajia.numberprogressbar.NumberProgressBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Attachment list adapter; when read-only the row icon downloads the file, otherwise it deletes it.
 */
public final class UploadFileAdapter extends BaseRecyclerAdapter<TaskFileBean> {
    /**
     * A change after rows are bound alters what a tap does at once, but the icon image only on the
     * next bind.
     */
    private boolean readOnly = false;

    public UploadFileAdapter(Context context) {
        super(context);
    }

    /**
     * Read-only means download mode here: the row icon downloads the file instead of deleting it.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }


    /**
     * 弹出删除文件对话框
     */
    private void showDeleteDialog(final int position) {
        // The listener receives the position captured when the row was bound.
        new ConfirmDialog.Builder(getContext())
                .setConfirm("确定")
                .setCancel("取消")
                .setMessage("确认删除该附件？")
                .setListener(new DialogActionListener(position))
                .show();
    }

    @NonNull
    @Override
    public TaskFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskFileViewHolder();
    }

    /**
     * Static, so it needs no adapter instance; the IntTriple carries the row position with the
     * values 1 and 0.
     */
    static void onDeleteConfirmed(int position, BaseDialog dialog) {
        EventBus.getDefault().post(new IntTriple(position, 1, 0));
    }

    final class TaskFileViewHolder extends BaseViewHolder {

        @BindView(R.id.img_file_type)
        ImageView imgFileType;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.icon_close)
        ImageView iconClose;

        @BindView(R.id.progress_bar)
        NumberProgressBar progressBar;

        TaskFileViewHolder() {
            super(R.layout.item_dupload_file);
        }

        @Override
        public void onBindView(int position) {
            TaskFileBean taskFileBean = getItem(position);
            tvFileName.setText(taskFileBean.getFileTitle());
            GlideUtils.loadImage(getContext(), taskFileBean.getIconPath(), imgFileType);

            if (readOnly) {
                iconClose.setImageResource(R.drawable.icon_download_grey);
            } else {
                iconClose.setImageResource(R.drawable.icon_close2);
            }

            // Both branches read readOnly when tapped, not when bound.
            iconClose.setOnClickListener(v -> {
                if (readOnly) {
                    //获取权限后下载附件
                    FileChooserUtils.requestPermission(getContext(), new UploadFilePermissionCallback(TaskFileViewHolder.this, taskFileBean));
                } else {
                    showDeleteDialog(position);
                }
            });
        }






        /**
         * Hands this row's progress bar to FileDownloader, so progress shows in the row, with a
         * DownloadCallback for the completion toast.
         */
        void startDownload(TaskFileBean fileBean) {
            FileDownloader.download(getContext(), fileBean.getFullFilePath(), fileBean.getFileTitle(), progressBar, new DownloadCallback(TaskFileViewHolder.this));
        }
    }

}
