/*
 * A Dagger MembersInjector for SensorSetActivity. Each injectMembers call takes a presenter from
 * the provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which fills the
 * activity's mPresenter.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sensor.SensorSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorSetActivity_MembersInjector implements MembersInjector<SensorSetActivity> {
  private final Provider<SensorSetPresenter> mPresenterProvider;

  public SensorSetActivity_MembersInjector(Provider<SensorSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SensorSetActivity> create(
      Provider<SensorSetPresenter> mPresenterProvider) {
    return new SensorSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SensorSetActivity instance) {
    // get() is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
