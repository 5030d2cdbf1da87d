// Stand-in for Permissions4M (com.joker.api; not served): only the members this app uses, handed on to Android runtime permissions.
package com.joker.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.joker.api.wrapper.ListenerWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * request() reports permissionGranted for each permission already granted. The others are asked
 * for with the system dialog and reported as denied, because the answer only comes back later
 * through the activity; the next request after the user grants them reports them as granted.
 */
public class Permissions4M {

    private final Activity activity;
    private String[] permissions = new String[0];
    private int[] requestCodes = new int[0];
    private ListenerWrapper.PermissionRequestListener listener;

    private Permissions4M(Activity activity) {
        this.activity = activity;
    }

    public static Permissions4M get(Activity activity) {
        return new Permissions4M(activity);
    }

    /** Asking again after a denial is what request() always does here. */
    public Permissions4M requestForce(boolean force) {
        return this;
    }

    /** Below Android M the manifest grants permissions, which checkSelfPermission already reports. */
    public Permissions4M requestUnderM(boolean underM) {
        return this;
    }

    public Permissions4M requestPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Permissions4M requestCodes(int... requestCodes) {
        this.requestCodes = requestCodes;
        return this;
    }

    public Permissions4M requestListener(ListenerWrapper.PermissionRequestListener listener) {
        this.listener = listener;
        return this;
    }

    public void request() {
        if (permissions.length != requestCodes.length) {
            throw new IllegalArgumentException("Each permission needs one request code");
        }
        List<String> missing = new ArrayList<>();
        List<Integer> missingCodes = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                if (listener != null) {
                    listener.permissionGranted(requestCodes[i]);
                }
            } else {
                missing.add(permissions[i]);
                missingCodes.add(requestCodes[i]);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), missingCodes.get(0));
        if (listener != null) {
            for (int code : missingCodes) {
                listener.permissionDenied(code);
            }
        }
    }
}
