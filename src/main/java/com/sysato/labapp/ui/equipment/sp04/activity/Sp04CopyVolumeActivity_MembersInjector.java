/*
 * Supplies the copy-volume activity's presenter: create wraps a Provider, and each injectMembers
 * call takes a value from it and passes it with the activity to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sp04.Sp04CopyVolumePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Sp04CopyVolumeActivity_MembersInjector implements MembersInjector<Sp04CopyVolumeActivity> {
  private final Provider<Sp04CopyVolumePresenter> mPresenterProvider;

  public Sp04CopyVolumeActivity_MembersInjector(Provider<Sp04CopyVolumePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<Sp04CopyVolumeActivity> create(
      Provider<Sp04CopyVolumePresenter> mPresenterProvider) {
    return new Sp04CopyVolumeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Sp04CopyVolumeActivity instance) {
    // get() is called on every injection, so whatever the provider returns then is used.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
