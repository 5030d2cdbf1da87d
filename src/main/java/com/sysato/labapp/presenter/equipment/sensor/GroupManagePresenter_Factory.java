/*
 * Dagger factory that builds a new GroupManagePresenter on each get() call. It reads the XMPP
 * service and the Activity from their providers at that moment, not when the factory is built.
 * create is a static shortcut for the constructor.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupManagePresenter_Factory implements Factory<GroupManagePresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public GroupManagePresenter_Factory(Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public GroupManagePresenter get() {
    // This factory caches nothing, so each call yields a separate presenter.
    return new GroupManagePresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<GroupManagePresenter> create(Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new GroupManagePresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
