/*
 * Checks login, a failed login, a password reset by SMS code, a password change and an expired
 * session against Backend data, reading the results from UserPrefs, toasts and the users table. In
 * the data the tests start from, "zhangwei" is UserId 1 with the password 123456, and the
 * assertions rely on that.
 */
package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.ui.helper.UserPrefs;

import backend.Backend;

import com.mibevik.release.R;
import com.mibevik.release.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends TestSupport {

    /**
     * Reads the password straight from the users row, so a change can be checked without logging
     * in.
     */
    private static String password(String userId) {
        return Backend.find("users", "UserId", userId).get("Password").getAsString();
    }

    @Test
    public void logInStoresTheUserTheConfigAndTheDepartments() {
        logIn(start(LoginActivity.class), "zhangwei", "123456");

        assertEquals("1", UserPrefs.getString("user_id"));
        assertEquals("张伟", UserPrefs.getString("realName"));
        assertEquals("c1", UserPrefs.getString("company_id"));
        assertEquals("安保部", UserPrefs.getString("DepartmentName"));
        // systemConfig holds config text that includes AreaListUrl, and systemConfigHost holds the
        // master host taken from it.
        assertTrue(UserPrefs.getString("systemConfig").contains("AreaListUrl"));
        assertEquals("https://master.service.example", UserPrefs.getString("systemConfigHost"));
        assertTrue(UserPrefs.getString("department_data").contains("安保部"));
        // The push binding is recorded as a boolean keyed by the user id, here "1".
        assertTrue("push bound to the account", UserPrefs.getBoolean("1"));
    }

    @Test
    public void wrongPasswordShowsTheBackendMessageAndStoresNothing() {
        logIn(start(LoginActivity.class), "zhangwei", "654321");

        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
        // After the refused login, user_id and systemConfig both read as empty strings, so the
        // failed response wrote neither.
        assertEquals("", UserPrefs.getString("user_id"));
        assertEquals("", UserPrefs.getString("systemConfig"));
    }

    @Test
    public void forgottenPasswordIsResetBySmsCodeAndTheNewOneLogsIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_login_forget);
        PasswordForgetActivity forget = next(PasswordForgetActivity.class);
        type(forget, R.id.et_password_forget_phone, "13800000001");
        click(forget, R.id.cv_password_forget_countdown);
        // The countdown button is disabled while it runs, which shows the code request went out
        // before the code is typed.
        assertFalse("the countdown runs", forget.findViewById(R.id.cv_password_forget_countdown).isEnabled());
        type(forget, R.id.et_password_forget_code, Backend.smsCode("13800000001"));
        type(forget, R.id.et_password_forget_new_password, "654321");
        click(forget, R.id.btn_password_forget_commit);
        assertTrue(forget.isFinishing());

        // Logs in on the first login screen, which stays under the forget screen while it is open.
        logIn(login, "zhangwei", "654321");
        assertEquals("1", UserPrefs.getString("user_id"));
    }

    @Test
    public void passwordChangeWaitsForTheRulesThenEndsOnTheLoginScreen() {
        PasswordResetActivity reset = startLoggedIn("zhangwei", PasswordResetActivity.class);
        View commit = reset.findViewById(R.id.btn_password_reset_commit);
        // password1 and password2 are the new password typed twice, and password3 is the old one.
        // password("1") later reads "abcdef", which confirms that order.
        type(reset, R.id.et_password_reset_password1, "abcdef");
        type(reset, R.id.et_password_reset_password2, "abcdeg");
        type(reset, R.id.et_password_reset_password3, "123456");
        // "abcdef" and "abcdeg" differ, so commit stays disabled.
        assertFalse("the new passwords differ", commit.isEnabled());
        type(reset, R.id.et_password_reset_password2, "abcdef");
        type(reset, R.id.et_password_reset_password3, "12345");
        // Matching new passwords are not enough: the five-character old password "12345" keeps
        // commit disabled, and six characters enable it.
        assertFalse("the old password is too short", commit.isEnabled());
        type(reset, R.id.et_password_reset_password3, "123456");
        click(reset, R.id.btn_password_reset_commit);

        // A successful change ends the session, so login opens next and the users row holds the
        // new password.
        next(LoginActivity.class);
        assertEquals("abcdef", password("1"));
    }

    @Test
    public void expiredSessionOpensTheLoginScreen() {
        PasswordResetActivity reset = startLoggedIn("zhangwei", PasswordResetActivity.class);
        // Backend.expire ends user 1's session after the screen has started. The commit's request
        // then gets the account error toast and a redirect to login, and the password stays
        // "123456".
        Backend.expire("1");
        type(reset, R.id.et_password_reset_password1, "abcdef");
        type(reset, R.id.et_password_reset_password2, "abcdef");
        type(reset, R.id.et_password_reset_password3, "123456");
        click(reset, R.id.btn_password_reset_commit);

        assertEquals(reset.getString(R.string.http_account_error), ShadowToast.getTextOfLatestToast());
        next(LoginActivity.class);
        assertEquals("123456", password("1"));
    }
}
