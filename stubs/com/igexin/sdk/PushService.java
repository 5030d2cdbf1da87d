// Stand-in for the Getui push SDK (com.igexin.sdk; vendor repository not reachable): only the members this app uses.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's user push service extends this; with no push server here it only has to exist. */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
