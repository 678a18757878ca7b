package app.http.request;

import c.e.b.c.a_2;

/**
 * 绑定手机
 */
public class PhoneBindRequest implements a_2 {

    public PhoneBindRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public PhoneBindRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * preCode travels with the new phone code.
     */
    public PhoneBindRequest setPreCode(String preCode) {
        this.preCode = preCode;
        return this;
    }

    private String phone;
    private String code;
    private String preCode;



    @Override
    public String a() {
        // Path has no leading slash.
        return "user/phone";
    }
}
