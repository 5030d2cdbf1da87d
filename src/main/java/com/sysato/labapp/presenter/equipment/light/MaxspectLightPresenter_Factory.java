/*
 * Supplies MaxspectLightPresenter instances to Dagger. The XMPP service, Activity and Gson
 * providers are stored when the factory is built, and each get asks all three for a value and
 * builds a new presenter from them. Two presenters it returns therefore never share run info or a
 * schedule list.
 */
package com.sysato.labapp.presenter.equipment.light;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaxspectLightPresenter_Factory implements Factory<MaxspectLightPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public MaxspectLightPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MaxspectLightPresenter get() {
    // The argument order matches the presenter constructor: service, Activity, then Gson.
    return new MaxspectLightPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<MaxspectLightPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    // Static entry point that wraps the three providers in a new factory.
    return new MaxspectLightPresenter_Factory(mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }

}
