/*
 * Runs a flow calibration sequence for a titration pump channel over XMPP and tracks whether the
 * channel is being stopped. startCail sends a manual dose command. When its reply is verified,
 * paraseData switches on the channel named by the view, and the verified switch reply starts
 * calibration on the view. stopChannel sends the switch command itself, and the isStop flag tells
 * that switch reply apart from the one that follows a dose.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.FlowCalibrationContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

public class FlowCalibrationPresenter extends RxPresenter<FlowCalibrationContract.View> implements FlowCalibrationContract.Presenter {
    /**
     * False by default. stopChannel sets it before sending its command, and a verified dose reply
     * clears it, so only a switch reply that follows a dose calls caliStart.
     */
    boolean isStop;

    @Inject
    public FlowCalibrationPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);

    }

    @Override
    public void attachView(FlowCalibrationContract.View view) {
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
                        registerEvent();
                    }
                })
        );
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.set.titration-pump.channel.manual.dose.result.":
                if (verify(resultMsg)) {
                    isStop = false;
                    // The progress indicator from startCail is not dismissed on the dose reply. It
                    // stays up until the switch-state reply that this command triggers.
                    mXMPPService.titrationPumpChannelsSwitchState(mView.getChanName(), 1);
                }
                break;
            case "cmd.set.titration-pump.channel-switch.state.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    if (!isStop) {
                        mView.caliStart();
                    }
                }
                break;
            case "cmd.set.titration-pump.channel-control-10ml-quantity-time.result.":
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
    public void startCail(String name, int time) {
        mView.showCircleProgress(21, 3000);
        mXMPPService.titrationManualCheck(name, time);

    }

    @Override
    public void stopChannel(String name, int switchState) {
        mView.showCircleProgress(22, 3000);
        // The flag is set before the command is sent, so it is already true when the switch reply
        // arrives. For example, stopChannel(name, 0) sets isStop, and the reply then dismisses
        // progress and skips caliStart.
        isStop = true;
        mXMPPService.titrationPumpChannelsSwitchState(name, switchState);//0 关闭 1 开启
    }

    @Override
    public void set10mlQuantityTime(String name, String mlTime) {
        // No progress indicator is shown for this request, although its reply case still calls
        // dismissProgress and shows a toast when verified.
        mXMPPService.titrationPumpChannel10mlQuantityTime(name, mlTime);
    }
}
