/*
 * Supplies SendVerCodeActivity's presenter for Dagger. It keeps a Provider of SendVerCodePresenter
 * and, on each injectMembers call, takes one presenter from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter; create is a static factory doing the same as the
 * constructor.
 */
package com.sysato.labapp.ui.user.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.user.SendVerCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendVerCodeActivity_MembersInjector implements MembersInjector<SendVerCodeActivity> {
  private final Provider<SendVerCodePresenter> mPresenterProvider;

  public SendVerCodeActivity_MembersInjector(Provider<SendVerCodePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendVerCodeActivity> create(
      Provider<SendVerCodePresenter> mPresenterProvider) {
    return new SendVerCodeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SendVerCodeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
