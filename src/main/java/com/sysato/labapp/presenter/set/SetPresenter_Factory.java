/*
 * Creates a fresh SetPresenter on every get() call from a DataManager, an XMPPService and an
 * Activity taken from their providers. Only the providers are stored, so each get() pulls new
 * values from them. The static create() wraps the constructor and adds nothing else.
 */
package com.sysato.labapp.presenter.set;

import android.app.Activity;

import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPresenter_Factory implements Factory<SetPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public SetPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public SetPresenter get() {
    // Arguments go in the order the SetPresenter constructor declares: data manager, service,
    // activity.
    return new SetPresenter(
        mDataManagerProvider.get(), mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<SetPresenter> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    return new SetPresenter_Factory(mDataManagerProvider, mXMPPServiceProvider, mActivityProvider);
  }
}
