/*
 * Drives the screen for a single pump channel: each action method shows a progress indicator and
 * sends one request through mXMPPService, and the replies come back later as ChatEvent objects on
 * RxBus, where paraseData routes them by command string. Reply values are copied into the model
 * object the view exposes through getSp04Model, and then the view is asked to redraw. A successful
 * work-mode reply starts a chain: paraseChangeModeResult copies the returned mode, requests sensor
 * nicknames when sensors are listed, and then requests the channel's run parameters. The nickname
 * and rtparm cases of paraseData handle those two replies.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04PumpChannelContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.Sp04PumpModel;
import com.sysato.labapp.model.bean.Sp04ResultBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sp04PumpChannelPresenter extends RxPresenter<Sp04PumpChannelContract.View>
        implements Sp04PumpChannelContract.Presenter{

    /**
     * Used only by paraseChangeModeResult, to map a work-mode reply onto Sp04ResultBean.
     */
    Gson gson;
    @Inject
    public Sp04PumpChannelPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    /**
     * Subscribes to reply events once the view is attached; registerEvent runs after
     * super.attachView because its subscriber is built with mView and its handlers call methods on
     * it.
     */
    @Override
    public void attachView(Sp04PumpChannelContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * Listens for every ChatEvent on RxBus and registers the subscription through addSubscribe;
     * events are filtered by command inside paraseData, not here.
     */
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
                        super.onError(e);
                        // Subscribing again after an error keeps replies flowing, since an Rx
                        // stream ends after onError and the screen would otherwise stop receiving
                        // replies.
                        registerEvent();
                    }
                })
        );
    }

    /**
     * Routes a reply by its exact command string, including the trailing dot, and ignores commands
     * that have no case. Every handled case dismisses the progress indicator before calling
     * verify, so a rejected reply still clears it.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.set.yun-pump.channel.workmode.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                    paraseChangeModeResult(resultMsg);
                }
                break;
            case "cmd.set.yun-pump.channel.moderun.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                }
                break;
            case "cmd.set.yun-pump.channel.workparm.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                    // A successful work-parameter save also leaves the screen through backView,
                    // unlike the other set replies.
                    mView.backView();
                }
                break;
            case "cmd.set.yun-pump.channel.dir.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.zero.yun-pump.channel.totaltimes.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.search.yun-pump.channel.rtparm.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    try {
                        JSONObject res = new JSONObject(resultMsg);
                        // Only the first entry of chans is applied; an empty array leaves the
                        // model unchanged and skips refreshView.
                        JSONArray arr = res.getJSONObject("detail").getJSONArray("chans");
                        if (arr.length() > 0) {
                            // Each getter throws JSONException on a missing or mistyped key;
                            // fields set before that point keep their new values, and refreshView
                            // is skipped.
                            mView.getSp04Model().setIsModeRun(arr.getJSONObject(0).getInt("isModeRun"));
                            mView.getSp04Model().setRunDir(arr.getJSONObject(0).getInt("runDir"));
                            mView.getSp04Model().setRunState(arr.getJSONObject(0).getInt("runState"));
                            mView.getSp04Model().setRunSpeed(arr.getJSONObject(0).getDouble("runSpeed"));
                            mView.getSp04Model().setRunTimes(arr.getJSONObject(0).getInt("runTimes"));
                            mView.getSp04Model().setTotalTimes(arr.getJSONObject(0).getLong("totalTimes"));
                            mView.getSp04Model().setRemainTime(arr.getJSONObject(0).getLong("remainTime"));
                            mView.getSp04Model().setRemainVol(arr.getJSONObject(0).getDouble("remainVol"));
                            mView.refreshView();
                        }
                    } catch (JSONException e) {
                        Logger.i("JSONException:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
                break;

            case "cmd.search.sensor.nickname.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    try {
                        JSONObject res = new JSONObject(resultMsg);
                        JSONArray arr = res.getJSONObject("detail").getJSONArray("sensors");
                        // Nicknames are copied only when the reply lists exactly as many sensors
                        // as the model holds. Each pair is matched by index and name, so a sensor
                        // whose name differs at the same index keeps its old nick.
                        if (mView.getSp04Model().getSensroMode().getDetail() != null && arr.length() == mView.getSp04Model().getSensroMode().getDetail().size()) {
                            for (int i =0; i< arr.length(); i++) {
                                if (arr.getJSONObject(i).getString("name").equals(mView.getSp04Model().getSensroMode().getDetail().get(i).getName())) {
                                    mView.getSp04Model().getSensroMode().getDetail().get(i).setNick(arr.getJSONObject(i).getString("nickname"));
                                }
                            }
                        }
                        // Runs even when the counts differ or the detail list is null, so the list
                        // is redrawn with whatever nicks it already had.
                        mView.refreshSensorList();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Copies the mode settings from a successful work-mode reply into the view's model. Only the
     * first channel is read, and only one mode is applied: the checks go single, sensor, time,
     * then volume, and the first non-null one wins. Each applied mode gets a fresh bean, so values
     * from earlier settings of that mode are discarded.
     */
    private void paraseChangeModeResult(String resultMsg) {
        Sp04ResultBean sp04ResultBean = gson.fromJson(resultMsg, Sp04ResultBean.class);
        // An empty chans list skips all mode copying but still falls through to the run-parameter
        // query and refresh below.
        if (sp04ResultBean.getChans().size() > 0) {
            if (sp04ResultBean.getChans().get(0).getSingleMode() != null) {
                mView.getSp04Model().setSingleMode(new Sp04PumpModel.DetailBeanX.ChannelsBean.SingleModeBean());
                mView.getSp04Model().getSingleMode().setRunTime(sp04ResultBean.getChans().get(0).getSingleMode().getRunTime());
                mView.getSp04Model().getSingleMode().setRunVol(sp04ResultBean.getChans().get(0).getSingleMode().getRunVol());
                mView.getSp04Model().getSingleMode().setSpeedMode(sp04ResultBean.getChans().get(0).getSingleMode().getSpeedMode());
                mView.getSp04Model().getSingleMode().setSpeed(sp04ResultBean.getChans().get(0).getSingleMode().getSpeed());
            } else if (sp04ResultBean.getChans().get(0).getSensorMode() != null) {
                mView.getSp04Model().setSensroMode(new Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean());
                mView.getSp04Model().getSensroMode().setCondsMode(sp04ResultBean.getChans().get(0).getSensorMode().getCondsMode());
                mView.getSp04Model().getSensroMode().setActMode(sp04ResultBean.getChans().get(0).getSensorMode().getActMode());
                mView.getSp04Model().getSensroMode().setRunTime(sp04ResultBean.getChans().get(0).getSensorMode().getRunTime());
                mView.getSp04Model().getSensroMode().setRunVol(sp04ResultBean.getChans().get(0).getSensorMode().getRunVol());
                mView.getSp04Model().getSensroMode().setSpeedMode(sp04ResultBean.getChans().get(0).getSensorMode().getSpeedMode());
                mView.getSp04Model().getSensroMode().setSpeed(sp04ResultBean.getChans().get(0).getSensorMode().getSpeed());
                mView.getSp04Model().getSensroMode().setRpttime(sp04ResultBean.getChans().get(0).getSensorMode().getRpttime());
                // The detail list is emptied or created so that it holds only the sensors from
                // this reply.
                if (mView.getSp04Model().getSensroMode().getDetail() != null) {
                    mView.getSp04Model().getSensroMode().getDetail().clear();
                } else {
                    mView.getSp04Model().getSensroMode().setDetail(new ArrayList<>());
                }
                // Builds a comma-separated run of name objects for the nickname request; for
                // sensors A and B it grows to {"name":"A"},{"name":"B"}, before the trailing comma
                // is cut.
                String str = "";
                for (int i = 0; i < sp04ResultBean.getChans().get(0).getSensorMode().getDetail().size(); i++) {
                    Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean detailBean = new Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean();
                    detailBean.setName(sp04ResultBean.getChans().get(0).getSensorMode().getDetail().get(i).getName());
                    detailBean.setCond(sp04ResultBean.getChans().get(0).getSensorMode().getDetail().get(i).getCond());
                    detailBean.setPri(sp04ResultBean.getChans().get(0).getSensorMode().getDetail().get(i).getPri());
                    detailBean.setLow(sp04ResultBean.getChans().get(0).getSensorMode().getDetail().get(i).getLow());
                    detailBean.setHigh(sp04ResultBean.getChans().get(0).getSensorMode().getDetail().get(i).getHigh());
                    detailBean.setType(sp04ResultBean.getChans().get(0).getSensorMode().getDetail().get(i).getType());
                    if (mView.getSp04Model().getSensroMode().getDetail() != null) {
                        mView.getSp04Model().getSensroMode().getDetail().add(detailBean);
                    }
                    str += "{\"name\":\"" + detailBean.getName() + "\"},";
                }
                // A comma appears only if at least one sensor was added, so a sensor mode with no
                // sensors sends no nickname request; otherwise the last character, the trailing
                // comma, is dropped.
                if (str.contains(",")) {
                    str = str.substring(0, str.length() - 1);
                    getSensorNick(str);
                }

            } else if (sp04ResultBean.getChans().get(0).getTimeMode() != null) {
                mView.getSp04Model().setTimeMode(new Sp04PumpModel.DetailBeanX.ChannelsBean.TimeModeBean());
                mView.getSp04Model().getTimeMode().setRunTime(sp04ResultBean.getChans().get(0).getTimeMode().getRunTime());
                mView.getSp04Model().getTimeMode().setStopTime(sp04ResultBean.getChans().get(0).getTimeMode().getStopTime());
                mView.getSp04Model().getTimeMode().setCycles(sp04ResultBean.getChans().get(0).getTimeMode().getCycles());
                mView.getSp04Model().getTimeMode().setSpeedMode(sp04ResultBean.getChans().get(0).getTimeMode().getSpeedMode());
                mView.getSp04Model().getTimeMode().setSpeed(sp04ResultBean.getChans().get(0).getTimeMode().getSpeed());
            } else if (sp04ResultBean.getChans().get(0).getVolMode() != null) {
                mView.getSp04Model().setVolMode(new Sp04PumpModel.DetailBeanX.ChannelsBean.VolModeBean());
                mView.getSp04Model().getVolMode().setRunVol(sp04ResultBean.getChans().get(0).getVolMode().getRunVol());
                mView.getSp04Model().getVolMode().setStopTime(sp04ResultBean.getChans().get(0).getVolMode().getStopTime());
                mView.getSp04Model().getVolMode().setCycles(sp04ResultBean.getChans().get(0).getVolMode().getCycles());
                mView.getSp04Model().getVolMode().setSpeedMode(sp04ResultBean.getChans().get(0).getVolMode().getSpeedMode());
                mView.getSp04Model().getVolMode().setSpeed(sp04ResultBean.getChans().get(0).getVolMode().getSpeed());
            }
        }



        // Wraps the channel name as a single name object, for example {"name":"P1"} for a channel
        // named P1, and queries its run parameters; the reply lands in the rtparm case of
        // paraseData.
        String name = "{\"name\":\"" + mView.getSp04Model().getName() + "\"}";
        mXMPPService.searchYunPumpChannelRtParm(0, name);
        // Redraws now with the copied mode; the run-parameter reply may bring a second refresh
        // when it arrives.
        mView.refreshView();
    }

    /**
     * Sends the name list without showing progress; the reply is handled by the sensor nickname
     * case.
     */
    @Override
    public void getSensorNick(String sensors) {
        mXMPPService.getSensorNick(sensors);
    }

    /**
     * Starts a work-mode change; a verified reply shows the success message and feeds
     * paraseChangeModeResult.
     */
    @Override
    public void setWorkMode(int parmKey, String chans) {
        mView.showCircleProgress(8, 3000);
        mXMPPService.setYunPumpChannelWorkMode(parmKey, chans);
    }

    /**
     * Sends the mode-run request; its reply case only dismisses progress.
     */
    @Override
    public void sensorModeSwitch(String name, int state, int isClear) {
        mView.showCircleProgress(8, 3000);
        mXMPPService.setYunPumpChannelModeRun(name, state, isClear);
    }

    /**
     * On success the reply closes this screen through backView.
     */
    @Override
    public void setWorkParam(String chan) {
        mView.showCircleProgress(8, 3000);
        mXMPPService.setYunPumpChannelWorkParm(chan);
    }

    @Override
    public void setYunPumpChannelDir(String chans) {
        mView.showCircleProgress(8, 3000);
        mXMPPService.setYunPumpChannelDir(chans);
    }

    /**
     * The zeroing reply is reported with the same success message as the set commands.
     */
    @Override
    public void ClearTotalWorkTimes(String name) {
        mView.showCircleProgress(8, 3000);
        mXMPPService.setYunPumpChannelWorktimesZero(name);
    }

    /**
     * Queries run parameters for the given name; a verified reply with at least one channel
     * updates the model through the rtparm case.
     */
    @Override
    public void searchLibe(String name) {
        mView.showCircleProgress(0, 3000);
        mXMPPService.searchYunPumpChannelRtParm(0, name);
    }
}
