/*
 * Pairs a view that shows one version string with a presenter that looks it up from an integer
 * type and a serial number.
 */
package com.sysato.labapp.base.contract.equipment;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface DeviceVerInfoContract {

    interface View extends BaseView {
        void setView(String version);
    }

    interface Presenter extends BasePresenter<View> {
        void searchVersion(int type, String sn);
    }
}
