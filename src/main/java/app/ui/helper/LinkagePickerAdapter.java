package app.ui.helper;

/**
 * Passes the linkage chooser's two selected strings straight through to the pair listener.
 */
final class LinkagePickerAdapter implements b.a.a.a.i.e_2 {
    final PickerDialogs.PairSelectListener listener;

    LinkagePickerAdapter(PickerDialogs.PairSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(String first, String second) {
        listener.onSelected(first, second);
    }
}
