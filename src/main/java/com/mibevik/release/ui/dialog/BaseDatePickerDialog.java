/*
 * Builds a three-wheel year, month and day picker dialog whose wheels start at today's date.
 * Scrolling the year or month wheel calls onPicked, which resizes the day list to that month's
 * length. The scrollTo methods clamp their input to each wheel's range, and scrollToMonth also
 * resizes the days. On confirm, the picked positions are turned back into a year, a 1-based month
 * and a 1-based day and passed to the OnDateSelectedListener.
 */
package com.mibevik.release.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevik.base.BaseDialog;
import com.mibevik.release.R;
import com.mibevik.release.aop.SingleClick;
import com.mibevik.release.common.BaseRecyclerAdapter;
import com.mibevik.release.other.PickerLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BaseDatePickerDialog {

    /**
     * Implemented by the caller and registered through setOnDateSelectedListener; onClick calls
     * autoDismiss before calling either method.
     */
    public interface OnDateSelectedListener {

        /**
         * 点击确定时回调
         */
        void onDateConfirm(BaseDialog dialog, int year, int month, int day);

        /**
         * 点击取消时回调
         */
        void onDateCancel(BaseDialog dialog);
    }

    /**
     * 日期选择对话框
     */
    public static class Builder
            extends CommonDialog.Builder<BaseDatePickerDialog.Builder>
            implements PickerLayoutManager.OnPickerListener {

        /**
         * Each wheel pairs a RecyclerView, an adapter of label strings and a picker layout manager
         * whose picked position is the chosen index into those labels.
         */
        private final RecyclerView yearView;
        private final PickerAdapter yearAdapter;
        private final PickerLayoutManager yearLayoutManager;

        private final RecyclerView monthView;
        private final PickerAdapter monthAdapter;
        private final PickerLayoutManager monthLayoutManager;

        private final RecyclerView dayView;
        private final PickerAdapter dayAdapter;
        private final PickerLayoutManager dayLayoutManager;

        /**
         * The year wheel has 101 entries, from a hundred years before the current year up to the
         * current year, so a year's position is the year minus startYear.
         */
        private final int startYear = Calendar.getInstance().get(Calendar.YEAR) - 100;
        private final int endYear = Calendar.getInstance().get(Calendar.YEAR);

        private BaseDatePickerDialog.OnDateSelectedListener listener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_date);
            setTitle(R.string.time_title);

            yearView = (RecyclerView) findViewById(R.id.rv_date_year);
            monthView = (RecyclerView) findViewById(R.id.rv_date_month);
            dayView = (RecyclerView) findViewById(R.id.rv_date_day);

            yearAdapter = new PickerAdapter(context);
            monthAdapter = new PickerAdapter(context);
            dayAdapter = new PickerAdapter(context);

            List<String> yearList = new ArrayList<>(10);
            // Each label is the number, a space and a localized unit suffix; picked values are
            // computed from positions and never parsed back from labels.
            for (int i = startYear; i <= endYear; i++) {
                yearList.add(i + " " + getString(R.string.common_year));
            }
            List<String> monthList = new ArrayList<>(12);
            for (int i = 1; i <= 12; i++) {
                monthList.add(i + " " + getString(R.string.common_month));
            }

            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            // The first day list uses the length of the current month; onPicked resizes it once a
            // year or month is chosen.
            int maxDay = calendar.getActualMaximum(Calendar.DATE);
            List<String> dayList = new ArrayList<>(maxDay);
            for (int i = 1; i <= maxDay; i++) {
                dayList.add(i + " " + getString(R.string.common_day));
            }

            yearAdapter.setData(yearList);
            monthAdapter.setData(monthList);
            dayAdapter.setData(dayList);

            yearLayoutManager = new PickerLayoutManager.Builder(context).build();
            monthLayoutManager = new PickerLayoutManager.Builder(context).build();
            dayLayoutManager = new PickerLayoutManager.Builder(context).build();

            yearView.setLayoutManager(yearLayoutManager);
            monthView.setLayoutManager(monthLayoutManager);
            dayView.setLayoutManager(dayLayoutManager);

            yearView.setAdapter(yearAdapter);
            monthView.setAdapter(monthAdapter);
            dayView.setAdapter(dayAdapter);

            // 滚动到当前日期
            scrollToYear(calendar.get(Calendar.YEAR));
            // Calendar.MONTH is zero-based, while scrollToMonth expects 1 for January.
            scrollToMonth(calendar.get(Calendar.MONTH) + 1);
            scrollToDay(calendar.get(Calendar.DATE));

            // Only the year and month wheels report picks, because only they can change the
            // month's length.
            yearLayoutManager.setOnPickerListener(this);
            monthLayoutManager.setOnPickerListener(this);
        }

        public BaseDatePickerDialog.Builder setYear(String year) {
            // Integer.valueOf reads the text as decimal, so "08" gives 8; text that is not a
            // number throws NumberFormatException.
            return scrollToYear(Integer.valueOf(year));
        }

        public BaseDatePickerDialog.Builder setMonth(String month) {
            return scrollToMonth(Integer.valueOf(month));
        }

        public BaseDatePickerDialog.Builder setDay(String day) {
            return scrollToDay(Integer.valueOf(day));
        }

        public BaseDatePickerDialog.Builder hideDay() {
            // Only hides the wheel; its picked position still goes into the day passed on confirm.
            dayView.setVisibility(View.GONE);
            return this;
        }

        public BaseDatePickerDialog.Builder scrollToYear(int year) {
            // Out-of-range years clamp to the ends: with startYear at the current year minus 100,
            // an older year lands on the first entry and a later year lands on the current year.
            int position = year - startYear;
            if (position < 0) {
                position = 0;
            } else if (position > yearAdapter.getItemCount() - 1) {
                position = yearAdapter.getItemCount() - 1;
            }
            yearView.scrollToPosition(position);
            return this;
        }

        /**
         * Month is 1-based, so 1 maps to position 0; 0 clamps to January and 13 clamps to
         * December. The day wheel takes that month's length, as when the month is picked.
         */
        public BaseDatePickerDialog.Builder scrollToMonth(int month) {
            int position = month - 1;
            if (position < 0) {
                position = 0;
            } else if (position > monthAdapter.getItemCount() - 1) {
                position = monthAdapter.getItemCount() - 1;
            }
            monthView.scrollToPosition(position);
            onPicked(monthView, position);
            return this;
        }

        public BaseDatePickerDialog.Builder scrollToDay(int day) {
            // Clamped against the day list as it stands now, so a day of 31 on a 30-day wheel
            // selects 30.
            int position = day - 1;
            if (position < 0) {
                position = 0;
            } else if (position > dayAdapter.getItemCount() - 1) {
                position = dayAdapter.getItemCount() - 1;
            }
            dayView.scrollToPosition(position);
            return this;
        }

        public BaseDatePickerDialog.Builder setOnDateSelectedListener(BaseDatePickerDialog.OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public BaseDatePickerDialog.Builder setDateMillis(long time){
            // A zero or negative value leaves the wheels unchanged; otherwise the time is
            // formatted as yyyyMMdd in the default time zone and handed to setDate's eight-digit
            // branch.
            if(time>0) {
                setDate(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date(time)));
            }
            return this;
        }

        public BaseDatePickerDialog.Builder setDate(String date){
            // date must not be null; a string in neither the eight-digit nor the dashed form
            // leaves the wheels unchanged.
            if (date.matches("\\d{8}")) {
                // yyyyMMdd
                setYear(date.substring(0, 4));
                // The month is set before the day, so onPicked has already resized the day list
                // when setDay clamps against it.
                setMonth(date.substring(4, 6));
                setDay(date.substring(6, 8));
            } else if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                // yyyy-MM-dd
                setYear(date.substring(0, 4));
                setMonth(date.substring(5, 7));
                setDay(date.substring(8, 10));
            }
            return this;
        }

        @Override
        @SingleClick
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_ui_cancel:
                    autoDismiss();
                    if (listener != null) {
                        listener.onDateCancel(getDialog());
                    }
                    break;
                case R.id.tv_ui_confirm:
                    autoDismiss();
                    if (listener != null) {
                        // Positions convert back to values: with startYear at the current year
                        // minus 100, year position 100 gives the current year, and month and day
                        // position 0 each give 1.
                        listener.onDateConfirm(getDialog(), startYear + yearLayoutManager.getPickedPosition(), monthLayoutManager.getPickedPosition() + 1, dayLayoutManager.getPickedPosition() + 1);
                    }
                    break;
            }
        }

        @Override
        public void onPicked(RecyclerView recyclerView, int position) {
            // 根据所选年月刷新当月天数
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            if (recyclerView == yearView) {
                // The month wheel's picked position is already zero-based like Calendar.MONTH, so
                // it passes without adjustment; day 1 keeps set from rolling into the next month
                // before the maximum is read.
                calendar.set(startYear + position, monthLayoutManager.getPickedPosition(), 1);
            } else if (recyclerView == monthView) {
                // Here the new month comes from position, and the year comes from the year wheel's
                // current pick.
                calendar.set(startYear + yearLayoutManager.getPickedPosition(), position, 1);
            }
            int maxDay = calendar.getActualMaximum(Calendar.DATE);
            // The list is rebuilt only when the length changes, as when moving from a 31-day month
            // to a 30-day month; moves between months of equal length keep the adapter's data.
            if (dayAdapter.getItemCount() != maxDay) {
                List<String> dayList = new ArrayList<>(maxDay);
                for (int i = 1; i <= maxDay; i++) {
                    dayList.add(i + " " + getString(R.string.common_day));
                }
                dayAdapter.setData(dayList);
            }
        }

        /**
         * 日期选择器 Adapter
         */
        static final class PickerAdapter extends BaseRecyclerAdapter<String> {

            PickerAdapter(Context context) {
                super(context);
            }

            @androidx.annotation.NonNull
            @Override
            public BaseDatePickerDialog.Builder.PickerAdapter.PickerViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
                // viewType is ignored, so every row uses the same item_picker layout.
                return new PickerViewHolder();
            }

            final class PickerViewHolder extends BaseRecyclerAdapter.BaseViewHolder {

                private final TextView nameView;

                PickerViewHolder() {
                    super(R.layout.item_picker);
                    nameView = (TextView) findViewById(R.id.tv_picker_name);
                }

                @Override
                public void onBindView(int position) {
                    nameView.setText(getItem(position));
                }
            }
        }
    }
}
