/*
 * Reuses DatePickerDialog.Builder. The constructor hides the year, month and day wheels, shows the
 * time wheels, and registers this builder as the parent's date listener. The parent's selection
 * and cancel callbacks are then narrowed to hour, minute and second and forwarded to the
 * TimeSetListener set here.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.view.View;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;

/**
 * desc   : 时间选择对话框: the hour, minute and second wheels of DatePickerDialog, without the date.
 */
public final class TimePickerDialog {

    public interface TimeSetListener {

        /**
         * 选择完时间后回调
         */
        void onTimeSet(BaseDialog dialog, int hour, int minute, int second);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends DatePickerDialog.Builder
            implements DatePickerDialog.OnDateSelectedListener {

        /**
         * The caller's listener. It is separate from the parent's listener slot, which holds this
         * builder itself.
         */
        private TimePickerDialog.TimeSetListener listener;

        public Builder(Context context) {
            super(context);
            setTitle(R.string.time_picker_title);
            findViewById(R.id.rv_date_year).setVisibility(View.GONE);
            findViewById(R.id.rv_date_month).setVisibility(View.GONE);
            hideDay();
            showTime();
            // Resolves to the parent's OnDateSelectedListener overload, since this builder
            // implements that interface and not TimeSetListener.
            setListener(this);
        }

        public TimePickerDialog.Builder setListener(TimePickerDialog.TimeSetListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onSelected(BaseDialog dialog, int year, int month, int day, int hour, int minute, int second) {
            if (listener != null) {
                listener.onTimeSet(dialog, hour, minute, second);
            }
        }

        @Override
        public void onCancel(BaseDialog dialog) {
            if (listener != null) {
                listener.onCancel(dialog);
            }
        }
    }
}
