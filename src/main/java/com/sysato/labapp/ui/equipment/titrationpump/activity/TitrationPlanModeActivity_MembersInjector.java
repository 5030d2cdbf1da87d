/*
 * Gives a TitrationPlanModeActivity its presenter through Dagger. injectMembers takes a presenter
 * from the provider passed to create or the constructor and stores it via the BaseActivity
 * injector.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPlanModePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitrationPlanModeActivity_MembersInjector implements MembersInjector<TitrationPlanModeActivity> {
  private final Provider<TitrationPlanModePresenter> mPresenterProvider;

  public TitrationPlanModeActivity_MembersInjector(Provider<TitrationPlanModePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TitrationPlanModeActivity> create(Provider<TitrationPlanModePresenter> mPresenterProvider) {
    return new TitrationPlanModeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TitrationPlanModeActivity instance) {
    // The activity's initEventAndData calls mPresenter at once, so this has to run before it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
