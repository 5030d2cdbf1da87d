/*
 * Couples a per-sensor settings presenter, covering lookup, high and low double thresholds,
 * nickname, alarm switch and a memo-keyed conduct call, with a view taking one SensorsBean or a
 * double conduct value.
 */
package com.sysato.labapp.base.contract.equipment.sensor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.SensorChannleBean;

public interface SensorChannelSetContract {

    interface Presenter extends BasePresenter<View> {
        void searchData(String unitId, String memo, int alarmConditio, int channel);
        void setSensorThreshold( String unitId, double high, double low);
        void setSensorNick( String sensorId, String name);
        /**
         * The alarm switch is a boolean here, while SensorChannelContract.setAlarm passes an int
         * enable.
         */
        void setAlarmSwitch( String sensorId, boolean isCheck);
        void setConduct(String memo);
    }

    interface View extends BaseView {
        void refreshView(SensorChannleBean.DetailBean.SensorsBean sensorsBean);
        void refreshConduct(double conduct);
    }
}
