package app.http.request;

import c.e.b.c.a_2;

/**
 * 注册
 */
public class RegisterRequest implements a_2 {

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

    private String phone;
    private String code;
    private String password;

    @Override
    public String a() {
        // Path has no leading slash.
        return "user/register";
    }
}
