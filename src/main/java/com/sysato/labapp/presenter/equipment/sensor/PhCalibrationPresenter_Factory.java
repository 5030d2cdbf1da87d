/*
 * Dagger factory for PhCalibrationPresenter. Each get() builds a new presenter from the values the
 * XMPP service and Activity providers give at that moment, and the static create wraps the
 * constructor. Provider values are fetched on each call and are not stored.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhCalibrationPresenter_Factory implements Factory<PhCalibrationPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public PhCalibrationPresenter_Factory(Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public PhCalibrationPresenter get() {
    return new PhCalibrationPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<PhCalibrationPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new PhCalibrationPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
