/*
 * Reports a date picked in DatePickDialog as two toasts: localized year, month and day text, then
 * the matching epoch-millisecond timestamp. Cancelling shows a cancel toast instead.
 */
package com.mibevik.release.ui.activity;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.ui.dialog.DatePickDialog;

import java.util.Calendar;

class DialogDatePickCallback implements DatePickDialog.DatePickListener {

    final  DialogActivity activity;

    DialogDatePickCallback(DialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(BaseDialog dialog, int year, int month, int day) {
        activity.toast(year + activity.getString(R.string.common_year) +month
                + activity.getString(R.string.common_month) + day + activity.getString(R.string.common_day));

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        // Calendar months are zero-based, so the dialog's month is one higher; month 3 sets MONTH
        // to 2. Hour, minute and second keep the current time from getInstance, so the timestamp
        // is not midnight.
        calendar.set(Calendar.MONTH,month -1);
        calendar.set(Calendar.DAY_OF_MONTH,day);
        activity.toast("时间戳：" +calendar.getTimeInMillis());
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        activity.toast("取消了");
    }
}
