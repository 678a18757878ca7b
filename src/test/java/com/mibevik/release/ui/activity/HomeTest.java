/*
 * Exercises HomeActivity against the Backend tables, which several tests edit first so the lists
 * show the cases being checked. The tests cover a logged-out start that passes through login, the
 * work tab's tasks, matters and weather, a location lookup that must stop when the activity
 * closes, the news and notice switch, reminders and the message badge, a reload on a push
 * broadcast, and log-out. Tabs and menu entries are reached by their visible text through tap.
 */
package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.helper.UserPrefs;

import backend.Backend;

import com.google.gson.JsonObject;
import com.mibevik.release.R;
import com.mibevik.release.TestSupport;
import com.mibevik.release.widget.HintLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends TestSupport {

    /** Clicks the view that shows this text (a tab of the navigation bar clicks its item). */
    private static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // The found text is often a child of the clickable item, so the loop climbs until it
        // reaches a view with a listener. The text must sit inside such a view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the work the click posted before the caller inspects the screen.
        settle();
    }

    @Test
    public void loggedOutHomeSendsToLoginWhichEndsOnTheWorkTabWithMyTasksMattersAndWeather() {
        // The location carries latitude, longitude and a city name. The weather and city
        // assertions at the end of the test depend on it.
        System.setProperty("device.location", "24.48,118.09,厦门市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // Clearing t1's end time gives the task list a row with no end time, which is checked
        // further down.
        Backend.find("tasks", "Id", "t1").addProperty("EndTime", "");
        // mt2 is a copy of mt1 with a new id and no end time, so both matter rows carry mt1's
        // title.
        JsonObject matter = Backend.find("matters", "Id", "mt1").deepCopy();
        matter.addProperty("Id", "mt2");
        matter.addProperty("EndTime", "");
        Backend.table("matters").add(matter);
        // m2 copies share m1 but points at mt2, and it is put at the head of matterUsers.
        JsonObject share = Backend.find("matterUsers", "Id", "m1").deepCopy();
        share.addProperty("Id", "m2");
        share.addProperty("MatterId", "mt2");
        Backend.table("matterUsers").add(0, share);
        HomeActivity loggedOut = start(HomeActivity.class);
        LoginActivity login = next(LoginActivity.class);
        logIn(login, "zhangwei", "123456");
        // Logging in as zhangwei stores identity "2". Both the login screen and the logged-out
        // home must close so a fresh home can open.
        assertEquals("2", UserPrefs.getString("userIdentity"));
        assertTrue(login.isFinishing() && loggedOut.isFinishing());

        HomeActivity home = next(HomeActivity.class);
        tap(home, "工作");
        RecyclerView tasks = home.findViewById(R.id.rv_task);
        assertEquals(2, tasks.getAdapter().getItemCount());
        assertEquals("消防通道巡查", text(row(tasks, 1), R.id.tv_title));
        RecyclerView matters = home.findViewById(R.id.rv_matter);
        assertEquals("电梯维修跟进", text(row(matters, 0), R.id.tv_title));
        assertEquals("王强", text(row(matters, 0), R.id.tv_worker));
        // The expire field must come out empty for the rows whose end times were cleared above.
        assertEquals("a task row without an end time shows none", "", text(rebind(tasks, 0, 1), R.id.tv_expire_time));
        assertEquals("a matter row without an end time shows none", "", text(rebind(matters, 0, 1), R.id.tv_expire_time));
        row(matters, 0).findViewById(R.id.btn_detail).performClick();
        // The detail button passes the share's id (m1), not the matter's id (mt1).
        assertEquals("m1", next(MatterReportActivity.class).getIntent().getStringExtra("id"));
        assertEquals("晴", text(home, R.id.tv_weather));
        assertEquals("26°", text(home, R.id.tv_temperature));
        assertEquals("厦门市", text(home, R.id.tv_city));
    }

    @Test
    public void homeResumedBeforeItsCityIsKnownStopsLocatingWhenClosed() {
        // This location has no city part, so the city stays unknown while the activity runs.
        System.setProperty("device.location", "24.48,118.09");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        UserPrefs.putString("user_id", "1");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        TextView city = home.get().findViewById(R.id.tv_city);
        String shown = city.getText().toString();
        // Pausing, resuming and pausing again before closing covers a restart of locating before
        // the activity is destroyed.
        home.pause().resume().pause().stop().destroy();
        System.setProperty("device.location", "24.48,118.09,厦门市");
        // The city becomes available only after the close. Advancing five seconds would let a
        // still-running lookup update the view, so an unchanged label shows that it stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown, city.getText().toString());
    }

    @Test
    public void newsTabStartsOnNewsShowsNoticesAndOpensOneInTheBrowser() {
        HomeActivity home = startLoggedIn("zhangwei", HomeActivity.class);
        RecyclerView news = home.findViewById(R.id.rv_notice_list);
        // The list opens on news, with one row.
        assertEquals("news at first", 1, news.getAdapter().getItemCount());
        assertEquals("安保部获评优秀团队", text(row(news, 0), R.id.tv_title));
        click(home, R.id.tv_notice);
        assertEquals(1, news.getAdapter().getItemCount());
        assertEquals("消防演练通知", text(row(news, 0), R.id.tv_title));
        click(home, R.id.tv_news);
        assertEquals("安保部获评优秀团队", text(row(news, 0), R.id.tv_title));
        row(news, 0).findViewById(R.id.item_layout).performClick();
        Intent intent = nextIntent(BrowserActivity.class);
        // The browser is opened on a URL ending in the notice's id n2.
        assertTrue(intent.getStringExtra("url").endsWith("n2"));
    }

    @Test
    public void remindersOpenTheHandledTaskDropTheIgnoredOneTheBadgeFollowsAndNoticesKeepTheirRowsAtTheEnd() {
        HomeActivity home = startLoggedIn("zhangwei", HomeActivity.class);
        // The badge counts 3 before the message tab is opened, while the reminders tab shows 2.
        assertEquals(3, home.msgPointCount);
        tap(home, "消息");
        assertEquals("2", text(home, R.id.tv_remind_count));
        RecyclerView reminders = home.findViewById(R.id.rv_list);
        assertEquals("巡逻任务", text(row(reminders, 0), R.id.tv_title));

        row(reminders, 0).findViewById(R.id.tv_doing).performClick();
        settle();
        TaskReportActivity report = next(TaskReportActivity.class);
        assertEquals("tu1", report.getIntent().getStringExtra("id"));
        // Handling reminder r1 opens its task share tu1 and sets its status to 3.
        assertEquals("3", Backend.find("reminders", "Id", "r1").get("Status").getAsString());

        row(reminders, 1).findViewById(R.id.tv_ignore).performClick();
        settle();
        // Ignoring sets status 2 and leaves the badge at 1, which hides the reminder counter.
        assertEquals("2", Backend.find("reminders", "Id", "r3").get("Status").getAsString());
        assertEquals(1, home.msgPointCount);
        assertEquals(View.GONE, home.findViewById(R.id.tv_remind_count).getVisibility());

        click(home, R.id.tv_notify);
        // Child 1 of fl_message is taken as the notices page.
        SmartRefreshLayout notices = (SmartRefreshLayout) ((ViewGroup) home.findViewById(R.id.fl_message)).getChildAt(1);
        RecyclerView notes = notices.findViewById(R.id.rv_list);
        // A nested scroll of 10 pixels downward is used to make the refresh layout load its next
        // page.
        notices.onNestedScroll(notes, 0, 0, 0, 10, 0, new int[2]);
        settle();
        assertEquals("停水公告", text(row(notes, 0), R.id.tv_title));
        // An empty next page must keep the rows already shown, so the hint stays hidden.
        assertFalse("an empty next page hides no rows", ((HintLayout) notices.findViewById(R.id.hl_hint)).isShow());
    }

    @Test
    public void aPushReloadsTheWorkTab() {
        HomeActivity home = startLoggedIn("zhangwei", HomeActivity.class);
        RecyclerView tasks = home.findViewById(R.id.rv_task);
        assertEquals(2, tasks.getAdapter().getItemCount());
        // tu4 copies share tu3 for user 1, which gives the logged-in user a third task that only a
        // reload can show.
        JsonObject share = Backend.find("taskUsers", "Id", "tu3").deepCopy();
        share.addProperty("Id", "tu4");
        share.addProperty("UserId", "1");
        Backend.table("taskUsers").add(share);

        // The broadcast uses the push receive action with a title and a summary, and the work list
        // must grow from 2 to 3 rows.
        home.sendBroadcast(new Intent("com.alibaba.sdk.android.push.RECEIVE").putExtra("title", "新任务").putExtra("summary", "您有一条新任务"));
        settle();
        assertEquals(3, tasks.getAdapter().getItemCount());
    }

    @Test
    public void logOutAsksThenShowsLoginAndForgetsTheUser() {
        HomeActivity home = startLoggedIn("zhangwei", HomeActivity.class);
        tap(home, "我的");
        assertEquals("张伟", text(home, R.id.tv_name));
        tap(home, "注销登录");
        // Confirms the log-out question. After that, login opens and user_id reads back as an
        // empty string.
        confirm(ShadowDialog.getLatestDialog());
        next(LoginActivity.class);
        assertEquals("", UserPrefs.getString("user_id"));
        assertTrue(home.isFinishing());
    }
}
