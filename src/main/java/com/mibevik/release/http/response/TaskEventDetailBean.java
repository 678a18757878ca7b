/*
 * Records one operation event on a task: who acted, when, which operation type with its display
 * text, the event type, image lists and nested reported entries. String getters return "" for
 * null, and list getters return a new empty ArrayList for null that is not kept in the bean. The
 * getContent/setContent pair works on the same OperateContent field as
 * getOperateContent/setOperateContent, so both names read and write one value.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 工作任务 - 事件详情
 */
public class TaskEventDetailBean implements Serializable {

    /**
     * BaseCreateTime and CreateTime are two independent strings, and neither getter falls back to
     * the other.
     */
    private String BaseCreateTime;
    private String CreateTime;
    private String Id;
    private List<TaskFileBean> MatterImgList;
    private String OperateContent;
    private int OperateType;
    private String OperateTypeText;
    private String OperateUserName;
    /**
     * Nested reported entries reuse TaskContentUploadBean, so each element applies its own
     * null-to-empty rules.
     */
    private List<TaskContentUploadBean> TaskUserOperateContentList;
    private List<TaskFileBean> TaskUserOperateImgList;
    private String Type;
    private String TypeText;

    public String getBaseCreateTime() {
        return BaseCreateTime == null ? "" : BaseCreateTime;
    }

    /**
     * Alias of getOperateContent, since both read OperateContent. For example,
     * setOperateContent("x") makes getContent() return "x".
     */
    public String getContent() {
        return OperateContent == null ? "" : OperateContent;
    }

    public String getCreateTime() {
        return CreateTime == null ? "" : CreateTime;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public List<TaskFileBean> getMatterImgList() {
        return MatterImgList == null ? new ArrayList<>() : MatterImgList;
    }

    public String getOperateContent() {
        return OperateContent == null ? "" : OperateContent;
    }

    /**
     * OperateType is a primitive int and reads 0 when never set. OperateTypeText is stored
     * separately and is not derived from it.
     */
    public int getOperateType() {
        return OperateType;
    }

    public String getOperateTypeText() {
        return OperateTypeText == null ? "" : OperateTypeText;
    }

    public String getOperateUserName() {
        return OperateUserName == null ? "" : OperateUserName;
    }

    public List<TaskContentUploadBean> getTaskUserOperateContentList() {
        return TaskUserOperateContentList == null ? new ArrayList<>() : TaskUserOperateContentList;
    }

    public List<TaskFileBean> getTaskUserOperateImgList() {
        return TaskUserOperateImgList == null ? new ArrayList<>() : TaskUserOperateImgList;
    }

    public String getType() {
        return Type == null ? "" : Type;
    }

    public String getTypeText() {
        return TypeText == null ? "" : TypeText;
    }

    public void setBaseCreateTime(String baseCreateTime) {
        BaseCreateTime = baseCreateTime;
    }

    /**
     * Writes OperateContent rather than a separate field, so calling it after setOperateContent
     * replaces that value.
     */
    public void setContent(String content) {
        OperateContent = content;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMatterImgList(List<TaskFileBean> matterImgList) {
        MatterImgList = matterImgList;
    }

    public void setOperateContent(String operateContent) {
        OperateContent = operateContent;
    }

    public void setOperateType(int operateType) {
        OperateType = operateType;
    }

    public void setOperateTypeText(String operateTypeText) {
        OperateTypeText = operateTypeText;
    }

    public void setOperateUserName(String operateUserName) {
        OperateUserName = operateUserName;
    }

    public void setTaskUserOperateContentList(List<TaskContentUploadBean> taskUserOperateContentList) {
        TaskUserOperateContentList = taskUserOperateContentList;
    }

    public void setTaskUserOperateImgList(List<TaskFileBean> taskUserOperateImgList) {
        TaskUserOperateImgList = taskUserOperateImgList;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setTypeText(String typeText) {
        TypeText = typeText;
    }

}
