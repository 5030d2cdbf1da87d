/*
 * Dagger members injector for RainforestSetActivity. Each injectMembers call takes a presenter
 * from the provider and hands it to the base activity's injector, which sets the presenter field.
 */
package com.sysato.labapp.ui.equipment;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.RainforestSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RainforestSetActivity_MembersInjector
  implements MembersInjector<RainforestSetActivity> {
  private final Provider<RainforestSetPresenter> mPresenterProvider;

  public RainforestSetActivity_MembersInjector(
      Provider<RainforestSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RainforestSetActivity> create(
      Provider<RainforestSetPresenter> mPresenterProvider) {
    return new RainforestSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RainforestSetActivity instance) {
    // Calls get() once per injection. Whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
