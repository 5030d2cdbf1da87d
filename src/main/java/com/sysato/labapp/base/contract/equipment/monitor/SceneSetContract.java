/*
 * Scene settings contract: the presenter deletes or renames a scene by sceneId, and the view
 * exposes setBack and setNickSuccess.
 */
package com.sysato.labapp.base.contract.equipment.monitor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;

public interface SceneSetContract {

    interface View extends BaseView {
        void setBack();
        void setNickSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void deleteScene(String sceneId);
        void setSceneNick(String sceneId, String sceneNick);
    }
}
