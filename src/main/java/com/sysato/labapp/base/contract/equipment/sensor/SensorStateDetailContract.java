/*
 * Binds a history presenter, queried by memo with start and end Unix times passed as strings, to a
 * view that takes int max and min with a double average, the SensorsBean ArrayList, a date string
 * and indexed float values, and supplies its id and name.
 */
package com.sysato.labapp.base.contract.equipment.sensor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.SensorHistoryStatusModel;

import java.util.ArrayList;

public interface SensorStateDetailContract {

    interface Presenter extends BasePresenter<View> {

        void searchHistoryData(String memo, String startTimeUnixtime, String endTimeUnixtime);
    }

    interface View extends BaseView {
        void setHeadView(int max, int min, double average);

        void setButtomView(ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> sensorsBean);

        void setDate(String date);

        int getId();

        String getName();

        void setData(int i, float value);
    }

}
