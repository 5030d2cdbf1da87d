/*
 * Pairs an empty view with a presenter typed on it, so both carry only what BaseView and
 * BasePresenter define.
 */
package com.sysato.labapp.base.contract.user;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

/**
 * Description：主页里面fragment的接口
 */
public interface HomePageAdoutContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
