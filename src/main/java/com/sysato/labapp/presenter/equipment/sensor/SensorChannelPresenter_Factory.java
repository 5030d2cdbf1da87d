/*
 * Dagger factory for SensorChannelPresenter. It stores providers for the XMPP service, the
 * Activity and Gson, and on each get() builds a new presenter from their current values. The
 * static create returns the same kind of factory behind the Factory interface.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorChannelPresenter_Factory implements Factory<SensorChannelPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public SensorChannelPresenter_Factory(Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider, Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SensorChannelPresenter get() {
    // The providers are asked on every call, so each presenter gets whatever instances they supply
    // at that time.
    return new SensorChannelPresenter(mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<SensorChannelPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new SensorChannelPresenter_Factory(mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
