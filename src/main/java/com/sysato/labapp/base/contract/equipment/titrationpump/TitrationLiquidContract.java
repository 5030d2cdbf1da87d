/*
 * Declares a View and Presenter that share one list type of pump channel beans: refreshView
 * receives it and getList returns it. Both searches take an id, a channel string, a page index and
 * a page size.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.TitrationChannelModel;

import java.util.ArrayList;

public interface TitrationLiquidContract {
    public interface View extends BaseView {
        public void refreshView( ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> list);
        /**
         * getName lets a caller read a name from the View rather than passing it in.
         */
        public String getName();
    }


    public interface Presenter extends BasePresenter<TitrationLiquidContract.View> {
        public void searchPumpChannel(String id, String channl, int pageIndex, int pageSize);
        public void searchSensor(String id,String channl,int pageIndex,int pageSize);
        public ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> getList();
    }
}
