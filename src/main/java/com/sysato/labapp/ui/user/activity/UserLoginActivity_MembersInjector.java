/*
 * Dagger members injector that fills UserLoginActivity's presenter: create wraps a Provider, and
 * each injectMembers call takes a value from its get() and stores it in mPresenter through
 * BaseActivity_MembersInjector.
 */
package com.sysato.labapp.ui.user.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.user.UserLoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserLoginActivity_MembersInjector implements MembersInjector<UserLoginActivity> {
  private final Provider<UserLoginPresenter> mPresenterProvider;

  public UserLoginActivity_MembersInjector(Provider<UserLoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserLoginActivity> create(
      Provider<UserLoginPresenter> mPresenterProvider) {
    return new UserLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserLoginActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
