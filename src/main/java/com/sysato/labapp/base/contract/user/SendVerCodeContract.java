/*
 * Declares empty view and presenter interfaces, adding no members beyond BaseView and
 * BasePresenter.
 */
package com.sysato.labapp.base.contract.user;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

/**
 * Description：发送验证码
 */
public interface SendVerCodeContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
