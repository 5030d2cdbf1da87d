/*
 * Pairs a switch presenter, bound to the nested View through BasePresenter, with a view that
 * receives data as a JSONArray; presenter calls take a unit id string, and manual switching also
 * takes an int state.
 */
package com.sysato.labapp.base.contract.equipment.multipleswitch;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

import org.json.JSONArray;

public interface CommonSwitchContract {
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
