/*
 * Builds a CommonSwitchPresenter for Dagger. Each get call takes an XMPPService and an Activity
 * from the stored providers and constructs a new presenter with them.
 */
package com.sysato.labapp.presenter.equipment.multipleswitch;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonSwitchPresenter_Factory implements Factory<CommonSwitchPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public CommonSwitchPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public CommonSwitchPresenter get() {
    return new CommonSwitchPresenter(
        mXMPPServiceProvider.get(),
        mActivityProvider.get());
  }

  /**
   * Static shortcut that has the same effect as calling the constructor.
   */
  public static Factory<CommonSwitchPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new CommonSwitchPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
