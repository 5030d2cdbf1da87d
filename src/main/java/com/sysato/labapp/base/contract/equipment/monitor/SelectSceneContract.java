/*
 * Declares empty view and presenter roles, so only what BaseView and BasePresenter themselves
 * declare is available.
 */
package com.sysato.labapp.base.contract.equipment.monitor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface SelectSceneContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
