/*
 * Has the same methods and signatures as the hardware alarm contract. It is a separate type, so
 * its View and Presenter cannot stand in for those of that contract.
 */
package com.sysato.labapp.base.contract.equipment.alarm;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.AlertBean;

import java.util.ArrayList;

public interface AlarmSensorContract {

    interface View extends BaseView {
        void refreshView(ArrayList<AlertBean.DetailBean.AlarmsBean> list);

        boolean getVisible();
    }

    interface Presenter extends BasePresenter<View> {
        void refreshData();

        void loadMoreData();

        void readAlarm(int id);

        void deleteAlarm(int id);

        void refreshMonitorId(String monitorId);

        ArrayList<AlertBean.DetailBean.AlarmsBean> getData();

        void searchUnreadMsg(int pageSize);

        void superSearch(String deveiceSN, String priority);

        void allRead(String time,String level);

        void allDelete(String time,String level);
    }
}
