/*
 * Dagger factory that builds Sp04CopyVolumePresenter from a provider of the XMPP service and a
 * provider of the Activity.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Sp04CopyVolumePresenter_Factory implements Factory<Sp04CopyVolumePresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public Sp04CopyVolumePresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public Sp04CopyVolumePresenter get() {
    // Each call asks both providers for their value at that moment and constructs a new presenter
    // from them.
    return new Sp04CopyVolumePresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Static shortcut to the constructor that stores the providers without calling them, so nothing
   * is resolved until get runs.
   */
  public static Factory<Sp04CopyVolumePresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new Sp04CopyVolumePresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
