/*
 * Dagger factory for VideoTutorialPresenter: get pulls an XMPPService, an Activity and a Gson from
 * their providers and passes them to the constructor in that order, building a new presenter on
 * every call.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoTutorialPresenter_Factory implements Factory<VideoTutorialPresenter> {
  private final Provider<XMPPService> mXMPPServiceProvider;
  private final Provider<Activity> mActivityProvider;
  private final Provider<Gson> gsonProvider;

  public VideoTutorialPresenter_Factory(Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider, Provider<Gson> gsonProvider) {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VideoTutorialPresenter get() {
    return new VideoTutorialPresenter(
        mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }

  /**
   * Static shortcut that wraps the three providers in a new factory; no provider is called until
   * get runs.
   */
  public static Factory<VideoTutorialPresenter> create(Provider<XMPPService> mXMPPServiceProvider,
      Provider<Activity> mActivityProvider, Provider<Gson> gsonProvider) {
    return new VideoTutorialPresenter_Factory(
        mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
}
