/*
 * Loads a pump's channels and switches whether the pump uses its custom plan. searchPumpPlan
 * clears mList and requests the channels; replies are appended until mList holds totalCount
 * entries, and then they are shown. setPlanMode stores the mode and sends it, and the view gets
 * that stored mode once the set reply is accepted.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPlanModeContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TitrationPlanModePresenter extends RxPresenter<TitrationPlanModeContract.View> implements TitrationPlanModeContract.Presenter {


    /**
     * Mode from the latest setPlanMode call. The set-result handler reads no mode from the reply,
     * so this stored value is what refreshMode shows.
     */
    int mode;
    ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> mList = new ArrayList<>();

    Gson gson;

    @Inject
    public TitrationPlanModePresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(TitrationPlanModeContract.View view) {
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
                        registerEvent();
                    }
                }));
    }

    /**
     * Progress is dismissed before verify in both cases, so a rejected reply still closes the
     * indicator.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd){
            case "cmd.search.titration-pump.channel.self.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    setTitrationPumpChannel(resultMsg);
                }
                break;
            case "cmd.set.titration-pump.channel-is-use-custom.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.refreshMode(mode);
                }
                break;
        }
    }

    /*
    添加泵通道
     */
    public void setTitrationPumpChannel(String jsonMsg) {
        // Each reply's channels are appended, and the view refreshes only when the running count
        // equals the reported totalCount. For example, replies of 4 and 4 channels against a total
        // of 8 refresh once, after the second reply. A total of 0 only shows a toast.
        TitrationChannelModel titrationChannelModel=gson.fromJson(jsonMsg,TitrationChannelModel.class);
        int totalCount = titrationChannelModel.getDetail().getTotalCount();
        if (totalCount == 0) {
            ToastUtil.show(MyApplication.getInstance().getString(R.string.no_channel));
        } else {
            mList.addAll(titrationChannelModel.getDetail().getTitrationPumpChannels());
            if (mList.size() == totalCount) {
                mView.refreshView(mList);
            }
        }

    }

    @Override
    public void searchPumpPlan(String name, String chanName, int parmKey, int reskey) {
        mView.showCircleProgress(0, 2000);
        // Clearing before the request keeps old channels from counting toward the new totalCount.
        mList.clear();
        mXMPPService.titrationPumpChannel(name, chanName, parmKey, reskey);
    }

    @Override
    public List<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> getData() {
        // Returns the list itself, so later appends show up to the caller.
        return mList;
    }

    @Override
    public void setPlanMode(String name, int mode) {
        // Stored before sending, so the value is already in place when the reply arrives.
        this.mode = mode;
        mView.showCircleProgress(8, 3000);
        mXMPPService.SetTitrationPump_IsUse_Custom(name, mode);
    }
}
