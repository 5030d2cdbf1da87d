/*
 * Builds Sp04PumpSetPresenter instances for Dagger. The two providers are kept from construction,
 * and each get() call pulls an XMPPService and an Activity from them and returns a new presenter,
 * so no instance is shared between calls. create is a static alternative to the constructor that
 * takes the same arguments.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Sp04PumpSetPresenter_Factory implements Factory<Sp04PumpSetPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public Sp04PumpSetPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public Sp04PumpSetPresenter get() {
    return new Sp04PumpSetPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<Sp04PumpSetPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new Sp04PumpSetPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
