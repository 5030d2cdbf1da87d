/*
 * Dagger member injector that gives a ChangeWaterSetActivity its presenter, handing it to the base
 * activity's injector.
 */
package com.sysato.labapp.ui.equipment.changewater.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.changewater.ChangeWaterSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeWaterSetActivity_MembersInjector
    implements MembersInjector<ChangeWaterSetActivity> {
  private final Provider<ChangeWaterSetPresenter> mPresenterProvider;

  public ChangeWaterSetActivity_MembersInjector(
      Provider<ChangeWaterSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeWaterSetActivity> create(
      Provider<ChangeWaterSetPresenter> mPresenterProvider) {
    return new ChangeWaterSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeWaterSetActivity instance) {
    // Takes one presenter from the provider on each injectMembers call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
