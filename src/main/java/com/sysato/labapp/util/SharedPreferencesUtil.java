/*
 * Reads and writes typed values in one private preferences file, keyed by strings the caller
 * supplies. Every accessor goes through prefs, which opens the file through the application
 * context. When the context is null, it uses MyApplication.getInstance() instead. Setters use
 * apply, so the in-memory value changes at once and the disk write happens in the background.
 */
package com.sysato.labapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysato.labapp.app.MyApplication;

/**
 * All settings live in one preferences file: keys written through one setter (for example
 * setUserId) are read back through the others (getString).
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "labapp_config";

    private static SharedPreferences prefs(Context context) {
        Context app = context != null ? context.getApplicationContext() : MyApplication.getInstance();
        return app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getUserId(Context context, String key) {
        // An unset key yields an empty string rather than null.
        return prefs(context).getString(key, "");
    }

    public static void setUserId(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getLoginStatus(Context context, String key) {
        // Returns 0 for an unset key. Reading a key stored as a string through getInt throws
        // ClassCastException, so each key must always keep one type.
        return prefs(context).getInt(key, 0);
    }

    public static void setLoginStatus(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getClientId(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setClientId(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
