/*
 * Part of the backend stand-in (see Backend): login and what the app loads after it, the client
 * config, the departments with their users and the user's identity; SMS codes and password changes;
 * registering by SMS code, binding a new phone, the avatar upload and logging out.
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
        Backend.on("/code/get", call -> {
            Backend.sendCode(call.get("phone"));
            return null;
        });
        Backend.on("/code/checkout", call -> {
            checkCode(call.get("phone"), call.get("code"));
            return null;
        });
        Backend.on("/user/register", AccountRoutes::register);
        Backend.on("/user/phone", AccountRoutes::bindPhone);
        Backend.on("/update/image", call -> Backend.url(Backend.keep(call.files.get("image").getKey(), call.files.get("image").getValue())));
        Backend.on("/user/logout", call -> null);
    }

    /** Refuses the code unless it is the last one sent to the phone. */
    private static void checkCode(String phone, String code) {
        if (code == null || !code.equals(Backend.smsCode(phone))) {
            throw new Backend.Refused("Wrong verification code");
        }
    }

    /** Adds a user whose user name and mobile are the phone, when the code was sent to it and no user has it yet. */
    private static Object register(Call call) {
        String phone = call.get("phone");
        checkCode(phone, call.get("code"));
        if (Backend.find("users", "Mobile", phone) != null) {
            throw new Backend.Refused("The phone is already registered");
        }
        JsonObject user = new JsonObject();
        user.addProperty("UserId", Backend.newId());
        user.addProperty("UserName", phone);
        user.addProperty("Password", call.get("password"));
        user.addProperty("Mobile", phone);
        Backend.table("users").add(user);
        call.message = "Registered";
        return null;
    }

    /** Moves the user whose old phone got preCode to the new phone, when the new phone's code is right. */
    private static Object bindPhone(Call call) {
        checkCode(call.get("phone"), call.get("code"));
        JsonObject user = Backend.table("users").stream()
                .filter(row -> Backend.smsCode(Backend.text(row, "Mobile")) != null
                        && Backend.smsCode(Backend.text(row, "Mobile")).equals(call.get("preCode")))
                .findFirst().orElseThrow(() -> new Backend.Refused("The old phone was not verified"));
        user.addProperty("Mobile", call.get("phone"));
        return null;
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
        checkCode(call.get("Tel"), call.get("Code"));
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
