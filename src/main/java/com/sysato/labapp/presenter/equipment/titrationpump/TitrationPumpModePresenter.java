/*
 * Handles renaming and deleting a titration pump. Each action shows progress and sends one XMPP
 * command. Replies come back as ChatEvents on the RxBus, and paraseData routes them by command
 * string. On success it shows a message, and after a delete it also closes the screen through
 * backView. A reply that fails verify produces no message.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPumpModeContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

public class TitrationPumpModePresenter extends RxPresenter<TitrationPumpModeContract.View>
        implements TitrationPumpModeContract.Presenter{

    @Inject
    public TitrationPumpModePresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(TitrationPumpModeContract.View view) {
        super.attachView(view);
        // The bus subscription starts only once the view is attached, because the reply cases call
        // view methods.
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
                       // Subscribes again after an error, because the ended subscription would
                       // drop every later reply.
                       registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {

            case "cmd.set.titration-pump.nickname.result.":
                if(verify(resultMsg)){
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;

            case "cmd.del.titration-pump.self.result.":
                if(verify(resultMsg)){
                    // The message is shown before backView, so it appears as the screen closes.
                    mView.showMsg(MyApplication.getInstance().getString(R.string.delete_success));
                    mView.backView();
                }
                break;

        }

    }

    @Override
    public void setNick(String name,String nick) {
        mView.showCircleProgress(8,2000);
        // Sends the nickname through the same service call that the list screen uses to rename a
        // channel.
        mXMPPService.setTrtaionPumpChannelNickName(name,nick);
    }

    @Override
    public void removeDevice(String name) {
        mView.showCircleProgress(8,2000);
        // The screen closes only from the delete result case, so it stays open until a reply
        // passes verify.
        mXMPPService.DeleteTitrationPump(name);
    }


}
