/*
 * Dagger members injector for TitrationTempFragment. It holds a provider of
 * TitrationTempPresenter, and on each injection takes a presenter from it and passes it to the
 * base fragment's presenter injection.
 */
package com.sysato.labapp.ui.equipment.titrationpump.fragment;

import com.sysato.labapp.base.BaseFragment_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationTempPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitrationTempFragment_MembersInjector implements MembersInjector<TitrationTempFragment> {
  private final Provider<TitrationTempPresenter> mPresenterProvider;

  public TitrationTempFragment_MembersInjector(Provider<TitrationTempPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TitrationTempFragment> create(
      Provider<TitrationTempPresenter> mPresenterProvider) {
    return new TitrationTempFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TitrationTempFragment instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
