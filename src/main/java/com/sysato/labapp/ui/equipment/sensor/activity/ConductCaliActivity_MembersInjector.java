/*
 * Supplies ConductCaliActivity's presenter. create wraps a Provider, and each injectMembers call
 * obtains a presenter from it and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sensor.ConductCaliPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ConductCaliActivity_MembersInjector implements MembersInjector<ConductCaliActivity> {
  /**
   * Kept for the injector's lifetime; get() is called only inside injectMembers, never at
   * construction.
   */
  private final Provider<ConductCaliPresenter> mPresenterProvider;

  public ConductCaliActivity_MembersInjector(Provider<ConductCaliPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConductCaliActivity> create(
      Provider<ConductCaliPresenter> mPresenterProvider) {
    return new ConductCaliActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConductCaliActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
