/*
 * Part of the backend stand-in (see Backend): the home screen's messages, counted from the
 * reminders state.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Objects;

final class HomeRoutes {

    HomeRoutes() {
        Backend.on("/axt/axtMsgNotice/countUnRead", HomeRoutes::countUnread);
    }

    /** Counts the user's unread reminders (Status neither "2" ignored nor "3" handled): NoticeType 1 as announcements, the others as notices. */
    private static Object countUnread(Call call) {
        int announcements = 0;
        int notices = 0;
        for (JsonObject reminder : Backend.table("reminders")) {
            String status = Backend.text(reminder, "Status");
            if (Objects.equals(Backend.text(reminder, "UserId"), call.get("UserId")) && !"2".equals(status) && !"3".equals(status)) {
                if ("1".equals(Backend.text(reminder, "NoticeType"))) {
                    announcements++;
                } else {
                    notices++;
                }
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("AnnouncementCount", announcements);
        count.addProperty("NoticeCount", notices);
        count.addProperty("TotalCount", announcements + notices);
        return count;
    }
}
