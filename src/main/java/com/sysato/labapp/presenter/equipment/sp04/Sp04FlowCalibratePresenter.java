/*
 * Backs a flow-calibration screen that sends three requests through the XMPP service, for work
 * parameters, a manual run and a flow coefficient, each preceded by a progress indicator. Replies
 * arrive as ChatEvent objects on the shared RxBus, which this presenter subscribes to when a view
 * attaches. paraseData matches each reply by its command string and dismisses the indicator.
 * Verified work-parameter and coefficient replies show a success toast, and the coefficient reply
 * also sends the view back.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04FlowCalibrateContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

public class Sp04FlowCalibratePresenter extends RxPresenter<Sp04FlowCalibrateContract.View> implements Sp04FlowCalibrateContract.Presenter {

    @Inject
    public Sp04FlowCalibratePresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);

    }
    @Override
    public void attachView(Sp04FlowCalibrateContract.View view) {
        // The view is attached before registerEvent because the subscriber is built with the
        // current mView.
        super.attachView(view);
        registerEvent();
    }
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {

                    @Override
                    public void onNext(ChatEvent event) {
                        paraseData(event.getCmd(), event.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // subscribe again so later events are still received
                        registerEvent();
                    }
                })

        );
    }

    private void paraseData(String cmd, String resultMsg) {
        // Any other command string is ignored, which keeps replies aimed at other screens from
        // touching this view.
        switch (cmd) {
            case "cmd.set.yun-pump.channel.workparm.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    // Unlike the copy-volume presenter, success here is shown through ToastUtil
                    // directly rather than through the view's showMsg.
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));

                }
                break;
            case "cmd.set.yun-pump.channel.manual.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {

                }
                break;
            case "cmd.set.yun-pump.channel.coeff.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                    // The screen is left only after a verified coefficient reply; a rejected reply
                    // keeps the user here with the indicator closed.
                    mView.backView();
                }
                break;


        }
    }

    @Override
    public void setWorkParam(String chans) {
        mView.showCircleProgress(8, 3000);
        mXMPPService.setYunPumpChannelWorkParm(chans);
    }

    @Override
    public void manualRun(String chans, int jobState, double hz, int runState) {
        mView.showCircleProgress(8, 3000);
        // This is the same service call that manualEmpty makes in the other sp04 presenters, with
        // the four arguments passed through in order.
        mXMPPService.setYunPumpChannelManual(chans, jobState, hz, runState);
    }

    @Override
    public void setFlowCoefficient(String chans) {
        mView.showCircleProgress(8, 3000);
        mXMPPService.setYunPumpChannelCoeff(chans);
    }
}
