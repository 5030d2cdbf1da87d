/*
 * Scene list contract: the presenter refreshes the list and sets the common scene or a scene's
 * nick by sceneId, and the view renders a list of SceneInfo.DetailBean.ArrBean.
 */
package com.sysato.labapp.base.contract.equipment.monitor;

import com.sysato.labapp.base.BasePresenter;
import com.sysato.labapp.base.BaseView;
import com.sysato.labapp.model.bean.SceneInfo;

import java.util.List;

public interface SceneManageContract {


    interface View extends BaseView {
        void refreshView(List<SceneInfo.DetailBean.ArrBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void refreshData();

        void setCommonScene(String sceneId);

        void setSceneNick(String sceneId, String name);
    }
}
