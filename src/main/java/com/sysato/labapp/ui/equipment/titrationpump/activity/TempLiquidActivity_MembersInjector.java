/*
 * Injects the presenter into a TempLiquidActivity: create wraps a presenter provider, and each
 * injectMembers call takes one presenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.TempLiquidPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TempLiquidActivity_MembersInjector implements MembersInjector<TempLiquidActivity> {
  private final Provider<TempLiquidPresenter> mPresenterProvider;

  public TempLiquidActivity_MembersInjector(Provider<TempLiquidPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TempLiquidActivity> create(
      Provider<TempLiquidPresenter> mPresenterProvider) {
    return new TempLiquidActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TempLiquidActivity instance) {
    // get() runs on every call, so injecting the same activity again may assign a different
    // presenter unless the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
