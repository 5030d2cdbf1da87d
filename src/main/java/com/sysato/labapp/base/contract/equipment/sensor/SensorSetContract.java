/*
 * Declares a sensor-unit settings presenter for version lookup by memo, update by url, name and
 * tag, nicknaming, and two memo-keyed delete calls, with a view that takes version fields, marks a
 * new version or goes back.
 */
package com.sysato.labapp.base.contract.equipment.sensor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface SensorSetContract {
    interface Presenter extends BasePresenter<View> {
        void searchVer(String memo);
        void updateVersion(String url, String name, String tag);
        void setNick(String memo, String name);
        void deleteSensorUnit(String memo);
        void DeleteRainforestUnit(String memo);
    }

    interface View extends BaseView {
        void setVer(String tag, String url, String body , String date);
        void setNewVer();
        void backView();
    }
}
