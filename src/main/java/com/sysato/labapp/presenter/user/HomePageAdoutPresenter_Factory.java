/*
 * Returns a new HomePageAdoutPresenter on every get() call, built from an XMPPService and an
 * Activity taken from the two stored providers, in the order the constructor expects. The static
 * create() only forwards to the constructor, and this class adds no caching or scoping of its own.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageAdoutPresenter_Factory
    implements Factory<HomePageAdoutPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Activity> mActivityProvider;

  public HomePageAdoutPresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public HomePageAdoutPresenter get() {
    return new HomePageAdoutPresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  public static Factory<HomePageAdoutPresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider) {
    return new HomePageAdoutPresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
}
