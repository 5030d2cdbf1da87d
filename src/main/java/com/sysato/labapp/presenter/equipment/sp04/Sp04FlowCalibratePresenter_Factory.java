/*
 * Dagger factory that builds Sp04FlowCalibratePresenter from providers of the XMPP service and the
 * Activity.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Sp04FlowCalibratePresenter_Factory implements Factory<Sp04FlowCalibratePresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public Sp04FlowCalibratePresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public Sp04FlowCalibratePresenter get() {
    // Each call reads both providers at that moment and constructs a fresh presenter from their
    // values.
    return new Sp04FlowCalibratePresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Static shortcut to the constructor that only stores the providers, so neither is read until
   * get runs.
   */
  public static Factory<Sp04FlowCalibratePresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new Sp04FlowCalibratePresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
