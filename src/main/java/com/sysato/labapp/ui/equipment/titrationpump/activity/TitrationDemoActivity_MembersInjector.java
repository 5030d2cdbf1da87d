/*
 * Injects the presenter into a TitrationDemoActivity through the base activity's helper; the
 * provider is held from construction and read only when injectMembers runs, so no presenter is
 * obtained until the activity is injected.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationDemoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TitrationDemoActivity_MembersInjector implements MembersInjector<TitrationDemoActivity> {
  private final Provider<TitrationDemoPresenter> mPresenterProvider;

  public TitrationDemoActivity_MembersInjector(Provider<TitrationDemoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TitrationDemoActivity> create(
      Provider<TitrationDemoPresenter> mPresenterProvider) {
    return new TitrationDemoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TitrationDemoActivity instance) {
    // One get() per call: the provider, not this class, decides whether the activity receives a
    // new presenter or a shared one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
