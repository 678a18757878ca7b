package app.http.request;

import c.e.b.c.a_2;

/**
 * 视频事件记录附件列表
 */
public class VideoEventFileListRequest implements a_2  {

    /**
     * Sets the event id that selects whose attachments are listed.
     */
    public VideoEventFileListRequest setEid(String eid) {
        Eid = eid;
        return this;
    }

    private String Eid;

    @Override
    public String a() {
        return "/Video/Video/GetVideoEventsfileListList";
    }
}
