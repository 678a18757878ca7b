/*
 * Receives a date picked in WorkSearchActivity's date dialog and stores it as the start or the end
 * of the search range, depending on the type given at construction.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.ui.dialog.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class DateSelectCallback implements DatePickerDialog.OnDateSelectedListener {
    final WorkSearchActivity activity;
    final int type;

    DateSelectCallback(WorkSearchActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onSelected(BaseDialog dialog, int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Picker months start at 1 while Calendar months start at 0, so month 1 maps to
        // Calendar.JANUARY.
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        // Type 0 fills the start fields; every other type fills the end fields. Minute and second
        // are not used.
        if (this.type == 0) {
            this.activity.startDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
            // Digits are not pattern letters, so 00:00:00 is copied literally and the time string
            // is always the chosen day at midnight; only the date string is displayed.
            this.activity.startTime = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(cal.getTime());
            this.activity.tvStartTime.setText(this.activity.startDate);
            return;
        }
        this.activity.endDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        this.activity.endTime = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(cal.getTime());
        this.activity.tvEndTime.setText(this.activity.endDate);
    }

    @Override
    public void onCancel(BaseDialog dialog) {
    }
}
