/*
 * Gives the pump-channel screen its presenter. The provider handed to create is kept, and each
 * injectMembers call takes an instance from it and stores it on the screen through BaseActivity's
 * shared injector, filling the mPresenter field the base class holds.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Sp04PumpChannelActivity_MembersInjector implements MembersInjector<Sp04PumpChannelActivity> {
  private final Provider<Sp04PumpChannelPresenter> mPresenterProvider;

  public Sp04PumpChannelActivity_MembersInjector(Provider<Sp04PumpChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Sp04PumpChannelActivity> create(Provider<Sp04PumpChannelPresenter> mPresenterProvider) {
    return new Sp04PumpChannelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Sp04PumpChannelActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
