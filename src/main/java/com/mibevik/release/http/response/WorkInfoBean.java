/*
 * Represents one work task: title, content, end time, status with display text, level, type,
 * solution flag, user names, attachments and operation records. It can hold another WorkInfoBean
 * in AxtTask, so a task may wrap a nested task of the same type; every bean type reachable from
 * here implements Serializable. String getters yield "" for null, and list getters yield a new
 * empty ArrayList for null.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 工作任务 - 列表
 */
public class WorkInfoBean implements Serializable {

    /**
     * This field is self-typed and returned without a fallback, so getAxtTask() may be null, and
     * code that walks nested tasks must stop at null.
     */
    private WorkInfoBean AxtTask;
    private List<TaskFileBean> AxtTaskAttachList;
    /**
     * BindSolution, TaskLevel, TaskStatus and TaskType are primitive ints, so each reads 0 until
     * set.
     */
    private int BindSolution;
    private String Content;
    private String EndTime;
    private String Id;
    private String LastUserName;
    private int TaskLevel;
    private int TaskStatus;
    /**
     * TaskStatusText is stored separately from TaskStatus and is not derived from it.
     */
    private String TaskStatusText;
    private int TaskType;
    private List<TaskEventDetailBean> TaskUserOperateRecordList;
    private String Title;
    private String UserName;

    public WorkInfoBean getAxtTask() {
        return AxtTask;
    }

    public List<TaskFileBean> getAxtTaskAttachList() {
        return AxtTaskAttachList == null ? new ArrayList<>() : AxtTaskAttachList;
    }

    public int getBindSolution() {
        return BindSolution;
    }

    public String getContent() {
        return Content == null ? "" : Content;
    }

    public String getEndTime() {
        return EndTime == null ? "" : EndTime;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public String getLastUserName() {
        return LastUserName == null ? "" : LastUserName;
    }

    public int getTaskLevel() {
        return TaskLevel;
    }

    public int getTaskStatus() {
        return TaskStatus;
    }

    public String getTaskStatusText() {
        return TaskStatusText == null ? "" : TaskStatusText;
    }

    public int getTaskType() {
        return TaskType;
    }

    public List<TaskEventDetailBean> getTaskUserOperateRecordList() {
        // Each element is a TaskEventDetailBean, whose own getters apply the same null-to-empty
        // rules. The fallback list here is new on each call and is not kept.
        return TaskUserOperateRecordList == null ? new ArrayList<>() : TaskUserOperateRecordList;
    }

    public String getTitle() {
        return Title == null ? "" : Title;
    }

    public String getUserName() {
        return UserName == null ? "" : UserName;
    }

    public void setAxtTask(WorkInfoBean axtTask) {
        AxtTask = axtTask;
    }

    public void setAxtTaskAttachList(List<TaskFileBean> axtTaskAttachList) {
        AxtTaskAttachList = axtTaskAttachList;
    }

    public void setBindSolution(int bindSolution) {
        BindSolution = bindSolution;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setLastUserName(String lastUserName) {
        LastUserName = lastUserName;
    }

    public void setTaskLevel(int taskLevel) {
        TaskLevel = taskLevel;
    }

    public void setTaskStatus(int taskStatus) {
        TaskStatus = taskStatus;
    }

    public void setTaskStatusText(String taskStatusText) {
        TaskStatusText = taskStatusText;
    }

    public void setTaskType(int taskType) {
        TaskType = taskType;
    }

    public void setTaskUserOperateRecordList(List<TaskEventDetailBean> taskUserOperateRecordList) {
        TaskUserOperateRecordList = taskUserOperateRecordList;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

}
