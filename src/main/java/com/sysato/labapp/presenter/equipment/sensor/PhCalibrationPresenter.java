/*
 * Runs pH sensor calibration. phCalibration and stopCalibration send commands through the XMPP
 * service, and replies arrive as ChatEvents on the RxBus, which paraseData turns into view
 * updates. searchSensorLive also starts a background thread that asks for the sensor's live state
 * again every 3.5 seconds while isNeed is true, until isDestroy is set. That thread and the main
 * thread share both flags. setState and setDestory change them, and so do the replies: an accepted
 * abort clears isNeed, and a live-state reply that fails to parse sets isDestroy, which ends
 * polling.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sensor.PhCalibrationContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhCalibrationPresenter extends RxPresenter<PhCalibrationContract.View> implements PhCalibrationContract.Presenter {

    /**
     * Once true, ends the polling loop in searchSensorLive; the loop checks it before each wait
     * and again before posting a request.
     */
    boolean isDestroy;
    /**
     * While false, polling pauses but the thread keeps running, so setState can resume it.
     */
    boolean isNeed;

    @Inject
    public PhCalibrationPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService,mActivity);
    }

    @Override
    public void attachView(PhCalibrationContract.View view) {
        super.attachView(view);
        registerEvent();
    }


    /**
     * register event
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatevent) {
                        paraseData(chatevent.getCmd(), chatevent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        registerEvent();
                    }
                }));
    }

    @Override
    public void searchSensorLive(final String param) {
        // The first live-state query goes out at once; the thread only sends the repeats.
        mXMPPService.searchSensorLiveState(param);

        // poll the live state until destroyed
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isDestroy) {
                    try {
                        // The wait comes before the checks, so after isDestroy is set the thread
                        // may wake once more, but the recheck of isDestroy stops it from sending.
                        Thread.sleep(3500);
                        if (isNeed) {
                            if (!isDestroy) {
                                // The repeat query is posted to the UI thread, so the XMPP call
                                // runs on the main thread like the first one.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mXMPPService.searchSensorLiveState(param);
                                    }
                                });
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop goes on while isDestroy is false.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void setState(boolean destory,boolean need) {
        this.isDestroy = destory;
        this.isNeed = need;
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.cal.sensor.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    try {
                        JSONObject object = new JSONObject(resultMsg);
                        // The rtState from the reply is passed to the view as the new calibration
                        // state.
                        int state = object.getInt("rtState");
                        mView.resetView(state);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "cmd.abort.cal.sensor.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                   mView.stopCaliResult(false);
                   // After an accepted abort the poll stops sending, but the thread keeps sleeping
                   // until isDestroy is set.
                   isNeed = false;
                }
                break;
            case "cmd.search.sensor.live-state.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    try {
                        JSONObject object = new JSONObject(resultMsg);
                        JSONArray array = object.getJSONObject("detail").getJSONArray("sensors");
                        // An empty sensors array leaves the view unchanged; only the first entry's
                        // st is used.
                        if (array.length() > 0) {
                            int state = array.getJSONObject(0).getInt("st");
                            mView.resetView(state);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that fails to parse also ends polling, so the thread stops
                        // sending further live-state queries.
                        isDestroy = true;
                    }
                }
                break;
        }
    }

    @Override
    public void phCalibration(String sensorName, int calType, int target, double value) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.PHSensorTarget(sensorName, calType, target, value);
    }

    @Override
    public void stopCalibration(String sensorName) {
        mView.showCircleProgress(8,2000);
        mXMPPService.StopSensorCali(sensorName);
    }

    @Override
    public void setState(boolean need) {
        // Changes only polling; isDestroy is left as it is.
        this.isNeed = need;
    }

    @Override
    public void setDestory(boolean destroy) {
        this.isDestroy = true;
    }
}
