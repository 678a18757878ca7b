/*
 * Serializable record of one matter entry: text fields, an integer level and status, a click flag,
 * three TaskFileBean lists and a list of TaskEventDetailBean operation records. An entry can carry
 * a nested MatterWorkInfoBean through AxtMatter. String getters other than getUserName return ""
 * for null. List getters return a new empty ArrayList for null. getAxtMatter and getUserName pass
 * null through.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MatterWorkInfoBean implements Serializable {

    /**
     * Typed as this same class, so an entry can hold a nested entry; the getter returns null when
     * unset, so check it before reading nested fields.
     */
    private MatterWorkInfoBean AxtMatter;
    private String Content;
    private String EndTime;
    private String Id;
    private String LastUserName;
    /**
     * MatterLevel and MatterStatus are plain ints that read 0 when unset; TaskStatusText is a
     * separate field and is not derived from MatterStatus here.
     */
    private int MatterLevel;
    private int MatterStatus;
    private String TaskId;
    private String TaskStatusText;
    private String Title;
    private String UserName;
    /**
     * itemClick starts false and changes only through setItemClick.
     */
    private boolean itemClick;
    private List<TaskFileBean> AxtMatterAttachList;
    private List<TaskFileBean> AxtMatterFileList;
    private List<TaskFileBean> AxtMatterImgList;
    private List<TaskEventDetailBean> MatterUserOperateRecordList;

    public MatterWorkInfoBean getAxtMatter() {
        return AxtMatter;
    }

    public List<TaskFileBean> getAxtMatterAttachList() {
        // A null field gives a fresh empty list on every call, so additions to it are not stored;
        // the same holds for the file, image and record list getters below.
        if (AxtMatterAttachList == null) {
            return new ArrayList<>();
        } else {
            return AxtMatterAttachList;
        }
    }

    public List<TaskFileBean> getAxtMatterFileList() {
        if (AxtMatterFileList==null){
            return new ArrayList<>();
        }else {
            return AxtMatterFileList;
        }
    }

    public List<TaskFileBean> getAxtMatterImgList() {
        if (AxtMatterImgList==null){
            return new ArrayList<>();
        }else {
            return AxtMatterImgList;
        }
    }

    public String getContent() {
        if (Content==null){
            return "";
        }else {
            return Content;
        }
    }

    public String getEndTime() {
        if (EndTime==null){
            return "";
        }else {
            return EndTime;
        }
    }

    public String getId() {
        if (Id==null){
            return "";
        }else {
            return Id;
        }
    }

    public boolean isItemClick() {
        return itemClick;
    }

    public String getLastUserName() {
        if (LastUserName==null){
            return "";
        }else {
            return LastUserName;
        }
    }

    public int getMatterLevel() {
        return MatterLevel;
    }

    /**
     * Returns the stored list itself when set, so changes made through it alter this bean.
     */
    public List<TaskEventDetailBean> getMatterUserOperateRecordList() {
        if (MatterUserOperateRecordList==null){
            return new ArrayList<>();
        }else {
            return MatterUserOperateRecordList;
        }
    }

    public int getMatterStatus() {
        return MatterStatus;
    }

    public String getTaskId() {
        if (TaskId==null){
            return "";
        }else {
            return TaskId;
        }
    }

    public String getTaskStatusText() {
        if (TaskStatusText==null){
            return "";
        }else {
            return TaskStatusText;
        }
    }

    public String getTitle() {
        if (Title==null){
            return "" ;
        }else{
            return Title;
        }
    }

    /**
     * Unlike the other string getters in this class, this returns null when UserName is unset.
     */
    public String getUserName() {
        return UserName;
    }

    /**
     * No check stops a bean from being set as its own AxtMatter, so code that walks nested entries
     * should not assume the chain ends.
     */
    public void setAxtMatter(MatterWorkInfoBean axtMatter) {
        AxtMatter = axtMatter;
    }

    /**
     * Each list setter stores the caller's reference without copying it.
     */
    public void setAxtMatterAttachList(List<TaskFileBean> axtMatterAttachList) {
        AxtMatterAttachList = axtMatterAttachList;
    }

    public void setAxtMatterFileList(List<TaskFileBean> axtMatterFileList) {
        AxtMatterFileList = axtMatterFileList;
    }

    public void setAxtMatterImgList(List<TaskFileBean> axtMatterImgList) {
        AxtMatterImgList = axtMatterImgList;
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

    public void setItemClick(boolean itemClick) {
        this.itemClick = itemClick;
    }

    public void setLastUserName(String lastUserName) {
        LastUserName = lastUserName;
    }

    public void setMatterLevel(int matterLevel) {
        MatterLevel = matterLevel;
    }

    public void setMatterStatus(int matterStatus) {
        MatterStatus = matterStatus;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public void setTaskStatusText(String taskStatusText) {
        TaskStatusText = taskStatusText;
    }

    public void setMatterUserOperateRecordList(List<TaskEventDetailBean> matterUserOperateRecordList) {
        MatterUserOperateRecordList = matterUserOperateRecordList;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
