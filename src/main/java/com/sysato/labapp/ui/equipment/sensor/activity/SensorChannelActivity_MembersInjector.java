/*
 * Dagger injector for SensorChannelActivity: create wraps a presenter provider, and injectMembers
 * takes a presenter from provider.get() and assigns it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.sensor.SensorChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorChannelActivity_MembersInjector implements MembersInjector<SensorChannelActivity> {
    private final Provider<SensorChannelPresenter> mPresenterProvider;

    public SensorChannelActivity_MembersInjector(Provider<SensorChannelPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SensorChannelActivity> create(Provider<SensorChannelPresenter> mPresenterProvider) {
        return new SensorChannelActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SensorChannelActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
