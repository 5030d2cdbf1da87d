/*
 * Drives the controller detail screen. When a view attaches, it subscribes to ChatEvent messages
 * from RxBus. If AppUtils reports an online monitor, it also shows progress and sends version and
 * audio-mode queries through XMPPService. Each event is routed by its cmd string in paraseData,
 * which checks the reply with verify and then updates the view or shows a message. The public
 * methods forward user actions to XMPPService and call into mView, so attachView must run before
 * any of them. unBInd also edits MyApplication's shared monitor list and the stored dcontroller
 * ID.
 */
package com.sysato.labapp.presenter.equipment.monitor;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.monitor.MonitorDetailContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorDetailPresenter
        extends RxPresenter<MonitorDetailContract.View>
        implements MonitorDetailContract.Presenter {
    @Inject
    public MonitorDetailPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(MonitorDetailContract.View view) {
        super.attachView(view);
        // Registration runs on every attach, so each attached view gets its own ChatEvent
        // subscription and a new round of initial queries.
        registerEvent();
    }

    private void registerEvent() {
        // Events pass through rxSchedulerHelper before CommonSubscriber sees them, and each
        // event's cmd and resultMsg are handed to paraseData.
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
                        // After the base error handling, a new subscription is made. For an online
                        // monitor this also repeats the progress indicator and both queries.
                        registerEvent();

                    }
                }));
        //获取当前控制器相关信息
        if(AppUtils.isOnlineMonitor()){
            // The version result in paraseData dismisses this progress indicator; the audio result
            // does not.
            mView.showCircleProgress(0,3000);
            mXMPPService.QueryMonitorVersion(AppUtils.getControllerID());
            mXMPPService.getAudioOutputMode();
        }

    }

    private void paraseData(String cmd, String resultMsg) {
        // cmd values match only exactly, trailing dot included, and any other cmd is ignored.
        // Every case except the audio result dismisses progress before verify, so the indicator is
        // hidden even when verify rejects the reply.
        switch (cmd) {
            case "cmd.search.controller.version.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                  paraseJson(resultMsg);
                }
                break;
            case "cmd.search.controller.audio.result.":
                if (verify(resultMsg)) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        int mode=jsonObject.getInt("mode");
                        // Only modes 1 and 2 reach the view. setAudio sends position + 1, so list
                        // position 0 maps to mode 1 and position 1 maps to mode 2. A missing or
                        // non-integer mode throws and leaves the view unchanged.
                        if(mode>0&&mode<3)
                            mView.setAudio(mode);
                    } catch (JSONException E) {
                        E.printStackTrace();
                    }
                }
                break;
            case "cmd.set.system.time.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.time_synce_success));
                }
                break;
            case "cmd.set.controller.linkrouter.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.update.controller.version.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.setNewVer();
                    mView.showMsg(MyApplication.getInstance().getString(R.string.update_success));
                }
                break;
            case "cmd.set.controller.display.title.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
        }
    }
    /**
     * 解析版本信息
     */
    private void paraseJson(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            if (jsonObject.length() > 0 && jsonObject != null) {
                String info = "";
                // All four required fields are read before refreshVersion. If state, sVer, cVer or
                // hwVer is missing, the JSONException skips the view update entirely.
                int state = jsonObject.getInt("state");
                String newsver = jsonObject.getString("sVer");
                String oldsver = jsonObject.getString("cVer");
                String hardver = jsonObject.getString("hwVer");
                // info is optional. It is read only when the serialized object contains the key;
                // otherwise an empty info is passed to refreshVersion.
                if (jsonObject.toString().contains("\"info\":")) {
                    info = jsonObject.getString("info");
                }
                mView.refreshVersion(state, newsver, oldsver, hardver, info);
            }
        } catch (JSONException e) {
        }
    }
    /**
     * 解绑……
     */
    @Override
    public void unBInd() {
        // The delete request is sent, and the local list is then edited without waiting for a
        // reply.
        mXMPPService.DeleteMointor(AppUtils.getControllerID());
        Logger.i("delete-monitor:"+AppUtils.getControllerID());
        List<MonitorInfoBean>mList=MyApplication.getMonitorInfoBeanList();
        for(int i=0;i<mList.size();i++){
            if(mList.get(i).getMoitorId().equals(AppUtils.getControllerID())){
                Logger.i("delete-mList:"+AppUtils.getControllerID()+"size:"+mList.size());
                // Only the first entry whose ID equals the current controller ID is removed. The
                // break stops the loop right after remove, so the shifted indices are never
                // visited.
                mList.remove(i);
                break;
            }
        }
        Logger.i("Here:"+AppUtils.getControllerID()+"size:"+mList.size());
        // The first remaining entry becomes the stored default controller. For example, with [A,
        // B] and A removed, B is stored under dcontroller; an empty list stores an empty ID.
        if(mList.size()>0){
            SharedPreferencesUtil.setUserId(MyApplication.getInstance(),"dcontroller",mList.get(0).getMoitorId());
            Logger.i("删除后的存储本地智控器ID：dcontroller",mList.get(0).getMoitorId());
        }else{
            SharedPreferencesUtil.setUserId(MyApplication.getInstance(),"dcontroller","");
        }
        // sceneIndex is reset to 0 so it points at the new first entry before the view goes back.
        MyApplication.sceneIndex=0;
        mView.backView();
    }
    /**
     * 设置时间
     */
    @Override
    public void synchTime(String year, String month, String day, String hour, String minute, String second, String week) {
        // Every field goes through Integer.parseInt, so a non-numeric or empty string throws
        // NumberFormatException before anything is sent. No progress is started here, although the
        // time result case dismisses one.
        mXMPPService.MointerTimeSet(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute), Integer.parseInt(second), Integer.parseInt(week));

    }
    /**
     * 设置wifi
     */
    @Override
    public void setWifi(String ssid, String pwd) {
        mXMPPService.ConnectInternetByWifi(ssid, pwd);
    }
    /**
     * 更新版本
     */
    @Override
    public void updateVersion(String name, String hardVer, String updateVer) {
        mXMPPService.UpdateMointorVersion(name, hardVer, updateVer);
        // The request is sent before the progress indicator starts; the update result case
        // dismisses it and marks the new version on success.
        mView.showCircleProgress(2, 100000);
    }

    @Override
    public void uploadLog(int firstYear, int secondYear, int firstMonth, int secondMonth) {
        // With no network connection, only a toast appears; nothing is sent and no progress is
        // shown.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(MyApplication.getInstance().getString(R.string.network_is_not_available));
        } else {
            mXMPPService.UpLoadMonitorLog(firstYear, secondYear, firstMonth, secondMonth);
            mView.showCircleProgress(18, 2000);
        }
    }

    @Override
    public void setAudio(int position) {
        // The view's zero-based position becomes a one-based mode, which matches the 1 to 2 range
        // accepted when the audio result is read back.
        mXMPPService.setAudioOutputMode(position+1);
        mView.showCircleProgress(8, 2000);
    }

    @Override
    public void setDisplayTitle(String title) {
        // Unlike setAudio, progress starts before the request. The display title result case
        // dismisses it.
        mView.showCircleProgress(8, 2000);
        mXMPPService.setMonitorTitle(title);
    }
}
