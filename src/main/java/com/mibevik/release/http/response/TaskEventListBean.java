/*
 * Holds one task event row: a status code with its display text, context, result and a list of
 * attached files. String getters give "" for null, and the attachment getter gives a new empty
 * list for null.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 工作任务 - 任务事件
 */
public class TaskEventListBean implements Serializable {

    private String Status;
    /**
     * StatusText is stored on its own and nothing here derives it from Status, so the two can
     * disagree if they are set separately.
     */
    private String StatusText;
    private String TaskContext;
    private String TaskResult;
    private List<TaskFileBean> TaskUserOperateContentAttachList;

    public String getStatus() {
        return Status == null ? "" : Status;
    }

    public String getStatusText() {
        return StatusText == null ? "" : StatusText;
    }

    public String getTaskContext() {
        return TaskContext == null ? "" : TaskContext;
    }

    public String getTaskResult() {
        return TaskResult == null ? "" : TaskResult;
    }

    public List<TaskFileBean> getTaskUserOperateContentAttachList() {
        // The empty list made for a null field is not saved, so anything added to it is gone on
        // the next call.
        return TaskUserOperateContentAttachList == null ? new ArrayList<>()
                : TaskUserOperateContentAttachList;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setStatusText(String statusText) {
        StatusText = statusText;
    }

    public void setTaskContext(String taskContext) {
        TaskContext = taskContext;
    }

    public void setTaskResult(String taskResult) {
        TaskResult = taskResult;
    }

    public void setTaskUserOperateContentAttachList(List<TaskFileBean> taskUserOperateContentAttachList) {
        TaskUserOperateContentAttachList = taskUserOperateContentAttachList;
    }
}
