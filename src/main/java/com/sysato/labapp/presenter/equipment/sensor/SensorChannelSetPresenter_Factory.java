/*
 * A dagger Factory that builds a new SensorChannelSetPresenter on each get(), taking the XMPP
 * service, Activity and Gson from their providers at that moment. create wraps the same three
 * providers without calling them, so nothing is resolved until get() runs.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorChannelSetPresenter_Factory implements Factory<SensorChannelSetPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public SensorChannelSetPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SensorChannelSetPresenter get() {
    // The providers are read in constructor order (service, Activity, Gson) on every call, so no
    // presenter is reused.
    return new SensorChannelSetPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<SensorChannelSetPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new SensorChannelSetPresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
