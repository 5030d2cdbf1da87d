/*
 * Drives the liquid-level screen of a titration pump through a chain of XMPP requests whose
 * replies arrive as ChatEvent messages. A channel search fills mList and requests each channel's
 * surplus volume; the volume reply fills in volumes and queries sensors; the sensor reply maps
 * sensors onto channels and requests live state for type-1 sensors; the live-state reply fills in
 * live values. Every step writes into mList by list index, and the view redraws from it after the
 * volume and live-state steps.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationLiquidContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.ContainerSurplusvolumeModel;
import com.sysato.labapp.model.bean.SensorLiveModel;
import com.sysato.labapp.model.bean.SensorModel;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitrationLiquidPresenter extends RxPresenter<TitrationLiquidContract.View> implements TitrationLiquidContract.Presenter {


    /**
     * Channels in the order received. getList hands out this same list, so the view sees later
     * writes without getting a new reference.
     */
    ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> mList = new ArrayList<>();
    ArrayList<SensorModel.DetailBean.SensorsBean> SensordetailList = new ArrayList<>();
    Gson gson;

    @Inject
    public TitrationLiquidPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(TitrationLiquidContract.View view) {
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A subscriber receives nothing after onError, so a fresh subscription is
                        // made to keep handling replies.
                        registerEvent();
                    }
                }));
    }

    /**
     * Matches the exact command string and ignores any other. Only the live-state case dismisses
     * progress, so the indicator stays up through the earlier steps.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.titration-pump.channel.self.result.":
                if (verify(resultMsg)) {
                    setTitrationPumpChannel(resultMsg);
                }
                break;

            case "cmd.search.sensor.self.result.":
                if (verify(resultMsg)) {
                    setSensor(resultMsg);
                }
                break;

            case "cmd.search.titration-pump.channel-container-surplus-volume.result.":
                if (verify(resultMsg)) {
                    getChanelSurplusVolume(resultMsg);
                    // Runs even when getChanelSurplusVolume could not parse the reply, because
                    // that method catches its own JSONException.
                    mXMPPService.QuerySensor(mView.getName(), "", 0, 0);
                }
                break;

            case "cmd.search.sensor.live-state.result.":
                // Dismissed before verify, so a rejected live-state reply still closes the
                // indicator.
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    SensorLiveModel sensorLiveModel = gson.fromJson(resultMsg, SensorLiveModel.class);
                    // The level sensors come back in the order they were asked for, one per
                    // channel, so the first mList.size() sensors map to the channels by index.
                    if(sensorLiveModel.getDetail().getSensors().size()>=mList.size()){
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSensorLive(sensorLiveModel.getDetail().getSensors().get(i).getLiveValue());
                        }
                    }
                    // Also refreshes when there are fewer sensors than channels, leaving the live
                    // values as they were.
                    mView.refreshView(mList);
                }
                break;
        }
    }

    /**
     * Does two separate things for each sensor: it collects the names of type-1 sensors, and it
     * copies name, switch state and limits onto channels. For example, with 4 sensors and 3
     * channels, sensors 1 to 3 fill channels 0 to 2; with 3 or fewer sensors, none are copied.
     */
    private void setSensor(String resultMsg) {
        SensorModel detailBean = gson.fromJson(resultMsg, SensorModel.class);
        StringBuffer sensornames = new StringBuffer();
        for (int i = 0; i < detailBean.getDetail().getSensors().size(); i++) {
            if ((detailBean.getDetail().getSensors().get(i)).getType() == 1) {
                sensornames.append("{\"name\":\"" + (detailBean.getDetail().getSensors().get(i)).getName() + "\"},");
            }
            // When there are more sensors than channels, only sensors 1 to mList.size() are mapped,
            // so i - 1 stays below mList.size().
            if (detailBean.getDetail().getSensors().size() > mList.size() && i > 0 && i <= mList.size()) {
                mList.get(i - 1).setSensorname(detailBean.getDetail().getSensors().get(i).getName());
                mList.get(i - 1).setSensorswitchstate(detailBean.getDetail().getSensors().get(i).getSwitchState());
                mList.get(i - 1).setSensorHigh(detailBean.getDetail().getSensors().get(i).getHigh());
                mList.get(i - 1).setSensorLow(detailBean.getDetail().getSensors().get(i).getLow());
            }
        }
        if (sensornames.toString() != null && sensornames.toString().length() > 0) {
            // Cuts the trailing comma, so sensors A and B give {"name":"A"},{"name":"B"} with no
            // brackets. If no sensor has type 1, no request is sent and the chain ends here.
            mXMPPService.searchSensorLiveState(sensornames.toString().substring(0, sensornames.toString().length() - 1));
        }
    }

    /**
     * A missing detail or channels key throws a JSONException, which is printed, and the refresh
     * is skipped.
     */
    private void getChanelSurplusVolume(String resultMsg) {
        try {
            JSONObject json = new JSONObject(resultMsg);
            JSONObject detailJson = json.getJSONObject("detail");
            JSONArray channelArray = detailJson.getJSONArray("channels");
            if (channelArray != null && channelArray.length() > 0) {

                for (int i = 0; i < channelArray.length(); i++) {
                    ContainerSurplusvolumeModel.DetailBean.ChannelsBean channelsBean = new ContainerSurplusvolumeModel.DetailBean.ChannelsBean();
                    channelsBean.setName(channelArray.getJSONObject(i).getString("name"));
                    channelsBean.setSurplusVolume(channelArray.getJSONObject(i).getDouble("surplusVolume"));
                    // Volumes are copied by position only when the reply lists exactly as many
                    // channels as mList, for example 3 and 3. Otherwise the view is refreshed with
                    // the volumes unchanged.
                    if (channelArray.length() == mList.size()) {
                        mList.get(i).setSurplusVolume(channelArray.getJSONObject(i).getDouble("surplusVolume"));
                    }
                }
                mView.refreshView(mList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends this reply's channels to mList instead of replacing them, then requests volumes for
     * every channel held so far. A totalCount of 0 only shows a toast and ends the chain.
     */
    private void setTitrationPumpChannel(String resultMsg) {
        TitrationChannelModel titrationChannelModel = gson.fromJson(resultMsg, TitrationChannelModel.class);
        int totalCount = titrationChannelModel.getDetail().getTotalCount();
        if (totalCount == 0) {
            ToastUtil.show(MyApplication.getInstance().getString(R.string.no_channel));
        } else {
            mList.addAll(titrationChannelModel.getDetail().getTitrationPumpChannels());
            StringBuffer sb = new StringBuffer();
            if (mList != null && mList.size() > 0) {
                //请求液位
                sb.append("[");
                // The last entry gets no trailing comma, so channels C1 and C2 give
                // [{"name":"C1"},{"name":"C2"}].
                for (int i = 0; i < mList.size(); i++) {
                    if (i == mList.size() - 1) {
                        sb.append("{\"name\":\"" + mList.get(i).getName() + "\"}");
                    } else {
                        sb.append("{\"name\":\"" + mList.get(i).getName() + "\"},");
                    }
                }
                sb.append("]");
                mXMPPService.titrationSurplusvolume(sb.toString());
            }
            if (mList.size() == totalCount) {

            }
        }
    }

    @Override
    public void searchPumpChannel(String titrationPumpName, String channelName, int parmKey, int resKey) {
        // Clearing first keeps channels from an earlier search out of the index mapping used by
        // the later steps.
        mList.clear();
        mView.showCircleProgress(0, 5000);
        mXMPPService.titrationPumpChannel(titrationPumpName, channelName, parmKey, resKey);
    }

    @Override
    public void searchSensor(String sensorUnitName, String sensorName, int parmKey, int resKey) {
        mXMPPService.QuerySensor(sensorUnitName, sensorName, parmKey, resKey);
    }

    @Override
    public ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> getList() {
        return mList;
    }


}
