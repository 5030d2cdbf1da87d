/*
 * Couples a channel mode settings presenter with its view: presenter calls carry a unit id plus a
 * mode, cycle day, plan memo, sensor work params, switch state or nickname, while the view
 * supplies its name, switch type and unit name through getters and takes separate refresh
 * callbacks for sensor-mode data, the plan list, and plan add, modify and delete results.
 */
package com.sysato.labapp.base.contract.equipment.multipleswitch;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.MutiSwitchChannelInfoModel;
import com.sysato.labapp.model.bean.MutiSwitchPlanInfoModel;
import com.sysato.labapp.model.bean.SensorListBean;

import java.util.List;

public interface SwitchModeSetContract {
    interface Presenter extends BasePresenter<View> {

         void searPlanList(String unitId);
         void searSensorList(int channel);

        void setWorkMode( String unitId ,int channel);
        void setCyclerDay(String unitId ,  int day);
        void deleteChannelPlan(String unitId , String memo);
        void addChannelPlan(String unitId , int modeID,String memo);
        void modifyChannelPlan(String unitId  ,String memo);
        void quickAddPlan(String unitId ,String memo);
        /**
         * The only presenter member here that returns data, handing the sensor list straight to
         * the caller instead of through a view callback.
         */
        List<SensorListBean.SensorUnitsBean.SensorsBean> getSensorList();

        void setSensorModeParams(String unitId , String workParams);
        void setSwitchState(String unitId , int state);
        void setChannelNick(String unitId , String nick);
    }

    interface View extends BaseView{
        String getName();
        /**
         * Returns a boolean, whereas refreshSensorView receives the switch type as an int.
         */
        boolean getSwitchType();
        String getUnitName();
        /**
         * Delivers the mode, switch type, both delays and the high value as ints, together with
         * the DetailBean list nested under SensorModeBean, in one call.
         */
        void refreshSensorView(int mode ,int switchType , int alarmDelay ,int startDelay,int highValue , List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> data);
        void refreshPlanView(List<MutiSwitchPlanInfoModel.DetailBean.PlansBean> plansBeans);
        void refreshDelet(String memo);

        void changeMode(int mode , int channel);
        void setAllView( int mode , int channel);
        void refreshAddPlan(String memo ,int planId);
        void refreshModifyPlan();
        void backBiew();
    }
}
