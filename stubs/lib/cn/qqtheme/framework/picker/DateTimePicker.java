// Replacement for AndroidPicker (cn.qqtheme.framework.picker), written for this project: only the
// members the app calls. Year, month and day wheels as the date mode says, hour and minute wheels when
// the time mode is HOUR_24; values are reported as strings, two digits below the year.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateTimePicker extends WheelPicker {

    public static final int NONE = -1;
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;
    public static final int HOUR_24 = 3;

    private final int dateMode;
    private final int timeMode;
    private int startYear;
    private int endYear;
    private final int[] selected = new int[5];
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;
    private OnDateTimePickListener onDateTimePickListener;

    public DateTimePicker(Activity activity, int timeMode) {
        this(activity, YEAR_MONTH_DAY, timeMode);
    }

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        this.dateMode = dateMode;
        this.timeMode = timeMode;
        Calendar now = Calendar.getInstance();
        startYear = now.get(Calendar.YEAR) - 50;
        endYear = now.get(Calendar.YEAR) + 50;
        setSelected(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        selected[3] = now.get(Calendar.HOUR_OF_DAY);
        selected[4] = now.get(Calendar.MINUTE);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** The first date that may be picked; the picker opens on it. */
    public void setDateRangeStart(int startYear, int startMonth, int startDay) {
        // Only the year becomes a bound here; month and day just set the first selection. In
        // AndroidPicker, by contrast, earlier months and days of the start year are also kept out
        // of the wheels.
        this.startYear = startYear;
        setSelected(startYear, startMonth, startDay);
    }

    void setSelected(int year, int month, int day) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
    }

    public void setOnDateTimePickListener(OnDateTimePickListener listener) {
        this.onDateTimePickListener = listener;
    }

    @Override
    protected List<NumberPicker> makeWheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        year = wheel(startYear, endYear, Math.max(startYear, Math.min(endYear, selected[0])));
        year.setFormatter(null);
        month = wheel(1, 12, selected[1]);
        day = wheel(1, 31, selected[2]);
        NumberPicker.OnValueChangeListener monthLength = (picker, oldValue, newValue) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);
        monthLength.onValueChange(month, 0, 0);
        if (dateMode != MONTH_DAY) {
            wheels.add(year);
        }
        wheels.add(month);
        if (dateMode != YEAR_MONTH) {
            wheels.add(day);
        }
        if (timeMode == HOUR_24) {
            hour = wheel(0, 23, selected[3]);
            minute = wheel(0, 59, selected[4]);
            wheels.add(hour);
            wheels.add(minute);
        }
        return wheels;
    }

    @Override
    protected void onSubmit() {
        onPicked(String.valueOf(year.getValue()), twoDigits(month.getValue()), twoDigits(day.getValue()),
                hour == null ? null : twoDigits(hour.getValue()), minute == null ? null : twoDigits(minute.getValue()));
    }

    protected void onPicked(String year, String month, String day, String hour, String minute) {
        if (onDateTimePickListener instanceof OnYearMonthDayTimePickListener) {
            ((OnYearMonthDayTimePickListener) onDateTimePickListener).onDateTimePicked(year, month, day, hour, minute);
        }
    }

    public interface OnDateTimePickListener {
    }

    public interface OnYearMonthDayTimePickListener extends OnDateTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
