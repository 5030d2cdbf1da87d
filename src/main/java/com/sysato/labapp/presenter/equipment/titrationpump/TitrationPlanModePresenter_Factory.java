/*
 * Supplies TitrationPlanModePresenter instances for Dagger, with one provider for each constructor
 * argument: the service, the activity and Gson.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitrationPlanModePresenter_Factory implements Factory<TitrationPlanModePresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public TitrationPlanModePresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TitrationPlanModePresenter get() {
    return new TitrationPlanModePresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  /**
   * Static shortcut that wraps the providers in a factory without calling any of them.
   */
  public static Factory<TitrationPlanModePresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new TitrationPlanModePresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
