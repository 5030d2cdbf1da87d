/*
 * Dagger factory that creates ConductCaliPresenter from an XMPP service provider and an Activity
 * provider; no Gson is needed here.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConductCaliPresenter_Factory
    implements Factory<ConductCaliPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public ConductCaliPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  /**
   * Each call fetches both dependencies again and returns a new presenter.
   */
  @Override
  public ConductCaliPresenter get() {
    return new ConductCaliPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Static creator that wraps the two providers in a new factory.
   */
  public static Factory<ConductCaliPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new ConductCaliPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
