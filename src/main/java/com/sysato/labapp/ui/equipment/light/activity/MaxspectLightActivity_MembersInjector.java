/*
 * Dagger members injector for MaxspectLightActivity. It stores a presenter provider, and on each
 * injectMembers call it hands the provided MaxspectLightPresenter to the BaseActivity injector,
 * which assigns the activity's mPresenter field.
 */
package com.sysato.labapp.ui.equipment.light.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.light.MaxspectLightPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaxspectLightActivity_MembersInjector implements MembersInjector<MaxspectLightActivity> {
  private final Provider<MaxspectLightPresenter> mPresenterProvider;

  public MaxspectLightActivity_MembersInjector(Provider<MaxspectLightPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MaxspectLightActivity> create(
      Provider<MaxspectLightPresenter> mPresenterProvider) {
    return new MaxspectLightActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MaxspectLightActivity instance) {
    // A presenter is fetched for every injected instance, and the provider's scope decides whether
    // the same one is reused.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
