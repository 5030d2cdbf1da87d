/*
 * Supplies TutorialActivity with its presenter for dependency injection. create wraps a Provider,
 * and each injectMembers call takes one TutorialPresenter from it and stores it in the activity
 * through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.sysato.labapp.ui.user.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.user.TutorialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<TutorialPresenter> mPresenterProvider;

  public TutorialActivity_MembersInjector(Provider<TutorialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<TutorialPresenter> mPresenterProvider) {
    return new TutorialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // get() is called once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
