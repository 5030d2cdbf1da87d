/*
 * Builds MaxSpectSetPresenter instances for Dagger. It keeps providers for the XMPP service and
 * the Activity, and on every get it asks both for their current value and passes them to a new
 * presenter, so each call returns a separate instance.
 */
package com.sysato.labapp.presenter.equipment.light;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaxSpectSetPresenter_Factory implements Factory<MaxSpectSetPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public MaxSpectSetPresenter_Factory(Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {

    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public MaxSpectSetPresenter get() {
    return new MaxSpectSetPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get()
    );
  }

  public static Factory<MaxSpectSetPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    // Static entry point that wraps the two providers in a new factory.
    return new MaxSpectSetPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }


}
