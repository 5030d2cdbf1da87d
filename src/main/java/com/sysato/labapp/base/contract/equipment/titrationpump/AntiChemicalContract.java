/*
 * Pairs a View and a Presenter that declare no methods of their own, so only the BaseView and
 * BasePresenter members apply.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface AntiChemicalContract {
    public interface View extends BaseView {
    }


    public interface Presenter extends BasePresenter<AntiChemicalContract.View> {


    }
}
