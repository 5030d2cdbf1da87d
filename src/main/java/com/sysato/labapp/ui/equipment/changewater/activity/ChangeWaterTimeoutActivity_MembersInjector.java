/*
 * Gives a ChangeWaterTimeoutActivity its presenter. injectMembers takes a value from the provider
 * on every call and stores it through the base activity's injector. The constructor and create
 * only keep the provider, so nothing is fetched until injection.
 */
package com.sysato.labapp.ui.equipment.changewater.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.changewater.ChangeWaterTimeoutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeWaterTimeoutActivity_MembersInjector implements MembersInjector<ChangeWaterTimeoutActivity> {
  private final Provider<ChangeWaterTimeoutPresenter> mPresenterProvider;

  public ChangeWaterTimeoutActivity_MembersInjector(
      Provider<ChangeWaterTimeoutPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeWaterTimeoutActivity> create(
      Provider<ChangeWaterTimeoutPresenter> mPresenterProvider) {
    return new ChangeWaterTimeoutActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeWaterTimeoutActivity instance) {
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
