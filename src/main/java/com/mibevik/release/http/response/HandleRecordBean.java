/*
 * Holds one handling record as five String fields with plain getters and setters. Unlike most
 * beans in this package, these getters return stored values unchanged, so any field never set
 * reads as null.
 */
package com.mibevik.release.http.response;

/**
 *    desc   : 处理记录
 */
public class HandleRecordBean {

    String Eid;
    String HandleMessage;
    String HandleTime;
    /**
     * Image info is kept as a single String, not a list; any splitting is left to callers.
     */
    String ImgInfoList;
    String UserId;

    public String getEid() {
        return Eid;
    }

    public String getHandleMessage() {
        return HandleMessage;
    }

    public String getHandleTime() {
        return HandleTime;
    }

    public String getImgInfoList() {
        return ImgInfoList;
    }

    public String getUserId() {
        return UserId;
    }

    public void setEid(String eid) {
        Eid = eid;
    }

    public void setHandleMessage(String handleMessage) {
        HandleMessage = handleMessage;
    }

    public void setHandleTime(String handleTime) {
        HandleTime = handleTime;
    }

    public void setImgInfoList(String imgInfoList) {
        ImgInfoList = imgInfoList;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

}
