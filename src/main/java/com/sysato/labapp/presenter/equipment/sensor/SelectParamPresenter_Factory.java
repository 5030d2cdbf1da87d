/*
 * Dagger factory for SelectParamPresenter. It holds providers for the XMPP service, the Activity
 * and Gson, and on each get() builds a new presenter from their current values. create is a static
 * equivalent of the constructor for callers that only need the Factory interface.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectParamPresenter_Factory implements Factory<SelectParamPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public SelectParamPresenter_Factory(Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider, Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SelectParamPresenter get() {
    // The arguments follow the presenter constructor's order: service, activity, then Gson.
    return new SelectParamPresenter(mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<SelectParamPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new SelectParamPresenter_Factory(mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
