/*
 * Holds the parameters for adding a handling record to the item named by Eid; chained setters fill
 * in the message, time, image list (one String) and user id.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class AddHandleEventsRequest implements IRequestApi {
    String Eid;
    String HandleMessage;
    /**
     * Empty string rather than null when setHandleTime is never called; UserId likewise defaults
     * to 0.
     */
    String HandleTime="";
    String ImgInfoList;
    long UserId;

    public AddHandleEventsRequest setEid(String eid) {
        Eid = eid;
        return this;
    }

    public AddHandleEventsRequest setHandleMessage(String handleMessage) {
        HandleMessage = handleMessage;
        return this;
    }

    public AddHandleEventsRequest setHandleTime(String handleTime) {
        HandleTime = handleTime;
        return this;
    }

    public AddHandleEventsRequest setImgInfoList(String imgInfoList) {
        ImgInfoList = imgInfoList;
        return this;
    }

    public AddHandleEventsRequest setUserId(long userId) {
        UserId = userId;
        return this;
    }

    @Override
    public String getApi() {
        return "/Event/Event/AddHandleEvents";
    }
}
