/*
 * Dagger members injector for DeviceVerInfoActivity. Each injectMembers call takes a presenter
 * from the provider and hands it to the base activity's injector, which sets the presenter field.
 */
package com.sysato.labapp.ui.equipment;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.DeviceVerInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceVerInfoActivity_MembersInjector
  implements MembersInjector<DeviceVerInfoActivity> {
  private final Provider<DeviceVerInfoPresenter> mPresenterProvider;

  public DeviceVerInfoActivity_MembersInjector(
      Provider<DeviceVerInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DeviceVerInfoActivity> create(
      Provider<DeviceVerInfoPresenter> mPresenterProvider) {
    return new DeviceVerInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DeviceVerInfoActivity instance) {
    // Calls get() once per injection. Whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
