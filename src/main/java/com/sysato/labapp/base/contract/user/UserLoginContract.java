/*
 * Links a login view, which supplies the entered user name and password and can close itself, with
 * a presenter that logs in.
 */
package com.sysato.labapp.base.contract.user;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

/**
 * Description：登录接口
 */
public interface UserLoginContract {

    interface View extends BaseView {
        void finishActivity();
        String getUserName();
        String getPwd();
    }

    interface Presenter extends BasePresenter<View> {
        void login(String userName, String password);
    }
}
