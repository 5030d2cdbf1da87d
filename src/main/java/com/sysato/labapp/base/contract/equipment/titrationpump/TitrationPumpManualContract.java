/*
 * Declares a View refreshed with a list of pump channel beans and a Presenter that searches with
 * paging and returns that list. The Presenter also sends a manual dose of a double volume and sets
 * a switch status, each for an id.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.TitrationChannelModel;

import java.util.ArrayList;

public interface TitrationPumpManualContract {
    public interface View extends BaseView {
        public void refreshView( ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> list);

    }


    public interface Presenter extends BasePresenter<TitrationPumpManualContract.View> {
        public void searchData(String id, String channl, int pageIndex, int pageSize);
        public ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> getList();

        /**
         * The argument order is status, id, volume, while setTitrationPumpSwitch takes id then
         * status, so callers must not swap the status and the id.
         */
        public void titrationManualDose(int status, String id, double volume);

        public void setTitrationPumpSwitch(String id,int status);
    }
}
