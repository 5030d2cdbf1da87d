/*
 * Supplies AddDeviceActivity with its presenter. injectMembers takes a presenter from the stored
 * provider and hands it, together with the activity, to the base activity's presenter injector.
 * create is a static factory that matches the constructor.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.monitor.AddDevicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddDeviceActivity_MembersInjector implements MembersInjector<AddDeviceActivity> {
  private final Provider<AddDevicePresenter> mPresenterProvider;

  public AddDeviceActivity_MembersInjector(Provider<AddDevicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddDeviceActivity> create(
      Provider<AddDevicePresenter> mPresenterProvider) {
    return new AddDeviceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddDeviceActivity instance) {
    // The provider is read on each injectMembers call rather than once in the constructor.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
