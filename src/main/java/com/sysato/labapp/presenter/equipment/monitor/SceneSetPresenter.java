/*
 * Handles renaming and deleting a single scene, which corresponds to a controller entry.
 * attachView subscribes to ChatEvent messages, and paraseData reacts only to the nick-set result.
 * It dismisses progress and, when verify accepts the reply, tells the view the rename succeeded.
 * deleteScene sends the delete request, removes the matching entry from MyApplication's shared
 * list and goes back. The stored default and sceneIndex are reset only when the deleted entry is
 * the current controller.
 */
package com.sysato.labapp.presenter.equipment.monitor;

import android.app.Activity;

import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.monitor.SceneSetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

public class SceneSetPresenter
        extends RxPresenter<SceneSetContract.View>
        implements SceneSetContract.Presenter {
    @Inject
    public SceneSetPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(SceneSetContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.<ChatEvent>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Re-subscribing keeps nick results flowing after a stream error.
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            // The nick result dismisses progress even when verify rejects it; setNickSuccess runs
            // only on success.
            case "cmd.set.controller.nick.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.setNickSuccess();
                }

                break;
        }
    }

    @Override
    public void setSceneNick(String name, String nick) {
        mView.showCircleProgress(0, 2000);
        mXMPPService.SetMonitorNick(name, nick);
    }

    @Override
    public void deleteScene(String scenename) {
        mView.showCircleProgress(0, 2000);
        // No reply is awaited, and no delete result cmd is handled in paraseData. The local list
        // is edited and setBack runs right away.
        mXMPPService.DeleteMointor(scenename);
        Logger.i("delete-monitor:" + scenename);
        List<MonitorInfoBean>mList=MyApplication.getMonitorInfoBeanList();
        for(int i=0;i<mList.size();i++){
            if(mList.get(i).getMoitorId().equals(scenename)){
                Logger.i("delete-mList:"+AppUtils.getControllerID()+"size:"+mList.size());
                // Only the first entry with this ID is removed, and the break stops the loop at
                // once.
                mList.remove(i);
                break;
            }
        }
        Logger.i("Here:"+AppUtils.getControllerID()+"size:"+mList.size());
        // Deleting another controller leaves dcontroller and sceneIndex untouched. Deleting the
        // current one promotes the first remaining entry; for example, [A, B] minus current A
        // stores B.
        if(scenename.equals(AppUtils.getControllerID())){
            if(mList.size()>0){
                SharedPreferencesUtil.setUserId(MyApplication.getInstance(),"dcontroller",mList.get(0).getMoitorId());
                Logger.i("删除后的存储本地智控器ID：dcontroller",mList.get(0).getMoitorId());
            }else{
                SharedPreferencesUtil.setUserId(MyApplication.getInstance(),"dcontroller","");
            }
            MyApplication.sceneIndex=0;
        }
        mView.setBack();
    }
}
