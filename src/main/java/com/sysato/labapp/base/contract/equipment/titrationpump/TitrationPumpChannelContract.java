/*
 * Declares a View that shows a single TitrationChannelBean channel and exposes getMode. Its
 * Presenter searches with paging and sends per-id settings: an int state, an int work time, a
 * double add value, an int mode, a week work time string, and a start and end time pair.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.TitrationChannelBean;

public interface TitrationPumpChannelContract {
    public interface View extends BaseView {
        public void refreshView(TitrationChannelBean.DetailBean.TitrationPumpChannelsBean channl);
        public int getMode();
    }


    public interface Presenter extends BasePresenter<TitrationPumpChannelContract.View> {
        public void searchPumpChan(String id, String channl, int pageIndex, int pageSize);

        public void switchState(String id,int state);

        public void setWorkTime(String id,int time);

        public void setDayAddValue(String id,double addValue);

        public void setWorkMode(String id ,int mode);

        /**
         * The week work time and the two titration times are Strings, so their format is not fixed
         * by this contract.
         */
        public void setWeekWorkTime(String id,String weekWorkTime);

        public void setTitrationTime(String id,String startTime,String endTime);



    }
}
