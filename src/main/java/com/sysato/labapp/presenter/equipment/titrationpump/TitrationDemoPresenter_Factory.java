/*
 * Dagger Factory for TitrationDemoPresenter. Each get() call asks its three providers for an
 * XMPPService, an Activity and a Gson and passes them to the constructor in that order. The static
 * create method builds the factory from the same three providers, so callers can hold it as a
 * Factory<TitrationDemoPresenter>.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitrationDemoPresenter_Factory implements Factory<TitrationDemoPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public TitrationDemoPresenter_Factory(Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider, Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TitrationDemoPresenter get() {
    // A fresh presenter is built on every call. Whether the injected objects are shared depends on
    // how each provider is scoped.
    return new TitrationDemoPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<TitrationDemoPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new TitrationDemoPresenter_Factory(mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
