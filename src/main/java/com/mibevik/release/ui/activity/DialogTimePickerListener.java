/*
 * Shows the time chosen in the time picker twice: first as hour, minute and second joined with
 * localized unit labels, then as a millisecond timestamp built from today's date.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.ui.dialog.TimePickerDialog;

import java.util.Calendar;

class DialogTimePickerListener implements TimePickerDialog.TimeSetListener {

    /** 宿主 */
    final DialogActivity activity;

    DialogTimePickerListener(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(BaseDialog dialog, int hour, int minute, int second) {
        activity.toast(hour + activity.getString(R.string.common_hour) + minute +
                activity.getString(R.string.common_minute) + second + activity.getString(R.string.common_second));
        // getInstance starts from the current date and time in the default time zone, and only
        // hour, minute and second are replaced. The date and milliseconds stay those of now, so
        // 9:30:00 gives today's 09:30:00 plus the current milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        activity.toast("时间戳：" + calendar.getTimeInMillis());
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
