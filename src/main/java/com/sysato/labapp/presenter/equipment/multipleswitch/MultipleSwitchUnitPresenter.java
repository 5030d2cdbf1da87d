/*
 * Requests the channel list of one multi-switch unit and gathers the results, which may arrive
 * over several ChatEvent messages. Each result is parsed with Gson and added to mutiSwitchList.
 * The view is refreshed only when the list size equals the reported totalCount. mutilSwitchChannel
 * must reset the list before each request so the count starts from zero.
 */
package com.sysato.labapp.presenter.equipment.multipleswitch;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.multipleswitch.MultipleSwitchUnitContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.MutiSwitchChannelInfoModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MultipleSwitchUnitPresenter extends RxPresenter<MultipleSwitchUnitContract.View> implements MultipleSwitchUnitContract.Presenter {
    /**
     * Shared state between the request and the result events. It builds up across pages and is
     * cleared only by mutilSwitchChannel.
     */
    List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> mutiSwitchList = new ArrayList<>();
    Gson gson;

    @Inject
    public MultipleSwitchUnitPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(MultipleSwitchUnitContract.View view) {
        super.attachView(view);
        registerEvent();
    }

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
                        // An Rx subscriber ends after onError, so a new subscription keeps later
                        // pages arriving.
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            // Only the self-channel result is handled, and the progress indicator closes whether
            // or not verify accepts the message.
            case "cmd.search.mutil-switch.channel.self.result.":
                mView.dismissProgress();
                if (verify( resultMsg)) {
                    analysisResult(resultMsg);
                }
                break;
            default:
                break;
        }
    }

    private void analysisResult(String resultMsg) {
        // Empty objects get placeholder "s"/"e" fields before parsing
        if (resultMsg.contains("nextPlan")) {
            resultMsg = resultMsg.replace("{}", "{\"s\":\" \",\"e\":\" \"}");
        }
        // Gson throws on malformed JSON, and that is not caught here.
        MutiSwitchChannelInfoModel mutiSwitchModel = gson.fromJson(resultMsg, MutiSwitchChannelInfoModel.class);
        // With totalCount 10 and pages of 6 and 4 channels, the size goes to 6 and then 10, so the
        // refresh happens after the second page. With totalCount 0 and an empty page, it refreshes
        // at once with an empty list.
        int totalcount = mutiSwitchModel.getDetail().getTotalCount();
        mutiSwitchList.addAll(mutiSwitchModel.getDetail().getChannels());
        Logger.i("mutiSwitchList.size():" + mutiSwitchList.size());
        // Results arrive in pages; refresh once all channels are collected
        if (mutiSwitchList.size() == totalcount) {
            // The view gets this same list object, which the next mutilSwitchChannel call clears.
            mView.refreshData(mutiSwitchList);
        }
    }

    @Override
    public void mutilSwitchChannel(String unitName,String chanName) {
        // Clearing first keeps channels from an earlier request out of the count compared with the
        // new totalCount.
        mutiSwitchList.clear();
        mView.showCircleProgress(0,3000);
        mXMPPService.mutilSwitchChannel(unitName, chanName, AppUtils.changeBase("1111111", 2), 0);
    }
}
