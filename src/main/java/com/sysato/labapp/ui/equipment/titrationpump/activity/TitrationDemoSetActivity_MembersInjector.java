/*
 * Injects a TitrationDemoSetPresenter into TitrationDemoSetActivity: the provider is kept from
 * construction, and each injectMembers call takes one presenter from it and stores it through the
 * base activity's mPresenter injector.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationDemoSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitrationDemoSetActivity_MembersInjector implements MembersInjector<TitrationDemoSetActivity> {
  private final Provider<TitrationDemoSetPresenter> mPresenterProvider;

  public TitrationDemoSetActivity_MembersInjector(Provider<TitrationDemoSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TitrationDemoSetActivity> create(
      Provider<TitrationDemoSetPresenter> mPresenterProvider) {
    return new TitrationDemoSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TitrationDemoSetActivity instance) {
    // Calls get() once per injection; whether that yields a new or a shared presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
