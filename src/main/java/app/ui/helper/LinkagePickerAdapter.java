/*
 * Adapts the picker library's year-month callback to PickerDialogs.PairSelectListener, passing the
 * year as first and the month as second.
 */
package app.ui.helper;

final class LinkagePickerAdapter implements cn.qqtheme.framework.picker.DatePicker.OnYearMonthPickListener {
    final PickerDialogs.PairSelectListener listener;

    LinkagePickerAdapter(PickerDialogs.PairSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDatePicked(String first, String second) {
        listener.onSelected(first, second);
    }
}
