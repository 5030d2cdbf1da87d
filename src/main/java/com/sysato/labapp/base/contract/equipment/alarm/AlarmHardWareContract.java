/*
 * Declares a paged alarm list. The presenter refreshes or extends its list, searches by device SN
 * and priority, and marks or deletes alarms one at a time by id or in bulk by time and level. It
 * passes the list to the view through refreshView.
 */
package com.sysato.labapp.base.contract.equipment.alarm;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.AlertBean;

import java.util.ArrayList;

public interface AlarmHardWareContract {

    interface View extends BaseView {
        void refreshView(ArrayList<AlertBean.DetailBean.AlarmsBean> list);

        /**
         * The presenter can ask the view for this boolean state.
         */
        boolean getVisible();
    }

    interface Presenter extends BasePresenter<View> {
        void refreshData();

        void loadMoreData();

        void readAlarm(int id);

        void deleteAlarm(int id);

        void refreshMonitorId(String monitorId);

        /**
         * Returns the presenter's list, with the same element type that refreshView passes to the
         * view.
         */
        ArrayList<AlertBean.DetailBean.AlarmsBean> getData();

        /**
         * Takes a page size, unlike refreshData and loadMoreData, which take no arguments.
         */
        void searchUnreadMsg(int pageSize);

        void superSearch(String deveiceSN, String priority);

        /**
         * Bulk read and allDelete below both filter by a time string and a level string, not by
         * alarm id.
         */
        void allRead(String time,String level);

        void allDelete(String time,String level);
    }
}
