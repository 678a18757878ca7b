/*
 * Sends the phone number held in Tel to the SMS code path; Tel stays null until setTel runs.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class SendSmsCodeRequest implements IRequestApi {
    private String Tel;

    public SendSmsCodeRequest setTel(String tel) {
        Tel = tel;
        return this;
    }

    @Override
    public String getApi() {
        return "/system/sysUser/sendSMSCode";
    }
}
