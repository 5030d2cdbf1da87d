/*
 * Dagger MembersInjector for TitrationPumpManualActivity. It sets the presenter field that the
 * activity inherits from BaseActivity to the instance the provider returns, and this happens when
 * the activity's initInject calls its component's inject method.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpManualPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitrationPumpManualActivity_MembersInjector
    implements MembersInjector<TitrationPumpManualActivity> {
  private final Provider<TitrationPumpManualPresenter> mPresenterProvider;

  public TitrationPumpManualActivity_MembersInjector(
      Provider<TitrationPumpManualPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TitrationPumpManualActivity> create(
      Provider<TitrationPumpManualPresenter> mPresenterProvider) {
    return new TitrationPumpManualActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TitrationPumpManualActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
