/*
 * Builds MonitorDetailPresenter for Dagger. Each get call pulls an XMPPService and an Activity
 * from the stored providers and passes them to the presenter's injected constructor, so every call
 * yields a new presenter.
 */
package com.sysato.labapp.presenter.equipment.monitor;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorDetailPresenter_Factory
    implements Factory<MonitorDetailPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public MonitorDetailPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public MonitorDetailPresenter get() {
    return new MonitorDetailPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Stores the two providers without calling them, so no dependency is fetched until get runs.
   */
  public static Factory<MonitorDetailPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new MonitorDetailPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
