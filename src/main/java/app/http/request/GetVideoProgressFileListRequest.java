/*
 * Lists the progress files attached to one video event, chosen by the EventId set through the
 * chained setter.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class GetVideoProgressFileListRequest implements IRequestApi {
    private String EventId;


    public GetVideoProgressFileListRequest setEventId(String eventId) {
        EventId = eventId;
        return this;
    }


    @Override
    public String getApi() {
        return "/Video/Video/GetVideoProgressfileList";
    }
}
