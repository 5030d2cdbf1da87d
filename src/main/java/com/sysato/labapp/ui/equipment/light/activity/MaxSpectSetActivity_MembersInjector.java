/*
 * Dagger members injector for MaxSpectSetActivity. It holds a provider for the presenter, and on
 * each injectMembers call it passes whatever the provider returns to the shared BaseActivity
 * injector, which sets the activity's mPresenter.
 */
package com.sysato.labapp.ui.equipment.light.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.light.MaxSpectSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaxSpectSetActivity_MembersInjector implements MembersInjector<MaxSpectSetActivity> {
  private final Provider<MaxSpectSetPresenter> mPresenterProvider;

  public MaxSpectSetActivity_MembersInjector(Provider<MaxSpectSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaxSpectSetActivity> create(
      Provider<MaxSpectSetPresenter> mPresenterProvider) {
    return new MaxSpectSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaxSpectSetActivity instance) {
    // The provider is queried on every injection, so whether instances are shared depends on how
    // the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
