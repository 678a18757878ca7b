/*
 * Drives the account screens under Robolectric and checks what they leave in the Backend tables
 * and in UserPrefs. Each test types into fields and clicks buttons on a started screen. Where a
 * screen asks for an SMS code, the test reads the code Backend holds for that phone, then follows
 * the flow to the next screen. The tests cover registration followed by login, binding a new phone
 * after verifying the old one, uploading a picked avatar, and logging out from settings.
 */
package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import app.ui.helper.UserPrefs;

import backend.Backend;

import com.mibevik.release.R;
import com.mibevik.release.TestSupport;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountScreensTest extends TestSupport {

    @Test
    public void registeredPhoneLogsInWithItsPassword() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_register_phone, "13900000009");
        // The countdown click comes before the code is read, so Backend.smsCode is asked only
        // after this screen has requested a code for the phone.
        click(register, R.id.cv_register_countdown);
        type(register, R.id.et_register_code, Backend.smsCode("13900000009"));
        type(register, R.id.et_register_password1, "abc123");
        type(register, R.id.et_register_password2, "abc123");
        click(register, R.id.btn_register_commit);
        // A registration the screen accepts finishes the register screen.
        assertTrue(register.isFinishing());

        // Commit is clicked with nothing typed, so the test relies on the login screen opening
        // already filled. Success shows as a user_id in UserPrefs equal to the UserId that the
        // users table holds for the new mobile.
        click(next(LoginActivity.class), R.id.btn_login_commit);
        assertEquals(Backend.find("users", "Mobile", "13900000009").get("UserId").getAsString(), UserPrefs.getString("user_id"));
    }

    @Test
    public void newPhoneIsBoundAfterTheOldOneIsVerified() {
        // The old number must pass its own SMS check before PhoneResetActivity opens, and the new
        // number gets a separate code.
        PhoneVerifyActivity verify = startLoggedIn("zhangwei", PhoneVerifyActivity.class);
        type(verify, R.id.et_phone_verify_phone, "13800000001");
        click(verify, R.id.cv_phone_verify_countdown);
        type(verify, R.id.et_phone_verify_code, Backend.smsCode("13800000001"));
        click(verify, R.id.btn_phone_verify_commit);

        PhoneResetActivity reset = next(PhoneResetActivity.class);
        type(reset, R.id.et_phone_reset_phone, "13900000001");
        click(reset, R.id.cv_phone_reset_countdown);
        type(reset, R.id.et_phone_reset_code, Backend.smsCode("13900000001"));
        click(reset, R.id.btn_phone_reset_commit);

        assertEquals(reset.getString(R.string.phone_reset_commit_succeed), ShadowToast.getTextOfLatestToast());
        // User 1's row now carries the new mobile.
        assertEquals("13900000001", Backend.find("users", "UserId", "1").get("Mobile").getAsString());
    }

    @Test
    public void pickedAvatarIsUploadedAndShownFromItsAddress() throws Exception {
        PersonalDataActivity personal = startLoggedIn("zhangwei", PersonalDataActivity.class);
        // Read permission is granted before the avatar click, so the click is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(personal, R.id.iv_person_data_avatar);
        File photo = file("avatar.png");
        // The picker's result comes back as the "picture" string list extra holding one path.
        answer(personal, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picture", new ArrayList<>(Collections.singletonList(photo.getPath()))));

        assertEquals(3, Backend.file(new URL(personal.avatarUrl).getPath().substring(1)).length);
    }

    @Test
    public void logoutFromSettingsEndsOnTheLoginScreen() {
        SettingActivity setting = startLoggedIn("zhangwei", SettingActivity.class);
        click(setting, R.id.btn_setting_exit);

        next(LoginActivity.class);
        assertTrue(setting.isFinishing());

        // Starting HomeActivity after the logout leads to login again, so the logout cleared the
        // session and did not only change screens.
        start(HomeActivity.class);
        next(LoginActivity.class);
    }
}
