/*
 * Dagger factory that builds an ImageReaderPresenter from three providers, calling each once per
 * get and passing the DataManager, XMPPService and Activity to the constructor in that order.
 */
package com.sysato.labapp.presenter.video;

import android.app.Activity;

import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageReaderPresenter_Factory implements Factory<ImageReaderPresenter> {
  private final Provider<DataManager> mDataManagerProvider;
  private final Provider<XMPPService> mXMPPServiceProvider;
  private final Provider<Activity> mActivityProvider;

  public ImageReaderPresenter_Factory(Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }

  /**
   * Builds a new presenter on every call, so any reuse across injections has to come from outside
   * this factory.
   */
  @Override
  public ImageReaderPresenter get() {
    return new ImageReaderPresenter(
        mDataManagerProvider.get(), mXMPPServiceProvider.get(), mActivityProvider.get());
  }

  /**
   * Wraps the given providers without calling them, which defers resolving them until get runs.
   */
  public static Factory<ImageReaderPresenter> create(Provider<DataManager> mDataManagerProvider,
      Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider) {
    return new ImageReaderPresenter_Factory(
        mDataManagerProvider, mXMPPServiceProvider, mActivityProvider);
  }
}
