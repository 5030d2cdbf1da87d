/*
 * Pairs a settings view that adds nothing to BaseView with a presenter offering logout, log upload
 * and push-test actions.
 */
package com.sysato.labapp.base.contract.set;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

/**
 * Description: 设置界面接口
 */
public interface SetContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void logout();
        void uploadLog(int type,int todayMalfunctionNum, int todaySolveNum, int devices);
        void pushTest();
    }
}
