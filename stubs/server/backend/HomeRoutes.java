/*
 * Part of the backend stand-in (see Backend): the home screen's news and notices (table "notices",
 * Category 1 news, 2 notices), the user's reminders (table "reminders": NoticeType 1 to act on,
 * 2 to read; Status "2" read or ignored, "3" handled) and their unread count.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

final class HomeRoutes {

    HomeRoutes() {
        Backend.on("/sys/sysNews/pageForClient", HomeRoutes::news);
        Backend.on("/axt/axtMsgNotice/pageForClient", call -> call.page(call.filter(mine(call), "NoticeType")));
        Backend.on("/axt/axtMsgNotice/updateRead", HomeRoutes::read);
        Backend.on("/axt/axtMsgNotice/countUnRead", HomeRoutes::countUnread);
    }

    /** A page of the company's news or notices, by Category. */
    private static Object news(Call call) {
        List<JsonObject> rows = call.filter(Backend.table("notices"), "CompanyId");
        return call.page(call.filter(rows, "Category"));
    }

    /** The reminders of the user who asks (none for a user who is not logged in). */
    private static List<JsonObject> mine(Call call) {
        return Backend.table("reminders").stream().filter(row -> Objects.equals(Backend.text(row, "UserId"), call.get("UserId"))).collect(Collectors.toList());
    }

    /** Marks a reminder read or ignored (Status 2) or handled (3). */
    private static Object read(Call call) {
        JsonObject reminder = Backend.find("reminders", "Id", call.get("Id"));
        if (reminder == null) {
            throw new Backend.Refused("No such reminder");
        }
        reminder.addProperty("Status", call.get("Status"));
        reminder.addProperty("ReadTime", Backend.now());
        return null;
    }

    /** Counts the user's unread reminders (Status neither "2" nor "3"): NoticeType 1 as announcements, the others as notices. */
    private static Object countUnread(Call call) {
        int announcements = 0;
        int notices = 0;
        for (JsonObject reminder : mine(call)) {
            String status = Backend.text(reminder, "Status");
            if (!"2".equals(status) && !"3".equals(status)) {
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
