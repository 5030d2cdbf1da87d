/*
 * Drives the settings for two kinds of unit, chosen by the type argument: 7 routes each request to
 * the Rainforest calls of the XMPP service and 2 to the MutiSwitch calls. Each request method
 * first shows a circle progress on the view and then sends its command. The reply comes back later
 * as a ChatEvent on the RxBus. paraseData matches its cmd string, dismisses the progress and
 * updates the view. Version, nickname, update and delete each have a vivarium and a mutil-switch
 * reply case.
 */
package com.sysato.labapp.presenter.equipment;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.RainforestSetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import org.json.JSONObject;

public class RainforestSetPresenter extends RxPresenter<RainforestSetContract.View> implements RainforestSetContract.Presenter {
    @Inject
    public RainforestSetPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(RainforestSetContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
            @Override
            public void onNext(ChatEvent chatEvent) {
                paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Subscribes again after an error so that replies keep arriving once the failed
                // stream has ended.
                registerEvent();
            }
        }));
    }

    private void paraseData(String cmd, String resultMsg) {
        // Every recognised cmd dismisses the progress before verify, so the spinner closes even
        // when the reply reports failure. Any other cmd falls to default and is ignored.
        switch (cmd) {
            case "cmd.search.vivarium.version.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    try{
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        // sVer, cVer and hwVer must all be present, or getString throws and the
                        // catch below skips setView after the progress is already gone.
                        if (jsonObject.length()>0&&jsonObject!=null){
                            jsonObject.getInt("state");
                            String newsver = jsonObject.getString("sVer");
                            String oldsver = jsonObject.getString("cVer");
                            String hardver = jsonObject.getString("hwVer");
                            String info = "";
                            // info is optional. The key is looked for in the serialized text,
                            // which writes it as "info": with no space, and info stays an empty
                            // string when the key is absent.
                            if(jsonObject.toString().contains("\"info\":")){
                                info = jsonObject.getString("info");
                            }
                            mView.setView(newsver,oldsver,hardver,info);
                            // The logged line labels cVer as the module's current version and sVer
                            // as the server's newest firmware version.
                            Logger.i("雨林模块当前版本：" + oldsver + ",服务器最新固件版本：" + newsver);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Parses the same fields in the same way as the vivarium case, without the log line.
            case "cmd.search.mutil-switch.version.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    try{
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        if (jsonObject.length()>0&&jsonObject!=null){
                            jsonObject.getInt("state");
                            String newsver = jsonObject.getString("sVer");
                            String oldsver = jsonObject.getString("cVer");
                            String hardver = jsonObject.getString("hwVer");
                            String info = "";
                            if(jsonObject.toString().contains("\"info\":")){
                                info = jsonObject.getString("info");
                            }
                            mView.setView(newsver,oldsver,hardver,info);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // A verified nickname reply carries nothing the view needs, so it only shows the
            // success message.
            case "cmd.set.vivarium.nickname.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.set.mutil-switch.nickname.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.update.vivarium.version.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    // After a verified update the view is told to take on the new version before
                    // the success message appears.
                    mView.setNewVer();
                    mView.showMsg(MyApplication.getInstance().getString(R.string.update_success));
                }
                break;
            case "cmd.update.mutil-switch.version.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    mView.setNewVer();
                    mView.showMsg(MyApplication.getInstance().getString(R.string.update_success));
                }
                break;
            case "cmd.del.vivarium.self.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    mView.showMsg(MyApplication.getInstance().getString(R.string.delete_success));
                    // After the delete message the view is asked to go back, since the deleted
                    // unit has nothing left to show.
                    mView.backView();
                }
                break;
            case "cmd.del.mutil-switch.self.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    mView.showMsg(MyApplication.getInstance().getString(R.string.delete_success));
                    mView.backView();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void searchVer(String monitorId,int type) {
        // A type other than 7 or 2 still shows the progress but sends no query.
        mView.showCircleProgress(0, 3000);
        if(type == 7){
            mXMPPService.SearchRainforestUnitVersion(monitorId);
        }else if(type == 2){
            mXMPPService.QueryMutiSwitchVersion(monitorId);
        }

    }

    @Override
    public void setNick(String monitorId, String nickname,int type) {
        mView.showCircleProgress(8, 3000);
        // Dispatches by type as searchVer does, and the reply is handled in the two nickname cases
        // of paraseData.
        if(type == 7){
            mXMPPService.SetRainforestUnitNick(monitorId,nickname);
        }else if(type == 2){
            mXMPPService.setMutiSwitichNickName(monitorId,nickname);
        }
    }

    @Override
    public void updateVer(String monitorID, String version, String info,  int type) {
        mView.showCircleProgress(2, 100000);
        if(type == 7){
            mXMPPService.UpdateRainforestUnitVersion(monitorID, version,info);
        }else if(type == 2){
            mXMPPService.UpdateMutiSwitchVersion(monitorID, version,info);
        }
    }

    @Override
    public void DeleteRainforestUnit(String monitorId,int type) {
        mView.showCircleProgress(7, 3000);
        if(type == 7){
            mXMPPService.DeleteRainforestUnit(monitorId);
        }else if(type == 2){
            mXMPPService.DeleteMutiSwitch(monitorId);
        }
    }
}
