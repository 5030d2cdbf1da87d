/*
 * Handles the welcome screen's wait before moving on: after a delay it checks the floating-window
 * permission and only then asks the view to open the main screen.
 */
package com.sysato.labapp.presenter.main;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.main.WelcomeContract;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.FlowWindowPermission;

import javax.inject.Inject;

public class WelcomePresenter extends RxPresenter<WelcomeContract.View> implements WelcomeContract.Presenter {
    private Handler handler;

    @Inject
    public WelcomePresenter(XMPPService mXMPPService, Handler handler, Activity mActivity) {
        super(mXMPPService, mActivity);
        this.handler = handler;
    }

    @Override
    public void judegePermisssion() {
        // The check runs on the injected Handler 1500 ms later. If the permission is missing,
        // nothing else is done here, but the phone maker is logged either way.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (FlowWindowPermission.checkFloatWindowPermission(mActivity)) {
                    mView.jumpToMain();
                }
                Log.i("rock", "手机品牌：" + Build.MANUFACTURER);
            }
        }, 1500);
    }
}
