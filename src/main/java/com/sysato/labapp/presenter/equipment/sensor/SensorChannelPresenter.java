/*
 * Shows every sensor channel with its live reading, grouped by group name. searchSensor resets
 * state and asks for the sensors. The sensor-list reply adds them to mList and requests the live
 * state of each one. The live-state reply copies each reading into the matching mList entry,
 * rebuilds groupList with makeGroup and hands it to the view. refreshData repeats only the
 * live-state step for sensors already known, and setAlarm updates a switch state both locally and
 * on the device. mList and groupList carry state from requests to replies, and all replies arrive
 * through the RxBus ChatEvent subscription made in attachView.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sensor.SensorChannelContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorChannelPresenter extends RxPresenter<SensorChannelContract.View> implements SensorChannelContract.Presenter {

     Gson gson;
    /**
     * Flat list of every known sensor; groupList is rebuilt from it, and live-state requests are
     * built from it.
     */
    List<SensorChannleBean.DetailBean.SensorsBean> mList = new ArrayList<>();
     /**
      * One inner list per group name, in the order the names were first seen, with ungrouped
      * sensors in the last list.
      */
     List<List<SensorChannleBean.DetailBean.SensorsBean>> groupList = new ArrayList<>();

     Double liveValue;
    int type;

    int st;
    int mSize;

    @Inject
    public SensorChannelPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService,mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(SensorChannelContract.View view) {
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

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.sensor.self.result.":
                if (verify(resultMsg)) {
                    SensorChannleBean bean = gson.fromJson(resultMsg, SensorChannleBean.class);
                    int mcount = bean.getDetail().getTotalCount();

                    // Sensors are added only while fewer are held than totalCount reports, so a
                    // repeated reply after the list is full is ignored. An empty sensors list adds
                    // nothing and sends no live-state query.
                    if (bean.getDetail().getSensors().size()>0&&mList.size() < mcount) {
                        mList.addAll(bean.getDetail().getSensors());
                        String param="";
                        for (int i = 0; i < mList.size(); i++) {
                            // Each sensor becomes one JSON object; e.g. name T1 with id 5 gives
                            // {"name":"T1","unitID":5}. The objects are joined by commas, with no
                            // brackets around them.
                            param+="{\"name\":\""+mList.get(i).getName()+"\",\"unitID\":"+mList.get(i).getId()+"},";
                        }
                        // Drops the trailing comma; with an empty list param stays empty and
                        // nothing is cut.
                        if (param.contains(",")){
                            param=param.substring(0,param.length()-1);
                        }
                        mXMPPService.searchSensorLiveState(param);
                    }
                }
                break;
            case "cmd.set.sensor.switch.state.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    // Shows the existing groupList, which setAlarm has already updated, instead of
                    // querying again.
                    mView.refreshView(groupList);
                }
                break;
            case "cmd.search.sensor.live-state.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    try {
                        JSONObject object = new JSONObject(resultMsg);

                        JSONArray array = object.getJSONObject("detail").getJSONArray("sensors");
                        // These fields are read from the first sensor in the reply; an empty array
                        // throws JSONException here, which is caught below and leaves the view
                        // unchanged.
                        liveValue=array.getJSONObject(0).getDouble("liveValue");
                        type = array.getJSONObject(0).getInt("type");
                        if (array.getJSONObject(0).toString().contains("st")){
                            st=array.getJSONObject(0).getInt("st");
                        }
                        // Readings are matched to mList by name, so duplicate names all get the
                        // same reading. Each matched entry must have st, or getInt throws, the
                        // exception is logged and the view is not refreshed.
                        for (int i = 0; i < array.length(); i++) {
                            for (int j = 0; j < mList.size(); j++) {
                                if (array.getJSONObject(i).getString("name").equals(mList.get(j).getName())){
                                    mList.get(j).setLiveValue(array.getJSONObject(i).getDouble("liveValue"));
                                    mList.get(j).setRtState(array.getJSONObject(i).getInt("st"));
                                }
                            }
                        }
                        // makeGroup adds to groupList, so it is cleared first to keep sensors from
                        // showing up twice.
                        groupList.clear();
                        makeGroup(mList);
                        mView.refreshView(groupList);
                    } catch (JSONException e) {
                        // Parse failures are only logged, so the view keeps its previous data.
                        Logger.i("JSONException："+e.getMessage());
                    }
                }
                break;
            case "cmd.rm.sensor.group.result.":
                if (verify(resultMsg)) {
                    if (verify(resultMsg)) {
                    }
                }
                break;
        }
    }

    // sorts sensors into groups by group name; ungrouped sensors end up last
    private  void makeGroup(List<SensorChannleBean.DetailBean.SensorsBean> list){

        // Each sensor joins the first list whose first entry has the same group name, with null
        // and empty names treated alike; otherwise a new list is started. E.g. groups A, "", A, B
        // give [A,A], [""], [B]; moving the ungrouped list to the end then gives [A,A], [B], [""].
        for (int i = 0; i < list.size(); i++) {
            boolean isAdd=false;
            for (int j = 0; j < groupList.size(); j++) {
                String group="";
                // An empty inner list counts as ungrouped, although makeGroup itself never creates
                // one.
                if (groupList.get(j).size()>0){
                    group=groupList.get(j).get(0).getGroup();
                }
                if (TextUtils.isEmpty(group)&&TextUtils.isEmpty(list.get(i).getGroup())){
                    groupList.get(j).add(list.get(i));
                    isAdd=true;
                    break;
                }

                if (TextUtils.equals(group, list.get(i).getGroup())){
                    groupList.get(j).add(list.get(i));
                    isAdd=true;
                    break;
                }
            }
            if (!isAdd){
                List<SensorChannleBean.DetailBean.SensorsBean>  tempList= new ArrayList<>();
                tempList.add(list.get(i));
                groupList.add(tempList);
            }
        }
        List<SensorChannleBean.DetailBean.SensorsBean>  tempList= new ArrayList<>();
        // Only the first ungrouped list is moved, and the break avoids index shifts after remove.
        // When groupList starts empty, the merging above leaves at most one such list.
        for (int i = 0; i < groupList.size(); i++) {
            if (groupList.get(i).size()>0&&TextUtils.isEmpty(groupList.get(i).get(0).getGroup())){
                tempList.addAll(groupList.get(i));
                groupList.remove(i);
                break;
            }
        }
        if (tempList.size()>0){
            groupList.add(tempList);
        }
    }

    @Override
    public void searchSensor(String param) {
        mView.showCircleProgress(0,3500);
        // Both lists are emptied so the sensor-list reply starts a full rebuild; the mList.size()
        // < totalCount check in paraseData relies on this.
        mList.clear();
        groupList.clear();
        mXMPPService.QuerySensor(param, "", 0, 0);
    }

    @Override
    public void refreshData() {
        String param="";
        for (int i = 0; i < mList.size(); i++) {
            param+="{\"name\":\""+mList.get(i).getName()+"\",\"unitID\":"+mList.get(i).getId()+"},";
        }
        if (param.contains(",")){
            param=param.substring(0,param.length()-1);
        }
        groupList.clear();
        // With no sensors known, an empty param is sent.
        mXMPPService.searchSensorLiveState(param);
    }

    @Override
    public void setAlarm(String sensorName, int state) {
        // The local copy is updated first, so the refreshView that follows the device's
        // confirmation already shows the new state. Every entry with that name is updated.
        // sensorName must not be null, because equals is called on it.
        for (int i = 0; i < groupList.size(); i++) {
            for (int j = 0; j < groupList.get(i).size(); j++) {
                if (sensorName.equals(groupList.get(i).get(j).getName())){
                    groupList.get(i).get(j).setSwitchState(state);
                }
            }
        }
        mXMPPService.SetSensorState(sensorName,state);
    }

    @Override
    public void removeFromgroup(String group, String name) {
        mView.showCircleProgress(17,2000);
        // Wraps the name as {"name":...}, the same form GroupManagePresenter.addSensorToGroup
        // uses.
        String param = "{\"name\":\"" + name + "\"}";
        mXMPPService.RemoveSensorFromGroup(group, param);
    }

}
