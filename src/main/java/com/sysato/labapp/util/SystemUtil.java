/*
 * Answers connectivity questions about the active network and converts dp to pixels with the app's
 * display density. It also closes the shared XMPP connection. Everything reads
 * MyApplication.getInstance() rather than a Context that is passed in.
 */
package com.sysato.labapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.xmpp.XMPPService;

public class SystemUtil {

    private static NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active, and every check treats that as
        // disconnected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        // Only the active network's type is examined.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobileNetworkConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static int dp2px(float dpValue) {
        float scale = MyApplication.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5,
        // which truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Takes the app off the cloud: closes the shared XMPP connection on a background thread.
     */
    public static void OffNetAction() {
        // The disconnect runs on a new thread because it does network I/O, which Android forbids
        // on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (XMPPService.mXMPPTCPConnection != null && XMPPService.mXMPPTCPConnection.isConnected()) {
                    XMPPService.mXMPPTCPConnection.disconnect();
                }
            }
        }).start();
    }
}
