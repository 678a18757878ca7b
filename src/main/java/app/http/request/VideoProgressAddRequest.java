/*
 * Adds a handling record to a video event, with the event id, reporter OpenID, report type, level,
 * description and image info all passed as Strings.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 事件处理
 */
public class VideoProgressAddRequest implements IRequestApi {


    public VideoProgressAddRequest setEventId(String eventId) {
        EventId = eventId;
        return this;
    }

    /**
     * The image info is a single String, so any list must be encoded by the caller before it is
     * set here.
     */
    public VideoProgressAddRequest setImgInfoList(String imgInfoList) {
        ImgInfoList = imgInfoList;
        return this;
    }

    public VideoProgressAddRequest setReportDescribe(String reportDescribe) {
        ReportDescribe = reportDescribe;
        return this;
    }

    public VideoProgressAddRequest setReportLevel(String reportLevel) {
        ReportLevel = reportLevel;
        return this;
    }

    public VideoProgressAddRequest setReportOpenid(String reportOpenid) {
        ReportOpenid = reportOpenid;
        return this;
    }

    public VideoProgressAddRequest setReportType(String reportType) {
        ReportType = reportType;
        return this;
    }

    /**
     * The fields are package-private rather than private, so classes in this package can read or
     * write them directly.
     */
    String EventId;
    String ImgInfoList;
    String  ReportDescribe;
    String ReportLevel;
    String ReportOpenid;
    String ReportType;



    @Override
    public String getApi() {
        return "/Video/Video/AddAyhlVideoProgress";
    }
}
