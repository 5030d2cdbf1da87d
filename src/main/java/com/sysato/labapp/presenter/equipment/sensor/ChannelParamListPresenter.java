/*
 * Collects sensors and groups them by type for the view, through two request paths. In the first,
 * a sensor unit search reply makes it query each unit's sensors. Each sensor reply is appended to
 * mList and merged into groupList by matching the type of each group's first element. In the
 * second, searchSesnorList empties both lists, creates 15 slots in groupList and asks for the full
 * list, and that reply puts sensors into slots by type. The cmd string of each ChatEvent picks the
 * branch in paraseData, and every branch that changes groups passes groupList to the view.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sensor.ChannelParamListContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.model.bean.SensorListBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChannelParamListPresenter extends RxPresenter<ChannelParamListContract.View> implements ChannelParamListContract.Presenter {
    /**
     * Every sensor received from per-unit replies, in arrival order; only the newest entries are
     * grouped on each reply.
     */
    List<SensorChannleBean.DetailBean.SensorsBean> mList = new ArrayList<>();
    /**
     * One list per sensor type. After searchSesnorList it holds 15 slots that list replies index
     * directly, while per-unit replies look for a non-empty group whose first element has the same
     * type or append a new group.
     */
    List<List<SensorChannleBean.DetailBean.SensorsBean>> groupList = new ArrayList<>();
    Gson gson;
    /**
     * Set by searchSesnorList when mode is 4; only that mode changes it, so a later call with
     * another mode leaves it as it was.
     */
    boolean isRinforest;

    @Inject
    public ChannelParamListPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(ChannelParamListContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * Only subscribes and sends no request itself; searchSesnorList is what sends one.
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault()
                .toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    // Resubscribes so later replies are still handled; mList and groupList are
                    // kept as they are.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.sensorunit.self.result.":
                //获取到分机名称后 在用分机名称获取每个分机的传感器
                if (verify(resultMsg)) {
                    // A malformed reply is only logged; units read before the error have already
                    // been queried.
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        JSONObject detailObject = jsonObject.getJSONObject("detail");
                        JSONArray jsonArray = detailObject.getJSONArray("sensorUnits");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // Sends one sensor query per unit, so one sensor reply may follow for
                            // each unit.
                            mXMPPService.QuerySensor(object.getString("name"), "", 0, 0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case "cmd.search.sensor.self.result.":
                if (verify(resultMsg)) {
                    SensorChannleBean sensorChannleBean = gson.fromJson(resultMsg, SensorChannleBean.class);
                    if (sensorChannleBean.getDetail().getSensors().size() > 0) {
                        // only group the sensors of this response, earlier ones are already grouped
                        int start = mList.size();
                        mList.addAll(sensorChannleBean.getDetail().getSensors());
                        // Example: with no non-empty groups yet, sensors of types 3, 5 and 3 give
                        // groups [3, 3] and [5]. The empty slots left by searchSesnorList fail the
                        // size check, so new groups are added after them.
                        for (int i = start; i < mList.size(); i++) {
                            boolean iscontain = false;
                            for (int j = 0; j < groupList.size(); j++) {
                                if (groupList.get(j) != null && groupList.get(j).size() > 0) {
                                    int type = groupList.get(j).get(0).getType();
                                    if (mList.get(i).getType() == type) {
                                        groupList.get(j).add(mList.get(i));
                                        iscontain = true;
                                    }
                                }
                            }
                            if (!iscontain) {
                                List<SensorChannleBean.DetailBean.SensorsBean> list = new ArrayList<>();
                                list.add(mList.get(i));
                                groupList.add(list);
                            }
                        }
                        mView.refreshView(groupList);
                    }
                }
                break;
            case "cmd.search.sensor.list.result.":
                // Dismissed on every list reply, whether or not verify accepts it.
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    SensorListBean sensorListBean = gson.fromJson(resultMsg, SensorListBean.class);
                    sensorListBean.getTotalCount();
                    for (int i = 0; i < sensorListBean.getSensorUnits().size(); i++) {
                        // In isRinforest mode only the unit whose name equals the view's unit name
                        // is copied; otherwise every unit is copied. Both branches copy the same
                        // fields into a new SensorsBean.
                        if (isRinforest) {//寻找森林模式进来
                            if (sensorListBean.getSensorUnits().get(i).getUnitName().equals(mView.getUnitName())) {
                                for (int l = 0; l < sensorListBean.getSensorUnits().get(i).getSensors().size(); l++) {
                                    int type = sensorListBean.getSensorUnits().get(i).getSensors().get(l).getType();
                                    SensorChannleBean.DetailBean.SensorsBean bean = new SensorChannleBean.DetailBean.SensorsBean();
                                    bean.setUnitName(sensorListBean.getSensorUnits().get(i).getUnitName());
                                    bean.setUnitNick(sensorListBean.getSensorUnits().get(i).getUnitNickname());
                                    bean.setType(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getType());
                                    bean.setName(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getName());
                                    bean.setNickname(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getNickname());
                                    bean.setHigh(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getHigh());
                                    bean.setLow(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getLow());
                                    bean.setId(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getId());
                                    // Types 1 to 14 go to slot type - 1, so type 3 lands in slot
                                    // 2. Type 9999 goes to slot 14, and any other type is dropped.
                                    // The slots exist only after searchSesnorList has filled
                                    // groupList with 15 lists.
                                    if (type >= 1 && type < 15) {
                                        groupList.get(type - 1).add(bean);
                                    } else if (type == 9999) {
                                        groupList.get(14).add(bean);
                                    }
                                }
                            }
                        } else {
                            for (int l = 0; l < sensorListBean.getSensorUnits().get(i).getSensors().size(); l++) {
                                int type = sensorListBean.getSensorUnits().get(i).getSensors().get(l).getType();
                                SensorChannleBean.DetailBean.SensorsBean bean = new SensorChannleBean.DetailBean.SensorsBean();
                                bean.setUnitName(sensorListBean.getSensorUnits().get(i).getUnitName());
                                bean.setUnitNick(sensorListBean.getSensorUnits().get(i).getUnitNickname());
                                bean.setType(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getType());
                                bean.setName(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getName());
                                bean.setNickname(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getNickname());
                                bean.setHigh(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getHigh());
                                bean.setLow(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getLow());
                                bean.setId(sensorListBean.getSensorUnits().get(i).getSensors().get(l).getId());
                                if (type >= 1 && type < 15) {
                                    groupList.get(type - 1).add(bean);
                                } else if (type == 9999) {
                                    groupList.get(14).add(bean);
                                }
                            }
                        }
                    }
                    // The view is refreshed even when no sensor was added.
                    mView.refreshView(groupList);
                }
                break;
        }
    }

    /**
     * Resets both lists and pre-creates the 15 slots before the request, so the list reply fills
     * empty slots.
     */
    @Override
    public void searchSesnorList(int mode) {
        mList.clear();
        groupList.clear();
        for (int i = 0; i < 15; i++) {
            groupList.add(new ArrayList<SensorChannleBean.DetailBean.SensorsBean>());
        }
        if (mode == 4) {//寻找森林模式进来
            isRinforest = true;
        }
        mXMPPService.QuerySensorList(mode);
    }
}
