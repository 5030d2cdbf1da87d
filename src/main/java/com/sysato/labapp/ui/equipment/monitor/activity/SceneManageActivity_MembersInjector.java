/*
 * Supplies SceneManageActivity's presenter through Dagger. create wraps a Provider of
 * SceneManagePresenter, and injectMembers takes one from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the given activity.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.monitor.SceneManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneManageActivity_MembersInjector implements MembersInjector<SceneManageActivity> {
  private final Provider<SceneManagePresenter> mPresenterProvider;

  public SceneManageActivity_MembersInjector(Provider<SceneManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SceneManageActivity> create(
      Provider<SceneManagePresenter> mPresenterProvider) {
    return new SceneManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SceneManageActivity instance) {
    // Calls get once per injection, so whether activities share a presenter depends on how the
    // Provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
