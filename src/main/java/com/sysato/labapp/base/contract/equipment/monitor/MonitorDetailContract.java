/*
 * Contract for a monitor's detail screen: the presenter unbinds, updates the version, sets the
 * title, wifi and audio level, uploads logs for a date and syncs time, and the view shows version
 * info, audio level, a new-version state and a back action.
 */
package com.sysato.labapp.base.contract.equipment.monitor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface MonitorDetailContract {

    interface View extends BaseView {
        void refreshVersion(int type, String nick, String version, String sn, String status);

        void backView();

        void setNewVer();

        void setAudio(int level);
    }

    interface Presenter extends BasePresenter<View> {
        void unBInd();

        void updateVersion(String id, String version, String url);

        void setDisplayTitle(String name);

        void setWifi(String name, String password);

        void setAudio(int level);

        /**
         * Takes the year, month and day as ints, while synchTime passes all date and time parts as
         * strings.
         */
        void uploadLog(int type,int year,int month ,int day);

        void synchTime(String id, String year, String month, String day, String hour, String minute, String second);
    }
}
