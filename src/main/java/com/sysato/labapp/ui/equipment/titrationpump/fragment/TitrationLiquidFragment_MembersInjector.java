/*
 * Injects the fragment's presenter by taking one from the supplied provider. The injector then
 * hands it to the base fragment's presenter injector, which sets the presenter field.
 */
package com.sysato.labapp.ui.equipment.titrationpump.fragment;

import com.sysato.labapp.base.BaseFragment_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationLiquidPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitrationLiquidFragment_MembersInjector implements MembersInjector<TitrationLiquidFragment> {
  private final Provider<TitrationLiquidPresenter> mPresenterProvider;

  public TitrationLiquidFragment_MembersInjector(Provider<TitrationLiquidPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TitrationLiquidFragment> create(Provider<TitrationLiquidPresenter> mPresenterProvider) {
    return new TitrationLiquidFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TitrationLiquidFragment instance) {
    // The provider is queried on each injectMembers call, and the base class's injector assigns
    // the result to mPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
