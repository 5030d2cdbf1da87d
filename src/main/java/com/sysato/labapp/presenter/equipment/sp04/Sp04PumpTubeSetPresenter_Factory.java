/*
 * Creates Sp04PumpTubeSetPresenter objects for Dagger. The three providers are stored at
 * construction. Every get() call asks each provider for a value, in the constructor's order of
 * XMPPService, Activity and Gson, and builds a new presenter from them, so two calls never return
 * the same instance. The static create method builds the factory from the same providers.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Sp04PumpTubeSetPresenter_Factory implements Factory<Sp04PumpTubeSetPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public Sp04PumpTubeSetPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Sp04PumpTubeSetPresenter get() {
    return new Sp04PumpTubeSetPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<Sp04PumpTubeSetPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new Sp04PumpTubeSetPresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
