/*
 * Connects a titration pump screen to the XMPP reply stream. attachView subscribes to ChatEvent
 * objects on RxBus after the base class attaches the view, and each event's command and payload go
 * to paraseData. Its body is empty, so received events change neither presenter state nor the
 * view. The presenter keeps no fields of its own.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.AntiChemicalContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

public class AntiChemicalPresenter extends RxPresenter<AntiChemicalContract.View> implements AntiChemicalContract.Presenter {

    @Inject
    public AntiChemicalPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(AntiChemicalContract.View view) {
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
                        // Subscribing again after the base error handling keeps the presenter
                        // listening once the stream has failed.
                        registerEvent();
                    }
                })
        );
    }

    private void paraseData(String cmd, String resultMsg) {
    }
}
