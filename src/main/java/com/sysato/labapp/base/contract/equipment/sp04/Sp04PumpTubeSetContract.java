/*
 * Pairs a tube presenter that searches parameters by unit id, sets tube life in long hours per id
 * and clears work time, with a view receiving the TubeParmModel ChansBean list that getList also
 * returns.
 */
package com.sysato.labapp.base.contract.equipment.sp04;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.TubeParmModel;

import java.util.List;

public interface Sp04PumpTubeSetContract {

    interface Presenter extends BasePresenter<View> {
        void searchTubeParm(String unitId);

        List<TubeParmModel.ChansBean> getList();
        void setTubeLife( String id,long hour);
        void clearWorkTime(String unitId);
    }

    interface View extends BaseView{
        void refreshView(List<TubeParmModel.ChansBean> response);
    }
}
