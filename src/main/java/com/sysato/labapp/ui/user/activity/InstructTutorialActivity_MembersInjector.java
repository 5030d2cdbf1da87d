/*
 * Dagger member injector for InstructTutorialActivity that assigns its presenter. Each
 * injectMembers call takes a value from the provider and hands it to the base activity's injector,
 * so the activity's mPresenter is set once initInject runs.
 */
package com.sysato.labapp.ui.user.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.user.InstructTutorialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstructTutorialActivity_MembersInjector implements MembersInjector<InstructTutorialActivity> {
  private final Provider<InstructTutorialPresenter> mPresenterProvider;

  public InstructTutorialActivity_MembersInjector(
      Provider<InstructTutorialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstructTutorialActivity> create(
      Provider<InstructTutorialPresenter> mPresenterProvider) {
    return new InstructTutorialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstructTutorialActivity instance) {
    // Whether this is a new or shared presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
