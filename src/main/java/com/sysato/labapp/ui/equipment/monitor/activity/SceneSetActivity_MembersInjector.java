/*
 * Injects a SceneSetPresenter into a SceneSetActivity. create wraps a Provider, and each
 * injectMembers call asks it for a presenter.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.equipment.monitor.SceneSetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneSetActivity_MembersInjector implements MembersInjector<SceneSetActivity> {
    private final Provider<SceneSetPresenter> mPresenterProvider;

    public SceneSetActivity_MembersInjector(Provider<SceneSetPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SceneSetActivity> create(Provider<SceneSetPresenter> mPresenterProvider) {
        return new SceneSetActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SceneSetActivity instance) {
        // The presenter field lives in BaseActivity, so assignment goes through the base class's
        // injector rather than a field of this activity.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
