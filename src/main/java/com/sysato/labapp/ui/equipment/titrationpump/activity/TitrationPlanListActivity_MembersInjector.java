/*
 * Gives a TitrationPlanListActivity its presenter through Dagger. create or the constructor keeps
 * a presenter Provider, and injectMembers takes one presenter from it and hands it to the
 * BaseActivity injector, which sets the activity's presenter field.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPlanListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitrationPlanListActivity_MembersInjector implements MembersInjector<TitrationPlanListActivity> {
  private final Provider<TitrationPlanListPresenter> mPresenterProvider;

  public TitrationPlanListActivity_MembersInjector(Provider<TitrationPlanListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TitrationPlanListActivity> create(Provider<TitrationPlanListPresenter> mPresenterProvider) {
    return new TitrationPlanListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TitrationPlanListActivity instance) {
    // get() is called on every injection, so whether two activities share one presenter depends on
    // the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
