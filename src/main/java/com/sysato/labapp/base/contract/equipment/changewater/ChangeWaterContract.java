/*
 * Describes a water-change screen. The presenter sets the work mode and pump state, queries live
 * state and plans, and edits plans and cycle days for a monitor. It pushes a unit header, a plan
 * list and live parameters to the view. getChangeWaterBean, getLiveValue and getPlanList let
 * callers read back the presenter's current data.
 */
package com.sysato.labapp.base.contract.equipment.changewater;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.AWCLiveParamBean;
import com.sysato.labapp.model.bean.ChangeWaterBean;
import com.sysato.labapp.model.bean.ChangeWaterPlanBean;

import java.util.List;

public interface ChangeWaterContract {

    interface View extends BaseView {
        void refreshHeadView(ChangeWaterBean.DetailBean.UnitsBean bean);

        void refreshPlan(List<ChangeWaterPlanBean.DetailBean.PlansBean> list);

        void refrshLive(AWCLiveParamBean.DetailBean bean);

        /**
         * The presenter can pull a name from the view instead of receiving it as an argument.
         */
        String getName();
    }

    interface Presenter extends BasePresenter<View> {
        void setWorkMode(int mode, String monitorId, int unitId);

        void searhLiveState(String monitorId, int unitId);

        void searchPlan(String monitorId);

        /**
         * Unlike most calls here it takes no unitId, only an hour, a days string and a type code.
         */
        void setCycleDay(String monitorId, int hour, String days, int type);

        /**
         * Existing plans are edited and deleted by planId rather than by unitId.
         */
        void setPlan(String monitorId, int planId, String time, String name);

        /**
         * quickAddPlan below needs only monitorId and time, while this call also takes a unitId
         * and a trigger source.
         */
        void addPlan(String monitorId, int unitId, String time, String triggerSource);

        void deletePlan(String monitorId, int planId);

        /**
         * Both type and state are plain int codes.
         */
        void manualControlPump(String monitorId, int unitId, int type, int state);

        void searchChangeWater(String monitorId, int unitId, int action);

        ChangeWaterBean.DetailBean.UnitsBean getChangeWaterBean();

        AWCLiveParamBean.DetailBean getLiveValue();

        List<ChangeWaterPlanBean.DetailBean.PlansBean> getPlanList();

        void quickAddPlan(String monitorId,String time);
    }
}
