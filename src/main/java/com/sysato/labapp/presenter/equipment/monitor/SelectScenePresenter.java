/*
 * Beyond passing XMPPService and Activity to RxPresenter, it keeps the injected DataManager and
 * adds no methods or event subscription of its own.
 */
package com.sysato.labapp.presenter.equipment.monitor;

import android.app.Activity;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.monitor.SelectSceneContract;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import javax.inject.Inject;

public class SelectScenePresenter
        extends RxPresenter<SelectSceneContract.View>
        implements SelectSceneContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public SelectScenePresenter(DataManager mDataManager, XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
        this.mDataManager = mDataManager;
    }

}
