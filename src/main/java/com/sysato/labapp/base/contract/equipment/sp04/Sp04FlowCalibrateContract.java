/*
 * Declares presenter calls for work parameters, a manual run by channel, double volume and int
 * speed, and the flow coefficient, each keyed by unit id, plus a view with backView.
 */
package com.sysato.labapp.base.contract.equipment.sp04;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface Sp04FlowCalibrateContract {
    interface Presenter extends BasePresenter<View> {
        void setWorkParam(String unitId);
        void manualRun(String unitId,int chan,double volume,int speed);

        void setFlowCoefficient( String unitId);

    }

    interface View extends BaseView{
        void backView();
    }
}
