/*
 * Builds UserInfoPresenter objects for Dagger. On each get() it pulls a DataManager, an
 * XMPPService and an Activity from its three providers and passes them to the injected
 * constructor; create() wraps the providers in a new factory.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<XMPPService> mXMPPServiceProvider;
  private final Provider<Activity> mActivityProvider;

  public UserInfoPresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  /**
   * Each call builds a new presenter with fresh provider values; this factory does no caching of
   * its own.
   */
  @Override
  public UserInfoPresenter get() {
    return new UserInfoPresenter(
        mDataManagerProvider.get(), mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<UserInfoPresenter> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    return new UserInfoPresenter_Factory(
        mDataManagerProvider, mXMPPServiceProvider, mActivityProvider);
  }
}
