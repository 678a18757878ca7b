/*
 * Updates the verification of a video event: the event id, the operator's OpenID, a verification
 * state and a description, all passed as Strings through chaining setters.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 修改事件
 */
public class VideoEventUpdateRequest implements IRequestApi {


    public VideoEventUpdateRequest setEventId(String eventId) {
        EventId = eventId;
        return this;
    }

    public VideoEventUpdateRequest setOpenID(String openID) {
        OpenID = openID;
        return this;
    }

    public VideoEventUpdateRequest setVerifyDescribe(String verifyDescribe) {
        VerifyDescribe = verifyDescribe;
        return this;
    }

    public VideoEventUpdateRequest setVerifyState(String verifyState) {
        VerifyState = verifyState;
        return this;
    }

    /**
     * None of these fields has a default, so any value not set stays null.
     */
    private String EventId;
    private String OpenID;
    private String VerifyDescribe;
    private String VerifyState;


    @Override
    public String getApi() {
        return "/Video/Video/UpdataVideoEvent";
    }
}
