/*
 * Shows a sensor's live value and today's history as twelve two-hour points. attachView calls
 * registerEvent, which rebuilds today's slot labels and number formats, clears the history lists,
 * subscribes to ChatEvent replies on the RxBus, and then sends a live-state query and a history
 * query. History replies can come in pages, which setSensorHistorystate gathers until their count
 * equals totalCount. Only then does queryHistoryLiveData turn them into twelve points, filling
 * empty slots with a -0.001 placeholder. searchHistoryData starts a new history query on the same
 * lists.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sensor.SensorStateDetailContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.SensorHistoryStatusModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 传感器实时值历史值详情
 * </pre>
 */
public class SensorStateDetailPresenter extends RxPresenter<SensorStateDetailContract.View> implements SensorStateDetailContract.Presenter {
    /**
     * Last live value from a live-state reply, passed to setHeadView.
     */
    Double liveValue;
    String requestTime;
    /**
     * Twelve prefixes of the form "<today> HH:0" for the hours 00 to 22 in steps of two; rebuilt
     * on every registerEvent call.
     */
    String[] normalNum;
    String endtime;
    String starttime;
    int type;
    int mSize;
    DecimalFormat df;
    DecimalFormat dfTemp;//1位小数
    boolean isFirst;
    /**
     * Keeps its last value between live replies and is 0 until a reply carries st.
     */
    int st;
    /**
     * Formats only the date part of the history query start.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Complete history of the current query; queryHistoryLiveData reads it once its size reaches
     * totalCount.
     */
    ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> sensorHistoryList = new ArrayList<>();
    /**
     * Buffer for paged replies; its contents move to sensorHistoryList when all pages have
     * arrived.
     */
    ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> cSensorHistoryList = new ArrayList<>();
    Gson gson;

    @Inject
    public SensorStateDetailPresenter(XMPPService mXMPPService, Activity mActivity,Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(SensorStateDetailContract.View view) {
        super.attachView(view);
        // registerEvent reads mView.getName and mView.getId, so it must run after
        // super.attachView.
        registerEvent();
    }


    /**
     * Also runs again after a stream error, so an error rebuilds the labels, clears both lists and
     * sends both queries anew.
     */
    private void registerEvent() {
        String time = AppUtils.getCurrentTime("yyyy-MM-dd");
        // Each label ends in ":0" so that appending "0" yields an HH:mm placeholder time such as
        // "<today> 14:00", and the hour is parsed back by splitting on the space and the colon.
        normalNum = new String[]{
                time + " 00:0",
                time + " 02:0",
                time + " 04:0",
                time + " 06:0",
                time + " 08:0",
                time + " 10:0",
                time + " 12:0",
                time + " 14:0",
                time + " 16:0",
                time + " 18:0",
                time + " 20:0",
                time + " 22:0"};
        df = new DecimalFormat("0.00");
        dfTemp = new DecimalFormat("0.0");
        // With name S1 and id 5 this gives {"name":"S1","unitID":5}; the id is inserted without
        // quotes.
        String names = "{" + "\"name\":" + "\"" + mView.getName() + "\"" + ",\"unitID\":" + mView.getId() + "}";
        Date date = new Date();
        // requestTime is the end of the history range sent below.
        requestTime = AppUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        // Cleared so that pages from an earlier query are not mixed with the new reply.
        sensorHistoryList.clear();
        cSensorHistoryList.clear();
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        Logger.i("Sensorstate_detail_chatEvent:" + chatEvent.getCmd());
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        registerEvent();
                    }
                })
        );
        // The queries go out once the subscription is in place, so that a quick reply is not missed.
        mXMPPService.searchSensorLiveState(names);
        // The range start is passed first: 23:58:00 on the previous day (getNextDay steps one day
        // back), with the current time as the second argument.
        mXMPPService.searchSensorHistoryState(mView.getName(), simpleDateFormat.format(AppUtils.getNextDay(date)) + " 23:58:00", requestTime);
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.sensor.live-state.result."://查询传感器实时值返回
                if (verify(resultMsg)) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(resultMsg);
                        JSONObject detailObject = jsonObject.getJSONObject("detail");
                        JSONArray jsonArray = detailObject.getJSONArray("sensors");
                        if (jsonArray.length() > 0) {
                            // Only the first sensor of detail.sensors is used; an empty array
                            // leaves the header unchanged, and a missing liveValue or type throws
                            // JSONException, which is only printed.
                            liveValue = jsonArray.getJSONObject(0).getDouble("liveValue");
                            type = jsonArray.getJSONObject(0).getInt("type");
                            // Only an "st" key in the reply updates the stored state.
                            if (jsonArray.getJSONObject(0).has("st")){
                                st = jsonArray.getJSONObject(0).getInt("st");
                            }
                            mView.setHeadView(st,type, liveValue);
                            Logger.i("查询到该传感器实时值");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "cmd.search.sensor.history-state.result.":
                if (verify(resultMsg)) {
                    setSensorHistorystate(resultMsg);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Worked trace: with totalCount 30 and pages of 20 and 10, the first page goes to
     * cSensorHistoryList (20 of 30) and nothing is shown. The second page brings it to 30, which
     * moves the records to sensorHistoryList and updates the view. A single page of 8 with
     * totalCount 8 is added directly. With totalCount 0 and an empty page, the view gets twelve
     * placeholders.
     */
    private void setSensorHistorystate(String resultMsg) {
        SensorHistoryStatusModel sensorHistoryStatusModel = gson.fromJson(resultMsg, SensorHistoryStatusModel.class);
        int totalCount = sensorHistoryStatusModel.getDetail().getTotalCount();
        //如果一页展示不全，就把数据存入临时集合，完整后转入原集合
        if (totalCount > sensorHistoryStatusModel.getDetail().getSensors().size()) {
            cSensorHistoryList.addAll(sensorHistoryStatusModel.getDetail().getSensors());
            if (cSensorHistoryList.size() == totalCount) {
                sensorHistoryList.clear();
                sensorHistoryList.addAll(cSensorHistoryList);
                cSensorHistoryList.clear();
            }
        } else {
            sensorHistoryList.addAll(sensorHistoryStatusModel.getDetail().getSensors());
        }
        // The view gets its date and points, and the progress indicator is dismissed, only when
        // the collected count equals totalCount.
        if (sensorHistoryList.size() == totalCount) {
            String date = AppUtils.getCurrentTime("yyyy-MM-dd");
            mView.setDate(date);
            mView.setButtomView(queryHistoryLiveData(sensorHistoryList));
            mView.dismissProgress();
        }
    }


    /**
     * 将传感器的历史值做补全处理
     */
    public ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> queryHistoryLiveData(ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> sensorHistoryList) {
        // For each slot hour H, a record matches if its time is H:00 to H:02 or (H-1):58 to
        // (H-1):59, with 23:58 and later matching slot 00; when several match, the last in list
        // order wins. For slot 10, 09:59 and 10:02 match but 10:03 does not. The 23:58 rule fits
        // the history query that starts at 23:58:00.
        ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> mList = new ArrayList<>();
        mSize = 0;
        Logger.i("查询传感器历史信息,返回数据个数：" + sensorHistoryList.size());
        for (int i = 0; i < 12; i++) {
            // A label such as "<today> 14:0" gives hour 14.
            int hour = Integer.parseInt(normalNum[i].split(" ")[1].split(":")[0]);
            SensorHistoryStatusModel.DetailBean.SensorsBean bean = null;
            if (sensorHistoryList.size() > 0) {
                for (int j = 0; j < sensorHistoryList.size(); j++) {
                    // createTime must hold a space followed by HH:mm, otherwise the split or
                    // parseInt throws, and nothing in this method catches it.
                    String time = sensorHistoryList.get(j).getCreateTime().split(" ")[1];
                    int minuite = Integer.parseInt(time.split(":")[1]);
                    int nowHour = Integer.parseInt(time.split(":")[0]);
                    if (hour == nowHour && minuite <= 2) {
                        bean = sensorHistoryList.get(j);
                    } else if ((hour == nowHour + 1 || (hour == 0 && nowHour == 23)) && minuite >= 58) {
                        bean = sensorHistoryList.get(j);
                    }
                }
                // No record falls in the window, so a placeholder with live -0.001 and the slot
                // time, such as "<today> 14:00", stands in.
                if (bean == null) {
                    bean = new SensorHistoryStatusModel.DetailBean.SensorsBean();
                    bean.setCreateTime(normalNum[i] + "0");
                    bean.setLive(-0.001);
                }

                SimpleDateFormat spd = new SimpleDateFormat("HH");
                Date   curDate   =   new   Date(System.currentTimeMillis());//获取当前时间
                spd.format(curDate);
                simpleDateFormat.format(curDate);
            } else {
                // With no records at all, every slot gets the placeholder.
                bean = new SensorHistoryStatusModel.DetailBean.SensorsBean();
                bean.setCreateTime(normalNum[i] + "0");
                bean.setLive(-0.001);
            }

            mList.add(bean);
        }
        return mList;
    }



    /**
     * 查询传感器历史信息
     */
    @Override
    public void searchHistoryData(String name, String start, String end) {
        // Both lists are emptied first so the reply pages of this query start from zero;
        // setSensorHistorystate updates the view once all pages arrive.
        cSensorHistoryList.clear();
        sensorHistoryList.clear();
        mXMPPService.searchSensorHistoryState(name, start, end);
    }

}
