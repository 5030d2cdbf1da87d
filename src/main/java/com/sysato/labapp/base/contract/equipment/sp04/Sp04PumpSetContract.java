/*
 * Declares a pump settings presenter for version lookup by unit id, update by url, name and tag,
 * renaming and deletion by memo, with a view taking version strings or going back.
 */
package com.sysato.labapp.base.contract.equipment.sp04;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface Sp04PumpSetContract {
    interface Presenter extends BasePresenter<View> {

        void searchVer( String unitId);

        void updateVersion(String url,String name, String tag);
        /**
         * Takes the name before the memo, the reverse order of SensorSetContract.setNick.
         */
        void setNick(String name,String memo);
        void deleteSp04(String memo);

    }

    interface View extends BaseView{
        void setVer(String tag, String url, String body , String date);
        void backView();
    }
}
