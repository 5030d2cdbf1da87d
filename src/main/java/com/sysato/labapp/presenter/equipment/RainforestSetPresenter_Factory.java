/*
 * Supplies RainforestSetPresenter instances for Dagger from providers of the XMPP service and the
 * activity.
 */
package com.sysato.labapp.presenter.equipment;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RainforestSetPresenter_Factory implements Factory<RainforestSetPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public RainforestSetPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public RainforestSetPresenter get() {
    // Fetches fresh values from both providers on every call and returns a new presenter each
    // time.
    return new RainforestSetPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<RainforestSetPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new RainforestSetPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
