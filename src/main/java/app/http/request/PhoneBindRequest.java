/*
 * Phone binding request that carries the phone number, its code and a preCode value, all set
 * through chaining setters.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 绑定手机
 */
public class PhoneBindRequest implements IRequestApi {

    public PhoneBindRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public PhoneBindRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public PhoneBindRequest setPreCode(String preCode) {
        this.preCode = preCode;
        return this;
    }

    /**
     * None of the three fields has a default, so any field left unset stays null.
     */
    private String phone;
    private String code;
    private String preCode;



    @Override
    public String getApi() {
        return "/user/phone";
    }
}
