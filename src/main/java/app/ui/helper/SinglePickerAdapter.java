package app.ui.helper;

/**
 * Drops the selected index and forwards only the item string to the listener.
 */
final class SinglePickerAdapter implements b.a.a.a.w.a_2 {
    final PickerDialogs.ItemSelectListener listener;

    SinglePickerAdapter(PickerDialogs.ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(int index, String item) {
        listener.onSelected(item);
    }
}
