/*
 * Gives each HomeFragment a HomePresenter: every injectMembers call takes one presenter from the
 * wrapped Provider and hands it to the BaseFragment injector, which sets the fragment's presenter
 * field.
 */
package com.sysato.labapp.ui.mian.fragment;

import com.sysato.labapp.base.BaseFragment_MembersInjector;
import com.sysato.labapp.presenter.main.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new HomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
