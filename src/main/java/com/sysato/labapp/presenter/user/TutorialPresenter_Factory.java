/*
 * Dagger factory that keeps three providers and builds a TutorialPresenter from them. The service,
 * activity and Gson are taken from their providers at the moment get is called. create is a static
 * helper that wraps the same providers in a new factory.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialPresenter_Factory implements Factory<TutorialPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public TutorialPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TutorialPresenter get() {
    // A new presenter is built on every call. Nothing is cached here.
    return new TutorialPresenter(mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<TutorialPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new TutorialPresenter_Factory(mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
