/*
 * Asks for the report timeline form of a single event, selected by the EventId set through the
 * chained setter.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class GetReportTimelineFormRequest implements IRequestApi {
    private String EventId;

    public GetReportTimelineFormRequest setEventId(String eventId) {
        EventId = eventId;
        return this;
    }

    @Override
    public String getApi() {
        return "/Video/Video/GetReportTimelineForm";
    }
}
