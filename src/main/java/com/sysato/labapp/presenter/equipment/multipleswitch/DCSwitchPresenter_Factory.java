/*
 * Creates a DCSwitchPresenter for Dagger. Each get call takes one XMPPService and one Activity
 * from the providers and builds a new presenter.
 */
package com.sysato.labapp.presenter.equipment.multipleswitch;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DCSwitchPresenter_Factory implements Factory<DCSwitchPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public DCSwitchPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public DCSwitchPresenter get() {
    // Both providers are called again on every get, so whether instances are shared is decided by
    // their bindings.
    return new DCSwitchPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Static helper that wraps the two providers in a new factory.
   */
  public static Factory<DCSwitchPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new DCSwitchPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
