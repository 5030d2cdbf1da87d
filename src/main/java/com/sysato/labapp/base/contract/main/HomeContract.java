/*
 * Declares a View with a banner, a head list of live sensors and a bottom list of added units. Its
 * Presenter queries data, alarm state and home sensors, returns both lists, and adds, switches,
 * sorts or deletes common sensors, while setStop takes a flag. The View's isDestory lets a caller
 * check whether the View is gone before updating it.
 */
package com.sysato.labapp.base.contract.main;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.AddedDeivceModel;
import com.sysato.labapp.model.bean.HomeSensorLiveBean;
import com.sysato.labapp.model.bean.SensorChannleBean;

import java.util.ArrayList;
import java.util.List;

public interface HomeContract {
    public interface View extends BaseView {
        public void setUpdateHint(boolean show);

        /**
         * The parameter is a raw ArrayList, so the compiler checks no element type.
         */
        public void initBanner(ArrayList homeImgList);

        public void refreshButtomView(List<AddedDeivceModel.DetailBean.UnitsBean> list);

        public void refreshHeadView(List<HomeSensorLiveBean.SensorsBean> list);

        public void setViewList();

        public void setHomeView(int position);
        public void setRedPoint(boolean show);
        public boolean isDestory();
    }

    public interface Presenter extends BasePresenter<HomeContract.View> {
        public void QueryData();
        public void readAlarmState();
        public void QueryHomeSensor();
        public List<HomeSensorLiveBean.SensorsBean> getSensorList();
        public List<AddedDeivceModel.DetailBean.UnitsBean> getAddedDevice();
        /**
         * Takes both an id and a sensor bean, whereas addCommonSensor takes only the bean and
         * deleteCommonSensor takes only the id.
         */
        public void switchCommonSensor(String id, SensorChannleBean.DetailBean.SensorsBean sensorsBean);
        public void sortSensor(List<HomeSensorLiveBean.SensorsBean> list);
        public void deleteCommonSensor(String id);

        public void setStop(boolean stop);
        public void addCommonSensor(SensorChannleBean.DetailBean.SensorsBean sensorsBean);
    }
}
