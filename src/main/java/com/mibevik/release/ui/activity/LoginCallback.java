package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import app.ui.helper.UserPrefs;
import c.e.b.d.a_2;
import c.e.b.d.d_2;

/**
 * On a successful login, stores the returned data as the user identity and then opens the home
 * screen.
 */
class LoginCallback extends a_2<HttpResult<String>> {
    private final LoginActivity activity;

    LoginCallback(LoginActivity activity, d_2 lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void a(HttpResult<String> result) {
        // This is saved before navigating, so HomeActivity can already read it when it starts.
        UserPrefs.putString("userIdentity", result.getData());
        activity.startActivity(HomeActivity.class);
    }
}
