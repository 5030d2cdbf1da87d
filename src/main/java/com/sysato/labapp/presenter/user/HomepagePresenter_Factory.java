/*
 * Creates a new HomepagePresenter on every get() call from a DataManager, an XMPPService and an
 * Activity taken from three stored providers. Since only the providers are held, each get() asks
 * them for values again. The static create() just calls the constructor.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomepagePresenter_Factory implements Factory<HomepagePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public HomepagePresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public HomepagePresenter get() {
    // The argument order matches the HomepagePresenter constructor: data manager, service,
    // activity. Each new presenter rebuilds the shared static OSS client once its view attaches.
    return new HomepagePresenter(
        mDataManagerProvider.get(), mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<HomepagePresenter> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    return new HomepagePresenter_Factory(mDataManagerProvider, mXMPPServiceProvider, mActivityProvider);
  }
}
