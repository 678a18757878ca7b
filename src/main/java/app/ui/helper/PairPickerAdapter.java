/*
 * Adapts the picker library's month-day callback to PickerDialogs.PairSelectListener, passing the
 * month as first and the day as second.
 */
package app.ui.helper;

final class PairPickerAdapter implements cn.qqtheme.framework.picker.DatePicker.OnMonthDayPickListener {
    final PickerDialogs.PairSelectListener listener;

    PairPickerAdapter(PickerDialogs.PairSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDatePicked(String first, String second) {
        listener.onSelected(first, second);
    }
}
