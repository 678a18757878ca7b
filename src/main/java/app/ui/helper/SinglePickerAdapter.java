/*
 * Adapts the single-item picker callback to ItemSelectListener, passing the picked string and
 * dropping its index.
 */
package app.ui.helper;

final class SinglePickerAdapter implements cn.qqtheme.framework.picker.SinglePicker.OnItemPickListener<String> {
    final PickerDialogs.ItemSelectListener listener;

    SinglePickerAdapter(PickerDialogs.ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemPicked(int index, String item) {
        listener.onSelected(item);
    }
}
