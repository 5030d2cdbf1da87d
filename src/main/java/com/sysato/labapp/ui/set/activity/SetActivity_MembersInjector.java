/*
 * Dagger member injector for SetActivity: create wraps a SetPresenter provider, and each
 * injectMembers call takes one presenter from it and stores it on the activity.
 */
package com.sysato.labapp.ui.set.activity;

import com.sysato.labapp.base.BaseActivity_MembersInjector;
import com.sysato.labapp.presenter.set.SetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetActivity_MembersInjector implements MembersInjector<SetActivity> {
    private final Provider<SetPresenter> mPresenterProvider;

    public SetActivity_MembersInjector(Provider<SetPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SetActivity> create(Provider<SetPresenter> mPresenterProvider) {
        return new SetActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SetActivity instance) {
        // Delegates the field assignment to BaseActivity_MembersInjector, which owns mPresenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
