/*
 * Part of the backend stand-in (see Backend): login and what the app loads after it, the client
 * config, the departments with their users and the user's identity; SMS codes and password changes.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;

final class AccountRoutes {

    AccountRoutes() {
        Backend.on("/Event/AppUser/Login", AccountRoutes::login);
        Backend.on("/axt/axtUserClientConfig/listForClient", call -> call.filter(Backend.table("configs"), "CompanyId"));
        Backend.on("/system/sysDepartment/listWithUser", call -> branch(call.filter(Backend.table("departments"), "CompanyId"), "0"));
        Backend.on("/Video/Video/SelectUser", call -> Backend.text(user("UserId", call.get("OpenID")), "Identity"));
        Backend.on("/system/sysUser/sendSMSCode", call -> {
            user("Mobile", call.get("Tel"));
            Backend.sendCode(call.get("Tel"));
            return null;
        });
        Backend.on("/system/sysUser/smsModifyPassword", AccountRoutes::passwordBySms);
        Backend.on("/system/sysUser/modifyOldPassword", AccountRoutes::passwordChange);
    }

    /** The user whose field has this value, or Refused. */
    private static JsonObject user(String field, String value) {
        JsonObject user = Backend.find("users", field, value);
        if (user == null) {
            throw new Backend.Refused("No such user");
        }
        return user;
    }

    /** Sets the new password of the user with this phone when the code is the last one sent to it. */
    private static Object passwordBySms(Call call) {
        JsonObject user = user("Mobile", call.get("Tel"));
        if (call.get("Code") == null || !call.get("Code").equals(Backend.smsCode(call.get("Tel")))) {
            throw new Backend.Refused("Wrong verification code");
        }
        user.addProperty("Password", call.get("NewPassword"));
        call.message = "Password changed";
        return null;
    }

    /** Sets the new password when the old one is right. */
    private static Object passwordChange(Call call) {
        JsonObject user = user("UserId", call.get("UserId"));
        if (!Objects.equals(Backend.text(user, "Password"), call.get("OldPassword"))) {
            throw new Backend.Refused("Wrong old password");
        }
        user.addProperty("Password", call.get("NewPassword"));
        call.message = "Password changed";
        return null;
    }

    /** Checks the password and answers the user's session: the user's row without the password, with the department's name. */
    private static Object login(Call call) {
        JsonObject user = Backend.find("users", "UserName", call.get("userName"));
        if (user == null || !Objects.equals(Backend.text(user, "Password"), call.get("password"))) {
            throw new Backend.Refused("Wrong user name or password");
        }
        Backend.expired.remove(Backend.text(user, "UserId"));
        JsonObject session = user.deepCopy();
        session.remove("Password");
        JsonObject department = Backend.find("departments", "Id", Backend.text(user, "DepartmentId"));
        session.addProperty("DepartmentName", department == null ? "" : Backend.text(department, "DepartmentName"));
        return session;
    }

    /** The departments under the parent, shaped as ContactsBean: each with its sub-departments, its users and the count of users below it. */
    private static JsonArray branch(List<JsonObject> departments, String parentId) {
        JsonArray branch = new JsonArray();
        for (JsonObject department : Backend.where(departments, "ParentId", parentId)) {
            JsonObject node = department.deepCopy();
            String id = Backend.text(department, "Id");
            JsonArray children = branch(departments, id);
            JsonArray users = new JsonArray();
            for (JsonObject user : Backend.where(Backend.table("users"), "DepartmentId", id)) {
                JsonObject member = new JsonObject();
                member.addProperty("Id", Backend.text(user, "UserId"));
                member.addProperty("DepartmentId", id);
                member.add("DepartmentName", department.get("DepartmentName"));
                member.add("RealName", user.get("RealName"));
                member.add("Mobile", user.get("Mobile"));
                member.addProperty("FullPortrait", Backend.url(Backend.text(user, "Portrait")));
                users.add(member);
            }
            int count = users.size();
            for (int i = 0; i < children.size(); i++) {
                count += children.get(i).getAsJsonObject().get("UserCount").getAsInt();
            }
            node.add("DepartmentList", children);
            node.add("UserList", users);
            node.addProperty("UserCount", String.valueOf(count));
            branch.add(node);
        }
        return branch;
    }
}
