/*
 * Dagger member injector for the fragment: each injectMembers call takes a presenter from the
 * provider and hands it to the base fragment's presenter injection, which sets the fragment's
 * presenter field.
 */
package com.sysato.labapp.ui.user.fragment;

import com.sysato.labapp.base.BaseFragment_MembersInjector;
import com.sysato.labapp.presenter.user.HomePageAdoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageAdoutFragment_MembersInjector implements MembersInjector<HomePageAdoutFragment> {
  private final Provider<HomePageAdoutPresenter> mPresenterProvider;

  public HomePageAdoutFragment_MembersInjector(
      Provider<HomePageAdoutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomePageAdoutFragment> create(
      Provider<HomePageAdoutPresenter> mPresenterProvider) {
    return new HomePageAdoutFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomePageAdoutFragment instance) {
    // Calls get() on every injection, so the provider's scope decides whether the same presenter
    // is reused.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
