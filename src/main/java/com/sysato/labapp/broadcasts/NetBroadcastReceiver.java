/*
 * Receiver that turns a connectivity broadcast into a single code and passes it to the listener
 * held in SimpleActivity.evevt.
 */
package com.sysato.labapp.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sysato.labapp.base.SimpleActivity;

/**
 * Reports connectivity changes to the current activity: 1 wifi (or any other non-mobile link), 0
 * mobile, -1 no network.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {

    public interface NetEvevt {
        void onNetChange(int netMobile);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        int netMobile = getNetWorkState(context);
        // With no listener set, the change is dropped, not queued.
        if (SimpleActivity.evevt != null) {
            SimpleActivity.evevt.onNetChange(netMobile);
        }
    }

    private static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // Example: a connected wifi or ethernet network gives 1, and a connected cellular one
        // gives 0.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 0 : 1;
    }
}
