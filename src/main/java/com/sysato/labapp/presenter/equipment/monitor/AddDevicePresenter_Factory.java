/*
 * Dagger factory for AddDevicePresenter. It holds one Provider per constructor dependency, and
 * each get() builds a new presenter with values pulled from those providers at that moment. The
 * static create method builds the factory from the same four providers.
 */
package com.sysato.labapp.presenter.equipment.monitor;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDevicePresenter_Factory implements Factory<AddDevicePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<Gson> gsonProvider;

  public AddDevicePresenter_Factory(
      Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AddDevicePresenter get() {
    // Arguments follow the constructor order: data manager, XMPP service, activity, Gson.
    return new AddDevicePresenter(
        mDataManagerProvider.get(),
        mXMPPServiceProvider.get(),
        mActivityProvider.get(),
        gsonProvider.get());
  }

  public static Factory<AddDevicePresenter> create(
      Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider,
      Provider<Gson> gsonProvider) {
    return new AddDevicePresenter_Factory(mDataManagerProvider, mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
