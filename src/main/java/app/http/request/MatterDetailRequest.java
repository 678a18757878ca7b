/*
 * Fetches the details of one event; its only parameter is the id passed through the chaining
 * setter setId.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 事件详情
 */
public class MatterDetailRequest implements IRequestApi  {

    public MatterDetailRequest setId(String id) {
        Id = id;
        return this;
    }

    private String Id;



    @Override
    public String getApi() {
        return "/axt/axtMatter/get";
    }
}
