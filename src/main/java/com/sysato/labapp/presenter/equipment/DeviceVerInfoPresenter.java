/*
 * Asks the XMPP service for a device's version history and hands the path field of the matching
 * reply to the view. Replies arrive as ChatEvents on the RxBus. The subscription starts when the
 * view is attached, and the last path received is kept in a field.
 */
package com.sysato.labapp.presenter.equipment;

import android.app.Activity;
import android.text.TextUtils;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.DeviceVerInfoContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceVerInfoPresenter extends RxPresenter<DeviceVerInfoContract.View> implements DeviceVerInfoContract.Presenter {
    /**
     * Holds the path from the most recent verified reply. It stays null until a reply parses.
     */
    String path;
    @Inject
    public DeviceVerInfoPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(DeviceVerInfoContract.View view) {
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
                // Subscribes again after an error so that later replies still reach this presenter
                // once the failed stream has ended.
                registerEvent();
            }
        }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.version.history.result.":
                // Only replies that pass verify are parsed. A reply without a path field throws
                // JSONException, which is logged and leaves the view unchanged.
                if (verify(resultMsg)){
                    try{
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        path = jsonObject.getString("path");
                        Logger.i("loadUrl:" + path);
                        mView.setView(path);
                    }catch (JSONException e){
                        Logger.i("JSONException:" + e);
                    }
                }
                break;
        }
    }

    @Override
    public void searchVersion(int type,String deviceID) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // controller ID from AppUtils.
        if (TextUtils.isEmpty(deviceID)){
            mXMPPService.searchHoistoryVer(type, AppUtils.getControllerID());
        }else {
            mXMPPService.searchHoistoryVer(type,deviceID);
        }
    }
}
