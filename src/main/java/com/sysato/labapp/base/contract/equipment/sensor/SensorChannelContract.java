/*
 * Declares a sensor channel presenter for refreshing, setting alarms by memo and an int enable
 * value, removing from a group by unit id and port, and searching by memo, with a view that takes
 * nested lists of SensorsBean.
 */
package com.sysato.labapp.base.contract.equipment.sensor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.SensorChannleBean;

import java.util.List;

public interface SensorChannelContract {

    interface Presenter extends BasePresenter<View> {
        void refreshData();
        void setAlarm(String memo, int enable);
        void removeFromgroup( String unitId, String port);
        void searchSensor(String memo);
    }

    interface View extends BaseView {
        void refreshView(List<List<SensorChannleBean.DetailBean.SensorsBean>> data);
    }

}
