/*
 * A dagger Factory that constructs a new SensorStateDetailPresenter on each get(), taking the XMPP
 * service, Activity and Gson from their providers at that moment. create wraps the same providers
 * without calling them.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorStateDetailPresenter_Factory implements Factory<SensorStateDetailPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public SensorStateDetailPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SensorStateDetailPresenter get() {
    // The providers are read in constructor order on every call, so no presenter is reused.
    return new SensorStateDetailPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<SensorStateDetailPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new SensorStateDetailPresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
