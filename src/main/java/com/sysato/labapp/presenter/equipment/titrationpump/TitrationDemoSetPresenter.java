/*
 * Handles the settings screen of one titration pump: it sends nickname, delete, version query and
 * firmware update requests through XMPPService and turns the matching ChatEvent replies from the
 * RxBus into view calls. paraseData routes each reply by its command string. The setter methods
 * show a progress indicator, and the matching branch dismisses it and reports success only when
 * verify accepts the reply. Live sensor readings arrive on the same bus and update the displayed
 * temperature. The subscription is registered in attachView and registered again after any stream
 * error.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationDemoSetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitrationDemoSetPresenter extends RxPresenter<TitrationDemoSetContract.View> implements TitrationDemoSetContract.Presenter {




    @Inject
    public TitrationDemoSetPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }


    @Override
    public void attachView(TitrationDemoSetContract.View view) {
        super.attachView(view);
        registerEvent();
    }


    private void registerEvent() {
        addSubscribe(
                RxBus.getDefault().toFlowable(ChatEvent.class)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                            @Override
                            public void onNext(ChatEvent chatEvent) {
                                paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Subscribes again because the stream is finished after onError.
                                // Without this, later replies would no longer reach this
                                // presenter.
                                registerEvent();
                            }
                        })
        );
    }
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.set.titration-pump.nickname.result.":
                mView.dismissProgress();
                if(verify(resultMsg)){
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.del.titration-pump.self.result.":
                mView.dismissProgress();
                if(verify(resultMsg)){
                    mView.showMsg(MyApplication.getInstance().getString(R.string.delete_success));
                    // After a successful delete the view is also sent back, not just shown a
                    // message.
                    mView.backView();
                }
                break;

            case "cmd.search.titration-pump.version.result.":
                mView.dismissProgress();
                if(verify(resultMsg)){
                    try {
                        // All four version fields must be present. getString throws on a missing
                        // key, and the exception is printed without refreshing the view.
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        String hwVer=jsonObject.getString("hwVer");
                        String sVer=jsonObject.getString("sVer");
                        String cVer=jsonObject.getString("cVer");
                        String info=jsonObject.getString("info");
                        mView.refreshview(hwVer, sVer, cVer, info);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "cmd.search.titration-pump.channel-nickname.result.":
                mView.dismissProgress();
                if(verify(resultMsg)){
                }break;
            // This branch does not touch the progress indicator, and it reads only the first entry
            // of detail.sensors.
            case "cmd.search.sensor.live-state.result.":
                if (verify(resultMsg)){
                    try {
                        JSONArray sensors = new JSONObject(resultMsg).getJSONObject("detail").getJSONArray("sensors");
                        if (sensors.length() > 0){
                            int rtState = sensors.getJSONObject(0).getInt("st");
                            // liveValue is read with getInt and widened to double, and it is shown
                            // only when st is 0. For example, a reply with st 0 and liveValue 25
                            // calls refreshTemp(25.0).
                            double liveValue = sensors.getJSONObject(0).getInt("liveValue");
                            if (rtState == 0){
                                mView.refreshTemp(liveValue);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "cmd.update.titration-pump.version.result.":
                mView.dismissProgress();
                if(verify(resultMsg)){
                    try {
                        // Only cVer is taken from the update reply and passed to the view's
                        // unpdate.
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        String cver = jsonObject.getString("cVer");
                        mView.unpdate(cver);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }



    @Override
    public void searchVer(String filter) {

        // No progress indicator is shown here, although the version reply branch dismisses one.
        mXMPPService.searchTitrationVer(filter);
    }

    @Override
    public void setNick(String filter, String nickName) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.setTratitionPumpNickName(filter, nickName);
    }

    @Override
    public void removeDevice(String filter) {
        mView.showCircleProgress(7, 2000);
        mXMPPService.DeleteTitrationPump(filter);
    }

    @Override
    public void updateVersion(String filter, String hardver, String newsver) {
        // The firmware update passes 100000 as the second argument to showCircleProgress, far
        // larger than the 2000 used for the other requests.
        mView.showCircleProgress(2, 100000);
        mXMPPService.updateTitrationPumpVer(filter, hardver, newsver);
    }
}
