/*
 * Runs the manual dosing screen for a titration pump's channels. searchData loads the channel list
 * into mList. titrationManualDose records which row the user acted on and sends a dose command. If
 * verify accepts the dose reply, a second command turns that channel's switch on. If verify
 * rejects it, the row's switch state is reset to 0 and the list is redrawn. The stored position
 * links the asynchronous reply back to its row, so it is set before the dose is sent.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPumpManualContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;

import javax.inject.Inject;

public class TitrationPumpManualPresenter extends RxPresenter<TitrationPumpManualContract.View>
            implements TitrationPumpManualContract.Presenter{


    /**
     * Rows shown on screen and indexed by mposition. The list is cleared at the start of each
     * searchData.
     */
    ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> mList =new ArrayList();
    Gson gson;
    /**
     * Index into mList of the row whose dose is pending. Only titrationManualDose sets it, and the
     * dose reply reads mList at this index, so it must be valid in the current list.
     */
    int mposition;

    @Inject
    public TitrationPumpManualPresenter(XMPPService mXMPPService, Activity mActivity,Gson gson) {
        super(mXMPPService, mActivity);
        this.gson=gson;
    }


    @Override
    public void attachView(TitrationPumpManualContract.View view) {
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
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Subscribes again after an error, so later dose and switch replies still
                        // arrive.
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.titration-pump.channel.self.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    setTitrationPumpChannel(resultMsg);
                }
                break;

            case "cmd.set.titration-pump.channel.manual.dose.result.":
                if (verify(resultMsg)) {
                    // Progress is not dismissed here. setTitrationPumpSwitch shows it again, and
                    // the switch reply case closes it.
                    setTitrationPumpSwitch(mList.get(mposition).getName(),1);

                }else{
                    mView.dismissProgress();
                    // Resetting the row to 0 and redrawing puts the on-screen switch back to off
                    // when the dose was rejected.
                    mList.get(mposition).setSwitchState(0);
                    mView.refreshView(mList);
                }
                break;

            case "cmd.set.titration-pump.channel-switch.state.result.":
                mView.dismissProgress();
                break;

        }

    }

    /**
     * Unlike the list screen, each reply is appended and shown at once, without waiting for
     * totalCount entries. A count of 0 shows the no-channel message through the view.
     */
    private void setTitrationPumpChannel(String resultMsg) {

        TitrationChannelModel titrationChannelModel = gson.fromJson(resultMsg, TitrationChannelModel.class);
        int count = titrationChannelModel.getDetail().getTotalCount();
        if (count == 0) {
            mView.showMsg(MyApplication.getInstance().getString(R.string.no_channel));
        } else {
            mList.addAll(titrationChannelModel.getDetail().getTitrationPumpChannels());
            mView.refreshView(mList);
        }

    }



    @Override
    public void searchData(String name,String chanName,int param,int reskey ){
        mView.showCircleProgress(0, 2000);
        mList.clear();
        // Only the name argument is used. chanName, param and reskey are not passed; instead the
        // call sends an empty channel name, a fixed bit string converted by AppUtils.changeBase,
        // and 0.
        mXMPPService.titrationPumpChannel(name, "", AppUtils.changeBase("00010000000000000011", 2),0);
    }



    @Override
    public ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> getList() {
        return mList;
    }

    @Override
    public void setTitrationPumpSwitch(String chanName, int state) {
        mView.showCircleProgress(8,3000);
        mXMPPService.titrationPumpChannelsSwitchState(chanName,state);
    }

    @Override
    public void titrationManualDose(int mposition, String chanName, double dayvalue) {
        this.mposition=mposition;
        mView.showCircleProgress(8,3000);
        mXMPPService.titrationManualDose(chanName,dayvalue);

    }


}
