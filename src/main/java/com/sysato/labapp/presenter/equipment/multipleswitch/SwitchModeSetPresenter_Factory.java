/*
 * A Dagger factory that builds SwitchModeSetPresenter from three providers for the XMPP service,
 * the activity and Gson.
 */
package com.sysato.labapp.presenter.equipment.multipleswitch;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchModeSetPresenter_Factory implements Factory<SwitchModeSetPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public SwitchModeSetPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SwitchModeSetPresenter get() {
    // Reads all three providers on each call and builds a new presenter every time; this class
    // does no caching.
    return new SwitchModeSetPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that wraps the same three providers in a new factory.
   */
  public static Factory<SwitchModeSetPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new SwitchModeSetPresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
