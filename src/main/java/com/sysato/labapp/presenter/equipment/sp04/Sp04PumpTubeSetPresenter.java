/*
 * Loads and edits tube parameters for a pump channel over XMPP. Requests go out through
 * XMPPService after a progress indicator is shown, and replies arrive as ChatEvent objects on
 * RxBus, which paraseData routes by command string. The tube list in mList is shared state:
 * searchTubeParm empties it, a verified parameter reply fills it from the JSON payload, and
 * getList and refreshView both hand out that same list object.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04PumpTubeSetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.TubeParmModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Sp04PumpTubeSetPresenter extends RxPresenter<Sp04PumpTubeSetContract.View> implements Sp04PumpTubeSetContract.Presenter {

    /**
     * One list instance lives for the presenter's lifetime. It is cleared and refilled in place
     * and never replaced, so a reference obtained from getList reflects later searches.
     */
    List<TubeParmModel.ChansBean> mList;
    Gson gson;

    @Inject
    public Sp04PumpTubeSetPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {

        super(mXMPPService, mActivity);
        mList = new ArrayList<>();
        this.gson = gson;
    }

    @Override
    public void attachView(Sp04PumpTubeSetContract.View view) {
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
                        // Re-subscribing after an error keeps replies flowing to paraseData.
                        registerEvent();
                    }
                })
        );
    }

    private void paraseData(String cmd, String resultMsg) {

        switch (cmd) {
            case "cmd.search.yun-pump.channel.tubeparm.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {

                    // Gson maps the whole reply onto TubeParmModel, and its channel entries are
                    // appended to mList. If two parameter replies arrive after one search, both
                    // sets of entries end up in the list.
                    TubeParmModel tubeParmModel = gson.fromJson(resultMsg, TubeParmModel.class);
                    mList.addAll(tubeParmModel.getChans());
                    mView.refreshView(mList);
                }
                break;
            case "cmd.zero.yun-pump.channel.tube.workhours.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    // Success here is reported with a toast rather than through the view.
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.clear_successs));
                }
                break;
            case "cmd.set.yun-pump.channel.tube.life.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void searchTubeParm(String chan) {
        mView.showCircleProgress(0, 3000);
        // The list is emptied before the request is sent, so the reply replaces the previous
        // results instead of being appended to them.
        mList.clear();
        mXMPPService.searchYunPumpChannelWorkParm(chan);

    }

    @Override
    public List<TubeParmModel.ChansBean> getList() {
        return mList;
    }

    @Override
    public void clearWorkTime(String chan) {
        mView.showCircleProgress(12, 3000);
        mXMPPService.setYunPumpChannelWorkhourZero(chan);
    }

    @Override
    public void setTubeLife(String chan, long life) {
        mView.showCircleProgress(8, 3000);
        mXMPPService.setYunPumpChannelTubeLife(chan, life);
    }
}
