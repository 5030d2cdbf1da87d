/*
 * Dagger factory that builds a ChangeWaterPresenter from three providers. Each get call asks every
 * provider again and returns a new presenter, so this factory caches nothing.
 */
package com.sysato.labapp.presenter.equipment.changewater;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeWaterPresenter_Factory implements Factory<ChangeWaterPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public ChangeWaterPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChangeWaterPresenter get() {
    // The provider values go into the constructor in order: service, then activity, then Gson.
    return new ChangeWaterPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<ChangeWaterPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new ChangeWaterPresenter_Factory(mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
