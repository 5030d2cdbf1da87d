// Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn; not served, and there is no Qiyu service here): only the members this app uses.
package com.qiyukf.unicorn.api;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * The service counts as available once init was given an app key; the chat screen itself cannot
 * be had, so openServiceActivity says so in a plain dialog.
 */
public class Unicorn {

    private static String appKey;
    private static YSFUserInfo userInfo;

    /**
     * Context, options and imageLoader are ignored here, and any non-empty key succeeds. The SDK
     * uses them to set itself up.
     */
    public static synchronized boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        if (TextUtils.isEmpty(appKey)) {
            return false;
        }
        Unicorn.appKey = appKey;
        return true;
    }

    public static synchronized boolean isServiceAvailable() {
        return appKey != null;
    }

    /** Remembers the user for the next consultation; null logs the user out. */
    public static synchronized boolean setUserInfo(YSFUserInfo info) {
        if (appKey == null) {
            return false;
        }
        userInfo = info;
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        StringBuilder message = new StringBuilder("Customer service chat is not available in this build.");
        if (source != null && !TextUtils.isEmpty(source.title)) {
            message.append("\n\n").append(source.title);
        }
        synchronized (Unicorn.class) {
            if (userInfo != null && !TextUtils.isEmpty(userInfo.userId)) {
                message.append("\n\nUser: ").append(userInfo.userId);
                try {
                    org.json.JSONArray items = new org.json.JSONArray(userInfo.data == null ? "[]" : userInfo.data);
                    for (int i = 0; i < items.length(); i++) {
                        message.append("\n").append(items.getJSONObject(i).optString("key")).append(": ")
                                .append(items.getJSONObject(i).optString("value"));
                    }
                } catch (org.json.JSONException e) {
                    message.append("\n").append(userInfo.data);
                }
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
