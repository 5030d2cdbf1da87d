/*
 * Dagger members injector for CommonSwitchFragment: it keeps a presenter provider and, on each
 * injection, takes a presenter from it and hands it to the base fragment's injector, which sets
 * the fragment's presenter.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.fragment;

import com.sysato.labapp.base.BaseFragment_MembersInjector;
import com.sysato.labapp.presenter.equipment.multipleswitch.CommonSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonSwitchFragment_MembersInjector implements MembersInjector<CommonSwitchFragment> {
  private final Provider<CommonSwitchPresenter> mPresenterProvider;

  public CommonSwitchFragment_MembersInjector(
      Provider<CommonSwitchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector.
   */
  public static MembersInjector<CommonSwitchFragment> create(
      Provider<CommonSwitchPresenter> mPresenterProvider) {
    return new CommonSwitchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommonSwitchFragment instance) {
    // The provider is asked again on every call, so whether a fragment receives a shared or a
    // fresh presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
