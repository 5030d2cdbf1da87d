/*
 * Presenter for a temperature sensor screen that sends queries through the XMPP service and
 * handles replies arriving as ChatEvents on the RxBus. Once a view is attached, each reply is
 * routed by its command string. A sensor lookup reply triggers a live-value request and a history
 * request for the sensor it found. History pages are gathered until the reported total is reached,
 * then matched to twelve two-hour marks to fill the chart list and the table rows. The result
 * lists are shared fields that searchSensor resets before each new lookup.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationTempContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.HistorySensorBean;
import com.sysato.labapp.model.bean.SensorHistoryStatusModel;
import com.sysato.labapp.model.bean.SensorLiveModel;
import com.sysato.labapp.model.bean.SensorModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TitrationTempPresenter extends RxPresenter<TitrationTempContract.View>
        implements TitrationTempContract.Presenter {
    /**
     * Type-5 sensors from lookup replies, in reply order; the first entry supplies the switch
     * state, limits and the name used for the history query.
     */
    ArrayList<SensorModel.DetailBean.SensorsBean> SensordetailList = new ArrayList<>();
    ArrayList<SensorLiveModel.DetailBean.SensorsBean> sensorLiveList = new ArrayList<>();
    /**
     * Readings from the complete history that fall on a two-hour mark, sorted by time of day;
     * getLineList hands this list to the chart.
     */
    ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> lineDataList = new ArrayList<>();
    ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> sensorHistoryList = new ArrayList<>();
    /**
     * Pages collected so far while a history reply arrives split over several messages; copied
     * into sensorHistoryList once its size equals the reported total.
     */
    ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> cSensorHistoryList = new ArrayList<>();

    /**
     * Twelve table rows, one per two-hour mark, rebuilt by initHistory on every history reply.
     */
    ArrayList<HistorySensorBean> historyList = new ArrayList<>();

    /**
     * JSON object {"name":"..."} for the last type-5 sensor in a lookup reply, sent as the
     * live-state query; stays null until a lookup finds such a sensor.
     */
    StringBuffer livevaluename;
    String requestTime;

    Gson gson;

    /**
     * Hour prefixes tested against the first five characters of a reading's HH:mm:ss time, so only
     * minutes 00 to 09 of each even hour match; index j matches row j built by initHistory.
     */
    String[] normalNum = {"00:0", "02:0", "04:0", "06:0", "08:0", "10:0", "12:0", "14:0", "16:0", "18:0", "20:0", "22:0"};
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Inject
    public TitrationTempPresenter(XMPPService mXMPPService, Activity mActivity,Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    /**
     * Rebuilds the twelve rows in the same order as normalNum, each holding the localized no-data
     * text, so setSensorHistorystate can write a row by the matching index.
     */
    private void initHistory() {
        historyList.clear();

        HistorySensorBean bean = new HistorySensorBean();
        bean.setTime("AM 00:00");
        bean.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean);

        HistorySensorBean bean1 = new HistorySensorBean();
        bean1.setTime("AM 02:00");
        bean1.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean1);

        HistorySensorBean bean2 = new HistorySensorBean();
        bean2.setTime("AM 04:00");
        bean2.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean2);

        HistorySensorBean bean3 = new HistorySensorBean();
        bean3.setTime("AM 06:00");
        bean3.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean3);

        HistorySensorBean bean4 = new HistorySensorBean();
        bean4.setTime("AM 08:00");
        bean4.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean4);

        HistorySensorBean bean5 = new HistorySensorBean();
        bean5.setTime("AM 10:00");
        bean5.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean5);

        HistorySensorBean bean6 = new HistorySensorBean();
        bean6.setTime("PM 12:00");
        bean6.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean6);

        HistorySensorBean bean7 = new HistorySensorBean();
        bean7.setTime("PM 14:00");
        bean7.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean7);

        HistorySensorBean bean8 = new HistorySensorBean();
        bean8.setTime("PM 16:00");
        bean8.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean8);

        HistorySensorBean bean9 = new HistorySensorBean();
        bean9.setTime("PM 18:00");
        bean9.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean9);

        HistorySensorBean bean10 = new HistorySensorBean();
        bean10.setTime("PM 20:00");
        bean10.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean10);

        HistorySensorBean bean11 = new HistorySensorBean();
        bean11.setTime("PM 22:00");
        bean11.setValue(MyApplication.getInstance().getString(R.string.no_data));
        historyList.add(bean11);
    }

    @Override
    public void attachView(TitrationTempContract.View view) {
        // The bus subscription is made after the base class stores the view, because handling a
        // reply calls mView right away.
        super.attachView(view);
        registerEvent();
    }

    /**
     * Subscribes to every ChatEvent on the bus, delivers events on the schedulers set by
     * rxSchedulerHelper, and adds the subscription to the presenter's disposables.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.<ChatEvent>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends the Flowable, so subscribing again keeps later replies
                        // reaching paraseData.
                        registerEvent();
                    }
                }));
    }

    /**
     * 解析收到的数据
     */
    private void paraseData(String cmd, String resultMsg) {
        // Replies with other commands are ignored; in each handled case verify decides whether
        // parsing happens, while the progress is dismissed either way.
        switch (cmd) {
            case "cmd.search.sensor.self.result.":

                // The lookup reply leaves the progress showing, since it leads straight into the
                // live and history requests.
                if (verify(resultMsg))
                    setSensor(resultMsg);
                break;
            case "cmd.search.sensor.live-state.result.":

                mView.dismissProgress();
                if (verify(resultMsg)) {
                    // Only the first sensor's live value is passed to the view.
                    sensorLiveList.clear();
                    SensorLiveModel sensorLiveModel = gson.fromJson(resultMsg, SensorLiveModel.class);
                    sensorLiveList.addAll(sensorLiveModel.getDetail().getSensors());
                    if (sensorLiveList != null && sensorLiveList.size() > 0) {
                        Logger.i("温度传感器实时值："+sensorLiveList.get(0).getLiveValue());
                        mView.refreshLive(sensorLiveList.get(0).getLiveValue());
                    }
                }
                break;
            case "cmd.search.sensor.history-state.result."://历史记录
                mView.dismissProgress();
                if (verify(resultMsg))
                    setSensorHistorystate(resultMsg);
                break;
            case "cmd.set.sensor.threshold.result.":
                mView.dismissProgress();

                if (verify(resultMsg))
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));

                break;

            case "cmd.set.sensor.switch.state.result.":

                mView.dismissProgress();
                if (verify(resultMsg))
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));

                break;

        }
    }

    /**
     * 解析历史状态数据
     */
    private void setSensorHistorystate(String resultMsg) {
        // Rows reset to no-data on every reply, so after a partial page the table stays empty
        // until the total is reached.
        initHistory();

        SensorHistoryStatusModel sensorHistoryStatusModel = gson.fromJson(resultMsg, SensorHistoryStatusModel.class);

        int totalCount = sensorHistoryStatusModel.getDetail().getTotalCount();

        // Split reply: when the total is larger than this page, pages pile up in
        // cSensorHistoryList, for example a total of 30 in pages of 10 moves all 30 across on the
        // third page. A page holding the full total, or an empty page, goes straight into
        // sensorHistoryList.
        if (totalCount > sensorHistoryStatusModel.getDetail().getSensors().size() &&
                sensorHistoryStatusModel.getDetail().getSensors().size() > 0) {
            cSensorHistoryList.addAll(sensorHistoryStatusModel.getDetail().getSensors());
            if (cSensorHistoryList.size() == totalCount) {
                sensorHistoryList.clear();
                sensorHistoryList.addAll(cSensorHistoryList);
                cSensorHistoryList.clear();
            }
        } else {
            sensorHistoryList.addAll(sensorHistoryStatusModel.getDetail().getSensors());
        }
        Logger.i("sensorHistoryList:" + sensorHistoryList.size());

        lineDataList.clear();
        // The chart and table are filled only once the collected count equals the total; an empty
        // history skips both and the view gets the no-data rows.
        if (sensorHistoryList.size() == totalCount && sensorHistoryList.size() > 0) {
            for (int i = 0; i < sensorHistoryList.size(); i++) {

                for (int j = 0; j < normalNum.length; j++) {
                    // Example: a time "yyyy-MM-dd 14:05:30" gives "14:05", which contains "14:0"
                    // at index 7, so the reading counts for the 14:00 mark.
                    if (sensorHistoryList.get(i).getCreateTime().split(" ")[1].substring(0, 5).contains(normalNum[j])) {
                        SensorHistoryStatusModel.DetailBean.SensorsBean sensorsBean = new SensorHistoryStatusModel.DetailBean.SensorsBean();
                        lineDataList.add(sensorHistoryList.get(i));
                    }
                }
            }

            if (lineDataList.size() > 0) {
                // Sorting puts the chart readings in time-of-day order instead of reply order.
                listSort(lineDataList);
                mView.setLineData(12, 50);
            }

            for (int i = 0; i < sensorHistoryList.size(); i++) {
                for (int j = 0; j < normalNum.length; j++) {
                    if (sensorHistoryList.get(i).getCreateTime().split(" ")[1].substring(0, 5).contains(normalNum[j])) {

                        // Writes the reading into the row with the same index as the matched mark,
                        // followed by the degree Celsius sign; a later reading for the same mark
                        // replaces an earlier one.
                        historyList.get(j).setValue(sensorHistoryList.get(i).getLive() + "℃");
                    }
                }
            }
        }
        mView.refreshRecycler(historyList);
    }

    /**
     * 解析传感器状态
     */
    private void setSensor(String resultMsg) {
        // Keeps only sensors of type 5; livevaluename is rebuilt for each match, so with several
        // matches it names the last one while the view and the history query use the first.
        SensorModel detailBean = gson.fromJson(resultMsg, SensorModel.class);
        StringBuffer sensornames = new StringBuffer();

        if (detailBean.getDetail().getSensors().size() > 0) {
            for (int i = 0; i < detailBean.getDetail().getSensors().size(); i++) {
                if (detailBean.getDetail().getSensors().get(i).getType() == 5) {
                    SensordetailList.add(detailBean.getDetail().getSensors().get(i));
                    sensornames.append("{\"name\":\"" + detailBean.getDetail().getSensors().get(i).getName()
                            + "\"},");
                    String name = detailBean.getDetail().getSensors().get(i).getName();
                    livevaluename = new StringBuffer();
                    livevaluename = livevaluename.append("{\"name\":\"" +
                            name + "\"}");

                }
            }
        }
        // The view gets the first type-5 sensor's switch state, high limit and low limit.
        if (SensordetailList != null && SensordetailList.size() > 0)
            mView.refreshView(SensordetailList.get(0).getSwitchState(),
                    SensordetailList.get(0).getHigh(), SensordetailList.get(0).getLow());

        // Skipped while no lookup has yet found a type-5 sensor, because livevaluename is still
        // null then.
        if (livevaluename != null)
            mXMPPService.searchSensorLiveState(
                    "" + livevaluename.toString());

        Date date = new Date();
        // History is requested for the first type-5 sensor, passing the next day's date plus "
        // 23:58:00" and the current time as the two time bounds.
        requestTime = AppUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        // 请求历史记录
        if (SensordetailList != null && SensordetailList.size() > 0)
            mXMPPService.searchSensorHistoryState(SensordetailList.get(0).getName(),
                    simpleDateFormat.format(AppUtils.getNextDay(date)) + " 23:58:00", requestTime);

    }

    /**
     * Sorts a copy and then refills lineDataList, because the caller passes lineDataList itself
     * and clearing it first would lose the entries.
     */
    private void listSort(List<SensorHistoryStatusModel.DetailBean.SensorsBean> lists) {
        List<SensorHistoryStatusModel.DetailBean.SensorsBean> customerModels = new ArrayList<>();

        customerModels.addAll(lists);

        Comparator<SensorHistoryStatusModel.DetailBean.SensorsBean> comparator = new Comparator<SensorHistoryStatusModel.DetailBean.SensorsBean>() {
            @Override
            public int compare(SensorHistoryStatusModel.DetailBean.SensorsBean o1, SensorHistoryStatusModel.DetailBean.SensorsBean o2) {
                // Minutes since midnight from the time part, for example "14:05:30" gives 14 * 60
                // + 5 = 845; seconds are ignored, so readings within the same minute compare
                // equal.
                int time1 = Integer.parseInt(o1.getCreateTime().split(" ")[1].split(":")[0]) * 60 + Integer.parseInt(o1.getCreateTime().split(" ")[1].split(":")[1]);
                int time2 = Integer.parseInt(o2.getCreateTime().split(" ")[1].split(":")[0]) * 60 + Integer.parseInt(o2.getCreateTime().split(" ")[1].split(":")[1]);

                return time1 - time2;
            }
        };

        Collections.sort(customerModels, comparator);
        lineDataList.clear();
        lineDataList.addAll(customerModels);

    }

    @Override
    public void searchSensor(String sensorUnitName, String sensorName, int parmKey, int resKey) {
        mView.showCircleProgress(0, 5000);
        SensordetailList.clear();
        sensorLiveList.clear();
        lineDataList.clear();
        sensorHistoryList.clear();
        cSensorHistoryList.clear();
        mXMPPService.QuerySensor(sensorUnitName, sensorName, parmKey, resKey);
    }

    @Override
    public void searchLive(String names) {
        // Queries the name stored by the last lookup rather than the names argument.
        mView.showCircleProgress(23, 2000);
        mXMPPService.searchSensorLiveState(livevaluename.toString());
    }

    @Override
    public void searchHistory(String name, String beginTime, String endTime) {
    }

    @Override
    public void setSensorState(String name, int state) {
        mView.showCircleProgress(8, 1000);
        // The service receives the sensor name with "-0" appended.
        mXMPPService.SetSensorState(name + "-0", state);
    }

    @Override
    public ArrayList<SensorHistoryStatusModel.DetailBean.SensorsBean> getLineList() {
        // Returns the field itself, so the caller sees later clears and refills made by this
        // presenter.
        return lineDataList;
    }

    @Override
    public void setLimit(String name, double low, double high) {

        mView.showCircleProgress(8, 2000);
        // Uses the same "-0" suffix as setSensorState; the low limit is passed before the high
        // limit.
        mXMPPService.SensorAlertValueSet(name + "-0", low, high);

    }
}
