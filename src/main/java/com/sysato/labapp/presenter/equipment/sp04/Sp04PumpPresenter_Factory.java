/*
 * Creates Sp04PumpPresenter objects on demand for dagger from providers of the XMPP service,
 * activity and Gson; create is a static alternative to the constructor.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Sp04PumpPresenter_Factory implements Factory<Sp04PumpPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public Sp04PumpPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call builds a fresh presenter, so each one starts with its own empty mList.
   */
  @Override
  public Sp04PumpPresenter get() {
    return new Sp04PumpPresenter(mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<Sp04PumpPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new Sp04PumpPresenter_Factory(mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
