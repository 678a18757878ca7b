/*
 * Sends a phone number and the code entered for it to the code checkout path; both setters chain
 * and neither field has a default.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class CheckCodeRequest implements IRequestApi {

    private String code;
    private String phone;

    public CheckCodeRequest setCode(String code) {
        this.code = code;
        return this;
    }

    public CheckCodeRequest setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "/code/checkout";
    }
}
