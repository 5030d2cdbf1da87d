/*
 * Declares a View that shows a list of pump channel beans and a dose pump nick name. Its Presenter
 * takes a mode, runs a paged channel search, returns the list, and reads or sets nick names.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.TitrationChannelModel;

import java.util.ArrayList;

public interface TitrationPumpListContract {
    public interface View extends BaseView {
        public void refreshView( ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> list);
        public void setDosePumpNick(String name);
    }


    public interface Presenter extends BasePresenter<TitrationPumpListContract.View> {
        /**
         * setMode takes no id, unlike the other setters here, so it cannot be aimed at one id
         * through its arguments.
         */
        public  void setMode(int mode);
        public void searchChannel(String id, String channl, int pageIndex, int pageSize);
        public ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> getList();
        public void searchDosePumpNick(String id);

        public void setPumpChannelNicl(String id,String name);

        /**
         * Takes one String and no separate id, so whatever it targets must be carried inside that
         * string or held by the implementation.
         */
        public void setPreventChemTime(String jsonObject);
        public void setPumpNick(String id,String name);
    }
}
