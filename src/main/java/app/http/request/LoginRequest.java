/*
 * Login request that sends the user name and password as a form body to the host AppEnvironment
 * returns, not to a fixed address.
 */
package app.http.request;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestType;

import com.mibevik.release.other.AppEnvironment;
import com.hjq.http.model.BodyType;

/**
 * 登录
 */
public class LoginRequest implements IRequestApi, IRequestHost, IRequestType  {

    private String userName;
    private String password;

    public LoginRequest setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @Override
    public BodyType getType() {
        return BodyType.FORM;
    }
    /**
     * Joins both fields as a form pair: with userName "a" and password "b" it yields
     * userName=a&password=b, and an unset field appears as null.
     */
    @Override
    public String toString() {
        return "userName" + '=' + userName + "&"
                + "password" + '=' + password;
    }

    @Override
    public String getHost() {
        return AppEnvironment.getHost();
    }

    @Override
    public String getApi() {
        return "/Event/AppUser/Login";
    }
}
