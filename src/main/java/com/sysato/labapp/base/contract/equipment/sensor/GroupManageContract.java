/*
 * Pairs presenter calls that add a sensor to, or remove it from, a group, each naming it by unit
 * id and port string, with a view offering only backView.
 */
package com.sysato.labapp.base.contract.equipment.sensor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface GroupManageContract {

    interface Presenter extends BasePresenter<View> {
        void removeSensorFromGroup(String unitId, String port);
        void addSensorToGroup(String unitId, String port);
    }

    interface View extends BaseView {
        void backView();

    }
}
