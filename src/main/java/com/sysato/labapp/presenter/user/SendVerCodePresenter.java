/*
 * A presenter for the verification-code screen that only stores the injected DataManager and
 * passes the XMPP service and Activity to RxPresenter, with no methods of its own.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.user.SendVerCodeContract;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import javax.inject.Inject;

public class SendVerCodePresenter extends RxPresenter<SendVerCodeContract.View> implements SendVerCodeContract.Presenter {
    private DataManager mDataManager;
    @Inject
    public SendVerCodePresenter(DataManager mDataManager, XMPPService mXMPPService,Activity mActivity) {
        super(mXMPPService,mActivity);
        this.mDataManager = mDataManager;
    }
}
