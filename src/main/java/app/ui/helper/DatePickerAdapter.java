/*
 * Adapts the picker library's year-month-day callback to PickerDialogs.DateSelectListener, passing
 * the three strings through unchanged.
 */
package app.ui.helper;

final class DatePickerAdapter implements cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener {
    final PickerDialogs.DateSelectListener listener;
    DatePickerAdapter(PickerDialogs.DateSelectListener listener) {
        this.listener = listener;
    }
    @Override
    public void onDatePicked(String year, String month, String day) {
        listener.onSelected(year, month, day);
    }
}
