/*
 * Light settings contract: searchVer needs monitorId, unitId and sceneType, while setNick and
 * deleteMaxSpect use only monitorId, and the view gets nick, version, sn and status or a backView
 * call.
 */
package com.sysato.labapp.base.contract.equipment.light;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface MaxSpectSetContract {

    interface View extends BaseView {
        void refreshView(String nick, String version, String sn, String status);

        void backView();
    }

    interface Presenter extends BasePresenter<View> {
        void searchVer(String monitorId, int unitId, int sceneType);

        void setNick(String monitorId, String nick);

        void deleteMaxSpect(String monitorId);
    }
}
