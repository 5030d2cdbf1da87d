/*
 * Supplies AlarmDeatilPresenter instances for Dagger from providers of the XMPP service and the
 * activity.
 */
package com.sysato.labapp.presenter.equipment.alarm;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmDeatilPresenter_Factory implements Factory<AlarmDeatilPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public AlarmDeatilPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public AlarmDeatilPresenter get() {
    // Each call fetches both dependencies again and constructs a separate presenter.
    return new AlarmDeatilPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<AlarmDeatilPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new AlarmDeatilPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
