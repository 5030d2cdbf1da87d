/*
 * Binds an empty View to a Presenter that sends two settings, each keyed by an id string: an int
 * state and a double volume.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface LiquidStatusSetContract {
    public interface View extends BaseView {
    }


    public interface Presenter extends BasePresenter<LiquidStatusSetContract.View> {
        public void setSensorState(String id,int state);
        public void setVolume(String id,double volume);
    }
}
