package app.http.request;

import c.e.b.c.a_2;

/**
 * 修改事件
 */
public class VideoEventUpdateRequest implements a_2 {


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
     * Verify state is passed as a String.
     */
    private String EventId;
    private String OpenID;
    private String VerifyDescribe;
    private String VerifyState;


    @Override
    public String a() {
        return "/Video/Video/UpdataVideoEvent";
    }
}
