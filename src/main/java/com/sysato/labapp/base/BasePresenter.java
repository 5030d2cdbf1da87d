/*
 * Contract for presenters bound to a view between attachView and detachView.
 */
package com.sysato.labapp.base;

import android.support.annotation.NonNull;

public interface BasePresenter<T extends BaseView> {

    void attachView(@NonNull T view);

    void detachView();
}
