/*
 * Builds Sp04PumpChannelPresenter instances for dagger: each get() asks all three providers for a
 * value and passes them to the constructor.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Sp04PumpChannelPresenter_Factory implements Factory<Sp04PumpChannelPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public Sp04PumpChannelPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * No instance is kept, so two calls give two presenters, each subscribing to RxBus only once its
   * view is attached.
   */
  @Override
  public Sp04PumpChannelPresenter get() {
    return new Sp04PumpChannelPresenter(mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  /**
   * Static shortcut that wraps the same three providers in a new factory.
   */
  public static Factory<Sp04PumpChannelPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new Sp04PumpChannelPresenter_Factory(mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
