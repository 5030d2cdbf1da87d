/*
 * Supplies RegisterPresenter instances for dependency injection, building a new one on every get
 * from the XMPP service and Activity providers; the static create method builds the factory from
 * the same two providers.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public RegisterPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<RegisterPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new RegisterPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
