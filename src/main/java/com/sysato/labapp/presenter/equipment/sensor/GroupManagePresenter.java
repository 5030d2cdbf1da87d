/*
 * Drives a sensor-group screen. Add and remove requests go out through the XMPP service while a
 * progress indicator is shown, and their results come back later as ChatEvent messages on the
 * RxBus. attachView subscribes to those events, and paraseData matches each reply by its command
 * string, closes the progress indicator and, when verify accepts the payload, reports success to
 * the view. Requests and replies are linked only by command name, so any reply with a matching
 * command triggers the same handling, whoever sent the request.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sensor.GroupManageContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

public class GroupManagePresenter extends RxPresenter<GroupManageContract.View> implements GroupManageContract.Presenter {

    @Inject
    public GroupManagePresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService,mActivity);
    }

    @Override
    public void attachView(GroupManageContract.View view) {
        super.attachView(view);
        // Subscribing here rather than in the constructor means mView is already set before any
        // event can reach paraseData.
        registerEvent();
    }


    /**
     * register event
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatevent) {
                        paraseData(chatevent.getCmd(), chatevent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // An error ends the Rx stream, so a new subscription is made to keep
                        // receiving later replies.
                        registerEvent();
                    }
                }));
    }


    private void paraseData(String cmd, String resultMsg) {
        // Commands that are not listed are ignored, so replies meant for other presenters pass
        // through. A null cmd would throw here, because a switch on a String calls hashCode.
        switch (cmd) {
            case "cmd.rm.sensor.group.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.delete_success));
                }
                break;
            case "cmd.add.sensor.group.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.success));
                    // Only a successful add leaves the screen; after a removal the view stays
                    // open.
                    mView.backView();
                }
                break;
        }
    }

    @Override
    public void removeSensorFromGroup(String groupName, String sensorName) {
        mView.showCircleProgress(7,2000);
        // Unlike addSensorToGroup, the sensor name is passed as is, not wrapped in JSON.
        mXMPPService.RemoveSensorFromGroup(groupName, sensorName);
    }

    @Override
    public void addSensorToGroup(String groupName, String sensorName) {
        mView.showCircleProgress(15,2000);
        // Wraps the sensor name in a one-field JSON object, e.g. T1 becomes {"name":"T1"}.
        String names = "{\"name\":\"" + sensorName + "\"}";
        mXMPPService.AddSensorToGroup(groupName,names);
    }
}
