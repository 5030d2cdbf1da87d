/*
 * Supplies HomePresenter instances to Dagger. The constructor keeps four providers, and each get()
 * call pulls one value from every provider and hands them to a new HomePresenter, so no instance
 * is cached here.
 */
package com.sysato.labapp.presenter.main;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
    private final Provider<DataManager> mDataManagerProvider;
    private final Provider<XMPPService> mXMPPServiceProvider;
    private final Provider<Activity> mActivityProvider;
    private final Provider<Gson> gsonProvider;

    public HomePresenter_Factory(
            Provider<DataManager> mDataManagerProvider,
            Provider<XMPPService> mXMPPServiceProvider,
            Provider<Activity> mActivityProvider,
            Provider<Gson> gsonProvider) {

        this.mDataManagerProvider = mDataManagerProvider;
        this.mXMPPServiceProvider = mXMPPServiceProvider;
        this.mActivityProvider = mActivityProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public HomePresenter get() {
        // Provider order must match the HomePresenter constructor parameters: data manager, XMPP
        // service, activity, then Gson. Each call builds a separate presenter.
        return new HomePresenter(mDataManagerProvider.get(), mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
    }

    /**
     * Static entry equivalent to the constructor, returning the factory typed as
     * Factory<HomePresenter>.
     */
    public static Factory<HomePresenter> create(
            Provider<DataManager> mDataManagerProvider,
            Provider<XMPPService> mXMPPServiceProvider,
            Provider<Activity> mActivityProvider,
            Provider<Gson> gsonProvider) {
        return new HomePresenter_Factory(mDataManagerProvider, mXMPPServiceProvider, mActivityProvider, gsonProvider);
    }
}
