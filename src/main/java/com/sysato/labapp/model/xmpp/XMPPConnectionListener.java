/*
 * Logs in over the shared static XMPPService connection and logs in again after it drops. login
 * runs on its own thread: it replaces an authenticated connection with a fresh one, connects,
 * authenticates, saves the credentials and registers a listener and the roster callback. When the
 * connection closes on error or reconnection fails, a Timer waits logintime, then timetask reads
 * the saved credentials and calls login again. Failures are reported as a ChatEvent with command
 * "login" on RxBus.
 */
package com.sysato.labapp.model.xmpp;

import android.app.Activity;
import android.text.TextUtils;

import com.sysato.labapp.R;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.orhanobut.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.roster.Roster;
import org.jivesoftware.smack.roster.RosterListener;

public class XMPPConnectionListener implements ConnectionListener {
    /**
     * Used for string resources, preferences and as the RosterListener when timetask triggers a
     * later login.
     */
    Activity activity;

    public XMPPConnectionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void connected(XMPPConnection connection) {


    }

    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {

    }

    private Timer tExit;
    /**
     * Delay in milliseconds before timetask runs, passed to Timer.schedule.
     */
    private int logintime = 2000;

    @Override
    public void connectionClosed() {
        Logger.i("---------connectionClosed---------" + AppUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void connectionClosedOnError(Exception e) {
        Logger.i("connectionClosedOnError：" + e.toString());
        // Only a connection that was still authenticated is torn down and scheduled for re-login;
        // otherwise the drop is only logged.
        if (XMPPService.mXMPPTCPConnection.isAuthenticated()) {
            XMPPService.mXMPPTCPConnection.disconnect();
            tExit = new Timer();
            tExit.schedule(new XMPPConnectionListener.timetask(), logintime);
        }
    }

    @Override
    public void reconnectionSuccessful() {
        Logger.i("reconnectionSuccessful重连成功");
    }

    @Override
    public void reconnectingIn(int seconds) {
        Logger.i("reconnectingIn=" + XMPPService.isAuthenticated());
    }

    @Override
    public void reconnectionFailed(Exception e) {
        // Unlike connectionClosedOnError, a failed reconnection always schedules a re-login after
        // logintime, with no authenticated check.
        tExit = new Timer();
        tExit.schedule(new XMPPConnectionListener.timetask(), logintime);
    }

    public void login(Activity activity, final String userName, final String password) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // An authenticated connection is discarded and rebuilt, so calling login while
                    // logged in switches to a fresh session instead of reusing the old one.
                    if (XMPPService.mXMPPTCPConnection.isAuthenticated()) {
                        XMPPService.mXMPPTCPConnection.disconnect();                   //停用连接对象
                        XMPPService.mXMPPTCPConnection = null;                         //清除连接
                        XMPPService.initXMPPTCPConnection();                           //初始化
                    }
                    if (!XMPPService.mXMPPTCPConnection.isConnected()) {
                        XMPPService.mXMPPTCPConnection.connect();
                    }
                } catch (Exception e) {
                    RxBus.getDefault().post(new ChatEvent("login", activity.getString(R.string.connect_failed)));
                    e.printStackTrace();
                    XMPPService.mXMPPTCPConnection.disconnect();                   //停用连接对象
                    XMPPService.mXMPPTCPConnection = null;                         //清除连接
                }
                // A null connection here means the connect step failed; only a connected one goes
                // on to authenticate.
                if (XMPPService.mXMPPTCPConnection != null && XMPPService.mXMPPTCPConnection.isConnected()) {
                    try {
                        if (!XMPPService.mXMPPTCPConnection.isAuthenticated()) {
                            XMPPService.mXMPPTCPConnection.login(userName, password);
                        }
                        /**保存账号密码*/
                        SharedPreferencesUtil.setString(activity, "userName", userName);
                        SharedPreferencesUtil.setString(activity, "password", password);
                        /**连接监听*/
                        XMPPService.mXMPPTCPConnection.addConnectionListener(new XMPPConnectionListener(activity));
                        XMPPService.roster = Roster.getInstanceFor(XMPPService.mXMPPTCPConnection);
                        // activity must implement RosterListener; otherwise the cast throws, is
                        // caught below and reported as a connect failure.
                        XMPPService.roster.addRosterListener((RosterListener) activity);

                    } catch (Exception e) {
                        e.printStackTrace();
                        RxBus.getDefault().post(new ChatEvent("login", activity.getString(R.string.connect_failed)));
                    }
                } else {
                    RxBus.getDefault().post(new ChatEvent("login", activity.getString(R.string.connect_failed)));

                }
            }
        }).start();

    }

    class timetask extends TimerTask {
        @Override
        public void run() {
            String userName = SharedPreferencesUtil.getString(activity, "userName", "");
            String password = SharedPreferencesUtil.getString(activity, "password", "");
            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                // The connection is rebuilt before login so the retry starts on a new connection
                // object.
                XMPPService.initXMPPTCPConnection();           //初始化
                login(activity, userName, password);
                Logger.i(userName + "-----userName---------");
            }
        }
    }

}
