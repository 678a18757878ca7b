/*
 * Password change request that carries the old and new passwords for the current user.
 */
package app.http.request;

import app.ui.helper.UserPrefs;

import com.hjq.http.config.IRequestApi;

/**
 * 修改密码
 */
public class ModifyPasswordRequest implements IRequestApi {


    public ModifyPasswordRequest setNewPassword(String newPassword) {
        NewPassword = newPassword;
        return this;
    }

    public ModifyPasswordRequest setOldPassword(String oldPassword) {
        OldPassword = oldPassword;
        return this;
    }

    /**
     * Taken from UserPrefs at construction and has no setter, so the request keeps the user id
     * that was stored at that moment.
     */
    private String UserId=UserPrefs.getString("user_id");
    private String OldPassword;
    private String NewPassword;

    @Override
    public String getApi() {
        return "/system/sysUser/modifyOldPassword";
    }
}
