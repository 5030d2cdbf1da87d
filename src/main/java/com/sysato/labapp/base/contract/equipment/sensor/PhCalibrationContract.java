/*
 * Declares a calibration presenter taking a sensor unit id, channel, int type and double
 * calibration point, plus a view that resets by channel and takes a boolean stop result.
 */
package com.sysato.labapp.base.contract.equipment.sensor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface PhCalibrationContract {
    interface Presenter extends BasePresenter<View> {
        void searchSensorLive( String unitId);

        void phCalibration(String sensorUnitId,int channel, int type,double calibrationPoint);

        void stopCalibration(String unitId);

        void setState(boolean isState);
        /**
         * Overloads setState with a destroy flag; the one-argument form omits it, and setDestory
         * takes that flag on its own.
         */
        void setState(boolean isState ,boolean isDestroy);
        void setDestory(boolean isDestroy);
    }

    interface View extends BaseView{
        void resetView(int channel);

        void stopCaliResult(boolean b);
    }
}
