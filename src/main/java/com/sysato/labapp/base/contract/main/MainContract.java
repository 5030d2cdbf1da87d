/*
 * Declares a View that shows an update dialog for a url and starts a download service. Its
 * Presenter checks permissions through an RxPermissions instance, checks a version string, keeps a
 * current item and a version point flag, and sets a night mode state.
 */
package com.sysato.labapp.base.contract.main;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface MainContract {
    public interface View extends BaseView {
        public void showUpdateDialog(String url);
        public void startDownloadService();
    }

    public interface Presenter extends BasePresenter<MainContract.View> {
        /**
         * The RxPermissions instance is passed in, so the caller must build it before calling.
         */
        public void checkPermissions(RxPermissions rxPermissionse);

        public int getCurrentItem();

        public void setCurrentItem(int index);
        public boolean getVersionPoint();
        public void setVersionPoint(boolean show);
        public void checkVersion(String vertion);
        public void setNightModeState(boolean isChecked);
    }
}
