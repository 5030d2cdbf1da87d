/*
 * Builds SceneSetPresenter for Dagger. Each get call obtains an XMPPService and an Activity from
 * the stored providers and constructs a new presenter from them.
 */
package com.sysato.labapp.presenter.equipment.monitor;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneSetPresenter_Factory
    implements Factory<SceneSetPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public SceneSetPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public SceneSetPresenter get() {
    return new SceneSetPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Wraps the providers without calling them.
   */
  public static Factory<SceneSetPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new SceneSetPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
