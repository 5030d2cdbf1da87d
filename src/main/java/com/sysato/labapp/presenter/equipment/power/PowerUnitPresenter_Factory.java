/*
 * Dagger factory that builds PowerUnitPresenter from three providers: one each for the XMPP
 * service, the Activity and the Gson instance its constructor takes.
 */
package com.sysato.labapp.presenter.equipment.power;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PowerUnitPresenter_Factory implements Factory<PowerUnitPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public PowerUnitPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call asks all three providers again and builds a new presenter; any sharing of instances
   * is left to the providers.
   */
  @Override
  public PowerUnitPresenter get() {
    return new PowerUnitPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  /**
   * Static creator, equivalent to calling the constructor.
   */
  public static Factory<PowerUnitPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new PowerUnitPresenter_Factory(mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
