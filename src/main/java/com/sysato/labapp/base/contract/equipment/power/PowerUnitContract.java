/*
 * Pairs a power-unit presenter, whose refresh and charge-clear calls take no arguments, with a
 * view that receives the ChansBean list from PowerValueModel and supplies a name through getName.
 */
package com.sysato.labapp.base.contract.equipment.power;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.PowerValueModel;

import java.util.List;

public interface PowerUnitContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * 刷新所有DP的状态
         */
        void refreshData();
        void chargeClear();
    }

    interface View extends BaseView{
        void refreshView(List<PowerValueModel.DetailBean.ChansBean> chansBeans);
        String getName();
    }
}
