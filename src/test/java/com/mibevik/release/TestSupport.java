package com.mibevik.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.UserPrefs;

import backend.Backend;

import com.google.gson.JsonObject;
import com.hjq.http.EasyConfig;
import com.mibevik.release.aop.SingleClickAspect;
import com.mibevik.release.ui.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Base of the tests that run the app's screens against the backend stand-in (JUnit 4, Robolectric).
 * <ul>
 * <li>{@link #prepare()} (before each test): starts the stand-in once, points the app at it (backend.url), puts
 * its state back to the seed, opens this test's prefs (UserPrefs keeps the first test's otherwise) and forgets
 * the last click that SingleClick remembers. Screens of earlier tests are never stopped: a new EventBus keeps
 * them from hearing this test's events, and no position (device.location) is left from another test.</li>
 * <li>{@link #settle()}: waits until OkHttp has no running or queued call and idles the main looper, until quiet.</li>
 * <li>{@link #start(Class)}: starts a screen as the system would and settles.</li>
 * <li>{@link #startLoggedIn(String, Class)}: puts the prefs a login of that seed user writes, then starts.</li>
 * <li>{@link #next(Class)}: asserts that the next screen the app started is of that class and starts it.</li>
 * <li>{@link #type(Activity, int, String)}, {@link #click(Activity, int)}: as a user; a click needs an enabled
 * view and settles.</li>
 * <li>{@link #answer(Activity, int, Intent)}, {@link #handBack(Activity, Activity)}: hand a result back as the
 * system does.</li>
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
        // UserPrefs opens its prefs only once. Clearing the static field lets init bind them to
        // this test's application.
        prefs.set(null, null);
        UserPrefs.init(RuntimeEnvironment.getApplication());
        // Without this, a click in the first moments of a test could count as a repeat of the last
        // test's click and be dropped.
        SingleClickAspect.setLastClickTime(SingleClickAspect.aspectOf(), 0);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // EventBus.getDefault() will create a new bus. Screens left from earlier tests stay
        // registered on the old bus.
        bus.set(null, null);
        System.clearProperty("device.location");
    }

    /**
     * Replies are posted to the main looper, and handling them can start new calls, so it repeats
     * until both are empty at once.
     */
    public static void settle() {
        Dispatcher dispatcher = EasyConfig.getInstance().getClient().dispatcher();
        // One 10 s deadline covers all rounds, not each round separately.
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

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume, as a launch would.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T startLoggedIn(String userName, Class<T> screen) {
        JsonObject user = Backend.find("users", "UserName", userName);
        // Pairs of pref key and backend user field, matching what a login of that user stores.
        String[][] keys = {{"user_id", "UserId"}, {"user_name", "UserName"}, {"realName", "RealName"},
                {"company_id", "CompanyId"}, {"DepartmentId", "DepartmentId"}, {"positionName", "PositionNames"}};
        for (String[] key : keys) {
            // The user name must exist in the seed; otherwise user is null here.
            UserPrefs.putString(key[0], user.get(key[1]).getAsString());
        }
        // The department name is taken from the departments table by the user's DepartmentId.
        UserPrefs.putString("DepartmentName", Backend.find("departments", "Id", user.get("DepartmentId").getAsString())
                .get("DepartmentName").getAsString());
        return start(screen);
    }

    /** The next screen the app started, asserted to be of that class; a test that answers it itself takes this. */
    public static Intent nextIntent(Class<?> screen) {
        // This takes the intent off the queue, so each started screen can be claimed only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T next(Class<T> screen) {
        // Builds a new instance from the app's own intent, so its extras reach the screen.
        return start(screen, nextIntent(screen));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick would call the listener even on a disabled view; a user could not click it,
        // so the test fails instead.
        assertTrue("the view is not enabled", view.isEnabled());
        view.performClick();
        settle();
    }

    public static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.et_login_account, account);
        type(login, R.id.et_login_password, password);
        click(login, R.id.btn_login_commit);
    }

    public static void confirm(Dialog dialog) {
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        settle();
    }

    /** Settles until the condition holds: photos are compressed on a worker thread before they are sent. */
    public static void settleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        settle();
        while (!condition.getAsBoolean()) {
            assertTrue("waited 10 s", System.currentTimeMillis() < deadline);
            // Polls every 20 ms, giving the worker thread time before the next settle.
            LockSupport.parkNanos(20000000);
            settle();
        }
    }

    /** Lays the view out on a phone-sized window, so that lists make their rows. */
    public static <T extends View> T layOut(T root) {
        // Exact sizes, so a list lays out its rows without a real window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** A row of a list, laid out as on a screen. */
    public static View row(RecyclerView list, int position) {
        // Only rows that fit in 1920 px get a holder; for any other position this returns null.
        return layOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A new row of the list's own adapter bound to each position in turn, as a list recycles a row; answers its view. */
    @SuppressWarnings("unchecked")
    public static <T extends RecyclerView.ViewHolder> View rebind(RecyclerView list, int... positions) {
        RecyclerView.Adapter<T> adapter = (RecyclerView.Adapter<T>) list.getAdapter();
        // The view type comes from the first position. Reusing one holder for every position shows
        // whether a bind clears what the last one set.
        T holder = adapter.createViewHolder(list, adapter.getItemViewType(positions[0]));
        for (int position : positions) {
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view that shows exactly this text. */
    public static View find(View view, String text) {
        // Matches exact text on shown views only, searching children depth-first in order.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type in the view or under it (a popup's root). */
    public static <T extends View> T find(View view, Class<T> type) {
        // Unlike the text search, this one does not check whether the view is shown.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the screen that the caller started for a result back the result of the one it started. */
    public static void answer(Activity caller, int resultCode, Intent result) {
        // Fails if the caller started nothing for a result. The started intent is passed back so
        // the result arrives with its request code.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, resultCode, result);
        settle();
    }

    /** Hands the result of a finished screen back to the screen that started it, as the system does. */
    public static void handBack(Activity host, Activity screen) {
        assertTrue(screen.isFinishing());
        // The screen's own intent is what the host's request is matched by, so the screen must
        // have been started from it, as next does.
        shadowOf(host).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** A three-byte file in the app's cache, such as a photo that a picker hands back. */
    public static File file(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes: tests check the stored upload by this length.
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }
}
