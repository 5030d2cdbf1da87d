/*
 * Dagger factory for ChannelParamListPresenter. It keeps providers for the XMPP service, the
 * Activity and the Gson instance, and calls them only when a presenter is requested.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelParamListPresenter_Factory
    implements Factory<ChannelParamListPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public ChannelParamListPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds a new presenter on each call from fresh provider results, passed in constructor order.
   */
  @Override
  public ChannelParamListPresenter get() {
    return new ChannelParamListPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  /**
   * Static creator that just wraps the three providers in a new factory.
   */
  public static Factory<ChannelParamListPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new ChannelParamListPresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
