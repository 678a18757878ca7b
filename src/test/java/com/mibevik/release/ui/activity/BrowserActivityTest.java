/*
 * Checks that BrowserActivity.start packs a URL and a title into an Intent, and that the activity
 * built from that Intent shows the title in its title bar and loads the URL in its WebView.
 */
package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.mibevik.release.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void loadsItsUrlUnderItsTitle() {
        // A plain host activity is only needed to call start; its shadow captures the Intent
        // instead of launching it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserActivity.start(host, "http://localhost/protect.html", "隐私政策");
        Intent intent = shadowOf(host).getNextStartedActivity();

        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();

        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title_bar)).getText().toString());
        assertEquals("http://localhost/protect.html",
                shadowOf((WebView) activity.findViewById(R.id.wv_browser_view)).getLastLoadedUrl());
    }
}
