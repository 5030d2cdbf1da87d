/*
 * Declares a View that receives a state with min and max, a live double, a history list and line
 * data given as an hour and a date. The Presenter searches, sets the state and limits, reads live
 * values and history, and returns sensor beans for the line.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.HistorySensorBean;
import com.sysato.labapp.model.bean.SensorHistoryStatusModel;

import java.util.ArrayList;

public interface TitrationTempContract {
    public interface View extends BaseView {
        public void refreshView( int state,double min,double max);
        public void refreshLive(double value);
        public void refreshRecycler(ArrayList<HistorySensorBean> sensorList);
        public void setLineData(int hour,int date);
    }


    public interface Presenter extends BasePresenter<TitrationTempContract.View> {
        public void searchSensor(String id, String channl, int pageIndex, int pageSize);

        public void setSensorState(String id,int state);

        /**
         * The min and max go as two doubles, and nothing here requires min to be at most max.
         */
        public void setLimit(String id,double min,double max);

        public void searchLive(String id);

        public ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> getLineList();

        /**
         * The time and type are Strings whose format this contract leaves open.
         */
        public void searchHistory(String id,String time,String type);
    }
}
