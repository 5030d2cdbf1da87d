/*
 * Builds SceneManagePresenter for Dagger. Each get call takes an XMPPService and an Activity from
 * the stored providers and constructs a new presenter with them.
 */
package com.sysato.labapp.presenter.equipment.monitor;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneManagePresenter_Factory
    implements Factory<SceneManagePresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public SceneManagePresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public SceneManagePresenter get() {
    return new SceneManagePresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static Factory<SceneManagePresenter> create(
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new SceneManagePresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
