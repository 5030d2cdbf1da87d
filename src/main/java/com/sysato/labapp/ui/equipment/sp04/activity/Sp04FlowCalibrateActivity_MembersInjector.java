/*
 * Supplies the flow-calibrate screen with its presenter. create wraps a presenter provider, and
 * injectMembers takes an instance from that provider and stores it through the shared BaseActivity
 * injector, so the screen's base class holds mPresenter once injection has run.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sp04.Sp04FlowCalibratePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Sp04FlowCalibrateActivity_MembersInjector implements MembersInjector<Sp04FlowCalibrateActivity> {
  private final Provider<Sp04FlowCalibratePresenter> mPresenterProvider;

  public Sp04FlowCalibrateActivity_MembersInjector(Provider<Sp04FlowCalibratePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Sp04FlowCalibrateActivity> create(Provider<Sp04FlowCalibratePresenter> mPresenterProvider) {
    return new Sp04FlowCalibrateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Sp04FlowCalibrateActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
