/*
 * Date-only picker. The builder registers itself as BaseDatePickerDialog's date listener. It
 * forwards confirm and cancel to the DatePickListener given through setListener.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;

import com.mibevik.base.BaseDialog;

/**
 * desc   : 日期选择对话框: the year, month and day wheels of BaseDatePickerDialog; month and day are
 * 1-based.
 */
public final class DatePickDialog {

    /**
     * onCancel has no default, so each listener must implement both methods.
     */
    public interface DatePickListener {

        /**
         * 选择完日期后回调
         */
        void onDatePicked(BaseDialog dialog, int year, int month, int day);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }

    public static final class Builder extends BaseDatePickerDialog.Builder
            implements BaseDatePickerDialog.OnDateSelectedListener {

        private DatePickDialog.DatePickListener listener;

        public Builder(Context context) {
            super(context);
            // Without this, the base's confirm and cancel would never reach the two methods below.
            setOnDateSelectedListener(this);
        }

        public DatePickDialog.Builder setListener(DatePickDialog.DatePickListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onDateConfirm(BaseDialog dialog, int year, int month, int day) {
            // With no listener set, the picked date is dropped here and only the base dialog's own
            // handling applies.
            if (listener != null) {
                listener.onDatePicked(dialog, year, month, day);
            }
        }

        @Override
        public void onDateCancel(BaseDialog dialog) {
            if (listener != null) {
                listener.onCancel(dialog);
            }
        }
    }
}
