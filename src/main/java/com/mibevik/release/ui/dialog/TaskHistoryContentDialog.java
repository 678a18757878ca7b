/*
 * Shows a centred popup with a close button and a RecyclerView. In onCreate,
 * TaskProgressCommitAdapter fills the RecyclerView with the operate-content list of one record.
 * That record is chosen by position from the list the caller hands in.
 */
package com.mibevik.release.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TaskProgressCommitAdapter;

import com.lxj.xpopup.core.CenterPopupView;
import com.mibevik.release.R;
import com.mibevik.release.http.response.TaskEventDetailBean;

import java.util.List;

/**
 * desc   : 任务记录内容弹窗: the content items submitted with the record at position, each with
 * its text and photos; it closes through its own button.
 */
@SuppressLint("ViewConstructor")
public class TaskHistoryContentDialog extends CenterPopupView {

    private final List<TaskEventDetailBean> records;
    /**
     * Must be a valid index into records when the popup is built, or records.get throws
     * IndexOutOfBoundsException.
     */
    private final int position;

    public TaskHistoryContentDialog(@NonNull Context context, List<TaskEventDetailBean> records, int position) {
        super(context);
        // The list itself is kept, not copied, so changes the caller makes before onCreate are
        // seen.
        this.records = records;
        this.position = position;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_task_history_content;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        TaskProgressCommitAdapter adapter = new TaskProgressCommitAdapter(getContext());
        adapter.setData(records.get(position).getTaskUserOperateContentList());
        ((RecyclerView) findViewById(R.id.rv_list)).setAdapter(adapter);
    }
}
