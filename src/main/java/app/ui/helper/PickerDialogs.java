/*
 * Opens preconfigured pickers from the picker library on an Activity and routes each pick to a
 * listener interface defined here. The routing goes through the adapter classes or, for the color
 * list, a method reference. Most date pickers span 1970 to 2100. The full date dialog preselects
 * today, and the date-time picker starts its range at today. Every list picker starts on its first
 * item.
 */
package app.ui.helper;

import android.app.Activity;

import com.mibevik.release.R;

import java.util.ArrayList;
import java.util.Calendar;

public class PickerDialogs {
    /**
     * Set to now each time a date dialog opens, so the preselected date is the day it opens.
     */
    private static Calendar calendar = Calendar.getInstance();

    /**
     * Receives year, month and day as the picker's strings, not as numbers.
     */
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

    /**
     * Unlike ItemSelectListener, this one also receives the picked position.
     */
    public interface IndexSelectListener {
        void onSelected(int index, String item);
    }

    public static void showDateDialog(Activity activity, DateSelectListener listener) {
        cn.qqtheme.framework.picker.DatePicker chooser = new cn.qqtheme.framework.picker.DatePicker(activity);
        chooser.setRange(1970, 2100);
        chooser.setTextSize(14);
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based, hence the +1: January is 0 and becomes 1.
        chooser.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        chooser.setOnDatePickListener(new DatePickerAdapter(listener));
        chooser.show();
    }

    public static void showLinkagePicker(Activity activity, PairSelectListener listener) {
        // Picks arrive as two strings through LinkagePickerAdapter.
        cn.qqtheme.framework.picker.DatePicker chooser = new cn.qqtheme.framework.picker.DatePicker(activity, 1);
        chooser.setRange(1970, 2100);
        chooser.setOnDatePickListener(new LinkagePickerAdapter(listener));
        chooser.show();
    }

    public static void showDateTimePicker(Activity activity, DateTimeSelectListener listener) {
        cn.qqtheme.framework.picker.DateTimePicker picker = new cn.qqtheme.framework.picker.DateTimePicker(activity, 3);
        picker.setRange(1970, 2100);
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The earliest selectable date is the current day, read from the shared calendar just
        // above.
        picker.setDateRangeStart(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setTextSize(16);
        picker.setOnDateTimePickListener(new DateTimePickerAdapter(listener));
        picker.show();
    }

    public static void showPairPicker(Activity activity, PairSelectListener listener) {
        // No setRange call here, so the library's default range applies.
        cn.qqtheme.framework.picker.DatePicker chooser = new cn.qqtheme.framework.picker.DatePicker(activity, 2);
        chooser.setOnDatePickListener(new PairPickerAdapter(listener));
        chooser.show();
    }

    public static void showListPicker(Activity activity, ArrayList<String> data, ItemSelectListener listener) {
        cn.qqtheme.framework.picker.SinglePicker<String> chooser = new cn.qqtheme.framework.picker.SinglePicker<>(activity, data);
        chooser.setOffset(1);
        // Preselects the first entry of data.
        chooser.setSelectedIndex(0);
        chooser.setTextSize(16);
        chooser.setOnItemPickListener(new SinglePickerAdapter(listener));
        chooser.show();
    }

    public static void showTitledListPicker(Activity activity, String title, ArrayList<String> data, ItemSelectListener listener) {
        cn.qqtheme.framework.picker.SinglePicker<String> chooser = new cn.qqtheme.framework.picker.SinglePicker<>(activity, data);
        chooser.setOffset(1);
        chooser.setSelectedIndex(0);
        chooser.setTextSize(16);
        chooser.setTitleText(title);
        // Drops the index and passes only the item text, like SinglePickerAdapter.
        chooser.setOnItemPickListener(new TitledSinglePickerAdapter(listener));
        chooser.show();
    }

    public static void showColorListPicker(Activity activity, ArrayList<String> data, IndexSelectListener listener) {
        cn.qqtheme.framework.picker.SinglePicker<String> chooser = new cn.qqtheme.framework.picker.SinglePicker<>(activity, data);
        chooser.setOffset(1);
        chooser.setSelectedIndex(0);
        chooser.setTextSize(16);
        // Colors come from app resources and are resolved on each call.
        chooser.setDividerColor(activity.getResources().getColor(R.color.line_color));
        chooser.setTextColor(activity.getResources().getColor(R.color.TextColorBlack));
        // IndexSelectListener.onSelected(int, String) matches the picker's callback signature, so
        // a method reference replaces an adapter and the index is kept.
        chooser.setOnItemPickListener(listener::onSelected);
        chooser.show();
    }
}
