/*
 * Dagger MembersInjector for TitrationPumpListActivity. It fills the activity's presenter field
 * with an instance taken from the provider each time injectMembers runs, which happens when the
 * activity's initInject calls its component's inject.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitrationPumpListActivity_MembersInjector
    implements MembersInjector<TitrationPumpListActivity> {
  private final Provider<TitrationPumpListPresenter> mPresenterProvider;

  public TitrationPumpListActivity_MembersInjector(
      Provider<TitrationPumpListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TitrationPumpListActivity> create(
      Provider<TitrationPumpListPresenter> mPresenterProvider) {
    return new TitrationPumpListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TitrationPumpListActivity instance) {
    // The field lives in BaseActivity, so its injector helper sets it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
