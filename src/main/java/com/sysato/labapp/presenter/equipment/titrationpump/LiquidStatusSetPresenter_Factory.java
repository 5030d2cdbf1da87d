/*
 * Creates LiquidStatusSetPresenter instances for Dagger. It holds the XMPPService and Activity
 * providers passed at construction, and each get() call takes a value from both and builds a new
 * presenter with them. The static create method returns a factory for the same providers, so
 * callers need not use the constructor directly.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiquidStatusSetPresenter_Factory implements Factory<LiquidStatusSetPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public LiquidStatusSetPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public LiquidStatusSetPresenter get() {
    return new LiquidStatusSetPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<LiquidStatusSetPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new LiquidStatusSetPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
