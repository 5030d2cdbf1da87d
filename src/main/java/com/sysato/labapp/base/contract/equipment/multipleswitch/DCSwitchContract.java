/*
 * Declares the same presenter and view methods as CommonSwitchContract under its own nested types,
 * so BasePresenter here is bound to this contract's View rather than that one.
 */
package com.sysato.labapp.base.contract.equipment.multipleswitch;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

import org.json.JSONArray;

public interface DCSwitchContract {

    interface Presenter extends BasePresenter<View> {

        /**
         * 刷新所有DP的状态
         */
        void refreshData();

        void manualSwitch( String unitId, int state);
        void searchSwitchLiveState( String unitId);
    }

    interface View extends BaseView{
        void refreshData(JSONArray jsonArray);
    }
}
