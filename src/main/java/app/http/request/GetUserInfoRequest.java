/*
 * Requests the user info path with no parameters of its own.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

public class GetUserInfoRequest implements IRequestApi {
    @Override
    public String getApi() {
        return "user/info";
    }
}
