/*
 * Dagger factory that builds Sp04DrainPumpPresenter from providers of the XMPP service and the
 * Activity.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Sp04DrainPumpPresenter_Factory implements Factory<Sp04DrainPumpPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public Sp04DrainPumpPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public Sp04DrainPumpPresenter get() {
    // Each call pulls a value from both providers at that moment and constructs a new presenter.
    return new Sp04DrainPumpPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Static shortcut to the constructor that stores the providers without calling them, so nothing
   * resolves until get runs.
   */
  public static Factory<Sp04DrainPumpPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new Sp04DrainPumpPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
