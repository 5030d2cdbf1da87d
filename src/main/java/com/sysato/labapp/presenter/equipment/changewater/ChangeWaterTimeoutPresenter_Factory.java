/*
 * Dagger factory for ChangeWaterTimeoutPresenter. get returns a new presenter on each call,
 * pulling a service and an activity from the providers every time rather than caching them.
 */
package com.sysato.labapp.presenter.equipment.changewater;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeWaterTimeoutPresenter_Factory
    implements Factory<ChangeWaterTimeoutPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public ChangeWaterTimeoutPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public ChangeWaterTimeoutPresenter get() {
    return new ChangeWaterTimeoutPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and takes the same two providers.
   */
  public static Factory<ChangeWaterTimeoutPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new ChangeWaterTimeoutPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
