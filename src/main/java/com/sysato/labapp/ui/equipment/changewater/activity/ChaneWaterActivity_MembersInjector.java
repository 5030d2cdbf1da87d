/*
 * Dagger members injector for ChaneWaterActivity: injectMembers gets a ChangeWaterPresenter from
 * the provider and passes it, with the instance, to BaseActivity_MembersInjector.injectMPresenter.
 * The static create factory does the same as the constructor.
 */
package com.sysato.labapp.ui.equipment.changewater.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.changewater.ChangeWaterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChaneWaterActivity_MembersInjector implements MembersInjector<ChaneWaterActivity> {
  /**
   * Asked once for each injectMembers call; whether each call gets a new presenter depends on how
   * the provider is scoped.
   */
  private final Provider<ChangeWaterPresenter> mPresenterProvider;

  public ChaneWaterActivity_MembersInjector(Provider<ChangeWaterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChaneWaterActivity> create(
      Provider<ChangeWaterPresenter> mPresenterProvider) {
    return new ChaneWaterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChaneWaterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
