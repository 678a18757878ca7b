/*
 * Registration request that carries a phone number, a verification code and a password, with
 * setters that return this so the three calls chain.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 注册
 */
public class RegisterRequest implements IRequestApi {

    public RegisterRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public RegisterRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * Nothing here fills these fields, so any setter the caller skips leaves its field null.
     */
    private String phone;
    private String code;
    private String password;

    @Override
    public String getApi() {
        return "/user/register";
    }
}
