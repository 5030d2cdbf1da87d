/*
 * Listens for ChatEvent results on the app-wide RxBus once a view is attached, and passes the live
 * channel states of a multi-switch to that view as a JSONArray. searchSwitchLiveState shows a
 * progress indicator and sends the query through XMPPService. The matching result event later
 * closes the indicator in paraseData. manualSwitch sends a control command and does not wait for a
 * reply here.
 */
package com.sysato.labapp.presenter.equipment.multipleswitch;

import android.app.Activity;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.multipleswitch.CommonSwitchContract;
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

public class CommonSwitchPresenter extends RxPresenter<CommonSwitchContract.View> implements CommonSwitchContract.Presenter {



    @Inject
    public CommonSwitchPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(CommonSwitchContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        // Events reach paraseData on the schedulers set by RxUtil.rxSchedulerHelper, and
        // addSubscribe keeps the disposable.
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
                        // An Rx subscriber gets no more events after onError, so a new
                        // subscription is made here to keep receiving results.
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        // A null cmd throws NullPointerException in a String switch, and any other command is
        // ignored.
        switch (cmd) {
            case "cmd.search.mutil-switch.channel.live.result.":
                // The progress indicator closes for every live result, including one that verify
                // rejects or that fails to parse.
                mView.dismissProgress();
                if (verify( resultMsg)) {
                    try {
                        // For {"detail":{"channels":[a,b]}} this gives [a,b]. A missing detail or
                        // channels key throws JSONException, which is logged, and the view is then
                        // not refreshed.
                        JSONArray jsonArray = new JSONObject(resultMsg).getJSONObject("detail").getJSONArray("channels");
                        Logger.i("jsonArray:" + jsonArray.length());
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
        // The indicator stays open until a live result event arrives in paraseData.
        mView.showCircleProgress(0,2000);
        mXMPPService.searchMutiSwitchChannelLive(names);
    }

    @Override
    public void manualSwitch(String name, int state) {
        mXMPPService.mutiSwitchManualControl(name, state);
    }


}
