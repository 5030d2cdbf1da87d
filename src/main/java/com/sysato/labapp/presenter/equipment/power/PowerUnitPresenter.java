/*
 * Loads the channel list of the power monitor named by the view, then asks for live readings of
 * those channels and hands them to the view. attachView subscribes to ChatEvent replies and sends
 * the channel search, and paraseData picks a branch by each reply's cmd string. Channel replies
 * pile up in mList, and each one sends a live request naming every channel held so far. The reply
 * to that request replaces pList and refreshes the view. chargeClear clears the type 1 channel
 * remembered during the search, and its reply zeroes the type 1 and type 5 readings in pList
 * locally.
 */
package com.sysato.labapp.presenter.equipment.power;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.power.PowerUnitContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.PowerMonitorModel;
import com.sysato.labapp.model.bean.PowerValueModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 先搜索电量监控页面每路电量和总电量名称
 * 获取示数
 **/
public class PowerUnitPresenter extends RxPresenter<PowerUnitContract.View> implements PowerUnitContract.Presenter {
    /**
     * Channel descriptors gathered from search replies; each live request names all of them.
     */
    List<PowerMonitorModel.DetailBean.ChansBean> mList = new ArrayList<>();
    /**
     * Comma-joined JSON objects, one per channel in mList, rebuilt from scratch on each channel
     * reply.
     */
    String chans = "";
    /**
     * Latest live readings; this is the list the view is refreshed with.
     */
    List<PowerValueModel.DetailBean.ChansBean> pList = new ArrayList<>();
    Gson gson;
    /**
     * Name of the channel whose type is 1, taken during the channel search and sent by
     * chargeClear.
     */
    String toatalPowerName;

    @Inject
    public PowerUnitPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(PowerUnitContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * Subscribes first and only then resets both lists and sends the channel search, so the search
     * reply is handled by paraseData.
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

                    // Resubscribing runs the whole method, so both lists are also cleared and the
                    // channel search is sent again.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        registerEvent();
                    }
                }));
        mList.clear();
        pList.clear();
        mXMPPService.SearchPowerMonitorChannel(mView.getName(), "", 0, 0);
    }


    /**
     * Each branch acts only when verify accepts the message; a cmd matching no case is ignored.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.power-monitor.channel.result.":
                if (verify(resultMsg)) {
                    PowerMonitorModel powerModel = gson.fromJson(resultMsg, PowerMonitorModel.class);
                    // Appends only while fewer channels are held than the reply's totalCount. An
                    // empty reply, or one arriving after the count is reached, changes nothing and
                    // sends no live request.
                    if (powerModel.getDetail().getChans().size() > 0 && mList.size() < powerModel.getDetail().getTotalCount()) {
                        mList.addAll(powerModel.getDetail().getChans());
                        chans = "";
                        for (int i = 0; i < mList.size(); i++) {
                            // For channels A and B the loop yields {"name":"A"},{"name":"B"}, and
                            // the trailing comma is cut below.
                            chans = chans + "{\"name\":" + "\"" + mList.get(i).getName() + "\"" + "},";
                            // If more than one channel has type 1, the last one in mList is kept.
                            if (mList.get(i).getType() == 1) {
                                toatalPowerName = mList.get(i).getName();
                            }
                        }
                        if (chans.contains(",")) {
                            chans = chans.substring(0, chans.length() - 1);
                        }
                        mXMPPService.SearchPowerMonitorChannelLive(chans);
                    }
                }
                break;
            case "cmd.search.power-monitor.channel.live.result.":
                // The progress indicator is dismissed on every live reply, even one that verify
                // rejects.
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    PowerValueModel powerValueModel = gson.fromJson(resultMsg, PowerValueModel.class);
                    if (powerValueModel.getDetail().getChans().size() > 0) {
                        // Each live request names every channel known so far, so the reply
                        // replaces the readings held in pList.
                        pList.clear();
                        pList.addAll(powerValueModel.getDetail().getChans());
                        Logger.i("电量监测长度：" + pList.size());
                        mView.refreshView(pList);
                    }
                }
                break;

            // No new live request follows a clear; the zeroed values come from editing pList in
            // place.
            case "cmd.clear.power-monitor.channel.sum.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.clear_successs));
                    for (int i = 0; i < pList.size(); i++) {
                        if (pList.get(i).getType() == 1) {//总电表
                            pList.get(i).setLive(0.0);
                        }
                        if (pList.get(i).getType() == 5) {
                            pList.get(i).setLive(0.0);
                        }
                    }
                    mView.refreshView(pList);
                }
                break;

        }
    }

    /**
     * Same reset and search as in registerEvent, but without subscribing again.
     */
    @Override
    public void refreshData() {
        mList.clear();
        pList.clear();
        mXMPPService.SearchPowerMonitorChannel(mView.getName(), "", 0, 0);
    }

    /**
     * Shows a progress indicator first, then sends one JSON object naming toatalPowerName, which
     * holds whatever the last channel search set.
     */
    @Override
    public void chargeClear() {
        mView.showCircleProgress(12,3000);
        String clearchans = "{\"name\":" + "\"" + toatalPowerName + "\"" + "}";
        mXMPPService.ClearPowerMonitorChannel(clearchans);
    }
}
