/*
 * Pairs an empty view with a presenter typed on it; neither adds members to BaseView or
 * BasePresenter.
 */
package com.sysato.labapp.base.contract.util;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

/**
 * Description: 公用的EditText
 */
public interface CommonEditTextContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {

    }
}
