/*
 * Supplies a FlowCalibrationActivity with its presenter. The Provider given to the constructor or
 * to create is kept, and each injectMembers call takes a presenter from it and passes it to the
 * BaseActivity helper, which fills the activity's mPresenter field.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.FlowCalibrationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlowCalibrationActivity_MembersInjector implements MembersInjector<FlowCalibrationActivity> {
  private final Provider<FlowCalibrationPresenter> mPresenterProvider;

  public FlowCalibrationActivity_MembersInjector(
      Provider<FlowCalibrationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FlowCalibrationActivity> create(
      Provider<FlowCalibrationPresenter> mPresenterProvider) {
    return new FlowCalibrationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FlowCalibrationActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
