/*
 * Fills HomepageActivity's presenter field from a Provider, handing the assignment to
 * BaseActivity_MembersInjector.
 */
package com.sysato.labapp.ui.user.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.user.HomepagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepageActivity_MembersInjector
    implements MembersInjector<HomepageActivity> {
  private final Provider<HomepagePresenter> mPresenterProvider;

  public HomepageActivity_MembersInjector(
      Provider<HomepagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomepageActivity> create(
      Provider<HomepagePresenter> mPresenterProvider) {
    return new HomepageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomepageActivity instance) {
    // Calls get on each injection, so whether instances are shared depends on how the provider is
    // scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
