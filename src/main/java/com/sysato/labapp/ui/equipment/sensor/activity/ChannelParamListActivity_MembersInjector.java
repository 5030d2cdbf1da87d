/*
 * Fills the presenter field of a ChannelParamListActivity. It holds a provider and, on each
 * injection, passes the instance the provider returns to the base activity's presenter setter. The
 * static create method is a shortcut for building the injector from a provider.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sensor.ChannelParamListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelParamListActivity_MembersInjector implements MembersInjector<ChannelParamListActivity> {
  private final Provider<ChannelParamListPresenter> mPresenterProvider;

  public ChannelParamListActivity_MembersInjector(
      Provider<ChannelParamListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChannelParamListActivity> create(
      Provider<ChannelParamListPresenter> mPresenterProvider) {
    return new ChannelParamListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChannelParamListActivity instance) {
    // The provider is asked for a presenter on every call, so each injected activity gets whatever
    // instance the provider hands out at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
