package com.mibevik.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ui.helper.UserPrefs;

import backend.Backend;

import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;
import com.mibevik.release.aop.SingleClickAspect;

import java.lang.reflect.Field;
import java.util.concurrent.locks.LockSupport;

import okhttp3.Dispatcher;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the tests that run the app's screens against the backend stand-in (JUnit 4, Robolectric).
 * <ul>
 * <li>{@link #prepare()} (before each test): starts the stand-in once, points the app at it (backend.url), puts
 * its state back to the seed, opens this test's prefs (UserPrefs keeps the first test's otherwise) and forgets
 * the last click that SingleClick remembers.</li>
 * <li>{@link #settle()}: waits until OkHttp has no running or queued call and idles the main looper, until quiet.</li>
 * <li>{@link #start(Class)}: starts a screen as the system would and settles.</li>
 * <li>{@link #startLoggedIn(String, Class)}: puts the prefs a login of that seed user writes, then starts.</li>
 * <li>{@link #next(Class)}: asserts that the next screen the app started is of that class and starts it.</li>
 * <li>{@link #type(Activity, int, String)}, {@link #click(Activity, int)}: as a user; a click needs an enabled
 * view and settles.</li>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    @Before
    public void prepare() throws ReflectiveOperationException {
        System.setProperty("backend.url", Backend.start());
        Backend.reset();
        Field prefs = UserPrefs.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        UserPrefs.init(RuntimeEnvironment.getApplication());
        SingleClickAspect.setLastClickTime(SingleClickAspect.aspectOf(), 0);
    }

    public static void settle() {
        Dispatcher dispatcher = EasyConfig.getInstance().getClient().dispatcher();
        long deadline = System.currentTimeMillis() + 10000;
        do {
            while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                assertTrue("HTTP calls still running after 10 s", System.currentTimeMillis() < deadline);
                LockSupport.parkNanos(5000000);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0);
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T startLoggedIn(String userName, Class<T> screen) {
        JsonObject user = Backend.find("users", "UserName", userName);
        String[][] keys = {{"user_id", "UserId"}, {"user_name", "UserName"}, {"realName", "RealName"},
                {"company_id", "CompanyId"}, {"DepartmentId", "DepartmentId"}, {"positionName", "PositionNames"}};
        for (String[] key : keys) {
            UserPrefs.putString(key[0], user.get(key[1]).getAsString());
        }
        UserPrefs.putString("DepartmentName", Backend.find("departments", "Id", user.get("DepartmentId").getAsString())
                .get("DepartmentName").getAsString());
        return start(screen);
    }

    public static <T extends Activity> T next(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("the view is not enabled", view.isEnabled());
        view.performClick();
        settle();
    }
}
