/*
 * Describes one reported entry of a task: content, status, result, remarks and two lists of
 * attached TaskFileBean items. String getters map null to "", and list getters map null to a new
 * empty ArrayList, so readers can iterate without null checks.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 上报记录
 */
public class TaskContentUploadBean implements Serializable {

    private List<TaskFileBean> AxtTaskUserContentAttachList;
    private String Content;
    private String Id;
    private String Remarks;
    private String Status;
    private String TaskContext;
    private String TaskResult;
    private List<TaskFileBean> TaskUserOperateContentAttachList;

    public List<TaskFileBean> getAxtTaskUserContentAttachList() {
        // When the field is null, this returns a fresh list without storing it, so items added to
        // it are lost. When the field is set, the stored list itself is returned, and changes to
        // it show up in this bean.
        return AxtTaskUserContentAttachList == null ? new ArrayList<>() : AxtTaskUserContentAttachList;
    }

    public String getContent() {
        return Content == null ? "" : Content;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public String getRemarks() {
        return Remarks == null ? "" : Remarks;
    }

    public String getStatus() {
        return Status == null ? "" : Status;
    }

    public String getTaskContext() {
        return TaskContext == null ? "" : TaskContext;
    }

    public String getTaskResult() {
        return TaskResult == null ? "" : TaskResult;
    }

    public List<TaskFileBean> getTaskUserOperateContentAttachList() {
        // Follows the same null rule as the other attachment list: each call while unset returns a
        // new empty list, which is never cached.
        return TaskUserOperateContentAttachList == null ? new ArrayList<>() : TaskUserOperateContentAttachList;
    }

    public void setAxtTaskUserContentAttachList(List<TaskFileBean> axtTaskUserContentAttachList) {
        AxtTaskUserContentAttachList = axtTaskUserContentAttachList;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setStatus(String status) {
        Status = status;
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
