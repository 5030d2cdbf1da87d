/*
 * Dagger members injector for ImportantActivity: it keeps a provider of ImportantPresenter. Each
 * injectMembers call takes an instance from the provider and stores it in the activity's presenter
 * field through the BaseActivity injector.
 */
package com.sysato.labapp.ui.mian.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.main.ImportantPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportantActivity_MembersInjector implements MembersInjector<ImportantActivity> {
  private final Provider<ImportantPresenter> mPresenterProvider;

  public ImportantActivity_MembersInjector(Provider<ImportantPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ImportantActivity> create(
      Provider<ImportantPresenter> mPresenterProvider) {
    return new ImportantActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ImportantActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
