/*
 * Submits the handling of the event identified by Eid; like SubmitEventToLeaderRequest, it carries
 * only that one field.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class SubmitHandleEventRequest implements IRequestApi {

    private String Eid;

    public SubmitHandleEventRequest setEid(String eid) {
        Eid = eid;
        return this;
    }



    @Override
    public String getApi() {
        return "/Event/Event/SubmitHandleEvent";
    }
}
