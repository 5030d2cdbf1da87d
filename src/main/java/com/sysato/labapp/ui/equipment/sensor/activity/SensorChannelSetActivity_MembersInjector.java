/*
 * Supplies SensorChannelSetActivity with its presenter: each injectMembers call takes a presenter
 * from the provider and stores it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sensor.SensorChannelSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorChannelSetActivity_MembersInjector implements MembersInjector<SensorChannelSetActivity> {
  private final Provider<SensorChannelSetPresenter> mPresenterProvider;

  public SensorChannelSetActivity_MembersInjector(
      Provider<SensorChannelSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SensorChannelSetActivity> create(
      Provider<SensorChannelSetPresenter> mPresenterProvider) {
    return new SensorChannelSetActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Must run before the activity uses mPresenter.
   */
  @Override
  public void injectMembers(SensorChannelSetActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
