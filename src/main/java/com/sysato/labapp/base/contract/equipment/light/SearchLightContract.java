/*
 * Search contract: the presenter queries by type and unitId and returns an ArrayList of
 * MaxSpectMMCModel.DetailBean from getList, and refreshView passes such a list to the view.
 */
package com.sysato.labapp.base.contract.equipment.light;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.MaxSpectMMCModel;

import java.util.ArrayList;

public interface SearchLightContract {

    interface View extends BaseView {
        void refreshView(ArrayList<MaxSpectMMCModel.DetailBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void searchMMC(int type, int unitId);

        ArrayList<MaxSpectMMCModel.DetailBean> getList();
    }
}
