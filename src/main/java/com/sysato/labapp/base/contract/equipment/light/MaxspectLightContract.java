/*
 * Contract for a light control screen. The presenter reads run info, edits a list of automatic
 * entries keyed by time, switches mode, drives the manual main and ambient light, and runs a quick
 * demonstration. The view receives a MaxspectInfoBean and the auto list, and getAutoList and
 * getData expose what the presenter holds.
 */
package com.sysato.labapp.base.contract.equipment.light;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.MaxSpectAutoBean;
import com.sysato.labapp.model.bean.MaxspectInfoBean;

import java.util.List;

public interface MaxspectLightContract {

    interface View extends BaseView {
        void refreshView(MaxspectInfoBean bean);

        void refreshList(List<MaxSpectAutoBean> bean);

        String getName();
    }

    interface Presenter extends BasePresenter<View> {
        void searchRuninfo(String monitorId, int unitId, int sceneType);

        /**
         * Parameters for auto, main and ambient settings are passed as strings rather than typed
         * values.
         */
        void setAutoParam(String monitorId, String param);

        void addAutoParam(String monitorId, String time);

        /**
         * Single entries are added and removed by time string, and clearAutoParam drops them all
         * for the monitor.
         */
        void delAutoParam(String monitorId, String time);

        void clearAutoParam(String monitorId);

        void setMode(String monitorId, int mode);

        void setManualMainLight(String monitorId, String param);

        /**
         * Only the ambient setter takes a unitId besides the monitorId.
         */
        void setManualAmbientLight(String monitorId, int unitId, String param);

        List<MaxSpectAutoBean> getAutoList();

        MaxspectInfoBean getData();

        /**
         * Takes the main PWM and five channel values as separate ints in that order, and
         * exitQuickDemonstration needs only the monitorId.
         */
        void setQuickDemonstration(String monitorId, int mainPWM,int channel1, int channel2, int channel3, int channel4, int channel5);

        void exitQuickDemonstration(String monitorId);
    }
}
