/*
 * Settings contract for a water-change device addressed by monitorId alone: the presenter reads
 * version info, renames, deletes or updates it, and the view shows nick, version, sn, status and
 * signal.
 */
package com.sysato.labapp.base.contract.equipment.changewater;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface ChangeWaterSetContract {

    interface View extends BaseView {
        void refreshView(String nick, String version, String sn, String status, String signal);

        void backView();

        void updateSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void searchVer(String monitorId);

        void setNick(String monitorId, String nick);

        void deleteSensorUnit(String monitorId);

        /**
         * Argument order here is version, monitorId, url, unlike other update calls that put the
         * id first.
         */
        void updateVersion(String version, String monitorId, String url);
    }
}
