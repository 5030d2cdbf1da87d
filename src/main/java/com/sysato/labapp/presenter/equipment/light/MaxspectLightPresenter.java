/*
 * Runs the main control screen for a light. Requests for run info, run mode, quick demonstration,
 * manual lighting and the custom schedule list go out through the XMPP service, and replies come
 * back as ChatEvents on the RxBus, which paraseData handles by command. Parsed run info is kept in
 * maxspectInfoBean, and its schedule entries are copied into autoList, sorted by time of day and
 * shown as a list; getData and getAutoList hand out both. After a schedule entry is set, added or
 * deleted, the presenter asks for run info again instead of editing the list itself, so the list
 * is rebuilt from what the device reports.
 */
package com.sysato.labapp.presenter.equipment.light;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.light.MaxspectLightContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.MaxSpectAutoBean;
import com.sysato.labapp.model.bean.MaxspectInfoBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class MaxspectLightPresenter extends RxPresenter<MaxspectLightContract.View> implements MaxspectLightContract.Presenter {
    /**
     * Last parsed run info; it stays null until the first verified run info reply, which is why
     * setMode and the run mode reply check it.
     */
    MaxspectInfoBean maxspectInfoBean;
    /**
     * The same list instance is passed to the view and returned by getAutoList; it is cleared and
     * refilled in place, never replaced.
     */
    List<MaxSpectAutoBean> autoList= new ArrayList<>();//自定义数据
    Gson gson;
    @Inject
    public MaxspectLightPresenter(XMPPService mXMPPService , Activity mActivity,Gson gson) {
        super(mXMPPService, mActivity);
        this.gson=gson;
    }

    @Override
    public void attachView(MaxspectLightContract.View view) {
        super.attachView(view);
        registerEvent();
    }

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
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.maxspect.elamp.runinfo.result.":
                mView.dismissProgress();
                //查询运行信息
                if (verify(resultMsg)) {
                    // Gson maps the whole reply onto a new MaxspectInfoBean that replaces the
                    // previous one, so a run mode written by setMode is overwritten by what the
                    // device reports.
                    maxspectInfoBean = gson.fromJson(resultMsg, MaxspectInfoBean.class);
                    mView.refreshView(maxspectInfoBean);

                    autoList.clear();
                    if (autoList.size() == maxspectInfoBean.getAuto().size()) {
                        autoList.clear();
                    }
                    // The reply must contain an auto list: Gson leaves an absent one null, and
                    // getAuto().size() would then throw. Each entry is copied field by field into
                    // a new MaxSpectAutoBean.
                    for (int i = 0; i < maxspectInfoBean.getAuto().size(); i++) {
                        MaxSpectAutoBean item = new MaxSpectAutoBean();
                        item.setIndex(maxspectInfoBean.getAuto().get(i).getIndex());
                        item.setAtmode(maxspectInfoBean.getAuto().get(i).getAtmode());
                        item.setAtrgb(maxspectInfoBean.getAuto().get(i).getAtrgb());
                        item.setHr(maxspectInfoBean.getAuto().get(i).getHr());
                        item.setMainlamp(maxspectInfoBean.getAuto().get(i).getMainlamp());
                        item.setMin(maxspectInfoBean.getAuto().get(i).getMin());
                        autoList.add(item);
                    }
                    // Sorting before refreshList means the view receives entries in time-of-day
                    // order.
                    listSort();
                    mView.refreshList(autoList);

                }
                break;
            case "cmd.set.maxspect.elamp.runmode.result."://运行模式修改
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                    // Shows the mode already written into the bean by setMode, so the screen
                    // reflects the requested mode once the device confirms; without run info
                    // there is no bean to show.
                    if (maxspectInfoBean != null) {
                        mView.refreshView(maxspectInfoBean);
                    }
                }
                break;
            // Starting and leaving the quick demonstration share one handler, since both replies
            // only need a success message.
            case "cmd.set.maxspect.elamp.autodemo.result."://快速演示
            case "cmd.exit.maxspect.elamp.autodemo.result."://退出快速演示
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            //自定义信息
            case "cmd.set.maxspect.elamp.auto.result."://自定义信息更新
                // On success the progress indicator is not dismissed here. It stays up during the
                // follow-up run info request, and the run info reply closes it.
                if (verify(resultMsg)) {
                    // 更新自定义信息
                    mXMPPService.SearchMaxElampRuninfo(mView.getName(), 0, 0);
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.add.maxspect.elamp.auto.result."://列表添加
                if (verify(resultMsg)) {
                    //更新自定义信息列表
                    mXMPPService.SearchMaxElampRuninfo(mView.getName(), 0, 0);
                    mView.showMsg(MyApplication.getInstance().getString(R.string.add_success));
                }else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.del.maxspect.elamp.auto.result."://列表删除
                if (verify(resultMsg)) {
                    //更新自定义信息列表
                    mXMPPService.SearchMaxElampRuninfo(mView.getName(), 0, 0);
                    mView.showMsg(MyApplication.getInstance().getString(R.string.delete_success));
                }else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.clear.maxspect.elamp.auto.result."://列表清空
                // Unlike set, add and delete, a verified clear empties the list locally and does
                // not ask for run info again.
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    autoList.clear();
                    mView.refreshList(autoList);
                    mView.showMsg(MyApplication.getInstance().getString(R.string.clear_successs));
                }
                break;
        }

    }

    /**
     *时间排序
     */
    private void listSort(){
        Comparator<MaxSpectAutoBean> comparator = new Comparator<MaxSpectAutoBean>() {
            @Override
            public int compare(MaxSpectAutoBean o1, MaxSpectAutoBean o2) {
                long o1Time = 0;
                long o2Time = 0;
                try {
                    // Entries are compared by minutes since midnight. For example, 6:45 gives 405
                    // and 7:30 gives 450, so compare returns -45 and 6:45 sorts first.
                    o1Time = o1.getHr() * 60 + o1.getMin();
                    o2Time = o2.getHr() * 60 + o2.getMin();
                }catch (Exception e){
                    // If reading the hour or minute throws, the error is printed and both times
                    // stay 0 for this comparison.
                    e.printStackTrace();
                }
                return (int) (o1Time - o2Time);
            }
        };
        // Collections.sort is stable, so entries with the same time keep the order they had in the
        // reply.
        Collections.sort(autoList,comparator);
    }


    @Override
    public void searchRuninfo(String devName, int parmKey, int resKey) {
        mView.showCircleProgress( 0,3000);
        // autoList is emptied as soon as the request is sent, so getAutoList returns an empty list
        // until the reply arrives.
        autoList.clear();
        mXMPPService.SearchMaxElampRuninfo(devName, parmKey, resKey);
    }

    @Override
    public MaxspectInfoBean getData(){
        return maxspectInfoBean;
    }
    @Override
    public List<MaxSpectAutoBean> getAutoList(){
        return autoList;
    }

    @Override
    public void setMode(String name, int mode) {
        mView.showCircleProgress( 8,3000);
        // The request goes out before the bean is updated; the device's answer arrives later
        // through paraseData.
        mXMPPService.SetMaxElampRunmode(name, mode);
        // Mode is stored before any reply, so the bean already holds it even if the device rejects
        // it; with no run info received yet there is no bean to store it in.
        if (maxspectInfoBean != null) {
            maxspectInfoBean.setRunmode(mode);
        }
    }

    @Override
    public void setQuickDemonstration(String devName, int totalHr, int totalMin, int totalSec, int currentHr, int currentMin, int currentSec) {
        mView.showCircleProgress( 8,2000);
        // Total and current times are passed on unchanged as separate hour, minute and second
        // values.
        mXMPPService.SetMaxElampAutoDemo(devName, totalHr, totalMin, totalSec,currentHr,currentMin,currentSec);
    }

    @Override
    public void exitQuickDemonstration(String name) {
        mView.showCircleProgress( 8,2000);
        mXMPPService.ExitElampAutoDemo( name);
    }

    @Override
    public void setManualMainLight(String name, String mainLight) {
        // Manual main light and ambient light changes show no progress indicator, and paraseData
        // has no reply case for them, so nothing on screen confirms them.
        mXMPPService.SetMaxElampMainmanual(name, mainLight);
    }

    @Override
    public void setManualAmbientLight(String name, int atmode, String atrgb) {
        mXMPPService.SetMaxElampAtmanual(name, atmode, atrgb);
    }

    /**
     * 设置定制方案
     * @param name
     * @param plans
     */
    @Override
    public void setAutoParam(String name, String plans) {
        mView.showCircleProgress( 8,3000);
        // The plans string is forwarded as given; a verified reply triggers a fresh run info
        // request.
        mXMPPService.SetMaxElampAuto(name, plans);
    }

    /**
     * 添加定制方案
     * @param name
     * @param plans
     */
    @Override
    public void addAutoParam(String name, String plans) {
        mView.showCircleProgress(  15,3000);
        mXMPPService.AddMaxElampAuto(name, plans);
    }

    @Override
    public void delAutoParam(String name, String plans) {
        mView.showCircleProgress( 7,3000);
        mXMPPService.DelMaxElampAuto(name, plans);
    }

    @Override
    public void clearAutoParam(String name) {
        mView.showCircleProgress(  12,3000);
        // A verified reply empties the list locally rather than asking for run info.
        mXMPPService.ClearMaxElampAuto(name);
    }
}
