/*
 * Exposes static get and put helpers over a single SharedPreferences file named PREF_NAME. init
 * must run first, because every accessor dereferences the static prefs or editor and throws
 * NullPointerException before that; only the first init call opens the file. All writes go through
 * one shared Editor and commit immediately. Each getter without a default returns "", 0, 0L or
 * false for a missing key.
 */
package app.ui.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharePreferences的使用
 */
public class UserPrefs {

    private static SharedPreferences prefs;
    /**
     * 文件存储在data/data/packagename/shared_prefs下
     */
    public static final String PREF_NAME = "app_sharepreference";
    /**
     * Read only inside init, so changing it afterwards has no effect; its default of 0 equals
     * Context.MODE_PRIVATE.
     */
    public static int prefMode;
    private static SharedPreferences.Editor editor;

    private UserPrefs() {}

    public static void init(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(PREF_NAME, prefMode);
            editor = UserPrefs.prefs.edit();
        }
    }

    public static void putString(String key, String value) {
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread, and its success flag is discarded.
        editor.commit();
    }
    public static String getString(String key) {
        return prefs.getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }
    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public static void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }
    public static long getLong(String key) {
        return prefs.getLong(key, 0L);
    }
    public static long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }
    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }


    public static void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

}
