/*
 * Provides FlowCalibrationPresenter objects to Dagger. The XMPPService and Activity providers are
 * held from construction. Each get() call reads both and constructs a new presenter, so
 * calibration state such as isStop is never shared between instances built by separate calls. The
 * static create method wraps the constructor with the same two providers.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowCalibrationPresenter_Factory implements Factory<FlowCalibrationPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public FlowCalibrationPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public FlowCalibrationPresenter get() {
    return new FlowCalibrationPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<FlowCalibrationPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new FlowCalibrationPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
