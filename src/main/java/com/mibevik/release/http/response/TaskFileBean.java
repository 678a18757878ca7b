/*
 * Describes one task attachment: identifiers (Id, Pid, TaskId), several path variants, title, file
 * type, icon path, creation time and an int image type. Every String getter returns "" instead of
 * null, so path fields can be concatenated or checked with isEmpty() without a null guard.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

/**
 *    desc   : 任务文件
 */
public class TaskFileBean implements Serializable {

    private String BaseCreateTime;
    /**
     * FilePath, FullFilePath and TempFilePath are separate fields. No getter builds one from
     * another, so each must be set on its own.
     */
    private String FilePath;
    private String FileTitle;
    private String FileType;
    private String FullFilePath;
    private String IconPath;
    private String Id;
    /**
     * Pid is kept exactly as given, and nothing here links it to Id or TaskId.
     */
    private String Pid;
    private String TaskId;
    private String TempFilePath;

    /**
     * This field is lower-case and primitive, unlike the others; it reads 0 until setImagesType is
     * called.
     */
    private int imagesType;

    public String getBaseCreateTime() {
        return BaseCreateTime == null ? "" : BaseCreateTime;
    }

    public String getFilePath() {
        // For example, a file whose FilePath was never set returns "", so getFilePath().isEmpty()
        // is true.
        return FilePath == null ? "" : FilePath;
    }

    public String getFileTitle() {
        return FileTitle == null ? "" : FileTitle;
    }

    public String getFileType() {
        return FileType == null ? "" : FileType;
    }

    public String getFullFilePath() {
        return FullFilePath == null ? "" : FullFilePath;
    }

    public String getIconPath() {
        return IconPath == null ? "" : IconPath;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public int getImagesType() {
        return imagesType;
    }

    public String getPid() {
        return Pid == null ? "" : Pid;
    }

    public String getTaskId() {
        return TaskId == null ? "" : TaskId;
    }

    public String getTempFilePath() {
        return TempFilePath == null ? "" : TempFilePath;
    }

    public void setBaseCreateTime(String baseCreateTime) {
        BaseCreateTime = baseCreateTime;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public void setFileTitle(String fileTitle) {
        FileTitle = fileTitle;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public void setFullFilePath(String fullFilePath) {
        FullFilePath = fullFilePath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImagesType(int imagesType) {
        this.imagesType = imagesType;
    }

    public void setPid(String pid) {
        Pid = pid;
    }

    public void setTaskId(String taskId) {
        TaskId = taskId;
    }

    public void setTempFilePath(String tempFilePath) {
        TempFilePath = tempFilePath;
    }

}
