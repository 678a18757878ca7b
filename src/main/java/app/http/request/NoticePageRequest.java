/*
 * Paged message query by notice type for one user, with the stored user id and a page size of 10
 * as defaults.
 */
package app.http.request;

import app.ui.helper.UserPrefs;

import com.hjq.http.config.IRequestApi;

/**
 * 消息查询
 */
public class NoticePageRequest implements IRequestApi {


    public NoticePageRequest setCurrent(int current) {
        Current = current;
        return this;
    }

    public NoticePageRequest setNoticeType(int noticeType) {
        this.noticeType = noticeType;
        return this;
    }

    public NoticePageRequest setSize(int size) {
        Size = size;
        return this;
    }

    public NoticePageRequest setUserId(String userId) {
        UserId = userId;
        return this;
    }

    private int  Size = 10;
    private int Current;
    private int noticeType;
    /**
     * Read once at construction; setUserId overrides it, so call that setter after building the
     * object to query another user.
     */
    private String UserId = UserPrefs.getString("user_id");



    @Override
    public String getApi() {
        return "/axt/axtMsgNotice/pageForClient";
    }
}
