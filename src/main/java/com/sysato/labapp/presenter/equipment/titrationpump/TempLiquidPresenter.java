/*
 * Listens for XMPP replies on behalf of a titration pump screen without acting on them. After the
 * base attachView, registerEvent subscribes to ChatEvent objects on RxBus and passes each command
 * and payload to paraseData. Its body is empty, so no reply alters the view. The class adds no
 * request methods and no fields of its own.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.TempLiquidContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

public class TempLiquidPresenter extends RxPresenter<TempLiquidContract.View> implements TempLiquidContract.Presenter {

    @Inject
    public TempLiquidPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(TempLiquidContract.View view) {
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
                        // Resubscribing after the base error handling keeps the presenter attached
                        // to the bus after a failed stream.
                        registerEvent();
                    }
                })
        );
    }

    private void paraseData(String cmd, String resultMsg) {
    }
}
