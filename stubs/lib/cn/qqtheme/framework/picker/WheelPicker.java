// Replacement for AndroidPicker (cn.qqtheme.framework.picker), written for this project: only the
// members the app calls. A picker is a dialog of framework NumberPicker wheels; OK reports the choice.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;
import java.util.Locale;

public abstract class WheelPicker {

    protected final Activity activity;
    private int textSize;
    private Integer textColor;
    private CharSequence title;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** In sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** The framework wheel draws its own divider. */
    public void setDividerColor(int color) {
    }

    /** The framework wheel always shows one item on either side of the selection. */
    public void setOffset(int offset) {
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    /** The wheels, left to right. */
    protected abstract List<NumberPicker> makeWheels();

    /** OK was pressed: report the wheels' values. */
    protected abstract void onSubmit();

    public void show() {
        LinearLayout row = new LinearLayout(activity);
        for (NumberPicker wheel : makeWheels()) {
            // Below API 29 the framework wheel has no text size or color setters, so this stub
            // ignores both there; AndroidPicker draws its own wheel text on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                if (textSize > 0) {
                    wheel.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
                }
                if (textColor != null) {
                    wheel.setTextColor(textColor);
                }
            }
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onSubmit())
                .show();
    }

    protected NumberPicker wheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setFormatter(WheelPicker::twoDigits);
        return wheel;
    }

    protected static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
