/*
 * Creates TitrationPlanListPresenter instances for Dagger from providers of the service and the
 * activity, in constructor order.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitrationPlanListPresenter_Factory implements Factory<TitrationPlanListPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public TitrationPlanListPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public TitrationPlanListPresenter get() {
    // Each call reads both providers again and returns a new presenter, so no instance is kept
    // here.
    return new TitrationPlanListPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<TitrationPlanListPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    // Static helper that stores the two providers without calling either of them.
    return new TitrationPlanListPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
