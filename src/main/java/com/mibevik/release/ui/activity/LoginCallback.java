package com.mibevik.release.ui.activity;

import app.http.response.HttpResult;
import app.manager.ActivityStack;
import app.ui.helper.UserPrefs;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

/**
 * On a successful login, stores the returned data as the user identity, then opens the home
 * screen and closes the screens before it (the login and a logged-out home).
 */
class LoginCallback extends HttpCallback<HttpResult<String>> {
    private final LoginActivity activity;

    LoginCallback(LoginActivity activity, OnHttpListener lifecycle) {
        super(lifecycle);
        this.activity = activity;
    }

    @Override
    public void onSucceed(HttpResult<String> result) {
        // This is saved before navigating, so HomeActivity can already read it when it starts.
        UserPrefs.putString("userIdentity", result.getData());
        activity.startActivity(HomeActivity.class);
        ActivityStack.getInstance().finishAll();
    }
}
