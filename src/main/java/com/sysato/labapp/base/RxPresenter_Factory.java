/*
 * Dagger factory for RxPresenter. Each get call pulls the current XMPPService and Activity from
 * their providers and builds a new presenter, without caching it.
 */
package com.sysato.labapp.base;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxPresenter_Factory<T extends BaseView> implements Factory<RxPresenter<T>> {

    private final Provider<XMPPService> mXMPPServiceProvider;
    private final Provider<Activity> mActivityProvider;

    public RxPresenter_Factory(Provider<XMPPService> xMPPServiceProvider, Provider<Activity> activityProvider) {
        mXMPPServiceProvider = xMPPServiceProvider;
        mActivityProvider = activityProvider;
    }

    @Override
    public RxPresenter<T> get() {
        return new RxPresenter<>(mXMPPServiceProvider.get(), mActivityProvider.get());
    }

    /**
     * Static entry point that wraps the given providers. T is fixed by the caller's type
     * arguments.
     */
    public static <T extends BaseView> Factory<RxPresenter<T>> create(Provider<XMPPService> xMPPServiceProvider, Provider<Activity> activityProvider) {
        return new RxPresenter_Factory<T>(xMPPServiceProvider, activityProvider);
    }
}
