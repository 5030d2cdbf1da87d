/*
 * A dagger Factory that creates a new SensorSetPresenter on each get() from the current values of
 * the XMPP service and Activity providers. create only wraps the providers and resolves nothing.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SensorSetPresenter_Factory implements Factory<SensorSetPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public SensorSetPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public SensorSetPresenter get() {
    // A fresh presenter is built on every call; no instance is cached.
    return new SensorSetPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<SensorSetPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new SensorSetPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
