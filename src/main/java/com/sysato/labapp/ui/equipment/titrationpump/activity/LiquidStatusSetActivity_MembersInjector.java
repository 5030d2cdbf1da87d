/*
 * Supplies a LiquidStatusSetActivity with its presenter. The Provider given to the constructor or
 * to create is kept, and each injectMembers call takes a presenter from it and passes it to the
 * BaseActivity helper, which fills the activity's mPresenter field.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.LiquidStatusSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiquidStatusSetActivity_MembersInjector implements MembersInjector<LiquidStatusSetActivity> {
  private final Provider<LiquidStatusSetPresenter> mPresenterProvider;

  public LiquidStatusSetActivity_MembersInjector(
      Provider<LiquidStatusSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiquidStatusSetActivity> create(
      Provider<LiquidStatusSetPresenter> mPresenterProvider) {
    return new LiquidStatusSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiquidStatusSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
