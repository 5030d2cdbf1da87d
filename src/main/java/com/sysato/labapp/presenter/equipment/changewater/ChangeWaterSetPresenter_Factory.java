/*
 * Dagger factory for ChangeWaterSetPresenter. Each get call builds a new presenter, asking the
 * service and activity providers again every time.
 */
package com.sysato.labapp.presenter.equipment.changewater;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeWaterSetPresenter_Factory implements Factory<ChangeWaterSetPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public ChangeWaterSetPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public ChangeWaterSetPresenter get() {
    return new ChangeWaterSetPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with the same two providers.
   */
  public static Factory<ChangeWaterSetPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new ChangeWaterSetPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
