/*
 * Gives a TitrationPumpChannelActivity its presenter through Dagger. The provider given to create
 * or the constructor is kept, and each injectMembers call takes one presenter from it and hands it
 * to the BaseActivity injector.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitrationPumpChannelActivity_MembersInjector implements MembersInjector<TitrationPumpChannelActivity> {
  private final Provider<TitrationPumpChannelPresenter> mPresenterProvider;

  public TitrationPumpChannelActivity_MembersInjector(Provider<TitrationPumpChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TitrationPumpChannelActivity> create(Provider<TitrationPumpChannelPresenter> mPresenterProvider) {
    return new TitrationPumpChannelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TitrationPumpChannelActivity instance) {
    // There is one get() per injection, so a re-created activity receives whatever the provider's
    // scope yields.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
