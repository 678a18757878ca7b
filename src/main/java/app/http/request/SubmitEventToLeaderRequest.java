/*
 * Submits the event identified by Eid to the leader path; Eid is the only field and stays null
 * until set.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class SubmitEventToLeaderRequest implements IRequestApi {

    private String Eid;

    public SubmitEventToLeaderRequest setEid(String eid) {
        Eid = eid;
        return this;
    }



    @Override
    public String getApi() {
        return "/Event/Event/SubmitEventToLeader";
    }
}
