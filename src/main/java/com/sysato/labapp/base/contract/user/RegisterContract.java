/*
 * Links a registration view, which is told to return to login or that a password reset succeeded,
 * with a presenter that registers an account or resets a password.
 */
package com.sysato.labapp.base.contract.user;

import android.app.Activity;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

/**
 * Description：注册界面接口
 */
public interface RegisterContract {

    interface View extends BaseView {
        void backUserLoginAct();
        void resetPwdSuccess(String value);
    }

    interface Presenter extends BasePresenter<View> {
        void register(Activity activity, String urlPath, String value, String pwd1);
        void resetPwd(String value, String phone, String verCode, String pwd);
    }
}
