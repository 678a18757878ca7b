/*
 * Lists trajectory progress files for a video event; it narrows the lookup with a TrajectoryId as
 * well as the EventId, both set by chained setters and null when unset.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class GetVideoTrajectoryFileListRequest implements IRequestApi {
    private String EventId;
    private String TrajectoryId;


    public GetVideoTrajectoryFileListRequest setEventId(String eventId) {
        EventId = eventId;
        return this;
    }

    public GetVideoTrajectoryFileListRequest setTrajectoryId(String trajectoryId) {
        TrajectoryId = trajectoryId;
        return this;
    }


    @Override
    public String getApi() {
        return "/Video/Video/GetVideoTrajectoryProgressfileList";
    }
}
