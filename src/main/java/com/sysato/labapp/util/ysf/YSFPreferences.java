/*
 * Stores one user name in its own private preferences file, separate from the app's main settings.
 */
package com.sysato.labapp.util.ysf;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysato.labapp.app.MyApplication;

/**
 * Remembers which app user the customer-service (Qiyu) user info was set for.
 */
public class YSFPreferences {

    private static final String FILE_NAME = "ysf";
    private static final String KEY_USER_NAME = "ysf_user_name";

    private YSFPreferences() {
    }

    public static String getYsfUserName() {
        return preferences().getString(KEY_USER_NAME, null);
    }

    public static void saveYsfUserName(String userName) {
        SharedPreferences.Editor editor = preferences().edit();
        // A null name removes the key, so getYsfUserName returns null again instead of a stale
        // value.
        if (userName == null) {
            editor.remove(KEY_USER_NAME);
        } else {
            editor.putString(KEY_USER_NAME, userName);
        }
        // apply updates the in-memory value at once and writes to disk in the background.
        editor.apply();
    }

    private static SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
