/*
 * Declares a presenter that sets work parameters by unit id and runs a manual empty with channel,
 * double value and int state; the view adds nothing to BaseView.
 */
package com.sysato.labapp.base.contract.equipment.sp04;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface Sp04CopyVolumeContract {
    interface Presenter extends BasePresenter<View> {
        void setWorkParam(String unitId);

        void manualEmpty(String unitId,int channel,double value,int state);

    }

    interface View extends BaseView{

    }
}
