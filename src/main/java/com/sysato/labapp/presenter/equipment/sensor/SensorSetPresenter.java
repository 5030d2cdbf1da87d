/*
 * Serves the detail screen of a sensor unit. It asks the XMPP service for the unit's firmware
 * versions, renames the unit, starts a firmware update, or deletes a sensor unit or rainforest
 * unit, each under a progress indicator. Replies come back as ChatEvent objects on the RxBus,
 * subscribed in attachView, and paraseData selects the handler by cmd string. All five handled
 * cases dismiss the progress indicator first and act only when verify accepts the message. The
 * version reply goes through paraseJson to the view, and the two delete replies close the screen.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sensor.SensorSetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传感器单元档案详情
 */
public class SensorSetPresenter extends RxPresenter<SensorSetContract.View> implements SensorSetContract.Presenter {


    @Inject
    public SensorSetPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(SensorSetContract.View view) {
        super.attachView(view);
        // The subscription is made after super.attachView because its handlers call methods on
        // mView.
        registerEvent();
    }


    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError the RxJava subscriber is finished, so a new one is
                        // registered; each error adds one more subscription.
                        super.onError(e);
                        registerEvent();
                    }
                })
        );
    }

    /**
     * Unknown commands are ignored; a null cmd throws NullPointerException in the switch.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.sensorunit.version.result."://查询传感器单元版本回应
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    paraseJson(resultMsg);
                }
                break;
            case "cmd.set.sensorunit.nickname.result."://修改传感器单元名称回应
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.del.sensorunit.self.result."://删除传感器单元
                mView.dismissProgress();
                // The delete message is shown before backView, and the screen is left only after a
                // verified reply.
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.delete_success));
                    mView.backView();
                }
                break;
            case "cmd.del.vivarium.self.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.delete_success));
                    mView.backView();
                }
                break;
            case "cmd.update.sensorunit.version.result."://更新传感器固件版本回应
                mView.dismissProgress();
                // setNewVer runs before the success message, and only for a verified reply.
                if (verify(resultMsg)) {
                    mView.setNewVer();
                    mView.showMsg(MyApplication.getInstance().getString(R.string.update_success));
                }
                break;
            default:
                break;
        }

    }

    /**
     * Needs the keys state, sVer, cVer and hwVer; if any is missing, the JSONException is printed
     * and setVer is not called. For {"state":0,"sVer":"2","cVer":"1","hwVer":"A"} the view gets
     * setVer("2", "1", "A", "").
     */
    private void paraseJson(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            // An empty object {} passes no values to the view.
            if (jsonObject.length() > 0 && jsonObject != null) {
                // The state value is read and dropped; only its presence is required.
                jsonObject.getInt("state");
                String newsver = jsonObject.getString("sVer");
                String oldsver = jsonObject.getString("cVer");
                String hardver = jsonObject.getString("hwVer");
                String info = "";
                // info is optional and is found by a text search of the serialized object, so a
                // reply without it passes an empty string.
                if (jsonObject.toString().contains("\"info\":")){
                    info = jsonObject.getString("info");
                }

                mView.setVer(newsver, oldsver,hardver,info);
                Logger.i("传感器单元当前版本：" + oldsver + ",服务器最新固件版本：" + newsver);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询传感器单元固件版本
     */
    @Override
    public void searchVer(String name) {
        mView.showCircleProgress(0, 2000);
        mXMPPService.QuerySensorVersion(name);
    }

    /**
     * 设置传感器单元昵称
     */
    @Override
    public void setNick(String name, String nick) {
        mView.showCircleProgress(8, 3000);
        mXMPPService.SetSensorUnitNickName(name, nick);
    }

    /**
     * 更新传感器单元
     */
    @Override
    public void updateVersion(String name,String hardver,String newVer) {
        mView.showCircleProgress(2,100000);
        mXMPPService.UpdateSensorVersion(name,hardver,newVer);
    }

    /**
     * 删除传感器单元档案详情信息
     */
    @Override
    public void deleteSensorUnit(String name) {
        mView.showCircleProgress(7, 3000);
        mXMPPService.DeleteSensorUnit(name);
    }

    @Override
    public void DeleteRainforestUnit(String name) {
        mView.showCircleProgress(7, 3000);
        mXMPPService.DeleteRainforestUnit(name);
    }

}
