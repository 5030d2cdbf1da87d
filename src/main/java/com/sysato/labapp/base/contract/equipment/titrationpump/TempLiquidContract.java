/*
 * Pairs an empty View with an empty Presenter that is typed to it, so only the base members apply.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface TempLiquidContract {
    public interface View extends BaseView {
    }


    public interface Presenter extends BasePresenter<TempLiquidContract.View> {

    }
}
