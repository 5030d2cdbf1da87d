/*
 * Supplies a SwitchModeSetActivity with its SwitchModeSetPresenter. injectMembers takes a
 * presenter from the provider given at construction or through create and passes it to
 * BaseActivity_MembersInjector.injectMPresenter together with the activity.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.multipleswitch.SwitchModeSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SwitchModeSetActivity_MembersInjector implements MembersInjector<SwitchModeSetActivity> {
  private final Provider<SwitchModeSetPresenter> mPresenterProvider;

  public SwitchModeSetActivity_MembersInjector(Provider<SwitchModeSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SwitchModeSetActivity> create(
      Provider<SwitchModeSetPresenter> mPresenterProvider) {
    return new SwitchModeSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SwitchModeSetActivity instance) {
    // get() is called on every injection, so whether separate activities share one presenter
    // depends entirely on how the provider is bound.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
