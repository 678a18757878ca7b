package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.release.R;
import com.mibevik.release.TestSupport;

import java.io.IOException;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What the alarm, visitor and vehicle tests share: screens seen as a user sees them, with their popups and dialogs. */
public abstract class AlarmScreens extends TestSupport {

    /** The screen with its popups, or the dialog open over it. */
    static View shown(Activity activity) {
        // A dialog that was created but has since closed is skipped, so once it is dismissed,
        // clicks go back to the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return layOut(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView());
    }

    /** Clicks what shows exactly this text. */
    static void clickText(Activity activity, String text) {
        View view = find(shown(activity), text);
        // Fails with the missing text in the message instead of a NullPointerException on the
        // click.
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        settle();
    }

    static RecyclerView rows(Activity activity, int id) {
        // The decor is laid out first so the list has its rows as children before a test counts or
        // reads them.
        layOut(activity.getWindow().getDecorView());
        return activity.findViewById(id);
    }

    /** Starts a screen with the extras of the intent; its controller stops it. */
    static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // setClass changes the caller's intent in place, so an intent taken from another screen
        // keeps its extras but starts this one.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        settle();
        return controller;
    }

    /** Taps the add cell of the photo grid and hands that many three-byte photos back from the picker as the host would. */
    static void addPhoto(Activity screen, GridView grid, int count) throws IOException {
        // Storage and location are granted before the tap, as for a user who has already allowed
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The add cell is the grid's last position, which is position 0 while no photo has been
        // added.
        grid.getAdapter().getView(grid.getCount() - 1, null, grid).findViewById(R.id.img_add).performClick();
        settle();
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Names run photo0 to photo(count-1); commitBrokenPhoto overwrites photo0.jpg, so it
            // breaks the photo picked first.
            picked.add(file("photo" + i + ".jpg").getPath());
        }
        // The picked paths come back under "picture", the picker's result key.
        answer(screen, Activity.RESULT_OK, new Intent().putStringArrayListExtra("picture", picked));
    }
}
