/*
 * Gathers a task's detail data: the task itself as a WorkInfoBean, the user's reported entries as
 * TaskContentUploadBean items, and file and image attachments as TaskFileBean items. It also holds
 * content, id, operate type and status. Strings fall back to "" and lists to new empty lists when
 * null.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 工作任务 - 任务详情
 */
public class TaskDetailBean implements Serializable {

    private WorkInfoBean AxtTask;
    private List<TaskContentUploadBean> AxtTaskUserContentList;
    private List<TaskFileBean> AxtTaskUserFileList;
    private List<TaskFileBean> AxtTaskUserImgList;
    private String Content;
    private String Id;
    private int OperateType;
    private int TaskStatus;

    public WorkInfoBean getAxtTask() {
        // Unlike the other getters, this one has no fallback. It returns null when no task was
        // set, so callers must check before reading from it.
        return AxtTask;
    }

    public List<TaskContentUploadBean> getAxtTaskUserContentList() {
        // Returns a new, unstored ArrayList when the field is null, so adding to the result does
        // not change this bean; the file and image lists below behave the same way.
        return AxtTaskUserContentList == null ? new ArrayList<>() : AxtTaskUserContentList;
    }

    public List<TaskFileBean> getAxtTaskUserFileList() {
        return AxtTaskUserFileList == null ? new ArrayList<>() : AxtTaskUserFileList;
    }

    public List<TaskFileBean> getAxtTaskUserImgList() {
        return AxtTaskUserImgList == null ? new ArrayList<>() : AxtTaskUserImgList;
    }

    public String getContent() {
        return Content == null ? "" : Content;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public int getOperateType() {
        return OperateType;
    }

    public int getTaskStatus() {
        return TaskStatus;
    }

    public void setAxtTask(WorkInfoBean axtTask) {
        AxtTask = axtTask;
    }

    public void setAxtTaskUserContentList(List<TaskContentUploadBean> axtTaskUserContentList) {
        AxtTaskUserContentList = axtTaskUserContentList;
    }

    public void setAxtTaskUserFileList(List<TaskFileBean> axtTaskUserFileList) {
        AxtTaskUserFileList = axtTaskUserFileList;
    }

    public void setAxtTaskUserImgList(List<TaskFileBean> axtTaskUserImgList) {
        AxtTaskUserImgList = axtTaskUserImgList;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }

    public void setTaskStatus(int taskStatus) {
        TaskStatus = taskStatus;
    }

}
