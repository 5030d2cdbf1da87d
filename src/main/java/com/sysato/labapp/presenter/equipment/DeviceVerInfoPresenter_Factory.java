/*
 * Supplies DeviceVerInfoPresenter instances for Dagger from two providers, one for the XMPP
 * service and one for the activity.
 */
package com.sysato.labapp.presenter.equipment;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceVerInfoPresenter_Factory implements Factory<DeviceVerInfoPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public DeviceVerInfoPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public DeviceVerInfoPresenter get() {
    // Each call asks both providers again and builds a new presenter, so nothing is cached here.
    return new DeviceVerInfoPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<DeviceVerInfoPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new DeviceVerInfoPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
