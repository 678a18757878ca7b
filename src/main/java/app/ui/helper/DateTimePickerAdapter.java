/*
 * Adapts the picker library's date-and-time callback to PickerDialogs.DateTimeSelectListener,
 * passing the year, month, day, hour and minute strings through unchanged and in order.
 */
package app.ui.helper;

final class DateTimePickerAdapter implements cn.qqtheme.framework.picker.DateTimePicker.OnYearMonthDayTimePickListener {
    final PickerDialogs.DateTimeSelectListener listener;

    DateTimePickerAdapter(PickerDialogs.DateTimeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
        listener.onSelected(year, month, day, hour, minute);
    }
}
