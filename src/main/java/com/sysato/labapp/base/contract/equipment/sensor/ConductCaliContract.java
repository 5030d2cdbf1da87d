/*
 * Declares a calibration presenter and view for a sensor unit: presenter calls take a unit id,
 * with channel, int type and double values for calibration, plus looping and destroy flags set
 * together, and the view receives live readings as a JSONArray, resets one channel, or stops.
 */
package com.sysato.labapp.base.contract.equipment.sensor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

import org.json.JSONArray;

public interface ConductCaliContract {
    interface Presenter extends BasePresenter<View> {
        void searchSensorLive( String unitId);

        void orpCali(String unitId, int channel, int type, double calibrationPoint, double ph_temperature_value);

        void stopTarget( String unitId);

        void sensorTarget( String unitId, int channel, int type, double value);
        void setState(boolean isLooper ,boolean isDestory);

    }

    interface View extends BaseView{
        void refreshLiveValue(JSONArray jsonArray);

        void resetView(int channel);

        void stopCali();
    }
}
