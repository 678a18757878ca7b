/*
 * Changes the password for the phone number in Tel, using the Code received by SMS and the
 * NewPassword; all three fields are null until set.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class ModifyPasswordBySmsRequest implements IRequestApi {
    private String Tel;
    private String NewPassword;
    private String Code;

    public ModifyPasswordBySmsRequest setCode(String code) {
        Code = code;
        return this;
    }

    public ModifyPasswordBySmsRequest setNewPassword(String newPassword) {
        NewPassword = newPassword;
        return this;
    }

    public ModifyPasswordBySmsRequest setTel(String tel) {
        Tel = tel;
        return this;
    }

    @Override
    public String getApi() {
        return "/system/sysUser/smsModifyPassword";
    }
}
