/*
 * Supplies a DCSwitchFragment with its presenter under Dagger. The factory and the constructor
 * only keep the provider; each injectMembers call asks that provider for a presenter and hands it
 * to the base fragment's injector for storing in the fragment.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.fragment;

import com.sysato.labapp.base.BaseFragment_MembersInjector;
import com.sysato.labapp.presenter.equipment.multipleswitch.DCSwitchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DCSwitchFragment_MembersInjector implements MembersInjector<DCSwitchFragment> {
  private final Provider<DCSwitchPresenter> mPresenterProvider;

  public DCSwitchFragment_MembersInjector(Provider<DCSwitchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DCSwitchFragment> create(
      Provider<DCSwitchPresenter> mPresenterProvider) {
    return new DCSwitchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DCSwitchFragment instance) {
    // Whether each call gets a new presenter or a shared one depends on how the provider is
    // scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
