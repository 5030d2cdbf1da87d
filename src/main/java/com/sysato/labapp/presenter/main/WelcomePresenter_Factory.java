/*
 * Builds a new WelcomePresenter on every get() call by taking one XMPPService, one Handler and one
 * Activity from the three providers and passing them to the constructor in that order. The
 * providers themselves are stored rather than their values, so each get() asks them again, and
 * create() is only a static shortcut to the constructor.
 */
package com.sysato.labapp.presenter.main;

import android.app.Activity;
import android.os.Handler;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<Activity> mActivityProvider;

  public WelcomePresenter_Factory(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Handler> handlerProvider,
      Provider<Activity> mActivityProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.handlerProvider = handlerProvider;
    this.mActivityProvider = mActivityProvider;
  }

  @Override
  public WelcomePresenter get() {
    // The argument order must match the WelcomePresenter constructor, so if that constructor
    // changes, this call must change with it.
    return new WelcomePresenter(
        mXMPPServiceProvider.get(), handlerProvider.get(), mActivityProvider.get());
  }

  public static Factory<WelcomePresenter> create(
      Provider<XMPPService> mXMPPServiceProvider,
      Provider<Handler> handlerProvider,
      Provider<Activity> mActivityProvider) {
    return new WelcomePresenter_Factory(mXMPPServiceProvider, handlerProvider, mActivityProvider);
  }
}
