package app.ui.helper;

/**
 * Same as SinglePickerAdapter. The index is ignored and only the item string is forwarded.
 */
final class TitledSinglePickerAdapter implements b.a.a.a.w.a_2 {
    final PickerDialogs.ItemSelectListener listener;

    TitledSinglePickerAdapter(PickerDialogs.ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(int index, String item) {
        listener.onSelected(item);
    }
}
