/*
 * Drives sensor calibration: it forwards calibration, ORP calibration and abort commands to the
 * XMPP service and polls the sensors' live state. Replies arrive as ChatEvents, and paraseData
 * passes the view the live sensors array, a calibration reply's rtState or an abort confirmation.
 * Two flags gate polling: setState updates them, and the thread started by searchSensorLive reads
 * them every 3.5 seconds. A malformed live reply sets isDestroy, which ends the loop.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sensor.ConductCaliContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConductCaliPresenter extends RxPresenter<ConductCaliContract.View> implements ConductCaliContract.Presenter{
    boolean isDestroy;//T-不再定时获取当前示数
    boolean isNeed;//F-暂时结束定时查询当前示数

    @Inject
    public ConductCaliPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    /**
     * Both flags are replaced together. isNeed starts false, so until this sets it true only the
     * first live request is sent.
     */
    @Override
    public void setState(boolean isDestroy, boolean isNeed){
        this.isDestroy=isDestroy;
        this.isNeed=isNeed;
    }

    @Override
    public void attachView(ConductCaliContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault()
                .toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        registerEvent();
                    }
                }));

    }

    /**
     * Each branch acts only on messages that verify accepts; other cmd values are ignored.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.sensor.live-state.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        JSONObject detail = jsonObject.getJSONObject("detail");
                        JSONArray liveArray = detail.getJSONArray("sensors");
                        // An empty sensors array is not passed on, so the view keeps its last
                        // values.
                        if (liveArray.length() > 0) {
                            mView.refreshLiveValue(liveArray);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Ends the polling loop after its current sleep, unless setState clears
                        // the flag first.
                        isDestroy=true;
                    }
                }
                break;
            case "cmd.cal.sensor.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        // A missing rtState raises JSONException, which is only logged, and
                        // resetView is then not called.
                        int rtState = jsonObject.getInt("rtState");
                        mView.resetView(rtState);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case "cmd.abort.cal.sensor.result.":
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.stop_success));
                    mView.stopCali();
                }
                break;
        }
    }


    /**
     * Sends one request at once, then starts a thread that wakes every 3500 ms. While isNeed is
     * true and isDestroy false, it posts another request on the UI thread. Each call starts
     * another thread, and a thread ends only once it sees isDestroy true.
     */
    @Override
    public void searchSensorLive(final String names) {
        mXMPPService.searchSensorLiveState(names);
         new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isDestroy) {
                    try {
                        Thread.sleep(3500);
                        if (isNeed&&!isDestroy) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mXMPPService.searchSensorLiveState(names);
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void sensorTarget(String name, int type, int index, double ec) {
        mXMPPService.ConductSensorTarget(name,type,index,ec);
    }

    @Override
    public void stopTarget(String name) {
        mXMPPService.StopSensorCali(name);
    }

    @Override
    public void orpCali(String name,int type,int index,double temp,double atm) {
        mXMPPService.OrpSensorTarget(name,type,index,temp,atm);
    }

}
