/*
 * Injector that fills BaseActivity's mPresenter. injectMembers asks the provider for a presenter
 * on each call and hands it to the static injectMPresenter, which only assigns the field.
 */
package com.sysato.labapp.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field declared on BaseActivity; the per-activity injectors and the activity
 * component all go through injectMPresenter.
 */
public final class BaseActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseActivity<T>> create(Provider<T> mPresenterProvider) {
        return new BaseActivity_MembersInjector<T>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<T> instance) {
        // A fresh get on every injection, so whether activities share a presenter depends on the
        // provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <T extends BasePresenter> void injectMPresenter(BaseActivity<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
