/*
 * Supplies a PhCalibrationActivity with its presenter. Each injectMembers call takes a
 * PhCalibrationPresenter from the provider given to create or to the constructor. It then sets
 * that presenter through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sensor.PhCalibrationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhCalibrationActivity_MembersInjector implements MembersInjector<PhCalibrationActivity> {
  private final Provider<PhCalibrationPresenter> mPresenterProvider;

  public PhCalibrationActivity_MembersInjector(
      Provider<PhCalibrationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhCalibrationActivity> create(
      Provider<PhCalibrationPresenter> mPresenterProvider) {
    return new PhCalibrationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhCalibrationActivity instance) {
    // Nothing besides the presenter is set on the activity here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
