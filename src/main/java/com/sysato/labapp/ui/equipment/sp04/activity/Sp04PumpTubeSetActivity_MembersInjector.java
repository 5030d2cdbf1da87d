/*
 * Gives Sp04PumpTubeSetActivity its presenter: the Provider passed to the constructor or to create
 * is held and read each time injectMembers runs.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpTubeSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Sp04PumpTubeSetActivity_MembersInjector implements MembersInjector<Sp04PumpTubeSetActivity> {
  private final Provider<Sp04PumpTubeSetPresenter> mPresenterProvider;

  public Sp04PumpTubeSetActivity_MembersInjector(Provider<Sp04PumpTubeSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Sp04PumpTubeSetActivity> create(Provider<Sp04PumpTubeSetPresenter> mPresenterProvider) {
    return new Sp04PumpTubeSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Sp04PumpTubeSetActivity instance) {
    // Reads provider.get() on every call and stores the result through BaseActivity's presenter
    // setter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
