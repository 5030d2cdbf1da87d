/*
 * Pairs a View with a Presenter whose calls all take an id string: removing, setting a nick,
 * looking up a version and updating from a url with a type. The View receives backView, refreshed
 * fields as four Strings, a double temperature and a path.
 */
package com.sysato.labapp.base.contract.equipment.titrationpump;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface TitrationDemoSetContract {
    public interface View extends BaseView {
        public void backView();
        public void refreshview(String id,String mode,String btname,String macid);
        public void refreshTemp(double temp);
        public void unpdate(String path);
    }


    public interface Presenter extends BasePresenter<TitrationDemoSetContract.View> {
        public void removeDevice(String id);
        public void setNick(String id,String name);
        public void searchVer(String id);
        public void updateVersion(String url,String id,String type);
    }
}
