/*
 * Shared base for the app's screens. onCreate sets the layout from getLayout and binds views, then
 * runs the onViewCreated hook. It then registers locale and screen-on/off receivers, styles the
 * status bar, records the activity in MyApplication, calls initEventAndData and starts the push
 * services. When the activity resumes, when the screen turns on, and on network changes, it logs
 * back into XMPP if the static connection exists but is neither connected nor authenticated,
 * guided by the shared-preference flags isLogout, is_first and anonymous. It subscribes to
 * EventBus in onResume and handles AlertMsgEvent commands: a kick-off dialog that offers re-login
 * or exit, and an alarm dialog that opens AlarmActivity.
 */
package com.sysato.labapp.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.igexin.sdk.PushManager;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.broadcasts.NetBroadcastReceiver;
import com.sysato.labapp.model.event.AlertMsgEvent;
import com.sysato.labapp.model.services.DemoIntentService;
import com.sysato.labapp.model.services.DemoPushService;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.rxtools.RxBarTool;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.equipment.activity.AlarmActivity;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements NetEvevt so onNetChange receives network codes. The static evevt is overwritten in
 * every onCreate, so it points at the most recently created activity of any subclass.
 */
public abstract class SimpleActivity extends SupportActivity implements NetBroadcastReceiver.NetEvevt {
    private Unbinder mUnBinder;
    public static NetBroadcastReceiver.NetEvevt evevt;
    protected Activity mContext;
    Toolbar toolbar;
    /**
     * Last network code from onNetChange. 1 and 0 count as connected, with 0 also showing a
     * mobile-network toast, and -1 counts as disconnected. The field is 0 until the first
     * callback.
     */
    private int netMobile;
    /**
     * Subclasses can set this to false to stop isNetConnect and reConnectService from logging in
     * again. The screen-on receiver and onResume do not check it.
     */
    public boolean isNeedLogin = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBarTool.noTitle(this);
        setContentView(getLayout());
        // Binding needs the content view set just above; the Unbinder is released in onDestroy.
        mUnBinder = ButterKnife.bind(this);
        mContext = this;
        evevt = this;
        // onViewCreated runs before initEventAndData, so a subclass hook such as BaseActivity's
        // presenter injection is in place before data setup starts.
        onViewCreated();
        //切换语言广播接收者
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
        languageReceiver = new LanguageReceiver();
        // The receiver only logs. It is paired with the unregisterReceiver call in onDestroy.
        registerReceiver(languageReceiver, intentFilter);
        //屏幕状态广播接收者
        registSreenStatusReceiver();

        //设置状态栏
        RxBarTool.setStatusBarColor(this, R.color.transparent);
        RxBarTool.StatusBarLightMode(mContext);
        // Removed from MyApplication's list again in onDestroy.
        MyApplication.getInstance().addActivity(this);
        initEventAndData();

        // The push service and the intent service are set up again on every activity creation,
        // each time with the application context rather than the activity.
        PushManager.getInstance().initialize(this.getApplicationContext(), DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);
    }

    IntentFilter intentFilter;
    LanguageReceiver languageReceiver;

    public class LanguageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("casey", " LanguageReceiver onReceive");
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        // The code is stored first because isNetConnect reads it from the field rather than from a
        // parameter. Its boolean result is discarded here.
        this.netMobile = netMobile;
        isNetConnect();
    }

    /**
     * 检测网络是否可用
     */
    public boolean isNetConnect() {
        // Maps netMobile to a result: 1 gives true, 0 gives true plus the mobile-network toast,
        // and -1 gives false plus the disconnected toast. Any other code returns false with no
        // toast. Codes 1 and 0 also try to log in again, but only when isNeedLogin is true and
        // isLogout is false.
        boolean isNetConnect = false;
        // isLogout defaults to true when it was never stored, so a user with no saved state counts
        // as logged out and is never logged in again automatically.
        boolean isNick = SharedPreferencesUtil.getBoolean(this.getApplicationContext(), "isLogout", true);
        if (netMobile == 1) {
            isNetConnect = true;
            if (isNeedLogin && !isNick) {
                reConnectService();
            }
        } else if (netMobile == 0) {
            isNetConnect = true;
            ToastUtil.show(MyApplication.getInstance().getString(R.string.switched_to_mobile_network));
            if (isNeedLogin && !isNick) {
                reConnectService();
            }
        } else if (netMobile == -1) {
            isNetConnect = false;
            ToastUtil.show(MyApplication.getInstance().getString(R.string.net_is_disconnected));
        }
        return isNetConnect;
    }

    /*
     * 重新登录
     * */
    public void reConnectService() {

        // Credentials come from shared preferences and default to empty strings. reLogin runs only
        // when all of these hold: isNeedLogin is true, the user has not logged out, and the static
        // XMPP connection exists but is neither authenticated nor connected. A null connection or
        // a live one therefore leads to nothing.
        String userName = SharedPreferencesUtil.getString(getApplicationContext(), "userName", "");
        String password = SharedPreferencesUtil.getString(getApplicationContext(), "password", "");
        boolean isNick = SharedPreferencesUtil.getBoolean(getApplicationContext(), "isLogout", true);
        if (isNeedLogin && !isNick && XMPPService.mXMPPTCPConnection != null && !XMPPService.mXMPPTCPConnection.isAuthenticated() && !XMPPService.mXMPPTCPConnection.isConnected()) {
            Logger.i("reConnectService_重登：userName：" + userName + ",isNick:" + isNick);
            XMPPService.reLogin(this, userName, password);
            // Clears the anonymous flag after asking for re-login; isLogout is left unchanged on
            // this path.
            SharedPreferencesUtil.setBoolean(MyApplication.getInstance(),"anonymous",false);
        }
    }

    /**
     * Only acts after initMainToolBar has stored the toolbar; before that the call does nothing.
     */
    void setBackImg(int img) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(img);
        }
    }

    /**
     * Does not store toolBar in the toolbar field, so setBackImg has no effect on a toolbar set up
     * here.
     */
    protected void setToolBar(Toolbar toolBar, String title) {
        toolBar.setTitle(title);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
    }

    public Toolbar initMainToolBar(String title) {
        // Expects the layout to contain R.id.toolbar with a maintoolbar_title TextView inside it.
        // The title is shown through that TextView because the action bar's own title is hidden
        // below.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.maintoolbar_title);
        toolbar_title.setText(title);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationIcon(R.mipmap.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the navigation icon to SupportActivity's back handling.
                onBackPressedSupport();
            }
        });
        return toolbar;
    }

    @Override
    protected void onDestroy() {
        // Both receivers registered in onCreate are removed here. The EventBus registration is
        // checked first because it is made in onResume, not onCreate.
        super.onDestroy();
        MyApplication.getInstance().removeActivity(this);
        unregisterReceiver(languageReceiver);
        unregisterReceiver(mScreenStatusReceiver);
        mUnBinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //屏幕状态的广播接收者
    class ScreenStatusReceiver extends BroadcastReceiver {
        /**
         * Literal actions equal to Intent.ACTION_SCREEN_ON and ACTION_SCREEN_OFF, which the filter
         * in registSreenStatusReceiver subscribes to.
         */
        String SCREEN_ON = "android.intent.action.SCREEN_ON";
        String SCREEN_OFF = "android.intent.action.SCREEN_OFF";

        @Override
        public void onReceive(Context context, Intent intent) {
            // On screen-on, re-login needs all of these: a static connection that exists but is
            // neither authenticated nor connected, is_first false, and isLogout false. is_first is
            // cleared whenever such a dead connection is seen, even if no re-login happened. So a
            // true is_first skips exactly one attempt, and the next screen-on can log in.
            if (SCREEN_ON.equals(intent.getAction())) {
                Logger.i("屏幕打开");
                String userName = SharedPreferencesUtil.getString(getApplicationContext(), "userName", "");
                String password = SharedPreferencesUtil.getString(getApplicationContext(), "password", "");
                boolean isNick = SharedPreferencesUtil.getBoolean(getApplicationContext(), "isLogout", true);
                if (XMPPService.mXMPPTCPConnection != null && !XMPPService.mXMPPTCPConnection.isAuthenticated() && !XMPPService.mXMPPTCPConnection.isConnected()) {
                    boolean isFirst = SharedPreferencesUtil.getBoolean(MyApplication.getInstance(), "is_first", true);
                    if (!isFirst && !isNick) {
                        XMPPService.reLogin(SimpleActivity.this, userName, password);
                        Logger.i("SCREEN_ON_重登：userName：" + userName + "-isNick:" + isNick);
                        // Marks the user as not logged out, so later network-change and onResume
                        // checks keep logging in again.
                        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "isLogout", false);
                        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(),"anonymous",false);
                    }
                    SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_first", false);
                }
            } else if (SCREEN_OFF.equals(intent.getAction())) {

            }
        }
    }

    private ScreenStatusReceiver mScreenStatusReceiver;

    /**
     * Called once from onCreate. The instance is kept in mScreenStatusReceiver so onDestroy can
     * unregister the same object.
     */
    private void registSreenStatusReceiver() {
        mScreenStatusReceiver = new ScreenStatusReceiver();
        IntentFilter screenStatusIF = new IntentFilter();
        screenStatusIF.addAction(Intent.ACTION_SCREEN_ON);
        screenStatusIF.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenStatusReceiver, screenStatusIF);
    }

    /**
     * Layout resource that onCreate sets before view binding.
     */
    protected abstract int getLayout();

    /**
     * Called late in onCreate: after onViewCreated, the receivers and the status bar setup, but
     * before the push setup.
     */
    protected abstract void initEventAndData();

    /**
     * Hook that runs after binding and before initEventAndData. BaseActivity overrides it to
     * inject and attach its presenter.
     */
    protected void onViewCreated() {

    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity act) {
        InputMethodManager inputMethodManager = (InputMethodManager) act.getSystemService(INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, because getCurrentFocus returns null.
        View focusedView = act.getCurrentFocus();
        if (focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * eventbus:收到中控器报警信息
     */
    @Subscribe
    public void onEventMainThread(final AlertMsgEvent msg) {
        // The subscriber uses EventBus's default thread mode, so the handling is posted to the UI
        // thread because it shows dialogs and toasts. cmd is used inside the Runnable, so a null
        // command throws there and is only logged by the catch below.
        final String cmd = msg.getCmd();
        Logger.i("onEventMainThread:" + cmd);
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    //eventbus:其他地方登录，被踢后返回登录页面
                    if (cmd.equals("cmd.notify.user.logout")) {
                        // One kick-off dialog exists app-wide, held in the static MyApplication
                        // field. A new one is built only when none is showing, so repeated logout
                        // events while it is open are ignored.
                        if (MyApplication.rxDialogSureCancel1 == null || !MyApplication.rxDialogSureCancel1.isShowing()) {
                            MyApplication.rxDialogSureCancel1 = new RxDialogSureCancel(mContext);
                            MyApplication.rxDialogSureCancel1.setCancel(getString(R.string.relogin));
                            // Uses the system-alert window type rather than a plain
                            // activity-attached dialog window.
                            MyApplication.rxDialogSureCancel1.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
                            MyApplication.rxDialogSureCancel1.setCancelable(false);
                            MyApplication.rxDialogSureCancel1.setCanceledOnTouchOutside(false);
                            MyApplication.rxDialogSureCancel1.setSure(getString(R.string.exits));
                            MyApplication.rxDialogSureCancel1.setTitle(getString(R.string.off_line_notification));
                            MyApplication.rxDialogSureCancel1.setContent(getString(R.string.off_line_content));
                            MyApplication.rxDialogSureCancel1.getSureView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MyApplication.rxDialogSureCancel1.dismiss();
                                    // The disconnect runs on a new thread to keep network I/O off
                                    // the UI thread. Nulling the static connection stops the
                                    // re-login checks elsewhere, since they all require a non-null
                                    // connection.
                                    new Thread(new Runnable() {

                                        @Override
                                        public void run() {
                                            //Disconnect
                                            if (XMPPService.mXMPPTCPConnection != null) {
                                                XMPPService.mXMPPTCPConnection.disconnect();
                                                XMPPService.mXMPPTCPConnection = null;
                                            }
                                        }
                                    }).start();
                                    ToastUtil.show(getString(R.string.toast_exit_success));
                                    // Closes the tracked activities and saves logged-out state:
                                    // loginStatus 0, isLogout true and is_first true. onResume and
                                    // screen-on then do not log in again until the user signs in,
                                    // and ImportantActivity is opened.
                                    MyApplication.finishAll();
                                    MyApplication.clearList();
                                    SharedPreferencesUtil.setLoginStatus(MyApplication.getInstance(), "loginStatus", 0);
                                    SharedPreferencesUtil.setBoolean(getApplicationContext(), "isLogout", true);
                                    Intent intent = new Intent(MyApplication.getInstance(), ImportantActivity.class);
                                    startActivity(intent);
                                    MyApplication.rxDialogSureCancel1 = null;
                                    SharedPreferencesUtil.setBoolean(MyApplication.getInstance(),"is_first",true);
                                    SharedPreferencesUtil.setBoolean(MyApplication.getInstance(),"is_kick_off",false);
                                }
                            });
                            MyApplication.rxDialogSureCancel1.getCancelView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
//还原重新登录
                                    MyApplication.rxDialogSureCancel1.dismiss();
                                    // Retry path: reuses the stored credentials and clears
                                    // is_kick_off. isLogout stays true as set when the dialog
                                    // opened, so automatic re-login stays off.
                                    String userName = SharedPreferencesUtil.getString(getApplicationContext(), "userName", "");
                                    String password = SharedPreferencesUtil.getString(getApplicationContext(), "password", "");
                                    Logger.i("重登：userName：" + userName);
                                    XMPPService.reLogin(SimpleActivity.this, userName, password);
                                    SharedPreferencesUtil.setBoolean(MyApplication.getInstance(),"is_kick_off",false);
                                }
                            });
                            // The dialog was created just above, so isShowing is false here and
                            // show is the branch taken.
                            if (MyApplication.rxDialogSureCancel1.isShowing()) {
                                MyApplication.rxDialogSureCancel1.dismiss();
                            } else {
                                MyApplication.rxDialogSureCancel1.show();
                            }
                            // Set when the dialog appears, before any button is pressed, so the
                            // automatic re-login in isNetConnect, onResume and the screen-on
                            // receiver is blocked while the user decides.
                            SharedPreferencesUtil.setBoolean(getApplicationContext(), "isLogout", true);
                            SharedPreferencesUtil.setBoolean(MyApplication.getInstance(),"is_kick_off",true);
                        }
                    }//eventbus:收到报警通知
                    else if (cmd.equals("cmd.notify.controller.alarm.")) {
                        // resultMsg is expected to be JSON with a unitID field. If parsing fails,
                        // unitID stays empty, the controller branch is skipped and only the alarm
                        // dialog is shown.
                        String json = msg.getResultMsg();
                        String unitID = "";
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            unitID = jsonObject.getString("unitID");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A unitID containing "Controller" means a controller went offline. Each
                        // monitor whose id equals the stored dcontroller value is marked offline,
                        // and the monitor_is_online flag is cleared.
                        if (unitID.contains("Controller")) {
                            Logger.i("中控器掉线：" + msg.getResultMsg());
                            for (int j = 0; j < MyApplication.getMonitorInfoBeanList().size(); j++) {
                                if (MyApplication.getMonitorInfoBeanList().get(j).getMoitorId().equals(SharedPreferencesUtil.getString(MyApplication.getInstance(),
                                        "dcontroller", ""))) {
                                    MyApplication.getMonitorInfoBeanList().get(j).setOnLine(false);
                                }
                                Logger.i("HEIHEI:" + MyApplication.getMonitorInfoBeanList().get(j).getMoitorId() + "-" + MyApplication.getMonitorInfoBeanList().get(j).isOnLine());
                            }
                            // Uses the static BaseActivity.mActivity as the context, which is the
                            // last BaseActivity whose onViewCreated ran.
                            SharedPreferencesUtil.setBoolean(BaseActivity.mActivity, "monitor_is_online", false);
                            ToastUtil.show(getString(R.string.monitor_dropped));
                        }
                        // Same single-instance rule as the kick-off dialog: a new alarm dialog is
                        // made only when none is showing.
                        if (MyApplication.rxDialogSureCancel2 == null || !MyApplication.rxDialogSureCancel2.isShowing()) {
                            MyApplication.rxDialogSureCancel2 = new RxDialogSureCancel(mContext);
                            MyApplication.rxDialogSureCancel2.setCancel(getString(R.string.cancel));
                            MyApplication.rxDialogSureCancel2.setSure(getString(R.string.sure));
                            MyApplication.rxDialogSureCancel2.setTitle(getString(R.string.alert));
                            MyApplication.rxDialogSureCancel2.setContent(getString(R.string.recive_alert));
                            MyApplication.rxDialogSureCancel2.getSureView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Sure closes the dialog and opens AlarmActivity, while Cancel
                                    // only closes it.
                                    MyApplication.rxDialogSureCancel2.cancel();
                                    Intent mintent = new Intent(mContext, AlarmActivity.class);
                                    startActivity(mintent);
                                }
                            });
                            MyApplication.rxDialogSureCancel2.getCancelView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MyApplication.rxDialogSureCancel2.cancel();

                                }
                            });
                            if (!MyApplication.rxDialogSureCancel2.isShowing())
                                MyApplication.rxDialogSureCancel2.show();
                        }
                    } else if (cmd.equals(BaseActivity.mActivity.getString(R.string.no_found_user))) {
                        // The command is matched against a localized string resource, so whether
                        // it matches depends on the current app language.
                        ToastUtil.show(getString(R.string.monitor_dropped));
                    } else if (cmd.equals("连接网络")) {
                    }
                } catch (Exception E) {
                    // Any runtime exception while handling the event is only logged, so a bad
                    // event does not reach the UI thread's caller.
                    Logger.i("error:" + E.getMessage());
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on each resume if not already registered. With no unregister in onPause, the
        // activity stays subscribed in the background until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SharedPreferencesUtil.getBoolean(this, "isneedrefresh", false);
        String userName = SharedPreferencesUtil.getString(this.getApplicationContext(), "userName", "");
        String password = SharedPreferencesUtil.getString(this.getApplicationContext(), "password", "");
        boolean isNick = SharedPreferencesUtil.getBoolean(getApplicationContext(), "isLogout", true);
        // Same dead-connection re-login rule as the screen-on receiver, checked every time an
        // activity comes back to the foreground.
        if (XMPPService.mXMPPTCPConnection != null && !XMPPService.mXMPPTCPConnection.isAuthenticated() && !XMPPService.mXMPPTCPConnection.isConnected()) {
            boolean isFirst = SharedPreferencesUtil.getBoolean(MyApplication.getInstance(), "is_first", true);
            if (!isFirst && !isNick) {
                XMPPService.reLogin(this, userName, password);
                Logger.i("onResume_重登：userName：" + userName + "-isNick:" + isNick);
                SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "isLogout", false);
                SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "anonymous", false);
            }
            SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_first", false);
        }
    }
}
