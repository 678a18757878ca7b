/*
 * Part of the backend stand-in (see Backend): area patrol. The areas of the configured area URL, the
 * project tree (area types) of an area, the task labels, the user's area tasks and their reports, the
 * paged report history of an area, and the user's tasks of an area (TaskRoutes' tasks and taskUsers).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

final class AreaRoutes {

    AreaRoutes() {
        // the ConfigValue of the seed's AreaListUrl config
        Backend.on("/axt/axtArea/listForClient", call -> call.filter(Backend.table("areas"), "CompanyId"));
        Backend.on("/axt/axtProject/listTreeByArea", call -> tree(call.filter(Backend.table("projects"), "AreaId", "CompanyId"), "0"));
        Backend.on("/axt/axtAreaTask/getLabel", call -> Backend.table("labels"));
        Backend.on("/axt/axtAreaTaskUser/list", call -> call.filter(Backend.table("areaTasks"), "AreaId", "UserId", "ProjectParentId"));
        Backend.on("/axt/axtAreaTaskUser/report", AreaRoutes::report);
        Backend.on("/axt/axtAreaTaskUser/page", AreaRoutes::history);
        Backend.on("/axt/axtTaskUser/pageByArea", AreaRoutes::tasksOfArea);
    }

    /** The projects under the parent, each with its ChildList. */
    private static JsonArray tree(List<JsonObject> projects, String parentId) {
        JsonArray tree = new JsonArray();
        for (JsonObject project : Backend.where(projects, "ParentId", parentId)) {
            JsonObject node = project.deepCopy();
            node.add("ChildList", tree(projects, Backend.text(project, "Id")));
            tree.add(node);
        }
        return tree;
    }

    /** A page of the user's task shares ("taskUsers") whose task ("tasks") lies in the area, each with its task as AxtTask. */
    private static Object tasksOfArea(Call call) {
        List<JsonObject> shares = new ArrayList<>();
        for (JsonObject share : call.filter(Backend.table("taskUsers"), "UserId")) {
            JsonObject task = Backend.find("tasks", "Id", Backend.text(share, "TaskId"));
            if (task != null && Objects.equals(Backend.text(task, "AreaId"), call.get("AreaId"))) {
                JsonObject view = share.deepCopy();
                view.add("AxtTask", task);
                view.add("LastUserName", task.get("LastUserName"));
                shares.add(view);
            }
        }
        return call.page(shares);
    }

    /** Reports the listed tasks of the area (status, text, labels, photos); a task reported before is refused. */
    private static Object report(Call call) {
        JsonArray reports = call.array("AreaTaskUserList");
        for (JsonElement element : reports) {
            JsonObject task = Backend.find("areaTasks", "Id", Backend.text(element.getAsJsonObject(), "Id"));
            if (task == null || !Backend.text(task, "AreaId").equals(call.get("AreaId"))) {
                throw new Backend.Refused("No such task in this area");
            }
            if (task.get("TaskStatus").getAsInt() != 1) {
                throw new Backend.Refused("当前任务已提交过，无法变更状态");
            }
        }
        String now = Backend.now();
        for (JsonElement element : reports) {
            JsonObject report = element.getAsJsonObject();
            JsonObject task = Backend.find("areaTasks", "Id", Backend.text(report, "Id"));
            JsonObject user = Backend.find("users", "UserId", Backend.text(task, "UserId"));
            JsonArray files = Backend.fullPaths(report.has("AreaTaskUserAttachList") ? report.getAsJsonArray("AreaTaskUserAttachList") : new JsonArray());
            task.add("TaskStatus", report.get("TaskStatus"));
            task.add("Content", report.get("Content"));
            task.add("LabelList", report.has("LabelList") ? report.get("LabelList") : new JsonArray());
            task.add("AreaTaskUserAttachList", files);
            task.addProperty("UserName", Backend.text(user, "RealName"));
            task.addProperty("BaseCreateTime", now);
        }
        call.message = "上报成功";
        return null;
    }

    /** The area's reports of one status, newest first, filtered by title and time span when sent. */
    private static Object history(Call call) {
        String title = call.get("Title");
        String from = call.get("GeBaseCreateTime");
        String to = call.get("LeBaseCreateTime");
        return call.page(call.filter(Backend.table("areaTasks"), "AreaId", "TaskStatus").stream()
                .filter(task -> title == null || Backend.text(task.getAsJsonObject("AreaTask"), "Title").contains(title))
                .filter(task -> from == null || from.isEmpty() || Backend.text(task, "BaseCreateTime").compareTo(from) >= 0)
                .filter(task -> to == null || to.isEmpty() || Backend.text(task, "BaseCreateTime").compareTo(to) <= 0
                        || Backend.text(task, "BaseCreateTime").startsWith(to))
                .sorted((a, b) -> Backend.text(b, "BaseCreateTime").compareTo(Backend.text(a, "BaseCreateTime")))
                .collect(Collectors.toList()));
    }
}
