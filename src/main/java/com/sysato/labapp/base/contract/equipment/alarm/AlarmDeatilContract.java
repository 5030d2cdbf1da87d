/*
 * Binds a presenter that deletes one alarm by its integer id to a view exposing a single
 * finishThis method.
 */
package com.sysato.labapp.base.contract.equipment.alarm;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface AlarmDeatilContract {

    interface View extends BaseView {
        void finishThis();
    }

    interface Presenter extends BasePresenter<View> {
        void deleteAlarm(int alarmId);
    }
}
