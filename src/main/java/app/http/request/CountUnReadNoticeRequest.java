/*
 * Requests the unread notice count for the user id read from UserPrefs when the object is created.
 */
package app.http.request;

import app.ui.helper.UserPrefs;

import com.hjq.http.config.IRequestApi;

public class CountUnReadNoticeRequest implements IRequestApi {

    private String UserId = UserPrefs.getString("user_id");

    @Override
    public String getApi() {
        return "/axt/axtMsgNotice/countUnRead";
    }
}
