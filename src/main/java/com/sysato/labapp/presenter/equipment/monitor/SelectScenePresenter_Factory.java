/*
 * Supplies SelectScenePresenter instances for Dagger from providers of DataManager, XMPPService
 * and Activity.
 */
package com.sysato.labapp.presenter.equipment.monitor;

import android.app.Activity;

import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectScenePresenter_Factory
    implements Factory<SelectScenePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public SelectScenePresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public SelectScenePresenter get() {
    // Each provider is asked once per call, in constructor parameter order, and a new presenter is
    // returned every time.
    return new SelectScenePresenter(
        mDataManagerProvider.get(), mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<SelectScenePresenter> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    // Stores the three providers without calling any of them, so dependencies are resolved only
    // when get runs.
    return new SelectScenePresenter_Factory(
        mDataManagerProvider, mXMPPServiceProvider, mActivityProvider);
  }
}
