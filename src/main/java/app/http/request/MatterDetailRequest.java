package app.http.request;

import c.e.b.c.a_2;

/**
 * 事件详情
 */
public class MatterDetailRequest implements a_2  {

    public MatterDetailRequest setId(String id) {
        Id = id;
        return this;
    }

    /**
     * Event id; null when unset.
     */
    private String Id;



    @Override
    public String a() {
        // Returns the endpoint path for one event.
        return "/axt/axtMatter/get";
    }
}
