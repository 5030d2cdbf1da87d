/*
 * Mirrors four integer settings, fresh and salt timeout and delay, as matching pairs: each
 * presenter method takes a monitorId and seconds, and the view method of the same name takes only
 * the seconds.
 */
package com.sysato.labapp.base.contract.equipment.changewater;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface ChangeWaterTimeoutContract {
    interface View extends BaseView {
        void setfreshTimeout(int sec);

        void setfreshDelay(int sec);

        void setsaltTimeout(int sec);

        void setsaltDelay(int sec);
    }

    interface Presenter extends BasePresenter<View> {
        void setfreshTimeout(String monitorId,int sec);

        void setfreshDelay(String monitorId,int sec);

        void setsaltTimeout(String monitorId,int sec);

        void setsaltDelay(String monitorId,int sec);
    }
}
