/*
 * Links a presenter that searches sensors by an int channel to a view receiving a list of
 * SensorsBean lists and supplying its unit name.
 */
package com.sysato.labapp.base.contract.equipment.sensor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.SensorChannleBean;

import java.util.List;

public interface ChannelParamListContract {

    interface Presenter extends BasePresenter<View> {
       void searchSesnorList(int channel);
    }

    interface View extends BaseView {
        void refreshView(List<List<SensorChannleBean.DetailBean.SensorsBean>> data);
        String getUnitName();
    }

}
