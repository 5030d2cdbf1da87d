/*
 * Pairs a View with only a backView callback and a Presenter that sets a nick or removes a device,
 * each keyed by an id string.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface TitrationPumpModeContract {
    public interface View extends BaseView {
        public void backView();
    }


    public interface Presenter extends BasePresenter<TitrationPumpModeContract.View> {
        public void setNick(String id,String name);
        public void removeDevice(String id);
    }
}
