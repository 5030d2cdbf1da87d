/*
 * Supplies a GroupManageActivity with its presenter. Each injectMembers call takes a
 * GroupManagePresenter from the provider given to create or to the constructor. It then sets that
 * presenter through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sensor.GroupManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupManageActivity_MembersInjector implements MembersInjector<GroupManageActivity> {
  private final Provider<GroupManagePresenter> mPresenterProvider;

  public GroupManageActivity_MembersInjector(Provider<GroupManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupManageActivity> create(
      Provider<GroupManagePresenter> mPresenterProvider) {
    return new GroupManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupManageActivity instance) {
    // Only the presenter is set here; no other field of the activity is touched.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
