/*
 * Dagger Factory that creates a new TitrationDemoSetPresenter on each get() call, taking the
 * XMPPService and the Activity from its providers at that moment. The static create method builds
 * the factory from the same two providers, so callers can hold it as a
 * Factory<TitrationDemoSetPresenter>.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitrationDemoSetPresenter_Factory implements Factory<TitrationDemoSetPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public TitrationDemoSetPresenter_Factory(Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public TitrationDemoSetPresenter get() {
    return new TitrationDemoSetPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<TitrationDemoSetPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new TitrationDemoSetPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
