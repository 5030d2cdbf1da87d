/*
 * Presenter for a DC multi-switch screen. Once a view is attached, it subscribes to ChatEvent
 * messages on RxBus. It sends the query for live channel states and manual switch commands through
 * XMPPService. Live results come back as events, and their channel array goes to the view.
 */
package com.sysato.labapp.presenter.equipment.multipleswitch;

import android.app.Activity;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.multipleswitch.DCSwitchContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DCSwitchPresenter extends RxPresenter<DCSwitchContract.View> implements DCSwitchContract.Presenter {
    @Inject
    public DCSwitchPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(DCSwitchContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        // The subscription is kept through addSubscribe and runs on the schedulers chosen by
        // RxUtil.rxSchedulerHelper.
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The subscription ends after onError, so subscribing again keeps later
                        // results coming in.
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        // Only the live-channel result is handled, and a null cmd would throw NullPointerException
        // here.
        switch (cmd) {
            case "cmd.search.mutil-switch.channel.live.result.":
                // The indicator closes even when verify rejects the message or parsing fails.
                mView.dismissProgress();
                if (verify( resultMsg)) {
                    try {
                        // {"detail":{"channels":[x]}} yields [x]. If either key is missing,
                        // JSONException is thrown and only logged, and the view is not refreshed.
                        JSONArray jsonArray = new JSONObject(resultMsg).getJSONObject("detail").getJSONArray("channels");
                        mView.refreshData(jsonArray);
                    } catch (JSONException e) {
                        Logger.i("JSONException:" + e);
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData() {

    }



    @Override
    public void searchSwitchLiveState(String names) {
        // This indicator stays until the live result reaches paraseData.
        mView.showCircleProgress(0,2000);
        mXMPPService.searchMutiSwitchChannelLive(names);
    }

    @Override
    public void manualSwitch(String name, int state) {
        mXMPPService.mutiSwitchManualControl(name, state);
    }
}
