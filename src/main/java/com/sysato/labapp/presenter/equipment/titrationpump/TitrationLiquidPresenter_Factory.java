/*
 * Builds a TitrationLiquidPresenter for Dagger from providers of the service, the activity and
 * Gson, in constructor order.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitrationLiquidPresenter_Factory implements Factory<TitrationLiquidPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public TitrationLiquidPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TitrationLiquidPresenter get() {
    return new TitrationLiquidPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that only wraps the three providers; no provider is queried until get runs.
   */
  public static Factory<TitrationLiquidPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new TitrationLiquidPresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
