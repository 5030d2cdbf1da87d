/*
 * Pairs a drain presenter, searching live data by unit id and emptying a channel by double volume
 * and int speed, with a view that takes live data as a JSONArray.
 */
package com.sysato.labapp.base.contract.equipment.sp04;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

import org.json.JSONArray;

public interface Sp04DrainPumpContract {
    interface Presenter extends BasePresenter<View> {


        void searchLive( String unitId);

        void manualEmpty( String sensorUnitId,int channel,double drainVolume,int drainSpeed);

    }

    interface View extends BaseView{
        void refreshLive(JSONArray jsonArray);
    }
}
