/*
 * Dagger Factory that builds a new TempLiquidPresenter on each get() call, taking the XMPPService
 * and the Activity from the two providers it holds. The static create method wraps the same
 * constructor, so callers can hold the result as a Factory<TempLiquidPresenter>.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TempLiquidPresenter_Factory implements Factory<TempLiquidPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public TempLiquidPresenter_Factory(Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public TempLiquidPresenter get() {
    // Both providers are queried on every call, so whether instances are shared depends on how
    // those providers are scoped.
    return new TempLiquidPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<TempLiquidPresenter> create(Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new TempLiquidPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
