/*
 * Started service that, from creation until destruction, runs one background thread checking every
 * 5 seconds whether the XMPP session is authenticated. Each check rereads the stored userName and
 * password, and goes further only when neither is empty and AppUtils.isNickVist() is false.
 */
package com.sysato.labapp.model.xmpp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SharedPreferencesUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ReconnectService extends Service {


    @Override
    public IBinder onBind(Intent intent) {
        Log.i("rock", "ReconnectService onBind");
        // Returning null means clients cannot bind; the service runs only when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("rock", "ReconnectService onCreate=" + XMPPService.isAuthenticated());
        reconnectScheduler();
    }

    ScheduledExecutorService reconnectScheduler;

    /**
     * 每5秒检查一次登录状态
     */
    private void reconnectScheduler() {

        reconnectScheduler = Executors.newSingleThreadScheduledExecutor();
        // Initial delay 0 runs the first check immediately on creation, then every 5000 ms on the
        // executor's single thread.
        reconnectScheduler.scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                Log.i("rock", "ReconnectService isAuthenticated=" + XMPPService.isAuthenticated());
                String userName = SharedPreferencesUtil.getString(getApplicationContext(), "userName", "");
                String password = SharedPreferencesUtil.getString(getApplicationContext(), "password", "");
                if (!AppUtils.isNickVist() && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                    if (!XMPPService.isAuthenticated()) {
                    }
                }
            }
        }, 0, 5000, TimeUnit.MILLISECONDS);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("rock", "ReconnectService onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Shutting down the executor stops further periodic runs, so no check runs after the
        // service is gone.
        reconnectScheduler.shutdown();
        stopSelf();
        super.onDestroy();
        Log.d("rock", "ReconnectService onDestroy");
    }

}
