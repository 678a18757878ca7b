/*
 * Serializable history entry that also carries the paging fields and accessors of BaseListEntity,
 * which it extends without a type argument. It holds a WorkInfoBean task, lists of TaskFileBean
 * attachments and LabelBean labels, a content text, a creation time string, a status code with its
 * text, and a user name. Unlike AreaBean, no getter here replaces null, so callers must handle
 * unset fields themselves.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.List;

/**
 * Because BaseListEntity is used raw, getRecords on this class returns an untyped List.
 */
public class AreaHistoryBean extends BaseListEntity implements Serializable {
    private WorkInfoBean AreaTask;
    private List<TaskFileBean> AreaTaskUserAttachList;
    private String BaseCreateTime;
    private String Content;
    private String Id;
    private List<LabelBean> LabelList;
    private int TaskStatus;
    private String TaskStatusText;
    private String UserName;

    public WorkInfoBean getAreaTask() {
        return AreaTask;
    }

    public List<TaskFileBean> getAreaTaskUserAttachList() {
        return AreaTaskUserAttachList;
    }

    public String getBaseCreateTime() {
        return BaseCreateTime;
    }

    public String getContent() {
        return Content;
    }

    public String getId() {
        return Id;
    }

    public List<LabelBean> getLabelList() {
        return LabelList;
    }

    /**
     * Returns 0 when the field was never set; TaskStatusText is stored separately and is not
     * derived from this code.
     */
    public int getTaskStatus() {
        return TaskStatus;
    }

    public String getTaskStatusText() {
        return TaskStatusText;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAreaTask(WorkInfoBean areaTask) {
        AreaTask = areaTask;
    }

    public void setAreaTaskUserAttachList(List<TaskFileBean> areaTaskUserAttachList) {
        AreaTaskUserAttachList = areaTaskUserAttachList;
    }

    public void setBaseCreateTime(String baseCreateTime) {
        BaseCreateTime = baseCreateTime;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLabelList(List<LabelBean> labelList) {
        LabelList = labelList;
    }

    public void setTaskStatus(int taskStatus) {
        TaskStatus = taskStatus;
    }

    public void setTaskStatusText(String taskStatusText) {
        TaskStatusText = taskStatusText;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
