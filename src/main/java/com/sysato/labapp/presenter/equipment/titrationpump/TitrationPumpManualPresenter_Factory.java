/*
 * Builds TitrationPumpManualPresenter instances for the injector. The three providers are kept for
 * the factory's lifetime. Each get() asks every provider for a value and passes the values to a
 * new presenter, so each call returns a separate instance. The static create method only wraps the
 * constructor.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitrationPumpManualPresenter_Factory implements Factory<TitrationPumpManualPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public TitrationPumpManualPresenter_Factory(Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider, Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TitrationPumpManualPresenter get() {
    // Arguments are passed in the constructor's parameter order: service, activity, then Gson.
    return
        new TitrationPumpManualPresenter(
            mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<TitrationPumpManualPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new TitrationPumpManualPresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
