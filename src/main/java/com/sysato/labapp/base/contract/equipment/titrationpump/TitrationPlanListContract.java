/*
 * Declares a View and Presenter over an ArrayList of CustomerModel. The Presenter runs a paged
 * search, adds a plan by id and name, returns the list and sorts it. The View refreshes from such
 * a list or goes back.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.CustomerModel;

import java.util.ArrayList;

public interface TitrationPlanListContract {
    public interface View extends BaseView {
        public void refreshView( ArrayList<CustomerModel> list);
        public void backView();
    }


    public interface Presenter extends BasePresenter<TitrationPlanListContract.View> {
        public void searchChannel(String id, String channl, int pageIndex, int pageSize);
        public void addPlan(String id,String name);
        public ArrayList<CustomerModel> getPlanList();

        /**
         * sort takes no arguments, so it can act only on data the implementation already holds.
         */
        public void sort();
    }
}
