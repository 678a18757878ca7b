package app.ui.helper;

import android.app.Activity;

import com.mibevik.release.R;

import java.util.ArrayList;
import java.util.Calendar;

public class PickerDialogs {
    /**
     * Captured once when the class loads, so the preselected date is that load date, not the day
     * each dialog opens.
     */
    private static Calendar calendar = Calendar.getInstance();

    public interface DateSelectListener {
        void onSelected(String year, String month, String day);
    }

    public interface DateTimeSelectListener {
        void onSelected(String year, String month, String day, String hour, String minute);
    }

    public interface PairSelectListener {
        void onSelected(String first, String second);
    }

    public interface ItemSelectListener {
        void onSelected(String item);
    }

    public interface IndexSelectListener {
        void onSelected(int index, String item);
    }

    public static void showDateDialog(Activity activity, DateSelectListener listener) {
        b.a.a.a.i chooser = new b.a.a.a.i(activity);
        chooser.c(1970, 2100);
        chooser.o(14);
        // Calendar months start at 0, so 1 is added before passing the month. For example,
        // Calendar.MONTH 0 becomes 1 for January.
        chooser.a(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        chooser.a(new DatePickerAdapter(listener));
        chooser.g();
    }

    public static void showLinkagePicker(Activity activity, PairSelectListener listener) {
        // Range 1970 to 2100 applies here as in the date dialog, but no initial selection is set,
        // so the chooser's own default is used.
        b.a.a.a.i chooser = new b.a.a.a.i(activity, 1);
        chooser.c(1970, 2100);
        chooser.a(new LinkagePickerAdapter(listener));
        chooser.g();
    }

    public static void showDateTimePicker(Activity activity, DateTimeSelectListener listener) {
        b.a.a.a.p picker = new b.a.a.a.p(activity, 3);
        picker.c(1970, 2100);
        picker.a(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.o(16);
        picker.a(new DateTimePickerAdapter(listener));
        picker.g();
    }

    public static void showPairPicker(Activity activity, PairSelectListener listener) {
        // No range or default is set, only the mode argument 2 differs from showLinkagePicker.
        b.a.a.a.i chooser = new b.a.a.a.i(activity, 2);
        chooser.a(new PairPickerAdapter(listener));
        chooser.g();
    }

    /**
     * Each shown item reports only its text. Callers that need the position use
     * showColorListPicker.
     */
    public static void showListPicker(Activity activity, ArrayList<String> data, ItemSelectListener listener) {
        b.a.a.a.w chooser = new b.a.a.a.w(activity, data);
        chooser.m(1);
        chooser.p(0);
        chooser.o(16);
        chooser.a(new SinglePickerAdapter(listener));
        chooser.g();
    }

    public static void showTitledListPicker(Activity activity, String title, ArrayList<String> data, ItemSelectListener listener) {
        b.a.a.a.w chooser = new b.a.a.a.w(activity, data);
        chooser.m(1);
        chooser.p(0);
        chooser.o(16);
        // Identical to showListPicker apart from this title.
        chooser.c(title);
        chooser.a(new TitledSinglePickerAdapter(listener));
        chooser.g();
    }

    public static void showColorListPicker(Activity activity, ArrayList<String> data, IndexSelectListener listener) {
        b.a.a.a.w chooser = new b.a.a.a.w(activity, data);
        chooser.m(1);
        chooser.p(0);
        chooser.o(16);
        chooser.l(activity.getResources().getColor(R.color.line_color));
        chooser.n(activity.getResources().getColor(R.color.TextColorBlack));
        // The only list picker that hands the selected index to the caller, by using a method
        // reference instead of an adapter class.
        chooser.a(listener::onSelected);
        chooser.g();
    }
}
