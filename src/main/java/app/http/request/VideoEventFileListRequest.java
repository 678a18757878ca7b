/*
 * Lists the attachment files of one video event record, identified by the Eid the caller sets.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 视频事件记录附件列表
 */
public class VideoEventFileListRequest implements IRequestApi  {

    public VideoEventFileListRequest setEid(String eid) {
        Eid = eid;
        return this;
    }

    private String Eid;

    @Override
    public String getApi() {
        return "/Video/Video/GetVideoEventsfileListList";
    }
}
