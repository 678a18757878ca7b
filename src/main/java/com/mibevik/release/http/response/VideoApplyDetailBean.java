/*
 * Holds a video application's report description and its image list as plain strings. The
 * description falls back to "" and the list to a new, unstored ArrayList when null.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *    desc   : 视频申请 - 详情
 */
public class VideoApplyDetailBean implements Serializable {

    private String ReportDescribe;
    private List<String> ReportImg;

    public String getReportDescribe() {
        return ReportDescribe == null ? "" : ReportDescribe;
    }

    public List<String> getReportImg() {
        return ReportImg == null ? new ArrayList<>() : ReportImg;
    }

    public void setReportDescribe(String reportDescribe) {
        ReportDescribe = reportDescribe;
    }

    public void setReportImg(List<String> reportImg) {
        ReportImg = reportImg;
    }

}
