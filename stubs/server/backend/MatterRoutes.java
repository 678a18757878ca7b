/*
 * Part of the backend stand-in (see Backend): matters (事单) released to chosen users, each recipient's
 * matter with its report, attachment uploads, and the creator's side of matters and tasks (pages,
 * details, deletes).
 * A matter is a row of "matters"; each recipient's share is a row of "matterUsers" (the
 * MatterWorkInfoBean shape with the matter's Id as MatterId; answers add the matter as "AxtMatter").
 * Tasks are TaskRoutes' rows: "tasks", with each user's share in "taskUsers".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

final class MatterRoutes {

    private static final String[] LEVELS = {"", "普通", "加急", "特急"};
    private static final String[] STATUSES = {"", "待处理", "进行中", "已完成"};

    MatterRoutes() {
        Backend.on("/axt/axtMatter/saveMatter", MatterRoutes::save);
        Backend.on("/axt/axtMatter/page", call -> call.page(newestFirst(call.filter(Backend.table("matters"), "CreateUserId", "MatterLevel", "MatterStatus"), call.get("Title"))));
        Backend.on("/axt/axtMatter/get", MatterRoutes::detail);
        Backend.on("/axt/axtMatter/delete", call -> {
            JsonObject matter = Backend.row("matters", "Id", call.get("Id"));
            Backend.table("matters").remove(matter);
            Backend.table("matterUsers").removeIf(user -> Objects.equals(Backend.text(user, "MatterId"), call.get("Id")));
            call.message = "Deleted";
            return null;
        });
        Backend.on("/axt/axtMatterUser/upload", MatterRoutes::upload);
        Backend.on("/axt/axtMatterUser/getByUser", call -> {
            JsonObject user = Backend.row("matterUsers", "Id", call.get("id")).deepCopy();
            user.add("AxtMatter", Backend.row("matters", "Id", Backend.text(user, "MatterId")));
            return user;
        });
        Backend.on("/axt/axtMatterUser/deleteAttach", MatterRoutes::deleteAttach);
        Backend.on("/axt/axtMatterUser/updateMatterUser", MatterRoutes::report);
        Backend.on("/axt/axtTask/page", call -> call.page(newestFirst(call.filter(Backend.table("tasks"), "CreateUserId", "TaskLevel", "TaskStatus"), call.get("Title"))));
        Backend.on("/axt/axtTask/get", MatterRoutes::taskDetail);
        Backend.on("/axt/axtTask/delete", call -> {
            Backend.table("tasks").remove(Backend.row("tasks", "Id", call.get("Id")));
            Backend.table("taskUsers").removeIf(user -> Objects.equals(Backend.text(user, "TaskId"), call.get("Id")));
            call.message = "Deleted";
            return null;
        });
    }

    /** The rows whose Title contains the text (all for none), the last added first. */
    private static List<JsonObject> newestFirst(List<JsonObject> rows, String title) {
        List<JsonObject> found = rows.stream().filter(row -> TaskRoutes.titled(row, title))
                .collect(Collectors.toList());
        Collections.reverse(found);
        return found;
    }

    /** An entry of a matter's operation records. */
    private static JsonObject record(String typeText, String userName, String content, JsonArray images) {
        JsonObject record = new JsonObject();
        record.addProperty("Id", Backend.newId());
        record.addProperty("CreateTime", Backend.now());
        record.addProperty("OperateTypeText", typeText);
        record.addProperty("OperateUserName", userName);
        record.addProperty("OperateContent", content);
        record.add("MatterImgList", images);
        return record;
    }

    /** Releases a matter: one matterUsers row per chosen user, each pending. */
    private static Object save(Call call) {
        JsonArray users = call.array("MatterUserList");
        if (users.size() == 0) {
            throw new Backend.Refused("No recipients");
        }
        JsonObject matter = new JsonObject();
        String id = Backend.newId();
        int level = call.number("MatterLevel", 1);
        matter.addProperty("Id", id);
        for (String field : new String[]{"Title", "Content", "CreateUserId", "TaskId", "MatterType"}) {
            matter.addProperty(field, call.get(field));
        }
        // the due date as the server keeps it, with a time of day
        matter.addProperty("EndTime", call.get("EndTime") + " 00:00:00");
        matter.addProperty("MatterLevel", level);
        matter.addProperty("MatterLevelText", LEVELS[Math.min(Math.max(level, 0), 3)]);
        matter.addProperty("CreateTime", Backend.now());
        matter.addProperty("LastUserName", call.get("CreateUserName"));
        matter.add("AxtMatterAttachList", Backend.fullPaths(Backend.files(call.array("AxtMatterAttachList"))));
        matter.add("AxtMatterImgList", new JsonArray());
        JsonArray records = new JsonArray();
        records.add(record("发布", call.get("CreateUserName"), call.get("Content"), new JsonArray()));
        matter.add("MatterUserOperateRecordList", records);
        Backend.table("matters").add(matter);
        for (JsonElement element : users) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject user = new JsonObject();
            user.addProperty("Id", Backend.newId());
            user.addProperty("MatterId", id);
            user.addProperty("UserId", Backend.text(sent, "UserId"));
            user.addProperty("UserName", Backend.text(sent, "UserName"));
            user.addProperty("MatterStatus", 1);
            user.addProperty("Content", "");
            user.add("AxtMatterFileList", new JsonArray());
            user.add("AxtMatterImgList", new JsonArray());
            Backend.table("matterUsers").add(user);
        }
        status(matter);
        call.message = "Released";
        return null;
    }

    /** Sets the matter's status from its users': all done 3, some done 2, else 1. */
    private static void status(JsonObject matter) {
        List<JsonObject> users = Backend.where(Backend.table("matterUsers"), "MatterId", Backend.text(matter, "Id"));
        long done = users.stream().filter(user -> "3".equals(Backend.text(user, "MatterStatus"))).count();
        int status = done == users.size() ? 3 : done > 0 ? 2 : 1;
        matter.addProperty("MatterStatus", status);
        matter.addProperty("MatterStatusText", STATUSES[status]);
    }

    /** A recipient's report: its text, files and photos; OperateType 1 keeps it as a draft (in progress), 2 reports it and the user's share is then done. */
    private static Object report(Call call) {
        JsonObject user = Backend.row("matterUsers", "Id", call.get("Id"));
        JsonObject matter = Backend.row("matters", "Id", Backend.text(user, "MatterId"));
        JsonArray images = Backend.fullPaths(Backend.files(call.array("AxtMatterImgList")));
        user.addProperty("Content", call.get("Content"));
        user.add("AxtMatterFileList", Backend.fullPaths(Backend.files(call.array("AxtMatterFileList"))));
        user.add("AxtMatterImgList", images);
        if (call.number("OperateType", 2) == 1) {
            user.addProperty("MatterStatus", 2);
            call.message = "Draft saved";
            return null;
        }
        user.addProperty("MatterStatus", 3);
        matter.addProperty("LastUserName", Backend.text(user, "UserName"));
        matter.getAsJsonArray("MatterUserOperateRecordList").add(record("上报", Backend.text(user, "UserName"), call.get("Content"), images));
        status(matter);
        call.message = "Reported";
        return null;
    }

    /** The creator's view of a matter: the matter with its recipients. */
    private static Object detail(Call call) {
        JsonObject detail = Backend.row("matters", "Id", call.get("Id")).deepCopy();
        JsonArray users = new JsonArray();
        Backend.where(Backend.table("matterUsers"), "MatterId", call.get("Id")).forEach(users::add);
        detail.add("MatterUserList", users);
        return detail;
    }

    /**
     * The creator's view of a task ("tasks" row): with its attachments' URLs, its users' shares ("taskUsers"), their
     * records, and its requirement items (TaskContentList: the shares' content items, each requirement once).
     */
    private static Object taskDetail(Call call) {
        JsonObject detail = Backend.row("tasks", "Id", call.get("Id")).deepCopy();
        JsonArray attachments = Backend.fullPaths(detail.getAsJsonArray("AxtTaskAttachList"));
        JsonArray users = new JsonArray();
        JsonArray records = new JsonArray();
        JsonArray contents = new JsonArray();
        Set<String> requirements = new HashSet<>();
        for (JsonObject user : Backend.where(Backend.table("taskUsers"), "TaskId", call.get("Id"))) {
            users.add(user);
            records.addAll(user.getAsJsonArray("TaskUserOperateRecordList"));
            for (JsonElement item : user.getAsJsonArray("AxtTaskUserContentList")) {
                if (requirements.add(Backend.text(item.getAsJsonObject(), "TaskContext"))) {
                    contents.add(item);
                }
            }
        }
        detail.add("TaskAttachList", attachments);
        detail.add("TaskContentList", contents);
        detail.add("TaskUserList", users);
        detail.add("TaskUserOperateRecordList", records);
        return detail;
    }

    /** Keeps the uploaded file and answers it as a one-element TaskFileBean list. */
    static Object upload(Call call) {
        if (!call.files.containsKey("file")) {
            throw new Backend.Refused("No file");
        }
        String name = call.files.get("file").getKey();
        String path = Backend.keep(name, call.files.get("file").getValue());
        JsonObject file = new JsonObject();
        file.addProperty("Id", Backend.newId());
        file.addProperty("Pid", call.get("pid"));
        file.addProperty("FileType", call.get("type"));
        file.addProperty("FileTitle", name);
        file.addProperty("FilePath", path);
        file.addProperty("TempFilePath", path);
        file.addProperty("FullFilePath", Backend.url(path));
        List<JsonObject> files = new ArrayList<>();
        files.add(file);
        return files;
    }

    /** Removes a reported file or photo, by its Id, from the recipient's share that holds it. */
    private static Object deleteAttach(Call call) {
        for (JsonObject user : Backend.table("matterUsers")) {
            for (String list : new String[]{"AxtMatterFileList", "AxtMatterImgList"}) {
                JsonArray files = user.getAsJsonArray(list);
                for (int i = 0; i < files.size(); i++) {
                    if (Objects.equals(Backend.text(files.get(i).getAsJsonObject(), "Id"), call.get("Id"))) {
                        files.remove(i);
                        return null;
                    }
                }
            }
        }
        throw new Backend.Refused("No such attachment");
    }
}
