/*
 * Builds MyPresenter for Dagger. It keeps the three providers from its constructor and, on every
 * get(), reads one value from each to construct a new presenter, caching nothing.
 */
package com.sysato.labapp.presenter.main;

import android.app.Activity;

import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<XMPPService> mXMPPServiceProvider;
    private final Provider<Activity> mActivityProvider;

    public MyPresenter_Factory(
            Provider<DataManager> mDataManagerProvider,
            Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {

        this.mDataManagerProvider = mDataManagerProvider;
        this.mXMPPServiceProvider = mXMPPServiceProvider;
        this.mActivityProvider = mActivityProvider;
    }

    @Override
    public MyPresenter get() {
        // Order matches the MyPresenter constructor: data manager, XMPP service, activity.
        return new MyPresenter(mDataManagerProvider.get(), mXMPPServiceProvider.get(), mActivityProvider.get());
    }

    /**
     * Static equivalent of the constructor, returned as Factory<MyPresenter>.
     */
    public static Factory<MyPresenter> create(
            Provider<DataManager> mDataManagerProvider,
            Provider<XMPPService> mXMPPServiceProvider,
            Provider<Activity> mActivityProvider) {
        return new MyPresenter_Factory(mDataManagerProvider, mXMPPServiceProvider, mActivityProvider);
    }
}
