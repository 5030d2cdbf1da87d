/*
 * Pairs a presenter that searches sensors by a key string and adds a group by name and id with a
 * view that receives a flat SensorsBean list and can go back.
 */
package com.sysato.labapp.base.contract.equipment.sensor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.SensorChannleBean;

import java.util.List;

public interface SelectParamContract {
    interface Presenter extends BasePresenter<View> {
        void searchSensor(String key);
        void addGroup(String groupName ,String id);
    }

    interface View extends BaseView {
        void refreshView(List<SensorChannleBean.DetailBean.SensorsBean> data);
        void backView();
    }
}
