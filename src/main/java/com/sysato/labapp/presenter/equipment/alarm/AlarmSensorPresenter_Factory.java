/*
 * Dagger factory that builds an AlarmSensorPresenter on request. It keeps one provider per
 * constructor argument, and each get() asks every provider for a value and passes the three values
 * to the constructor in the order service, activity, Gson. The static create method wraps the
 * providers in a new factory.
 */
package com.sysato.labapp.presenter.equipment.alarm;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmSensorPresenter_Factory
        implements Factory<AlarmSensorPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public AlarmSensorPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) { 
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AlarmSensorPresenter get() {
    // The providers are queried on each call, not when the factory is built, so their own scoping
    // decides whether instances are shared.
    return new AlarmSensorPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<AlarmSensorPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new AlarmSensorPresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
