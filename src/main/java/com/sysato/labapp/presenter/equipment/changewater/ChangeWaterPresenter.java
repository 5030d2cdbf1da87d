/*
 * Drives a water-change unit screen by sending requests through the XMPP service and handling the
 * replies, which arrive later as ChatEvents on the RxBus. Each request method shows a progress
 * indicator and calls the service. Some of them also save what they sent (mode, id, start, end) in
 * fields. The matching case in paraseData dismisses the progress and checks the reply with verify.
 * It then applies the saved values to the cached unit, the plan list or the live data and
 * refreshes the view. Every time planList is passed to refreshPlan, it has just been sorted by
 * start time and renumbered.
 */
package com.sysato.labapp.presenter.equipment.changewater;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.changewater.ChangeWaterContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.AWCLiveParamBean;
import com.sysato.labapp.model.bean.ChangeWaterBean;
import com.sysato.labapp.model.bean.ChangeWaterPlanBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ChangeWaterPresenter extends RxPresenter<ChangeWaterContract.View> implements ChangeWaterContract.Presenter {

    /**
     * Unit being shown, taken from the first entry of the last self-search reply; the
     * work-parameter reply writes the new mode into it.
     */
    ChangeWaterBean.DetailBean.UnitsBean waterbean;
    /**
     * Plans of the current unit. searchPlan clears it, the plan reply fills it, and the delete and
     * modify replies edit it in place. getPlanList and refreshPlan hand out this same list
     * instance.
     */
    List<ChangeWaterPlanBean.DetailBean.PlansBean> planList = new ArrayList<>();
    /**
     * True until a plan reply passes verify. While it is true, a self-search reply with work mode
     * 1 also loads the plans; later self-searches do not.
     */
    boolean isFirst = true;
    /**
     * Shared formatter used by listSort to read plan start times in HH:mm:ss form.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
    Gson gson;
    /**
     * Work mode from the last setWorkMode or setCycleDay call; it is written into waterbean when
     * the work-parameter reply arrives.
     */
    int mode;
    /**
     * Plan id from the last deletePlan or setPlan call, matched against planList when the reply
     * arrives.
     */
    int id;
    /**
     * Start and end times from the last setPlan or addPlan call; the modify reply copies them into
     * the matching plan.
     */
    String start;
    String end;

    /**
     * Latest live parameters, kept so getLiveValue can return them.
     */
    AWCLiveParamBean.DetailBean liveBean;

    @Inject
    public ChangeWaterPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(ChangeWaterContract.View view) {
        super.attachView(view);
        // Replies are handled only through this subscription, so nothing is processed until a view
        // is attached.
        registerEvent();

    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent eventBean) {
                        paraseData(eventBean.getCmd(), eventBean.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A subscriber gets no more events after onError, so a new subscription is
                        // made to keep receiving replies.
                        registerEvent();
                    }
                })
        );
    }

    /**
     * Routes one reply by its command string and ignores unknown commands. Every case dismisses
     * progress before verify, so the indicator closes even when the reply is rejected and the case
     * returns early.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.awc.self.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                ChangeWaterBean bean = gson.fromJson(resultMsg, ChangeWaterBean.class);
                // An empty unit list leaves waterbean and the header as they were.
                if (bean.getDetail().getUnits().size() > 0) {
                    waterbean = bean.getDetail().getUnits().get(0);
                    mView.refreshHeadView(waterbean);
                    if (waterbean.getWorkMode() == 1 && isFirst) {
                        searchPlan(waterbean.getName());
                    }

                }
                break;
            case "cmd.search.awc.plan.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                // Cleared only after a plan reply passes verify, so after a rejected reply the
                // next self-search in mode 1 asks for the plans again.
                isFirst = false;
                ChangeWaterPlanBean changeWaterPlanBean = gson.fromJson(resultMsg, ChangeWaterPlanBean.class);
                // Appends to the list that searchPlan emptied when the request went out.
                planList.addAll(changeWaterPlanBean.getDetail().getPlans());
                listSort();
                mView.refreshPlan(planList);
                break;
            case "cmd.set.awc.workparms.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                // The mode comes from the saved field, not from the reply.
                waterbean.setWorkMode(mode);
                mView.refreshHeadView(waterbean);
                // Switching to mode 1 reloads the plans.
                if (mode == 1) {
                    searchPlan(waterbean.getName());
                }
                break;
            case "cmd.del.awc.plan.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                ToastUtil.show(MyApplication.getInstance().getString(R.string.delete_success));
                // Removes only the first plan whose id equals the id saved by deletePlan; if none
                // matches, the list is unchanged.
                for (int i = 0; i < planList.size(); i++) {
                    if (planList.get(i).getId() == id) {
                        planList.remove(i);
                        break;
                    }
                }
                listSort();
                mView.refreshPlan(planList);
                break;
            case "cmd.add.awc.plan.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                ToastUtil.show(MyApplication.getInstance().getString(R.string.add_success));
                // The new plan is not built locally; instead the whole list is reloaded for the
                // unit name the view reports.
                searchPlan(mView.getName());
                break;
            case "cmd.set.awc.plan.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                ToastUtil.show(MyApplication.getInstance().getString(R.string.modify_success));
                // Copies the start and end saved by setPlan into the plan with the saved id, then
                // re-sorts because its start time may have moved.
                for (int i = 0; i < planList.size(); i++) {
                    if (planList.get(i).getId() == id) {
                        planList.get(i).setS(start);
                        planList.get(i).setE(end);
                        break;
                    }
                }
                listSort();
                mView.refreshPlan(planList);
                break;
            case "cmd.set.awc.pump.manual.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                break;
            case "cmd.search.awc.liveparms.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                AWCLiveParamBean bean2 = gson.fromJson(resultMsg, AWCLiveParamBean.class);
                liveBean = bean2.getDetail();
                mView.refrshLive(liveBean);
                break;
        }
    }

    /**
     * 按开始时间排序计划，并从 1 开始重新编号
     */
    private void listSort() {
        // Compares start times in whole minutes, dropping seconds. For example, 08:30:00 against
        // 09:00:00 gives 510 minus 540 relative to the same base, so it returns -30.
        Comparator<ChangeWaterPlanBean.DetailBean.PlansBean> comparator = new Comparator<ChangeWaterPlanBean.DetailBean.PlansBean>() {
            @Override
            public int compare(ChangeWaterPlanBean.DetailBean.PlansBean o1, ChangeWaterPlanBean.DetailBean.PlansBean o2) {
                long time1 = 0l;
                long time2 = 0l;
                try {
                    time1 = simpleDateFormat.parse(o1.getS()).getTime() / 1000 / 60;
                    time2 = simpleDateFormat.parse(o2.getS()).getTime() / 1000 / 60;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                return (int) (time1 - time2);
            }
        };
        Collections.sort(planList, comparator);
        // Renumbering runs after every sort, so sn matches the position shown.
        for (int i = 0; i < planList.size(); i++) {
            planList.get(i).setSn(i + 1);
        }
    }

    /**
     * 搜索当前单元基本信息
     */
    @Override
    public void searchChangeWater(String name, int parmKey, int resKey) {
        // The reply is handled by the self-search case in paraseData.
        mView.showCircleProgress(0, 2000);
        mXMPPService.SearchChangeWater(name, parmKey, resKey);
    }

    @Override
    public ChangeWaterBean.DetailBean.UnitsBean getChangeWaterBean() {
        // Null until a self-search reply containing at least one unit has been handled.
        return waterbean;
    }

    @Override
    public void searchPlan(String unitname) {
        // The list is cleared here, before the request, so the plan reply can append without
        // keeping old entries.
        planList.clear();
        mXMPPService.SearchChangeWaterPlan(unitname);
    }

    @Override
    public List<ChangeWaterPlanBean.DetailBean.PlansBean> getPlanList() {
        return planList;
    }

    @Override
    public void setWorkMode(int reskey, String name, int workmode) {
        mode = workmode;
        // Builds the fields of a JSON object without the braces; for example, name A and mode 1
        // give "name":"A","workMode":1.
        String unit = "\"name\":\"" + name + "\",\"workMode\":" + workmode;
        mView.showCircleProgress(8, 2000);
        mXMPPService.SetChangeWaterParam(reskey, unit);
    }

    @Override
    public void deletePlan(String unitName, int id) {
        mView.showCircleProgress(7, 2000);
        // Saved so the delete reply can find the plan to remove.
        this.id = id;
        String plans = "{\"id\":" + id + "}";
        mXMPPService.DelChangeWaterPlan(unitName, plans);
    }

    @Override
    public void setPlan(String unitName, int id, String start, String end) {
        mView.showCircleProgress(19, 2000);
        this.id = id;
        this.start = start;
        this.end = end;
        // For example, id 3, 08:00:00 and 08:30:00 give {"id":3,"s":"08:00:00","e":"08:30:00"}.
        String plans = "{\"id\":" + id + ",\"s\":\"" + start + "\",\"e\":\"" + end + "\"}";
        mXMPPService.SetChangeWaterPlan(unitName, plans);
    }


    @Override
    public void addPlan(String unitName, int isClear, String start, String end) {
        mView.showCircleProgress(15, 2000);
        this.start = start;
        this.end = end;
        // No id is sent; the add reply reloads the whole list rather than inserting the plan.
        String plans = "{\"s\":\"" + start + "\",\"e\":\"" + end + "\"}";
        mXMPPService.AddChangeWaterPlan(unitName, isClear, plans);
    }

    @Override
    public void quickAddPlan(String unitname, String plans) {
        mView.showCircleProgress(15, 2000);
        // plans is passed through unchanged with isClear fixed at 1; its reply is the same add
        // reply, so the list is reloaded.
        mXMPPService.AddChangeWaterPlan(unitname, 1, plans);
    }

    /**
     * 手动控制水泵及其他开关状态
     */
    @Override
    public void manualControlPump(String name, int index, int time, int state) {
        mView.showCircleProgress(8, 2000);
        // For example, index 2, time 30 and state 1 give {"index":2,"time":30,"state":1}; the
        // reply only shows a toast.
        String pumps = "{\"index\":" + index + "," +
                "\"time\":" + time + "," +
                "\"state\":" + state + "}";
        mXMPPService.ManualChangeWaterPump(name, pumps);
    }

    /**
     * 设置循环天数
     */
    @Override
    public void setCycleDay(String name, int cycleDays, String cycleStart, int workmode) {
        // Sent with parameter key 0. The mode is saved so the shared work-parameter reply writes
        // it into waterbean, as with setWorkMode.
        String unit = "\"name\":\"" + name + "\",\"cycleDays\":" + cycleDays + ",\"cycleStart\":\"" + cycleStart + "\"";
        mView.showCircleProgress(8, 2000);
        mXMPPService.SetChangeWaterParam(0, unit);
        mode = workmode;
    }

    @Override
    public void searhLiveState(String name, int parmKey) {
        // The reply is handled by the live-parameter case in paraseData.
        mView.showCircleProgress(0, 2000);
        mXMPPService.ReadChangeWaterParam(name, parmKey);
    }

    @Override
    public AWCLiveParamBean.DetailBean getLiveValue() {
        // Null until a live-parameter reply has passed verify.
        return liveBean;
    }
}
