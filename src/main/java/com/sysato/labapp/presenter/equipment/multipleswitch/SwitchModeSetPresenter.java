/*
 * Runs the multi-switch channel settings screen. Each user action shows a progress indicator and
 * sends an XMPP request through mXMPPService. Replies arrive later as ChatEvent objects on RxBus,
 * and paraseData routes each one by its command string. Three lists keep results across replies:
 * sensors, the channel's sensor settings and plans; the request methods clear them before asking
 * again. Loading the channel's sensor settings takes two round trips. searSensorList sets isSensd,
 * and the sensor-list reply then asks for the channel settings. analysisChannelInfo copies each
 * sensor's nickname and type into the channel detail before the view shows it. Plans are sorted by
 * start time before display.
 */
package com.sysato.labapp.presenter.equipment.multipleswitch;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.multipleswitch.SwitchModeSetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.MutiSwitchChannelInfoModel;
import com.sysato.labapp.model.bean.MutiSwitchPlanInfoModel;
import com.sysato.labapp.model.bean.SensorListBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class SwitchModeSetPresenter extends RxPresenter<SwitchModeSetContract.View> implements SwitchModeSetContract.Presenter {

    List<SensorListBean.SensorUnitsBean.SensorsBean> sensorList;//所有的传感器类别
    List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> detailList;//该通道下的传感器设置信息
    List<MutiSwitchPlanInfoModel.DetailBean.PlansBean> planModeList;//获取的通道计划信息
    Gson gson;
    /**
     * Holds the mode last passed to setWorkMode, so that the workmode reply can pass it to
     * setAllView; the reply itself does not carry it here.
     */
    int workmode;
    /**
     * True only from searSensorList until the next successful sensor-list reply. It makes that
     * reply send the channel settings query once, and later sensor-list replies send nothing.
     */
    boolean isSensd = false;

    @Inject
    public SwitchModeSetPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        // All three lists start empty, so later clear and addAll calls never run on null.
        sensorList = new ArrayList<>();
        detailList = new ArrayList<>();
        planModeList = new ArrayList<>();
        this.gson = gson;
    }

    @Override
    public void attachView(SwitchModeSetContract.View view) {
        super.attachView(view);

        // Replies are handled only after a view is attached, because every reply case calls mView.
        registerEvent();
    }

    private void registerEvent() {
        // Listens to every ChatEvent posted on the bus; commands this presenter does not know fall
        // through the switch unhandled.
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An errored subscriber receives no more events, so a fresh subscription
                        // is needed to keep getting replies.
                        super.onError(t);
                        //出错后重新订阅
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        // Each case checks the reply with verify before parsing it. Most cases dismiss the
        // progress indicator first, whatever the verify result.
        switch (cmd) {
            case "cmd.search.sensor.list.result.":
                if (verify(resultMsg)) {
                    SensorListBean sensorListBean = gson.fromJson(resultMsg, SensorListBean.class);
                    int totalcount = sensorListBean.getTotalCount();
                    try {
                        for (int i = 0; i < sensorListBean.getSensorUnits().size(); i++) {
                            // getSwitchType false collects sensors from every unit; true keeps
                            // only the unit whose name equals the view's unit name.
                            if (!mView.getSwitchType()) {
                                sensorList.addAll(sensorListBean.getSensorUnits().get(i).getSensors());
                            } else {
                                if (sensorListBean.getSensorUnits().get(i).getUnitName().equals(mView.getUnitName())) {
                                    sensorList.addAll(sensorListBean.getSensorUnits().get(i).getSensors());
                                }
                            }

                        }
                        //完成所有传感器列表的获取之后再次获取通道设置信息
                        if (isSensd) {
                            // Asks for the current channel's settings, with a fixed argument built
                            // by AppUtils.changeBase. Clearing isSensd stops a later sensor-list
                            // reply from asking again.
                            mXMPPService.mutilSwitchChannel(mView.getUnitName(), mView.getName(), AppUtils.changeBase("001011", 2), 0);
                            isSensd = false;
                        }
                    } catch (Exception e) {

                    }
                } else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.set.mutil-switch.channel.nickname.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.search.mutil-switch.channel.self.result."://查找通道设置详情
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    analysisChannelInfo(resultMsg);
                }
                break;
            case "cmd.search.mutil-switch.channel.plan.result."://查找通道计划信息
               mView.dismissProgress();
               if (verify(resultMsg)){
                   analysisPlanInfo(resultMsg);
               }
               break;
            case "cmd.set.mutil-switch.channel.workmode.result."://设置通道工作模式
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    // Uses the stored workmode, because the reply is handled separately from the
                    // setWorkMode call.
                    mView.setAllView(1, workmode);
                }
                break;
            case "cmd.set.mutil-switch.channel.switch.state.result."://设置通道开关状态
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.setAllView(0,0);
                }
                break;
            case "cmd.set.mutil-switch.channel.sensor-workmode-para.result."://设置传感器参数
                mView.dismissProgress();
                if (verify(resultMsg)){
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                    mView.backBiew();
                }
                break;
            case "cmd.add.mutil-switch.channel.plan.result.":
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.add_success));
                    // The progress is not dismissed here; the plan search that follows dismisses
                    // it when its reply arrives. The list is emptied so that search fills it from
                    // zero.
                    planModeList.clear();
                    mXMPPService.SearchMutiSwitchChannelPlan(mView.getName());
                } else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.set.mutil-switch.channel.plan.result."://修改切换盒计划
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.modify_success));
                    mView.refreshModifyPlan();
                }
                break;
            case "cmd.del.mutil-switch.channel.plan.result."://删除切换盒计划
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.delete_success));
                }
                break;
            case "cmd.set.mutil-switch.channel.cycle.days.result."://设置切换盒循环天数
                mView.dismissProgress();
                if (verify(resultMsg)){
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
        }
    }

    /**
     * 解析计划的信息
     * @param resultMsg
     */
    private void analysisPlanInfo(String resultMsg) {
        // Parses the plan reply into planModeList and hands the sorted list to the view.
        MutiSwitchPlanInfoModel mutiSwitchPlanInfoModel = gson.fromJson(resultMsg, MutiSwitchPlanInfoModel.class);
        int totalcount = mutiSwitchPlanInfoModel.getDetail().getTotalCount();
        // An empty plan array clears the list and shows an empty view.
        if (mutiSwitchPlanInfoModel.getDetail().getPlans().size() == 0) {
            //设备没有计划，清空列表后刷新
            planModeList.clear();
            mView.refreshPlanView(planModeList);
        } else {
            // Appends only while the server's totalCount exceeds what is already held. For
            // example, totalCount 3 with 3 plans held adds nothing and only re-sorts. Callers
            // clear the list before each search so the first reply fills it.
            if (totalcount > planModeList.size()) {
                planModeList.addAll(mutiSwitchPlanInfoModel.getDetail().getPlans());
            }
            //列表的排序
            listSort();
            mView.refreshPlanView(planModeList);
        }
    }
    /**
     * 计划列表的排序
     */
    private void listSort() {
        // Orders plans by their "H:M:S" start string, converted to seconds: "01:30:15" gives 3600
        // + 1800 + 15 = 5415. If parsing throws, any time not yet computed stays 0.
        Comparator<MutiSwitchPlanInfoModel.DetailBean.PlansBean> comparator = new Comparator<MutiSwitchPlanInfoModel.DetailBean.PlansBean>() {
            @Override
            public int compare(MutiSwitchPlanInfoModel.DetailBean.PlansBean o1, MutiSwitchPlanInfoModel.DetailBean.PlansBean o2) {
                long time1 = 0;
                long time2 = 0;
                try {
                    time1 = Integer.parseInt(o1.getS().split(":")[0]) * 3600 + Integer.parseInt(o1.getS().split(":")[1]) * 60 + Integer.parseInt(o1.getS().split(":")[2]);
                    time2 = Integer.parseInt(o2.getS().split(":")[0]) * 3600 + Integer.parseInt(o2.getS().split(":")[1]) * 60 + Integer.parseInt(o2.getS().split(":")[2]);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.i("time1-time2:" + time1 + "-" + time2);
                return (int) (time1 - time2);
            }
        };
        // Sorts planModeList in place, ascending by start time; plans with equal start times keep
        // their order.
        Collections.sort(planModeList, comparator);
    }

    /**
     * 解析返回的通道信息
     */
    private void analysisChannelInfo(String resultMsg) {
        // Uses only the first channel in the reply. Its combination mode, action, keep time,
        // timeout and repeat time go straight to the view.
        MutiSwitchChannelInfoModel mutiSwitchModel = gson.fromJson(resultMsg, MutiSwitchChannelInfoModel.class);
        int totalcount = mutiSwitchModel.getDetail().getTotalCount();
        if (mutiSwitchModel.getDetail().getChannels().size() != 0) {
            int combinativeMode = mutiSwitchModel.getDetail().getChannels().get(0).getSensorMode().getCombinationMode();
            int action = mutiSwitchModel.getDetail().getChannels().get(0).getSensorMode().getAction();
            int keeptime = mutiSwitchModel.getDetail().getChannels().get(0).getSensorMode().getKeeptime();
            int outtiem = mutiSwitchModel.getDetail().getChannels().get(0).getSensorMode().getTimeout();
            int repeattime = mutiSwitchModel.getDetail().getChannels().get(0).getSensorMode().getRpttime();
            // Appends to detailList, which searSensorList cleared before this chain began.
            detailList.addAll(mutiSwitchModel.getDetail().getChannels().get(0).getSensorMode().getDetail());
            //需要将传感器的参数与该通道下的传感器参数匹配
            for (int i = 0; i < sensorList.size(); i++) {
                for (int j = 0; j < detailList.size(); j++) {
                    if (detailList.get(j).getName().equals(sensorList.get(i).getName())) {
                        detailList.get(j).setNick(sensorList.get(i).getNickname());
                        detailList.get(j).setType(sensorList.get(i).getType());
                    }
                }
            }
            mView.refreshSensorView(combinativeMode, action, keeptime, outtiem, repeattime, detailList);
            if (detailList.size() > 0){
            }
        }

    }

    @Override
    public void setChannelNick(String channelName, String channelNick) {
        // Each request method shows the progress indicator before sending; the matching result
        // case in paraseData dismisses it.
        mView.showCircleProgress(8, 3000);
        mXMPPService.setMutiSwitichChannelNickName(channelName, channelNick);
    }

    @Override
    public void setWorkMode(String channelName, int mode) {
        // Stored before sending, so the value is in place when the reply is handled.
        workmode = mode;
        mView.showCircleProgress(8, 5000);
        mXMPPService.SetMutiSwitchChannelWorkmode(channelName, mode);
    }

    @Override
    public void searSensorList(int sensortype) {
        //获取所有的传感器列表
        mView.showCircleProgress(0, 5000);
        // Clears both lists and sets isSensd to start the sensor-list-then-channel-settings chain.
        sensorList.clear();
        detailList.clear();
        isSensd = true;
        mXMPPService.QuerySensorList(sensortype);
    }

    @Override
    public void searPlanList(String channelName) {
        //获取计划列表之前先清空上次获取的计划列表
        planModeList.clear();
        mView.showCircleProgress(0, 5000);
        mXMPPService.SearchMutiSwitchChannelPlan(channelName);
    }

    @Override
    public void setSwitchState(String channelName, int switchState) {
        mView.showCircleProgress(8, 5000);
        mXMPPService.mutilSwitchChannelSwitch(channelName, switchState);
    }

    @Override
    public List<SensorListBean.SensorUnitsBean.SensorsBean> getSensorList() {
        // Returns the presenter's own list, which later sensor-list replies keep filling.
        return sensorList;
    }

    @Override
    public void setSensorModeParams(String chanel, String value) {
        mView.showCircleProgress(8, 5000);
        mXMPPService.SetMutiSwitchChannelSensorWorkmode(chanel, value);
    }

    @Override
    public void addChannelPlan(String chanName, int type, String value) {
        mView.showCircleProgress(15, 5000);
        // The reply clears planModeList and searches the plans again through mView.getName().
        mXMPPService.AddMutiSwitchChannelPlan(chanName, type, value);
    }

    @Override
    public void modifyChannelPlan(String chanName, String value) {
        mView.showCircleProgress(8, 5000);
        mXMPPService.ModifyMutiSwitchChannelPlan(chanName, value);
    }

    @Override
    public void deleteChannelPlan(String chanName, String value) {
        mView.showCircleProgress(7, 5000);
        mXMPPService.DeleteMutiSwitchChannelPlan(chanName, value);
    }

    @Override
    public void quickAddPlan(String channelName, String plans) {
        // Cleared here as well as in the reply handler, and sent with type 1 and all plans in one
        // string.
        planModeList.clear();
        mView.showCircleProgress(15, 5000);
        mXMPPService.AddMutiSwitchChannelPlan(channelName, 1, plans);
    }

    @Override
    public void setCyclerDay(String unitName, int days) {
        mView.showCircleProgress(8, 3000);
        // Takes the unit name, not a channel name.
        mXMPPService.SetSwitchChannelCycleDays(unitName, days);
    }

}
