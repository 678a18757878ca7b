/*
 * Adapts the single-item picker callback to ItemSelectListener for the titled list, passing the
 * picked string and dropping its index.
 */
package app.ui.helper;

final class TitledSinglePickerAdapter implements cn.qqtheme.framework.picker.SinglePicker.OnItemPickListener<String> {
    final PickerDialogs.ItemSelectListener listener;

    TitledSinglePickerAdapter(PickerDialogs.ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemPicked(int index, String item) {
        listener.onSelected(item);
    }
}
