/*
 * Checks the draw-over-other-apps permission and, when it is missing, sends the user to the system
 * settings screen for this package.
 */
package com.sysato.labapp.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class FlowWindowPermission {

    /**
     * True when the app may draw over other apps (the kick-off dialog needs it). Otherwise opens the
     * system screen where the user grants it, and returns false.
     */
    public static boolean checkFloatWindowPermission(Activity activity) {
        if (Settings.canDrawOverlays(activity)) {
            return true;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
        // The user's choice is not awaited, so callers must check again after the activity
        // resumes.
        return false;
    }
}
