/*
 * Dagger injector for Sp04DrainPumpActivity. create wraps a presenter Provider. Each injectMembers
 * call takes a presenter from that Provider and stores it in the activity's mPresenter through
 * BaseActivity's injection helper.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sp04.Sp04DrainPumpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Sp04DrainPumpActivity_MembersInjector
    implements MembersInjector<Sp04DrainPumpActivity> {
  private final Provider<Sp04DrainPumpPresenter> mPresenterProvider;

  public Sp04DrainPumpActivity_MembersInjector(
      Provider<Sp04DrainPumpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Sp04DrainPumpActivity> create(
      Provider<Sp04DrainPumpPresenter> mPresenterProvider) {
    return new Sp04DrainPumpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Sp04DrainPumpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
