/*
 * Pairs a View that gives a channel name through getChanName and receives caliStart with a
 * Presenter whose calls each take an id string plus an int channel or a quantity string.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface FlowCalibrationContract {
    public interface View extends BaseView {
        public String getChanName();

        public void caliStart();
    }


    public interface Presenter extends BasePresenter<FlowCalibrationContract.View> {
        public void startCail(String id,int chan);
        public void stopChannel(String id, int chan);
        /**
         * The quantity is passed as a String, so this contract sets no format or range for it.
         */
        public void set10mlQuantityTime(String id, String quantity);
    }
}
