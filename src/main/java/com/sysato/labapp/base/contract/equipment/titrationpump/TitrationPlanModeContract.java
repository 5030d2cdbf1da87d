/*
 * Links a View that shows a list of pump channel beans and an int mode with a Presenter that runs
 * a paged search, sets a mode for an id and returns the data. Unlike the sibling contracts, both
 * refreshView and getData use List rather than ArrayList.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.TitrationChannelModel;

import java.util.List;

public interface TitrationPlanModeContract {
    public interface View extends BaseView {
        public void refreshView( List<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> list);
        public void refreshMode(int mode);
    }


    public interface Presenter extends BasePresenter<TitrationPlanModeContract.View> {
        public void searchPumpPlan(String id, String channl, int pageIndex, int pageSize);

        public void setPlanMode(String id,int mode);

        public List<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> getData();
    }
}
