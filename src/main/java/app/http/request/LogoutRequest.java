package app.http.request;

import c.e.b.c.a_2;

/**
 * 退出登录
 */
public class LogoutRequest implements a_2 {

    @Override
    public String a() {
        // Path has no leading slash, unlike most request paths here.
        return "user/logout";
    }
}
