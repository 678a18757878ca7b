/*
 * Describes one video application: event id and type, reporter name, report type and description,
 * image and video paths, a timestamp, an int state, and a verify state with its description.
 * String getters turn null into "", with one exception: getVerifyState falls back to "0", so a
 * record whose verify state was never set reads as "0" rather than empty.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

/**
 *    desc   : 视频申请
 */
public class VideoBean implements Serializable {

    private String EventId;
    private String EventType;
    private String Id;
    private String ImagePath;
    private String RealName;
    private String ReportDescribe;
    private String ReportType;
    /**
     * State is an int and VerifyState is a String. They are separate fields, and State reads 0
     * when unset.
     */
    private int State;
    /**
     * Timestamp is kept as a String and is never parsed here.
     */
    private String Timestamp;
    private String VerifyDescribe;
    private String VerifyState;
    /**
     * VideoPath and ImagePath are independent, so an empty ImagePath does not imply an empty
     * VideoPath.
     */
    private String VideoPath;

    public String getEventId() {
        return EventId == null ? "" : EventId;
    }

    public String getEventType() {
        return EventType == null ? "" : EventType;
    }

    public String getId() {
        return Id == null ? "" : Id;
    }

    public String getImagePath() {
        return ImagePath == null ? "" : ImagePath;
    }

    public String getRealName() {
        return RealName == null ? "" : RealName;
    }

    public String getReportDescribe() {
        return ReportDescribe == null ? "" : ReportDescribe;
    }

    public String getReportType() {
        return ReportType == null ? "" : ReportType;
    }

    public int getState() {
        return State;
    }

    public String getTimestamp() {
        return Timestamp == null ? "" : Timestamp;
    }

    public String getVerifyDescribe() {
        return VerifyDescribe == null ? "" : VerifyDescribe;
    }

    /**
     * Returns "0" for null, not "". A caller comparing against "" will never match a missing
     * value, while a comparison with "0" treats a missing value and "0" the same.
     */
    public String getVerifyState() {
        return VerifyState == null ? "0" : VerifyState;
    }

    public String getVideoPath() {
        return VideoPath == null ? "" : VideoPath;
    }

    public void setEventId(String eventId) {
        EventId = eventId;
    }

    public void setEventType(String eventType) {
        EventType = eventType;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public void setReportDescribe(String reportDescribe) {
        ReportDescribe = reportDescribe;
    }

    public void setReportType(String reportType) {
        ReportType = reportType;
    }

    public void setState(int state) {
        State = state;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public void setVerifyDescribe(String verifyDescribe) {
        VerifyDescribe = verifyDescribe;
    }

    public void setVerifyState(String verifyState) {
        VerifyState = verifyState;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

}
