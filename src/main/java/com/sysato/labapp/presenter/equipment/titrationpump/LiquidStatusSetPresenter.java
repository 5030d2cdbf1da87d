/*
 * Sets a titration pump channel's container volume and a sensor's switch state over XMPP. Each
 * setter shows a progress indicator and sends one command through XMPPService. The reply arrives
 * as a ChatEvent on RxBus, where paraseData dismisses the indicator and shows a success toast if
 * verify accepts the payload. The two replies are handled identically, so the user sees the same
 * message for either setting.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.LiquidStatusSetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

public class LiquidStatusSetPresenter extends RxPresenter<LiquidStatusSetContract.View> implements LiquidStatusSetContract.Presenter {

    @Inject
    public LiquidStatusSetPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(LiquidStatusSetContract.View view) {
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
                        // A new subscription replaces the one ended by the error, so later replies
                        // still reach paraseData.
                        registerEvent();
                    }
                })
        );
    }

    private void paraseData(String cmd, String resultMsg) {
        // Commands other than the two listed fall to default and are ignored. A failed verify
        // dismisses the indicator without any message.
        switch (cmd) {
            case "cmd.set.titration-pump.channel-container-volume.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.set.sensor.switch.state.result.":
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
    public void setVolume(String name, double volume) {
        mView.showCircleProgress(8, 2000);
        // volume is passed through unchanged as a double, and no range check is made here.
        mXMPPService.TitrationChannelVolumeSet(name, volume);
    }

    @Override
    public void setSensorState(String name, int stateOpen) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.SetSensorState(name, stateOpen);
    }
}
