/*
 * A Dagger MembersInjector for SensorStateDetailActivity. Each injectMembers call takes one
 * presenter from the provider and passes it to BaseActivity_MembersInjector.injectMPresenter to
 * fill the activity's mPresenter.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sensor.SensorStateDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorStateDetailActivity_MembersInjector implements MembersInjector<SensorStateDetailActivity> {
  private final Provider<SensorStateDetailPresenter> mPresenterProvider;

  public SensorStateDetailActivity_MembersInjector(
      Provider<SensorStateDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SensorStateDetailActivity> create(
      Provider<SensorStateDetailPresenter> mPresenterProvider) {
    return new SensorStateDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SensorStateDetailActivity instance) {
    // get() runs on each injection, so presenter sharing follows the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
