/*
 * Couples a pump channel presenter, whose calls take a memo, id or unit id alongside switch state,
 * mode or an int, with a view that refreshes, goes back, and hands out the Sp04PumpModel
 * ChannelsBean through getSp04Model.
 */
package com.sysato.labapp.base.contract.equipment.sp04;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.Sp04PumpModel;

public interface Sp04PumpChannelContract {
    interface Presenter extends BasePresenter<View> {
        void searchLibe(String memo);

        void sensorModeSwitch(String id,int switchState,int mode);

        void setWorkParam(String unitId);
        /**
         * Takes the int before the unit id, the reverse of the other unit-keyed presenter calls
         * here.
         */
        void setWorkMode( int i, String unitId);
        void setYunPumpChannelDir( String unitId);
        void ClearTotalWorkTimes(String unitId);
        void getSensorNick(String unitId);
    }

    interface View extends BaseView{
        void refreshSensorList();
        void refreshView();
        Sp04PumpModel.DetailBeanX.ChannelsBean getSp04Model();
        void backView();
    }
}
