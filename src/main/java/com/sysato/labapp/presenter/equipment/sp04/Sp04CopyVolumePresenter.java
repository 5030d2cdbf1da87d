/*
 * Drives a screen that sends two pump-channel commands through the XMPP service and reacts to
 * their replies, which arrive as ChatEvent objects on the shared RxBus. Attaching a view starts
 * the bus subscription. manualEmpty and setWorkParam show a progress indicator and send a request.
 * paraseData later matches the reply by its command string, dismisses the indicator and, for a
 * verified work-parameter reply, shows a success message.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04CopyVolumeContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

public class Sp04CopyVolumePresenter extends RxPresenter<Sp04CopyVolumeContract.View> implements Sp04CopyVolumeContract.Presenter {

    @Inject
    public Sp04CopyVolumePresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);

    }

    @Override
    public void attachView(Sp04CopyVolumeContract.View view) {
        // The view must be attached first because registerEvent hands the current mView to the
        // CommonSubscriber constructor.
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        // Every ChatEvent posted to the bus reaches this subscriber, and the subscription is
        // handed to addSubscribe along with the presenter's other subscriptions.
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
        // Commands other than the two reply strings below are ignored, so replies meant for other
        // screens on the same bus pass through untouched.
        switch (cmd) {
            case "cmd.set.yun-pump.channel.workparm.result.":
                // The indicator is dismissed before the reply is checked, so it closes whether or
                // not verify accepts the result.
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }

                break;

            case "cmd.set.yun-pump.channel.manual.result.":
                mView.dismissProgress();

                if (verify(resultMsg)) {

                }

                break;

        }
    }

    @Override
    public void manualEmpty(String chans, int jobTime, double volume, int speed) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.setYunPumpChannelManual(chans, jobTime, volume, speed);
    }

    @Override
    public void setWorkParam(String chans) {
        mView.showCircleProgress(8, 3000);
        mXMPPService.setYunPumpChannelWorkParm(chans);
    }
}
