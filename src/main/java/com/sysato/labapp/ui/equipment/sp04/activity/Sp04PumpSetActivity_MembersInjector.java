/*
 * Supplies the activity's presenter: each injectMembers call takes a presenter from the provider
 * and passes it, with the activity, to the base activity's injector.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Sp04PumpSetActivity_MembersInjector implements MembersInjector<Sp04PumpSetActivity> {
  private final Provider<Sp04PumpSetPresenter> mPresenterProvider;

  public Sp04PumpSetActivity_MembersInjector(Provider<Sp04PumpSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Sp04PumpSetActivity> create(
      Provider<Sp04PumpSetPresenter> mPresenterProvider) {
    return new Sp04PumpSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Sp04PumpSetActivity instance) {
    // The provider is asked again on every call, so it decides whether each activity shares a
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
