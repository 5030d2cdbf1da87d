/*
 * Builds a MultipleSwitchUnitPresenter for Dagger from three providers: XMPPService, Activity and
 * Gson. Each get call takes one value from each provider and constructs a new presenter, passing
 * them in constructor order.
 */
package com.sysato.labapp.presenter.equipment.multipleswitch;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipleSwitchUnitPresenter_Factory
    implements Factory<MultipleSwitchUnitPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  /**
   * Supplies the Gson the presenter uses to parse channel pages.
   */
  private final Provider<Gson> gsonProvider;

  public MultipleSwitchUnitPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MultipleSwitchUnitPresenter get() {
    // The providers are called on every get, so whether instances are shared between presenters
    // depends on their bindings.
    return new MultipleSwitchUnitPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  public static Factory<MultipleSwitchUnitPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    // Static helper that wraps the three providers in a new factory, in the same order the
    // constructor takes them.
    return new MultipleSwitchUnitPresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
