/*
 * Fetches a single video event by Id, set through the chained setter.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class GetVideoEventRequest implements IRequestApi {
    private String Id;

    public GetVideoEventRequest setId(String id) {
        Id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "/Video/Video/GetVideoEvent";
    }
}
