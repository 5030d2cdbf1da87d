/*
 * Lets Dagger build ImportantPresenter. The three providers given to the constructor are kept, and
 * every get() reads each one and constructs a new presenter, with nothing cached.
 */
package com.sysato.labapp.presenter.main;

import android.app.Activity;

import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportantPresenter_Factory implements Factory<ImportantPresenter> {
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<XMPPService> mXMPPServiceProvider;
    private final Provider<Activity> mActivityProvider;

    public ImportantPresenter_Factory(
            Provider<DataManager> dataManagerProvider,
            Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {

        this.dataManagerProvider = dataManagerProvider;
        this.mXMPPServiceProvider = mXMPPServiceProvider;
        this.mActivityProvider = mActivityProvider;
    }

    @Override
    public ImportantPresenter get() {
        // Arguments follow the presenter constructor order: data manager, XMPP service, then
        // activity.
        return new ImportantPresenter(dataManagerProvider.get(), mXMPPServiceProvider.get(), mActivityProvider.get());
    }

    /**
     * Static equivalent of the constructor, exposing the result as Factory<ImportantPresenter>.
     */
    public static Factory<ImportantPresenter> create(
            Provider<DataManager> dataManagerProvider,
            Provider<XMPPService> mXMPPServiceProvider,
            Provider<Activity> mActivityProvider) {
        return new ImportantPresenter_Factory(dataManagerProvider, mXMPPServiceProvider, mActivityProvider);
    }
}
