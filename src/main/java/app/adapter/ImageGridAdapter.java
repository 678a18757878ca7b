/*
 * Backs a grid of image cells whose paths list holds local paths or URLs, plus one literal
 * "add_image" placeholder cell that opens the photo picker. The remaining field counts free slots:
 * ImagePickCallback lowers it and removeImage raises it, and both keep the placeholder as the last
 * cell. With uploadOnSelect set, picked images are compressed and uploaded through
 * ImageFileCallback and UploadFilesCallback, and the server's entries collect in uploadedFiles
 * (and, for type 2, also in taskFiles). A cell is removed directly, after a confirm dialog, or
 * after the server answers a remote delete.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.http.request.DeleteTaskUserAttachRequest;
import app.ui.helper.FileChooserUtils;
import app.ui.helper.ImageCompressor;

import com.hjq.http.EasyHttp;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import com.mibevik.base.BaseActivity;
import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.common.MyActivity;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.model.IntTriple;
import com.mibevik.release.ui.activity.ImageActivity;
import com.mibevik.release.ui.activity.PhotoActivity;
import com.mibevik.release.ui.dialog.ConfirmDialog;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageGridAdapter extends CommonAdapter<String> {

    /**
     * The context is cast to MyActivity for HTTP calls and to BaseActivity for the picker, so it
     * must be an activity of both kinds.
     */
    Context context;
    List<String> paths;
    /**
     * Count of images that may still be added; it never goes below zero after a pick, because
     * ImagePickCallback clamps it.
     */
    int remaining;
    boolean uploadOnSelect;
    String taskId;
    int adapterType;
    /**
     * Null when the short constructor is used; removeImage checks for null before touching it.
     */
    List<TaskFileBean> taskFiles;
    private boolean readOnly = false;
    /**
     * Every file entry returned by uploads in this grid, in reply order; it is never cleared here.
     */
    List<TaskFileBean> uploadedFiles = new ArrayList<>();

    /**
     * Leaves uploadOnSelect false, adapterType 0 and taskFiles null, so picks are not uploaded and
     * the close icon removes cells without asking.
     */
    public ImageGridAdapter(Context context, int layoutId,
                            List<String> paths, int remaining) {
        super(context, layoutId, paths);
        this.context = context;
        this.paths = paths;
        this.remaining = remaining;
    }

    /**
     * The confirm choice is handled by DialogConfirmListener, which is given the tapped cell's
     * item and position.
     */
    private void showDeleteDialog(String item, int pos) {
        new ConfirmDialog.Builder(context)
                .setConfirm("确定")
                .setCancel("取消")
                .setMessage("确认删除该图片？")
                .setListener(new DialogConfirmListener(this, item, pos))
                .show();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public ImageGridAdapter(Context context, int layoutId,
                            List<String> paths, int remaining, boolean uploadOnSelect,
                            String taskId, int adapterType, List<TaskFileBean> taskFiles) {
        super(context, layoutId, paths);
        this.context = context;
        this.paths = paths;
        this.remaining = remaining;
        this.uploadOnSelect = uploadOnSelect;
        this.taskId = taskId;
        this.adapterType = adapterType;
        this.taskFiles = taskFiles;
    }

    @Override
    protected void convert(ViewHolder holder, String item, final int pos) {
        ImageView imgAdd = holder.getView(R.id.img_add);
        ImageView imgClose = holder.getView(R.id.icon_close);
        // The close icon shows only on real image cells in an editable grid, never on the
        // placeholder or in read-only mode.
        if (!readOnly) {
            if (!("add_image".equals(item))) {
                imgClose.setVisibility(View.VISIBLE);
            } else {
                imgClose.setVisibility(View.GONE);
            }
        } else {
            imgClose.setVisibility(View.GONE);
        }

        holder.setOnClickListener(R.id.icon_close, v -> {
            // Tapping close removes at once unless this is an upload-on-select grid of type 1,
            // which asks first.
            if (!uploadOnSelect || adapterType != 1) {
                removeImage(pos);
            } else {
                showDeleteDialog(item, pos);
            }

        });
        // Both image cells and the placeholder go through the permission request first; openImage
        // then decides between picking and viewing.
        holder.setOnClickListener(R.id.img_add, v -> FileChooserUtils.requestPermission(context, new ImageOpenCallback(this, item, pos)));
        if ("add_image".equals(item)) {
            Glide.with(context).load(R.drawable.img_add_image).into(imgAdd);
        } else {
            Glide.with(context).load(item).into(imgAdd);
        }
    }

    /**
     * Strips the placeholder from the backing list itself rather than a copy, so the grid shows no
     * add cell afterwards until a removal or a pick puts it back.
     */
    public List<String> getPaths() {
        paths.remove("add_image");
        return paths;
    }

    public List<TaskFileBean> getTaskFiles() {
        return taskFiles;
    }

    /**
     * For type 2 the path argument is sent to the server as the attachment id, and the cell goes
     * only after success; other types post pos, 2 and adapterType on the default EventBus and do
     * not remove anything here.
     */
    public void onImageAction(String path, int pos, BaseDialog dialog) {

        if (adapterType == 2) {
            deleteRemoteImage(path, pos);
        } else {
            EventBus.getDefault().post(new IntTriple(pos,2,adapterType));
        }

    }

    /**
     * The delete request always carries type 2, whatever the grid's adapterType.
     */
    private void deleteRemoteImage(String id, int position) {
        EasyHttp.post(context)
                .api(new DeleteTaskUserAttachRequest()
                        .setId(id)
                        .setType(2))
                .request(new RemoveImageCallback(this, (MyActivity) context, position));
    }

    /**
     * Frees one slot and moves the placeholder back to the end; taskFiles is taken to line up
     * with paths by index, and a new image whose upload has not answered has no entry there yet.
     */
    void removeImage(int pos) {
        paths.remove(pos);
        // Example: with remaining 0 and paths [a, b], removing index 0 leaves [b, add_image] and
        // sets remaining to 1.
        remaining = remaining + 1;
        // Removing then appending puts exactly one placeholder at the end, even when a full grid
        // had none.
        paths.remove("add_image");
        paths.add("add_image");
        if (taskFiles != null) {
            if (taskFiles.size() > pos) {
                taskFiles.remove(pos);
            }
        }
        notifyDataSetChanged();
    }

    void openImage(String imagePath, int pos) {
        if (imagePath.equals("add_image")) {
            // The picker gets remaining less one as its argument, and its result comes back to
            // ImagePickCallback with this position.
            PhotoActivity.start((BaseActivity) context, remaining - 1, new ImagePickCallback(this, pos));
        } else {//跳转到图片查看页面

            // The viewer gets a copy without the placeholder; because the placeholder is always
            // last, pos still points at the same image.
            ArrayList<String> files = new ArrayList<>(paths);
            files.remove("add_image");
            ImageActivity.start(context, files, pos);
        }
    }


    void uploadImages(List<String> selected, int pos) {
        // This changes the caller's list, so the list ImagePickCallback appends to paths right
        // after is also free of the placeholder.
        selected.remove("add_image");
        ImageCompressor.compressWithCallback(selected, context, new ImageFileCallback(this));
    }

    public List<TaskFileBean> getUploadedFiles() {
        return uploadedFiles;
    }
}
