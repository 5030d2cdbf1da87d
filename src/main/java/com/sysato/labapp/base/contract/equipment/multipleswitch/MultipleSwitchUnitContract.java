/*
 * Binds a presenter, whose one call passes a unit id and a value string for channel switching, to
 * a view that receives a list of the ChannelsBean type nested in MutiSwitchChannelInfoModel.
 */
package com.sysato.labapp.base.contract.equipment.multipleswitch;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.MutiSwitchChannelInfoModel;

import java.util.List;

public interface MultipleSwitchUnitContract {
    interface Presenter extends BasePresenter<View> {

        void mutilSwitchChannel(String unitId,String value);
    }

    interface View extends BaseView{
        void refreshData(List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> data);
    }
}
