/*
 * Defines the settings roles for one unit under a monitor: the presenter queries, renames, deletes
 * or updates that unit, and the view receives nick, version, sn and status or a backView call.
 */
package com.sysato.labapp.base.contract.equipment;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

/**
 * Units are addressed by a monitorId plus unitId pair in every presenter call here.
 */
public interface RainforestSetContract {

    interface View extends BaseView {
        void setView(String nick, String version, String sn, String status);

        void backView();

        void setNewVer();
    }

    interface Presenter extends BasePresenter<View> {
        void searchVer(String monitorId, int unitId);

        void setNick(String monitorId, String nick, int unitId);

        void DeleteRainforestUnit(String monitorId, int unitId);

        void updateVer(String monitorId, String version, String url, int unitId);
    }
}
