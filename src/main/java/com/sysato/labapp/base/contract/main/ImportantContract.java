/*
 * Declares a View that sets the current fragment by index, calls anonymousLogin or isToAlarmAct,
 * and a Presenter that keeps a current item index and a version point flag through getter and
 * setter pairs.
 */
package com.sysato.labapp.base.contract.main;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface ImportantContract {
    public interface View extends BaseView {
        public void setCuurentFrgament(int item);

        public void anonymousLogin();
        public void isToAlarmAct();
    }

    public interface Presenter extends BasePresenter<ImportantContract.View> {
        public int getCurrentItem();

        public void setCurrentItem(int index);
        public boolean getVersionPoint();
        public void setVersionPoint(boolean show);
    }
}
