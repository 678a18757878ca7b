/*
 * Form-body lookup of the logged-in user's details by OpenID, sent to whatever host
 * AppEnvironment.getHost() returns when the request runs.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestType;

import com.mibevik.release.other.AppEnvironment;
import com.hjq.http.model.BodyType;

/**
 * 登录用户信息项
 */

public class LoginUserSelectRequest implements IRequestApi, IRequestHost, IRequestType  {

    /**
     * Stays null until setOpenID is called, because nothing else fills it.
     */
    private String OpenID;

    public LoginUserSelectRequest setOpenID(String openID) {
        OpenID = openID;
        return this;
    }

    @Override
    public String getHost() {
        return AppEnvironment.getHost();
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }

    @Override
    public String getApi() {
        return "/Video/Video/SelectUser";
    }
}
