/*
 * Dagger factory that creates a new TitrationPumpModePresenter on each get() call. It stores the
 * XMPPService and Activity providers and asks them for an instance only at that moment.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.model.xmpp.XMPPService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TitrationPumpModePresenter_Factory
  implements Factory<TitrationPumpModePresenter>
{
  private final Provider<Activity> mActivityProvider;
  private final Provider<XMPPService> mXMPPServiceProvider;
  
  public TitrationPumpModePresenter_Factory(Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider)
  {
    this.mXMPPServiceProvider = mXMPPServiceProvider;
    this.mActivityProvider = mActivityProvider;
  }
  
  public static Factory<TitrationPumpModePresenter> create(Provider<XMPPService> mXMPPServiceProvider, Provider<Activity> mActivityProvider)
  {
    return new TitrationPumpModePresenter_Factory(mXMPPServiceProvider, mActivityProvider);
  }
  
  @Override
  public TitrationPumpModePresenter get()
  {
    // Arguments go in the order the presenter's constructor expects, service first, whatever order
    // the fields are declared in.
    return new TitrationPumpModePresenter(mXMPPServiceProvider.get(), mActivityProvider.get());
  }
}
