/*
 * Backs a drain-pump screen: searchLive and manualEmpty show a progress indicator and send
 * requests through the XMPP service, and replies come back as ChatEvent objects on the shared
 * RxBus. Attaching a view subscribes to the bus. paraseData picks the reply by its command string
 * and dismisses the indicator. For a verified real-time parameter reply, it pulls the channel
 * array out of the JSON and hands it to the view.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04DrainPumpContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sp04DrainPumpPresenter extends RxPresenter<Sp04DrainPumpContract.View> implements Sp04DrainPumpContract.Presenter {
    Gson gson;

    @Inject
    public Sp04DrainPumpPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);

    }
    @Override
    public void attachView(Sp04DrainPumpContract.View view) {
        // super.attachView must run first so that mView is already set when registerEvent passes
        // it to CommonSubscriber.
        super.attachView(view);
        registerEvent();
    }
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {

                    @Override
                    public void onNext(ChatEvent event) {
                        paraseData(event.getCmd(), event.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // subscribe again so later events are still received
                        registerEvent();
                    }
                })
        );
    }
    private void paraseData(String cmd, String resultMsg) {
        JSONObject jsonObject;
        JSONArray chans;
        // Unlisted command strings fall through with no effect, so replies for other screens on
        // the same bus are ignored.
        switch (cmd) {
            case "cmd.search.yun-pump.channel.rtparm.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    try {
                        // Expects a reply shaped like {"detail":{"chans":[...]}}. A missing key or
                        // malformed text throws JSONException, which is only printed, so the view
                        // is not refreshed.
                        jsonObject = new JSONObject(resultMsg);
                        jsonObject = jsonObject.getJSONObject("detail");
                        chans = jsonObject.getJSONArray("chans");
                        // An empty chans array is not passed on, so refreshLive is only called
                        // with at least one channel.
                        if (chans.length() > 0) {
                            mView.refreshLive(chans);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                break;

            case "cmd.set.yun-pump.channel.manual.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {

                }

                break;

        }
    }

    @Override
    public void searchLive(String chans) {
        mView.showCircleProgress(0, 2000);
        mXMPPService.searchYunPumpChannelRtParm(0, chans);
    }

    @Override
    public void manualEmpty(String chans, int jobTime, double volume, int speed) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.setYunPumpChannelManual(chans, jobTime, volume, speed);
    }
}
