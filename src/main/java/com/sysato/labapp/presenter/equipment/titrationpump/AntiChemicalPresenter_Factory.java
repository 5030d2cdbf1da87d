/*
 * Supplies AntiChemicalPresenter instances to Dagger. It keeps the XMPPService and Activity
 * providers given at construction, and each get() call reads both providers and constructs a fresh
 * presenter. The static create method returns a factory over the same two providers, as the
 * constructor would.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AntiChemicalPresenter_Factory implements Factory<AntiChemicalPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public AntiChemicalPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public AntiChemicalPresenter get() {
    return new AntiChemicalPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<AntiChemicalPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new AntiChemicalPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
