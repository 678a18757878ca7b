/*
 * Password recovery request that carries a phone number, a verification code and the new password,
 * each filled by a chaining setter.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 找回密码
 */
public class PasswordResetRequest implements IRequestApi {

    public PasswordResetRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public PasswordResetRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public PasswordResetRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * All three fields stay null until their setters run, and nothing in this class checks that
     * they are filled.
     */
    private String phone;
    private String code;
    private String password;


    @Override
    public String getApi() {
        return "user/password";
    }
}
