package app.http.request;

import app.ui.helper.UserPrefs;

import c.e.b.c.a_2;

/**
 * 修改密码
 */
public class ModifyPasswordRequest implements a_2 {


    public ModifyPasswordRequest setNewPassword(String newPassword) {
        NewPassword = newPassword;
        return this;
    }

    public ModifyPasswordRequest setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
        return this;
    }

    /**
     * Always the stored user id at construction; it has no setter.
     */
    private String UserId=UserPrefs.getString("user_id");
    private String OldPassword;
    private String NewPassword;

    @Override
    public String a() {
        return "/system/sysUser/modifyOldPassword";
    }
}
