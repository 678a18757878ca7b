/*
 * Turns a date chosen in the picker into a yyyy-MM-dd string, stores it in the activity's
 * expireTime, and shows it in tvEndTime.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DatePickCallback implements DatePickerDialog.OnDateSelectedListener {

    final ReleaseEventActivity activity;

    DatePickCallback(ReleaseEventActivity activity) {
        this.activity = activity;
    }

    // 选中日期
    @Override
    public void onSelected(BaseDialog dialog, int year, int month, int day, int hour, int minute, int second) {
        // Starts from the current moment, so fields that are not set, such as minutes, keep the
        // current values. Only the date part reaches the output.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        // The picker's month is 1-based and Calendar's is 0-based: month 3 becomes 2, which is
        // March.
        date.set(Calendar.MONTH, month - 1);
        date.set(Calendar.DAY_OF_MONTH, day);
        date.set(Calendar.HOUR_OF_DAY, hour);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        activity.expireTime = dateFormat.format(date.getTime());
        activity.tvEndTime.setText(activity.expireTime);
    }

    @Override
    public void onCancel(BaseDialog dialog) {

    }
}
