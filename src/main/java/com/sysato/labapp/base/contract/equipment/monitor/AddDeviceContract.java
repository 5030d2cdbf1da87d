/*
 * Contract for adding a device. The presenter loads the supported devices, parses a result string,
 * stores a mac, verifies and adds a light, and syncs data by language id. The view shows the
 * device list and dialogs and moves on through toNextActivity.
 */
package com.sysato.labapp.base.contract.equipment.monitor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.SupportDeviceBean;

import java.util.List;

public interface AddDeviceContract {

    interface View extends BaseView {
        void refreshDeviceList(List<SupportDeviceBean.DetailBean.DevicesBean> list);

        void toNextActivity();

        /**
         * getSceneNick and getSceneType let the presenter pull scene details from the view.
         */
        String getSceneNick();

        int getSceneType();

        void showDialog();

        /**
         * Separate from the no-argument showDialog; it takes a title and a message.
         */
        void showDilaog(String title, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void searchDeviceList();

        List<SupportDeviceBean.DetailBean.DevicesBean> getDeviceList();

        void parseResultCode(String result);

        /**
         * Takes mac, nick, level, workMode, unitId and unitType in that order.
         */
        void addMaxSpectLight(String mac, String nick, int level, int workMode, int unitId, String unitType);

        void setMac(String mac);

        void syncData(int langId);

        void verMaxSpect(String mac);
    }
}
