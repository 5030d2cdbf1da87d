/*
 * Supplies TitrationPumpModeActivity with its presenter. create wraps a presenter Provider, and
 * injectMembers takes one presenter from it and sets it on the activity through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpModePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TitrationPumpModeActivity_MembersInjector
    implements MembersInjector<TitrationPumpModeActivity> {
  private final Provider<TitrationPumpModePresenter> mPresenterProvider;

  public TitrationPumpModeActivity_MembersInjector(
      Provider<TitrationPumpModePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TitrationPumpModeActivity> create(
      Provider<TitrationPumpModePresenter> mPresenterProvider) {
    return new TitrationPumpModeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TitrationPumpModeActivity instance) {
    // get() is called on every injection, so whether two activities share a presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
