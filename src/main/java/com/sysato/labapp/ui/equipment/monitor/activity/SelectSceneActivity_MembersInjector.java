/*
 * Injects a SelectScenePresenter into a SelectSceneActivity. Each injectMembers call takes one
 * instance from the wrapped Provider.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.monitor.SelectScenePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectSceneActivity_MembersInjector implements MembersInjector<SelectSceneActivity> {
    private final Provider<SelectScenePresenter> mPresenterProvider;

    public SelectSceneActivity_MembersInjector(Provider<SelectScenePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SelectSceneActivity> create(Provider<SelectScenePresenter> mPresenterProvider) {
        return new SelectSceneActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SelectSceneActivity instance) {
        // The presenter field is declared in BaseActivity, so the base injector's static setter
        // assigns it.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
