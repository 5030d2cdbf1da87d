/*
 * Supplies a PowerUnitActivity with its presenter under Dagger. The factory and the constructor
 * only keep the provider; each injectMembers call asks that provider for a presenter and passes it
 * to the base activity's injector for storing.
 */
package com.sysato.labapp.ui.equipment.power.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.power.PowerUnitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerUnitActivity_MembersInjector implements MembersInjector<PowerUnitActivity> {
  private final Provider<PowerUnitPresenter> mPresenterProvider;

  public PowerUnitActivity_MembersInjector(Provider<PowerUnitPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PowerUnitActivity> create(
      Provider<PowerUnitPresenter> mPresenterProvider) {
    return new PowerUnitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PowerUnitActivity instance) {
    // Whether each call gets a new presenter or a shared one depends on how the provider is
    // scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
