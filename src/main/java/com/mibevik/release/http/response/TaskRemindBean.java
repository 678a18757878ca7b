/*
 * Carries one task reminder or notice: title, message, content, user id and name, read status and
 * time, and two int codes for type and notice type. It extends BaseListEntity and adds these
 * fields. String getters turn null into "", while the two int fields read 0 when unset.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

/**
 *    desc   : 任务提醒
 */
public class TaskRemindBean extends BaseListEntity implements Serializable {

    private String Content;
    private String CreateTime;
    /**
     * Fid is kept alongside Id, and no link between the two is enforced here.
     */
    private String Fid;
    private String Id;
    private String Msg;
    /**
     * NoticeType and Type are separate int codes; neither is derived from the other, and both
     * default to 0.
     */
    private int NoticeType;
    /**
     * ReadTime and Status are stored independently, so nothing here keeps an empty read time in
     * step with the status value.
     */
    private String ReadTime;
    private String Status;
    private String Title;
    private int Type;
    private String UserId;
    private String UserName;

    public String getContent() {
        return Content == null ? "" : Content;
    }

    public String getCreateTime() {
        return CreateTime == null ? "" : CreateTime;
    }

    public String getFid() {
        return Fid == null ? "" : Fid;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public String getMsg() {
        return Msg == null ? "" : Msg;
    }

    public int getNoticeType() {
        return NoticeType;
    }

    public String getReadTime() {
        return ReadTime == null ? "" : ReadTime;
    }

    public String getStatus() {
        return Status == null ? "" : Status;
    }

    public String getTitle() {
        return Title == null ? "" : Title;
    }

    public int getType() {
        return Type;
    }

    public String getUserId() {
        return UserId == null ? "" : UserId;
    }

    public String getUserName() {
        return UserName == null ? "" : UserName;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setFid(String fid) {
        Fid = fid;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public void setNoticeType(int noticeType) {
        NoticeType = noticeType;
    }

    public void setReadTime(String readTime) {
        ReadTime = readTime;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
}
