/*
 * Supplies an AntiChemicalActivity with its presenter. The Provider given to the constructor or to
 * create is kept, and each injectMembers call takes a presenter from it and passes it to the
 * BaseActivity helper, which fills the activity's mPresenter field.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.AntiChemicalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AntiChemicalActivity_MembersInjector implements MembersInjector<AntiChemicalActivity> {
  private final Provider<AntiChemicalPresenter> mPresenterProvider;

  public AntiChemicalActivity_MembersInjector(Provider<AntiChemicalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AntiChemicalActivity> create(
      Provider<AntiChemicalPresenter> mPresenterProvider) {
    return new AntiChemicalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AntiChemicalActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
