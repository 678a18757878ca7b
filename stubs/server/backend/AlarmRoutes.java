/*
 * Part of the backend stand-in (see Backend): camera alarms with their declarations and reviews,
 * visitors checked in at the gate by their code, the visit history, and vehicle reports.
 * An alarm is a row of "alarms" (the VideoBean shape plus the camera's fields and the declared
 * ReportImg); its timeline is the rows of "alarmRecords" with its EventId. VerifyState: "0" not
 * declared, "1" awaiting review, "2" done. "visitors" holds the expected visitors (with their
 * VisitTypes), "visitorHistory" the registered visits (VisitRegistration), "handleEvents" the
 * vehicle reports, one per visit Eid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

final class AlarmRoutes {

    AlarmRoutes() {
        Backend.on("/Video/Video/GetVideoEventList", call -> page(call, newestFirst(
                call.filter(Backend.table("alarms"), "VerifyState", "RealName", "ReportType"), "Timestamp")));
        Backend.on("/Video/Video/GetVideoEvent", AlarmRoutes::alarm);
        Backend.on("/Video/Video/GetReportTimelineForm", call -> call.filter(Backend.table("alarmRecords"), "EventId"));
        Backend.on("/Video/Video/AddAyhlVideoProgress", AlarmRoutes::declare);
        Backend.on("/Video/Video/UpdataVideoEvent", AlarmRoutes::review);
        Backend.on("/Visitor/Visitor/GetVisitorEntity", call -> {
            call.message = "Visitor found";
            return Backend.row("visitors", "VisitIdcard", call.get("visitIdcard"));
        });
        Backend.on("/Visitor/Visitor/AddVisitorListHistory", AlarmRoutes::registerVisit);
        Backend.on("/Visitor/Visitor/SelectVisitorHistory", AlarmRoutes::visits);
        Backend.on("/Event/Event/AddHandleEvents", AlarmRoutes::reportVehicle);
        Backend.on("/Event/Event/GetHandleEvents", call -> Backend.row("handleEvents", "Eid", call.get("Eid")));
        Backend.on("/Event/Event/SubmitHandleEvent", call -> {
            JsonObject report = Backend.row("handleEvents", "Eid", call.get("Eid"));
            report.addProperty("SubmitCount", report.has("SubmitCount") ? report.get("SubmitCount").getAsInt() + 1 : 1);
            call.message = "Report submitted again";
            return null;
        });
        Backend.on("/Event/Event/SubmitEventToLeader", call -> {
            JsonObject report = Backend.row("handleEvents", "Eid", call.get("Eid"));
            if (report.has("ToLeader")) {
                throw new Backend.Refused("Already sent to the leader");
            }
            report.addProperty("ToLeader", now());
            call.message = "Sent to the leader";
            return null;
        });
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        return rows.stream().sorted(Comparator.comparing((JsonObject row) -> String.valueOf(Backend.text(row, timeField))).reversed())
                .collect(Collectors.toList());
    }

    /** The rows of page PageIndex (from 1) of PageSize rows. */
    private static List<JsonObject> page(Call call, List<JsonObject> rows) {
        int size = Math.max(1, call.number("PageSize", 10));
        int index = Math.max(1, call.number("PageIndex", 1));
        return rows.stream().skip((long) (index - 1) * size).limit(size).collect(Collectors.toList());
    }

    /** Keeps each image of an ImgInfoList ([{"ImgBase64":"data:image/jpg;base64,..."}]) and answers their paths. */
    private static JsonArray keepImages(Call call) {
        JsonArray paths = new JsonArray();
        for (JsonElement image : call.array("ImgInfoList")) {
            String data = Backend.text(image.getAsJsonObject(), "ImgBase64");
            paths.add(Backend.keep("image.jpg", Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1))));
        }
        return paths;
    }

    /** The alarm as EventVideoInfo, with its last declaration as AyhlVideoProgressDTO once declared. */
    private static Object alarm(Call call) {
        JsonObject alarm = Backend.row("alarms", "Id", call.get("Id")).deepCopy();
        if (!"0".equals(Backend.text(alarm, "VerifyState"))) {
            JsonObject progress = new JsonObject();
            progress.add("ReportDescribe", alarm.get("ReportDescribe"));
            progress.add("ReportImg", alarm.get("ReportImg"));
            alarm.add("AyhlVideoProgressDTO", progress);
        }
        return alarm;
    }

    /** A timeline entry of the event: State 2 a declaration, 1 a review. */
    private static void record(String eventId, int state, String event, String message, JsonObject user, JsonArray images) {
        JsonObject record = new JsonObject();
        record.addProperty("Id", Backend.newId());
        record.addProperty("EventId", eventId);
        record.addProperty("State", state);
        record.addProperty("HandleEvent", event);
        record.addProperty("HandleMessage", message);
        record.add("RealName", user.get("RealName"));
        record.add("ReportPeople", user.get("RealName"));
        record.addProperty("ReportingTime", now());
        JsonArray urls = new JsonArray();
        images.forEach(path -> {
            JsonObject url = new JsonObject();
            url.add("ImgUrl", path);
            urls.add(url);
        });
        record.add("HistoryImgUrl", urls);
        Backend.table("alarmRecords").add(record);
    }

    /** A declaration (or a direct report) of the event: keeps the remark and the photos and puts the alarm up for review. */
    private static Object declare(Call call) {
        JsonObject alarm = Backend.row("alarms", "EventId", call.get("EventId"));
        JsonObject user = Backend.row("users", "UserId", call.get("ReportOpenid"));
        if ("1".equals(Backend.text(alarm, "VerifyState"))) {
            throw new Backend.Refused("The alarm is already awaiting review");
        }
        JsonArray images = keepImages(call);
        alarm.addProperty("VerifyState", "1");
        alarm.addProperty("ReportDescribe", call.get("ReportDescribe"));
        alarm.addProperty("ReportType", call.get("ReportType"));
        alarm.add("RealName", user.get("RealName"));
        alarm.add("ReportImg", images);
        record(call.get("EventId"), 2, "申报", call.get("ReportDescribe"), user, images);
        call.message = "Declared, awaiting review";
        return null;
    }

    /** A review of a declaration: VerifyState "1" passes it (the alarm is done), "2" returns it to be declared again. */
    private static Object review(Call call) {
        JsonObject alarm = Backend.row("alarms", "EventId", call.get("EventId"));
        JsonObject user = Backend.row("users", "UserId", call.get("OpenID"));
        if (!"1".equals(Backend.text(alarm, "VerifyState"))) {
            throw new Backend.Refused("The alarm is not awaiting review");
        }
        boolean pass = "1".equals(call.get("VerifyState"));
        alarm.addProperty("VerifyState", pass ? "2" : "0");
        alarm.addProperty("VerifyDescribe", call.get("VerifyDescribe"));
        record(call.get("EventId"), 1, pass ? "审核通过" : "审核驳回", call.get("VerifyDescribe"), user, new JsonArray());
        call.message = pass ? "Declaration passed" : "Declaration returned";
        return null;
    }

    /** Checks the expected visitor in: a new visit in the history with the type, temperature and time sent. */
    private static Object registerVisit(Call call) {
        JsonObject visit = Backend.row("visitors", "Id", call.get("visitorListId")).deepCopy();
        visit.remove("VisitTypes");
        visit.addProperty("Id", Backend.newId());
        visit.addProperty("Eid", Backend.newId());
        visit.addProperty("AyhlEventsId", 0);
        visit.addProperty("Type", call.get("type"));
        visit.addProperty("Temperature", Float.parseFloat(call.get("temperature")));
        visit.addProperty("VisitCheckTime", call.get("visitCheckTime"));
        Backend.table("visitorHistory").add(visit);
        call.message = "Visit registered";
        return visit;
    }

    /** A parameter as sent, "" when absent. */
    private static String param(Call call, String name) {
        return Objects.toString(call.get(name), "");
    }

    /** Whether the time (either separator) lies in the range, each bound compared on its own length ("2024-06-03" is the whole day). */
    private static boolean within(String time, String start, String end) {
        String at = String.valueOf(time).replace('T', ' ');
        return (start.isEmpty() || at.compareTo(start) >= 0)
                && (end.isEmpty() || at.substring(0, Math.min(at.length(), end.length())).compareTo(end) <= 0);
    }

    /** Whether the row's field holds the parameter's text (any text when it is empty). */
    private static boolean contains(JsonObject row, String field, Call call) {
        return String.valueOf(Backend.text(row, field)).contains(param(call, field));
    }

    /** The visit history, newest first: name, phone, car and host by part, temperature and check time by range. */
    private static Object visits(Call call) {
        String min = param(call, "MinTemperature");
        String max = param(call, "MaxTemperature");
        return page(call, newestFirst(Backend.table("visitorHistory").stream()
                .filter(visit -> contains(visit, "VisitName", call) && contains(visit, "VisitTel", call)
                        && contains(visit, "VisitCar", call) && contains(visit, "RealName", call)
                        && within(Backend.text(visit, "VisitCheckTime"), param(call, "StartTime"), param(call, "EndTime"))
                        && (min.isEmpty() || visit.get("Temperature").getAsFloat() >= Float.parseFloat(min))
                        && (max.isEmpty() || visit.get("Temperature").getAsFloat() <= Float.parseFloat(max)))
                .collect(Collectors.toList()), "VisitCheckTime"));
    }

    /** Reports the vehicle of a visit: keeps the photos and the remark; the visit then links to its report. */
    private static Object reportVehicle(Call call) {
        JsonObject visit = Backend.row("visitorHistory", "Eid", call.get("Eid"));
        if (Backend.find("handleEvents", "Eid", call.get("Eid")) != null) {
            throw new Backend.Refused("The vehicle is already reported");
        }
        JsonArray images = new JsonArray();
        keepImages(call).forEach(path -> {
            JsonObject image = new JsonObject();
            image.add("ImgBase64", path);
            images.add(image);
        });
        JsonObject report = new JsonObject();
        report.addProperty("Eid", call.get("Eid"));
        report.addProperty("HandleMessage", call.get("HandleMessage"));
        report.addProperty("HandleTime", call.get("HandleTime"));
        report.addProperty("ImgInfoList", images.toString());
        report.addProperty("UserId", call.get("UserId"));
        Backend.table("handleEvents").add(report);
        visit.addProperty("AyhlEventsId", Long.parseLong(Backend.newId()));
        call.message = "Vehicle reported";
        return null;
    }
}
