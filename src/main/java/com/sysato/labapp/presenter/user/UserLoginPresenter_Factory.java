/*
 * Dagger factory that builds a UserLoginPresenter by pulling a DataManager, an XMPPService and an
 * Activity from its three providers and passing them to the presenter's constructor in that order.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLoginPresenter_Factory implements Factory<UserLoginPresenter> {
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<XMPPService> mXMPPServiceProvider;
  private final Provider<Activity> mActivityProvider;

  public UserLoginPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  /**
   * Every call constructs a new presenter and calls each provider once; this factory caches
   * nothing.
   */
  @Override
  public UserLoginPresenter get() {
    return new UserLoginPresenter(
        mDataManagerProvider.get(), mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor that returns the factory typed as
   * Factory<UserLoginPresenter>.
   */
  public static Factory<UserLoginPresenter> create(Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new UserLoginPresenter_Factory(
        mDataManagerProvider, mXMPPServiceProvider, mActivityProvider);
  }
}
