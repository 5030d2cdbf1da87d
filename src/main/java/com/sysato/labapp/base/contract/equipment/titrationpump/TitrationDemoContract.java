/*
 * Defines a View and Presenter for channel switch parameters, manual dosing and mixing states, and
 * channel nicknames, each keyed by an id string. The search methods return void, and the
 * Presenter's getters return the same ArrayList and JSONArray types that the View's refresh
 * callbacks take. A caller can therefore receive results through the View or read them back from
 * the Presenter afterwards.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.model.bean.TitrationChannelSwitchParam;

import java.util.ArrayList;

import org.json.JSONArray;

public interface TitrationDemoContract {
    public interface View extends BaseView {
        public void refreshView(ArrayList<TitrationChannelSwitchParam.DetailBean.ChannelsBean> list);
        public void refreshManualState(JSONArray jsonArray);
        public void refreshNick(ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> arrayList);
        public void refeshX4MixState(JSONArray json);
    }


    public interface Presenter extends BasePresenter<TitrationDemoContract.View> {
        public void searchChannelSwicthParam(int type,String id);
        public ArrayList<TitrationChannelSwitchParam.DetailBean.ChannelsBean> getSwitchParamList();

       /**
        * These setters take only the id, so the value they apply cannot come from their arguments
        * and must come from state the implementation holds.
        */
       public  void setChanneltitrationDirection(String id);

       public void setmagneticForceTime(String id);

       public void setsuckBackTime(String id);

       public void setSuckBackSwitch(String id);

       public void setPWM(String id);

       /**
        * The time is a long, and the contract fixes no unit or range for it; manualMix below uses
        * the same shape.
        */
       public void manualAddLiquid(String id,int chan,long time);

        public void searchManualAddLiquid(String id);

       public JSONArray getmanualAddLiquid();

       public void manualMix(String id,int chan ,long time);
       public void searchManualMix(String id);

        public void openAutoStirring(String id);

        /**
         * Unlike the other searches here, this one takes a name, paging values and a length, not
         * just the id.
         */
        public  void searchChannel(String id, String name, int pageIndex, int pageSize, int length);
        public ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> getChannelInfoList();
    }
}
