package app.http.request;

import c.e.b.c.a_2;
import c.e.b.c.c_2;
import c.e.b.c.g;

import com.mibevik.release.other.AppEnvironment;
import com.hjq.http.model.BodyType;

/**
 * 登录用户信息项
 */

public class LoginUserSelectRequest implements a_2, c_2, g  {

    /**
     * Only field of the body; null when setOpenID is never called.
     */
    private String OpenID;

    public LoginUserSelectRequest setOpenID(String openID) {
        OpenID = openID;
        return this;
    }

    @Override
    public String b() {
        // Uses the environment host rather than the default base URL.
        return AppEnvironment.getHost();
    }

    @Override
    public BodyType getType() {
        // Fields are sent as form parameters.
        return BodyType.FORM;
    }

    @Override
    public String a() {
        return "/Video/Video/SelectUser";
    }
}
