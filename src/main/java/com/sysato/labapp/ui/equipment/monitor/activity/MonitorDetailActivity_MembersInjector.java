/*
 * Fills the presenter into a MonitorDetailActivity by taking a fresh instance from the given
 * provider each time members are injected.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.monitor.MonitorDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MonitorDetailActivity_MembersInjector implements MembersInjector<MonitorDetailActivity> {
  // Source of presenter instances, one per injectMembers call.
  private final Provider<MonitorDetailPresenter> mPresenterProvider;

  public MonitorDetailActivity_MembersInjector(
      Provider<MonitorDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonitorDetailActivity> create(
      Provider<MonitorDetailPresenter> mPresenterProvider) {
    return new MonitorDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonitorDetailActivity instance) {
    // Delegates the field assignment to the base activity's injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
