/*
 * Request with no parameters that names the logout endpoint.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * 退出登录
 */
public class LogoutRequest implements IRequestApi {

    @Override
    public String getApi() {
        return "/user/logout";
    }
}
