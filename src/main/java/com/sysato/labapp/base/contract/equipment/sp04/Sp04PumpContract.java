/*
 * Links a pump presenter that searches channels by memo, info string, int type and mode and
 * renames through a single name argument with a view receiving the ChannelsBean list; getList
 * returns that same element type to the caller directly.
 */
package com.sysato.labapp.base.contract.equipment.sp04;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.Sp04PumpModel;

import java.util.List;

public interface Sp04PumpContract {
    interface Presenter extends BasePresenter<View> {
        void searchChannel(String memo, String info, int type, int mode);

        List<Sp04PumpModel.DetailBeanX.ChannelsBean> getList();

        void setNick( String name);

    }

    interface View extends BaseView{
        void refreshView( List<Sp04PumpModel.DetailBeanX.ChannelsBean> channels );
    }
}
