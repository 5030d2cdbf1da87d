/*
 * Deletes one history alarm from a detail screen. deleteAlarm shows a progress and sends the
 * delete through the XMPP service. When the delete reply arrives on the RxBus and passes verify,
 * the view is told to finish. The cmd of every incoming ChatEvent is logged, whether or not it
 * matches.
 */
package com.sysato.labapp.presenter.equipment.alarm;

import android.app.Activity;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.alarm.AlarmDeatilContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class AlarmDeatilPresenter extends RxPresenter<AlarmDeatilContract.View> implements AlarmDeatilContract.Presenter {
    @Inject
    public AlarmDeatilPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(AlarmDeatilContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
            @Override
            public void onNext(ChatEvent chatEvent) {
                Logger.i("AlarmDetail-chatEvent:"+chatEvent.getCmd());
                paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Subscribes again after an error so that the delete reply can still arrive once
                // the failed stream has ended.
                registerEvent();
            }
        }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            // Only the delete reply is handled. A failed verify leaves the screen open.
            case "cmd.del.history-alarm.result.":
                if(verify(resultMsg)){
                    mView.finishThis();
                }
                break;
        }
    }

    @Override
    public void deleteAlarm(int sin) {
        mView.showCircleProgress(7, 3000);
        mXMPPService.DeleteHistoryAlarm(sin);
    }
}
