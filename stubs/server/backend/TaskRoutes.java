/*
 * Part of the backend stand-in (see Backend): the tasks users are given, their reports and the
 * publisher's review, the solution search, and each user's lists of tasks and matters.
 * A task is a row of "tasks"; each assigned user's share is a row of "taskUsers" (the TaskDetailBean
 * shape with the task's Id as TaskId; answers add the task as "AxtTask"). TaskStatus: 1 pending,
 * 2 in progress, 3 waiting for review, 4 done.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

final class TaskRoutes {

    private static final String[] LISTS = {"AxtTaskUserFileList", "AxtTaskUserImgList"};

    TaskRoutes() {
        Backend.on("/axt/axtTaskUser/getByUser", call -> view(Backend.row("taskUsers", "Id", call.get("id"))));
        Backend.on("/axt/axtTaskUser/updateUserContent", TaskRoutes::updateContent);
        Backend.on("/axt/axtTaskUser/upload", MatterRoutes::upload);
        Backend.on("/axt/axtTaskUser/deleteAttach", TaskRoutes::deleteAttach);
        Backend.on("/axt/axtTaskUser/updateTaskUser", TaskRoutes::report);
        Backend.on("/axt/axtTaskUser/auditTaskUser", TaskRoutes::audit);
        Backend.on("/axt/axtTaskUser/listByUser", TaskRoutes::listByUser);
        Backend.on("/axt/axtMatterUser/listByUser", TaskRoutes::mattersByUser);
        Backend.on("/elasticsearch/taskSolutionAll/select", call -> solutions(call, call.filter(Backend.table("solutions"), "CompanyId")));
        Backend.on("/elasticsearch/taskSolution/select", call -> {
            JsonObject share = Backend.find("taskUsers", "Id", call.get("TaskId"));
            String taskId = share == null ? call.get("TaskId") : Backend.text(share, "TaskId");
            return solutions(call, Backend.where(call.filter(Backend.table("solutions"), "CompanyId"), "TaskId", taskId));
        });
    }

    /** A user's share as the app reads it: with its task (and the share's records) as AxtTask and full file URLs. */
    private static JsonObject view(JsonObject share) {
        JsonObject view = share.deepCopy();
        JsonObject task = Backend.row("tasks", "Id", Backend.text(share, "TaskId")).deepCopy();
        task.add("TaskUserOperateRecordList", view.get("TaskUserOperateRecordList"));
        Backend.fullPaths(task.getAsJsonArray("AxtTaskAttachList"));
        view.add("AxtTask", task);
        view.add("LastUserName", task.get("LastUserName"));
        for (String list : LISTS) {
            Backend.fullPaths(view.getAsJsonArray(list));
        }
        for (JsonElement item : view.getAsJsonArray("AxtTaskUserContentList")) {
            Backend.fullPaths(item.getAsJsonObject().getAsJsonArray("AxtTaskUserContentAttachList"));
        }
        return view;
    }

    /** Adds an entry to the share's operation records, the newest first. */
    private static void record(JsonObject share, int type, String typeText, String userName, String content, JsonArray images) {
        JsonObject record = new JsonObject();
        record.addProperty("Id", Backend.newId());
        record.addProperty("CreateTime", Backend.now());
        record.addProperty("OperateType", type);
        record.addProperty("OperateTypeText", typeText);
        record.addProperty("OperateUserName", userName);
        record.addProperty("OperateContent", content);
        record.add("TaskUserOperateContentList", new JsonArray());
        record.add("TaskUserOperateImgList", images);
        JsonArray records = new JsonArray();
        records.add(record);
        records.addAll(share.getAsJsonArray("TaskUserOperateRecordList"));
        share.add("TaskUserOperateRecordList", records);
    }

    /** Sets the share's status, and the task's to the lowest of its shares'. */
    private static void status(JsonObject share, int status) {
        share.addProperty("TaskStatus", status);
        String taskId = Backend.text(share, "TaskId");
        Backend.row("tasks", "Id", taskId).addProperty("TaskStatus", Backend.where(Backend.table("taskUsers"), "TaskId", taskId).stream()
                .mapToInt(user -> user.get("TaskStatus").getAsInt()).min().orElse(status));
    }

    /** One requirement of a share gets its result and photos; a pending share is then in progress. */
    private static Object updateContent(Call call) {
        for (JsonObject share : Backend.table("taskUsers")) {
            for (JsonElement element : share.getAsJsonArray("AxtTaskUserContentList")) {
                JsonObject item = element.getAsJsonObject();
                if (Objects.equals(Backend.text(item, "Id"), call.get("Id"))) {
                    item.addProperty("TaskResult", call.get("TaskResult"));
                    item.addProperty("Remarks", call.get("Remarks"));
                    item.add("AxtTaskUserContentAttachList", Backend.files(call.array("AxtTaskUserContentAttachList")));
                    if (share.get("TaskStatus").getAsInt() == 1) {
                        status(share, 2);
                    }
                    call.message = "Saved";
                    return null;
                }
            }
        }
        throw new Backend.Refused("No such requirement");
    }

    /** Removes a share's file, photo or requirement photo by its Id. */
    private static Object deleteAttach(Call call) {
        Predicate<JsonElement> match = file -> Objects.equals(Backend.text(file.getAsJsonObject(), "Id"), call.get("Id"));
        for (JsonObject share : Backend.table("taskUsers")) {
            List<JsonArray> lists = new ArrayList<>();
            for (String list : LISTS) {
                lists.add(share.getAsJsonArray(list));
            }
            share.getAsJsonArray("AxtTaskUserContentList").forEach(item -> lists.add(item.getAsJsonObject().getAsJsonArray("AxtTaskUserContentAttachList")));
            for (JsonArray files : lists) {
                for (int i = 0; i < files.size(); i++) {
                    if (match.test(files.get(i))) {
                        files.remove(i);
                        call.message = "Deleted";
                        return null;
                    }
                }
            }
        }
        throw new Backend.Refused("No such attachment");
    }

    /** The user's report: its text and new files and photos; OperateType 1 keeps it as a draft, 2 submits it for review. */
    private static Object report(Call call) {
        JsonObject share = Backend.row("taskUsers", "Id", call.get("Id"));
        int status = share.get("TaskStatus").getAsInt();
        if (status >= 3) {
            throw new Backend.Refused("The task has been submitted");
        }
        JsonArray images = Backend.files(call.array("AxtTaskUserImgList"));
        share.addProperty("Content", call.get("Content"));
        share.addProperty("OperateType", call.number("OperateType", 1));
        share.getAsJsonArray("AxtTaskUserFileList").addAll(Backend.files(call.array("AxtTaskUserFileList")));
        share.getAsJsonArray("AxtTaskUserImgList").addAll(images);
        if (call.number("OperateType", 1) == 2) {
            Backend.row("tasks", "Id", Backend.text(share, "TaskId")).add("LastUserName", share.get("UserName"));
            record(share, 2, "上报", Backend.text(share, "UserName"), call.get("Content"), images);
            status(share, 3);
            call.message = "Submitted";
        } else {
            status(share, 2);
            call.message = "Draft saved";
        }
        return null;
    }

    /** The publisher passes (AuditStatus 1: done) or rejects (2: back in progress) a submitted share. */
    private static Object audit(Call call) {
        JsonObject share = Backend.row("taskUsers", "Id", call.get("Id"));
        if (share.get("TaskStatus").getAsInt() != 3) {
            throw new Backend.Refused("The task is not waiting for review");
        }
        boolean pass = "1".equals(call.get("AuditStatus"));
        for (String field : new String[]{"AuditStatus", "AuditOpinion", "AuditUserId", "AuditUserName"}) {
            share.addProperty(field, call.get(field));
        }
        record(share, 1, pass ? "审核通过" : "审核不通过", call.get("AuditUserName"), call.get("AuditOpinion"), new JsonArray());
        status(share, pass ? 4 : 2);
        call.message = pass ? "Passed" : "Rejected";
        return null;
    }

    /** Whether the row's field equals the filter; a filter that is unset or 0 (all) keeps every row. */
    private static boolean matches(JsonObject row, String field, String filter) {
        return filter == null || filter.isEmpty() || "0".equals(filter) || filter.equals(Backend.text(row, field));
    }

    /** Whether the row's Title contains the text (any for none). */
    static boolean titled(JsonObject row, String title) {
        return title == null || String.valueOf(Backend.text(row, "Title")).contains(title);
    }

    /**
     * A page of the user's shares, the newest first, filtered by status, level, title and due date;
     * taskType 3 lists instead the shares waiting for this user's review of the tasks the user published.
     */
    private static Object listByUser(Call call) {
        boolean review = call.number("taskType", 0) == 3;
        String day = Objects.toString(call.get("endTime"), "");
        List<JsonObject> shares = new ArrayList<>();
        for (JsonObject share : Backend.table("taskUsers")) {
            JsonObject task = Backend.row("tasks", "Id", Backend.text(share, "TaskId"));
            String end = String.valueOf(Backend.text(task, "EndTime"));
            if ((review ? matches(task, "CreateUserId", call.get("userId")) && share.get("TaskStatus").getAsInt() == 3
                    : matches(share, "UserId", call.get("userId")) && matches(share, "TaskStatus", call.get("taskStatus")))
                    && matches(task, "TaskLevel", call.get("taskLevel")) && titled(task, call.get("title"))
                    && end.compareTo(Objects.toString(call.get("startTime"), "")) >= 0 && (day.length() < 10 || end.compareTo(day.substring(0, 10) + " 23:59:59") <= 0)) {
                shares.add(view(share));
            }
        }
        Collections.reverse(shares);
        return call.page(shares);
    }

    /** A page of the user's matters (with the matter as AxtMatter, and its LastUserName), the newest first, filtered by status, level and title. */
    private static Object mattersByUser(Call call) {
        List<JsonObject> shares = new ArrayList<>();
        for (JsonObject share : call.filter(Backend.table("matterUsers"), "UserId")) {
            JsonObject matter = Backend.row("matters", "Id", Backend.text(share, "MatterId"));
            if (matches(share, "MatterStatus", call.get("MatterStatus")) && matches(matter, "MatterLevel", call.get("MatterLevel")) && titled(matter, call.get("title"))) {
                JsonObject view = share.deepCopy();
                view.add("AxtMatter", matter);
                view.add("LastUserName", matter.get("LastUserName"));
                shares.add(view);
            }
        }
        Collections.reverse(shares);
        return call.page(shares);
    }

    /**
     * A SolutionBean of the solutions that share characters with the text (as a search engine's
     * standard analyser splits Chinese), the best first, scored by the number of shared characters.
     */
    private static Object solutions(Call call, List<JsonObject> rows) {
        String text = String.valueOf(call.get("SolutionContent"));
        JsonArray hits = new JsonArray();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            String body = Backend.text(row, "SolutionName") + Backend.text(row, "SolutionContent");
            // The score is only the count of distinct non-space characters of the text that occur
            // anywhere in the name or content, so a character repeated in the query counts once
            // and word order is ignored; Elasticsearch scores instead by BM25, which weighs how
            // often each term occurs and how long the field is.
            long score = text.codePoints().distinct().filter(c -> !Character.isWhitespace(c) && body.indexOf(c) >= 0).count();
            if (score > 0) {
                JsonObject hit = new JsonObject();
                hit.add("Content", row);
                hit.add("id", row.get("Id"));
                hit.addProperty("Score", (double) score);
                found.add(hit);
            }
        }
        found.sort((a, b) -> Double.compare(b.get("Score").getAsDouble(), a.get("Score").getAsDouble()));
        found.stream().limit(call.number("Size", 10)).forEach(hits::add);
        JsonObject bean = new JsonObject();
        bean.addProperty("MaxScore", found.isEmpty() ? "0" : found.get(0).get("Score").getAsString());
        bean.add("SearchHits", hits);
        bean.addProperty("TotalHits", found.size());
        bean.addProperty("TotalHitsRelation", "eq");
        return bean;
    }
}
