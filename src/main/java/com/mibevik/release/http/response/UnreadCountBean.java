/*
 * Holds three unread counters for announcements, notices and a total. TotalCount is returned
 * exactly as set and is not computed from the other two, so counts of 2 and 3 give a total of 5
 * only if 5 was set.
 */
package com.mibevik.release.http.response;

import java.io.Serializable;

/**
 *    desc   : 未读数量
 */
public class UnreadCountBean implements Serializable {

    private int AnnouncementCount;
    private int NoticeCount;
    private int TotalCount;

    public int getAnnouncementCount() {
        return AnnouncementCount;
    }

    public int getNoticeCount() {
        return NoticeCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setAnnouncementCount(int announcementCount) {
        AnnouncementCount = announcementCount;
    }

    public void setNoticeCount(int noticeCount) {
        NoticeCount = noticeCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
