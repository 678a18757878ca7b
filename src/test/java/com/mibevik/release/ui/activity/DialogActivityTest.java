/*
 * Drives DialogActivity's dialogs through its buttons and checks each outcome by the toast it
 * leaves. It covers the date picker with today's date and with a set February date, the time
 * picker after scrolling its wheels, the text input, and a bottom menu row. Each dialog is taken
 * as the latest one Robolectric recorded, so it must be opened right before it is used.
 */
package com.mibevik.release.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.release.R;
import com.mibevik.release.TestSupport;
import com.mibevik.release.ui.dialog.DatePickDialog;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DialogActivityTest extends TestSupport {

    /** Opens the dialog of the button and answers the dialog the button showed. */
    private static Dialog open(DialogActivity activity, int button) {
        click(activity, button);
        // This relies on the click having shown its dialog already; otherwise an earlier dialog
        // comes back.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedDateSetDateTimeInputAndListRowAreToasted() {
        DialogActivity activity = start(DialogActivity.class);
        Calendar today = Calendar.getInstance();

        confirm(open(activity, R.id.btn_dialog_date));
        // Confirming the untouched picker gives today's date. Calendar.MONTH is 0-based, so
        // January reads 0 and is shown as 1.
        assertTrue(ShadowToast.showedToast(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月"
                + today.get(Calendar.DAY_OF_MONTH) + "日"));
        Dialog february = new DatePickDialog.Builder(activity).setListener(new DialogDatePickCallback(activity))
                .setDate("2025-02-28").show();
        // 2025 is not a leap year, so the day wheel must hold 28 rows for February.
        assertEquals("days of February 2025", 28, ((RecyclerView) february.findViewById(R.id.rv_date_day)).getAdapter().getItemCount());
        confirm(february);
        assertTrue(ShadowToast.showedToast("2025年2月28日"));

        Dialog time = open(activity, R.id.btn_dialog_time);
        ((RecyclerView) time.findViewById(R.id.rv_date_hour)).scrollToPosition(9);
        ((RecyclerView) time.findViewById(R.id.rv_date_minute)).scrollToPosition(30);
        ((RecyclerView) time.findViewById(R.id.rv_date_second)).scrollToPosition(15);
        // Lets the scrolls settle so the wheels rest on positions 9, 30 and 15, which the toast
        // then reports as hour, minute and second.
        settle();
        confirm(time);
        assertTrue(ShadowToast.showedToast("9时30分15秒"));

        Dialog input = open(activity, R.id.btn_dialog_input);
        ((TextView) input.findViewById(R.id.et_input_message)).setText("明天巡检");
        confirm(input);
        assertEquals("确定了：明天巡检", ShadowToast.getTextOfLatestToast());

        RecyclerView rows = open(activity, R.id.btn_dialog_bottom_menu).findViewById(R.id.recyclerView);
        // Adapter position 1 is the second row, and the toast reports that 1 with the row's text.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals("位置：1，文本：第二项", ShadowToast.getTextOfLatestToast());
    }
}
