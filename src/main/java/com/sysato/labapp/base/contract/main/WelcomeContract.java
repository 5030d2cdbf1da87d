/*
 * Pairs a View whose only action is jumpToMain with a Presenter whose only call is
 * judegePermisssion.
 */
package com.sysato.labapp.base.contract.main;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface WelcomeContract {
    public interface View extends BaseView {
        public void jumpToMain();
    }

    public interface Presenter extends BasePresenter<WelcomeContract.View> {
        public void judegePermisssion();
    }
}
