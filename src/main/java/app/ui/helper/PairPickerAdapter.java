package app.ui.helper;

/**
 * Passes the pair chooser's first and second strings straight through to the listener.
 */
final class PairPickerAdapter implements b.a.a.a.i.c_2 {
    final PickerDialogs.PairSelectListener listener;

    PairPickerAdapter(PickerDialogs.PairSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(String first, String second) {
        listener.onSelected(first, second);
    }
}
