/*
 * Sends one phone number to request a verification code; the setter chains and phone has no
 * default.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 获取验证码
 */
public class GetCodeRequest implements IRequestApi {
    private String phone;

    public GetCodeRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "/code/get";
    }
}
