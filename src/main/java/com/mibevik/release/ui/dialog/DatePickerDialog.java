/*
 * Date-and-time picker. The base builder supplies the date wheels and the confirm and cancel
 * callbacks. The constructor adds three time wheels, all started from one reading of the clock.
 * The show and hide methods toggle a wheel's visibility by id and return this builder for
 * chaining. On confirm, the date from the base is joined with the three time wheels' picked
 * positions and passed to the listener.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.other.PickerLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * desc   : 日期时间选择对话框: the year, month and day wheels of BaseDatePickerDialog, and hour, minute
 * and second wheels that stay hidden until shown. Month and day are 1-based.
 */
public final class DatePickerDialog {

    public interface OnDateSelectedListener {

        /**
         * 点击确定时回调
         */
        void onSelected(BaseDialog dialog, int year, int month, int day, int hour, int minute, int second);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }

    public static class Builder extends BaseDatePickerDialog.Builder
            implements BaseDatePickerDialog.OnDateSelectedListener {

        /**
         * Kept so onDateConfirm can read each wheel's picked position, which equals the value
         * because the wheels count from 0.
         */
        private final PickerLayoutManager hourLayoutManager;
        private final PickerLayoutManager minuteLayoutManager;
        private final PickerLayoutManager secondLayoutManager;

        private DatePickerDialog.OnDateSelectedListener listener;

        public Builder(Context context) {
            super(context);
            // The builder is its own date listener, so base callbacks arrive at onDateConfirm and
            // onDateCancel below.
            setOnDateSelectedListener(this);
            // One Calendar reading starts all three wheels at the same instant; at 14:05:30 they
            // start on positions 14, 5 and 30.
            Calendar calendar = Calendar.getInstance();
            hourLayoutManager = createWheel(R.id.rv_date_hour, 24, R.string.common_hour, calendar.get(Calendar.HOUR_OF_DAY));
            minuteLayoutManager = createWheel(R.id.rv_date_minute, 60, R.string.common_minute, calendar.get(Calendar.MINUTE));
            secondLayoutManager = createWheel(R.id.rv_date_second, 60, R.string.common_second, calendar.get(Calendar.SECOND));
        }

        /**
         * The wheel counts from 0 and starts on the given position.
         */
        private PickerLayoutManager createWheel(@IdRes int id, int count, @StringRes int unit, int position) {
            List<String> list = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                // Each label is the number, a space and the unit string, so position i shows value
                // i.
                list.add(i + " " + getString(unit));
            }
            PickerAdapter adapter = new PickerAdapter(getContext());
            adapter.setData(list);
            PickerLayoutManager layoutManager = new PickerLayoutManager.Builder(getContext()).build();
            RecyclerView view = (RecyclerView) findViewById(id);
            view.setLayoutManager(layoutManager);
            view.setAdapter(adapter);
            // Positions run from 0 to count minus 1, and HOUR_OF_DAY, MINUTE and SECOND stay
            // inside those ranges.
            view.scrollToPosition(position);
            return layoutManager;
        }

        private DatePickerDialog.Builder setVisible(@IdRes int id, boolean visible) {
            // GONE rather than INVISIBLE, so a hidden wheel takes no room in the row.
            findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /**
         * Overridden only to narrow the return type, so a chain such as setTitle(text).showTime()
         * keeps this builder's own methods.
         */
        @Override
        public DatePickerDialog.Builder setTitle(CharSequence text) {
            super.setTitle(text);
            return this;
        }

        @Override
        public DatePickerDialog.Builder setConfirm(CharSequence text) {
            super.setConfirm(text);
            return this;
        }

        @Override
        public DatePickerDialog.Builder setCancel(CharSequence text) {
            super.setCancel(text);
            return this;
        }

        public DatePickerDialog.Builder showYear() {
            return setVisible(R.id.rv_date_year, true);
        }

        public DatePickerDialog.Builder showMonth() {
            return setVisible(R.id.rv_date_month, true);
        }

        public DatePickerDialog.Builder showDay() {
            return setVisible(R.id.rv_date_day, true);
        }

        /** Shows the hour, minute and second wheels. */
        public DatePickerDialog.Builder showTime() {
            setVisible(R.id.rv_date_hour, true);
            // Goes through showMinute; calling hideSecond afterwards leaves hour and minute
            // showing.
            showMinute();
            return setVisible(R.id.rv_date_second, true);
        }

        public DatePickerDialog.Builder showMinute() {
            return setVisible(R.id.rv_date_minute, true);
        }

        public DatePickerDialog.Builder hideSecond() {
            return setVisible(R.id.rv_date_second, false);
        }

        /**
         * With no listener, confirm and cancel end in this builder without further effect.
         */
        public DatePickerDialog.Builder setListener(DatePickerDialog.OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public void onDateConfirm(BaseDialog dialog, int year, int month, int day) {
            if (listener != null) {
                // Hour, minute and second are read from the wheels whether or not those wheels are
                // visible.
                listener.onSelected(dialog, year, month, day, hourLayoutManager.getPickedPosition(),
                        minuteLayoutManager.getPickedPosition(), secondLayoutManager.getPickedPosition());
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
