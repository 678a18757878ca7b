/*
 * Shows a centred popup with a title, a text box and a photo grid backed by ImageGridAdapter.
 * onCreate fills the box with the given text, and fills the grid with the given files' paths plus
 * a trailing "add_image" entry. The commit button hands the adapter's paths and the typed text to
 * onCommit, then dismisses. onCommit posts one TaskDataHolder on the default EventBus. A negative
 * position selects the short holder; otherwise the holder also carries the position and the
 * adapter's task files.
 */
package com.mibevik.release.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.adapter.ImageGridAdapter;

import com.lxj.xpopup.core.CenterPopupView;
import com.mibevik.release.R;
import com.mibevik.release.http.response.TaskFileBean;
import com.mibevik.release.other.model.TaskDataHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 图文提交弹窗: a text and up to maxCount photos, posted as a TaskDataHolder when
 * submitted. The variant with a position edits the content item at that position: it starts
 * from the item's text and files, uploads each photo as soon as it is picked, and posts the
 * position and the item's files with the text.
 */
@SuppressLint("ViewConstructor")
public class PhotoCommitDialog extends CenterPopupView {

    private final String title;
    private final int maxCount;
    /**
     * The short constructor passes -1. Any value below 0 means a new entry rather than an edit of
     * an existing item.
     */
    private final int position;
    private final boolean uploadOnSelect;
    private final String id;
    private final String result;
    /**
     * A copy of the given images list, so the caller's own list is never handed to the adapter.
     * Null when no images were given.
     */
    private final List<TaskFileBean> taskFiles;
    private final int type;
    /**
     * Set in onCreate and read by onCommit, so onCommit must not run before the popup is built.
     */
    private ImageGridAdapter adapter;

    public PhotoCommitDialog(@NonNull Context context, String title, int maxCount) {
        this(context, title, maxCount, -1, false, null, null, null, 0);
    }

    public PhotoCommitDialog(@NonNull Context context, String title, int maxCount, int position,
                             boolean uploadOnSelect, String id, String result, List<TaskFileBean> images, int type) {
        super(context);
        this.title = title;
        this.maxCount = maxCount;
        this.position = position;
        this.uploadOnSelect = uploadOnSelect;
        this.id = id;
        this.result = result;
        this.taskFiles = images == null ? null : new ArrayList<>(images);
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_photo_commit;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        EditText editText = findViewById(R.id.edit_content);
        // A null result leaves the box empty.
        editText.setText(result);
        List<String> paths = new ArrayList<>();
        if (taskFiles != null) {
            for (TaskFileBean file : taskFiles) {
                paths.add(file.getFullFilePath());
            }
        }
        // This marker entry sits after the real paths and is counted in paths.size(), which is why
        // the slot count below adds 1 back.
        paths.add("add_image");
        // The slots left for new photos are maxCount minus the real photos. Example: maxCount 9
        // with 3 existing files gives paths of size 4, so 9 - 4 + 1 = 6 is passed.
        adapter = new ImageGridAdapter(getContext(), R.layout.comm_photo_layout, paths,
                maxCount - paths.size() + 1, uploadOnSelect, id, type, taskFiles);
        ((GridView) findViewById(R.id.grid_photo)).setAdapter(adapter);
        findViewById(R.id.icon_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_commit).setOnClickListener(v -> {
            // Builds a new list from getPaths, so the posted list is separate from the list
            // getPaths returned.
            onCommit(new ArrayList<>(adapter.getPaths()), editText.getText().toString());
            dismiss();
        });
    }

    public void onCommit(List<String> list, String text) {
        if (position < 0) {
            EventBus.getDefault().post(new TaskDataHolder<>(list, text));
        } else {
            // getTaskFiles is read at commit time, so the post carries whatever the adapter holds
            // when the button is pressed.
            EventBus.getDefault().post(new TaskDataHolder<>(list, text, position, adapter.getTaskFiles()));
        }
    }
}
