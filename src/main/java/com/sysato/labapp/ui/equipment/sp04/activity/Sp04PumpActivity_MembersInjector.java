/*
 * Gives the pump-list screen its presenter. injectMembers takes one instance from the provider
 * passed to create or to the constructor and stores it through the shared BaseActivity injector,
 * which must run before the screen uses mPresenter.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Sp04PumpActivity_MembersInjector implements MembersInjector<Sp04PumpActivity> {
  private final Provider<Sp04PumpPresenter> mPresenterProvider;

  public Sp04PumpActivity_MembersInjector(Provider<Sp04PumpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Sp04PumpActivity> create(
      Provider<Sp04PumpPresenter> mPresenterProvider) {
    return new Sp04PumpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Sp04PumpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
