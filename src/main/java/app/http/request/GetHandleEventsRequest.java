/*
 * Fetches the handling records for one Eid, the same field that AddHandleEventsRequest sets.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class GetHandleEventsRequest implements IRequestApi {
    String Eid;

    public GetHandleEventsRequest setEid(String eid) {
        Eid = eid;
        return this;
    }

    @Override
    public String getApi() {
        return "/Event/Event/GetHandleEvents";
    }
}
