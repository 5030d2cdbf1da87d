/*
 * Passes the XMPPService and Activity straight to RxPresenter. On attachView it defers to the base
 * class first and then calls registerEvent, whose body adds no subscriptions of its own.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.user.HomePageAdoutContract;
import com.sysato.labapp.model.xmpp.XMPPService;

import javax.inject.Inject;

public class HomePageAdoutPresenter extends RxPresenter<HomePageAdoutContract.View>
        implements HomePageAdoutContract.Presenter {


    @Inject
    public HomePageAdoutPresenter(XMPPService xmppService, Activity activity) {
        super(xmppService, activity);
    }

    @Override
    public void attachView(HomePageAdoutContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
    }


}
