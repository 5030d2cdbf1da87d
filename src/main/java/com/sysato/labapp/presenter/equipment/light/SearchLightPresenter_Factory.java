/*
 * Builds SearchLightPresenter instances for Dagger. It stores providers for the XMPP service and
 * the Activity, and each get builds a new presenter from their current values, so each call
 * returns a separate instance with its own MMCList.
 */
package com.sysato.labapp.presenter.equipment.light;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchLightPresenter_Factory implements Factory<SearchLightPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public SearchLightPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public SearchLightPresenter get() {
    return new SearchLightPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<SearchLightPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    // Static entry point that wraps both providers in a new factory.
    return new SearchLightPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }

}
