/*
 * Dagger factory that creates a new TitrationTempPresenter on each get() call. It keeps providers
 * for the XMPP service, the Activity and the Gson parser, and asks each one for an instance only
 * then.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitrationTempPresenter_Factory
  implements Factory<TitrationTempPresenter>
{
  private final Provider<Activity> mActivityProvider;
  private final Provider<XMPPService> mXMPPServiceProvider;
  private final Provider<Gson> gsonProvider;
  
  public TitrationTempPresenter_Factory(Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider, Provider<Gson> gsonProvider)
  {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
    this.gsonProvider = gsonProvider;
  }
  
  /**
   * Static entry point that wraps the three providers in a new factory without reading any of
   * them.
   */
  public static Factory<TitrationTempPresenter> create(Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider, Provider<Gson> gsonProvider)
  {
    return new TitrationTempPresenter_Factory(mXMPPServiceProvider, mActivityProvider, gsonProvider);
  }
  
  @Override
  public TitrationTempPresenter get()
  {
    // Argument order follows the presenter's constructor: service, Activity, then Gson.
    return new TitrationTempPresenter(mXMPPServiceProvider.get(), mActivityProvider.get(), gsonProvider.get());
  }
}
