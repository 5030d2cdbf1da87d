/*
 * Dagger factory that builds an AlarmHardWarePresenter on request. It keeps one provider per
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

public final class AlarmHardWarePresenter_Factory
        implements Factory<AlarmHardWarePresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public AlarmHardWarePresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) { 
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AlarmHardWarePresenter get() {
    // The providers are queried on each call, not when the factory is built, so their own scoping
    // decides whether instances are shared.
    return new AlarmHardWarePresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<AlarmHardWarePresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new AlarmHardWarePresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
