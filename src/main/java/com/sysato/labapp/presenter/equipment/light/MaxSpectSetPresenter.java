/*
 * Runs the settings screen for one light. Each public method shows a progress indicator on the
 * view and sends a request through the XMPP service. The reply arrives later as a ChatEvent on the
 * RxBus. attachView subscribes to those events, and paraseData matches each reply by its command
 * string alone, closes the progress indicator and, when verify accepts the reply, shows version
 * strings or a success message, or leaves the screen after a delete.
 */
package com.sysato.labapp.presenter.equipment.light;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.light.MaxSpectSetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class MaxSpectSetPresenter extends RxPresenter<MaxSpectSetContract.View> implements MaxSpectSetContract.Presenter {

    @Inject
    public MaxSpectSetPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(MaxSpectSetContract.View view) {
        super.attachView(view);
        // Subscribing here means replies are handled only once a view is attached; each call to
        // attachView adds one more subscription through addSubscribe.
        registerEvent();
    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.<ChatEvent>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends an RxJava subscription, so after the error is reported a
                        // fresh subscription is registered to keep receiving later replies.
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        // Replies with any command not listed here are ignored.
        switch (cmd) {
            // The progress indicator is closed before the reply is checked, so it goes away even
            // when verify rejects the reply.
            case "cmd.search.maxspect.te.info.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    try {
                        // The reply must hold a detail object with mmcsver and mmchver strings and
                        // a nested te object with sver and hver; a missing key throws
                        // JSONException, which is only printed, and the view is then left
                        // unchanged.
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        JSONObject detail = jsonObject.getJSONObject("detail");
                        String mmcsver = detail.getString("mmcsver");
                        String mmchver = detail.getString("mmchver");
                        String sver = detail.getJSONObject("te").getString("sver");
                        String hver = detail.getJSONObject("te").getString("hver");
                        mView.refreshView( mmcsver, mmchver, sver, hver);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "cmd.set.light.nickname.result."://设置昵称
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.del.light.self.result."://删除设备
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.delete_success));
                    mView.dismissProgress();
                    // Leaving the screen happens only after a verified delete, since the device no
                    // longer exists to configure.
                    mView.backView();
                }
                break;
        }
    }

    @Override
    public void searchVer( String name, int parmKey, int resKey) {
        // The name and both keys are passed to the XMPP service unchanged; the answer comes back
        // through paraseData, not as a return value.
        mView.showCircleProgress( 0, 3000);
        mXMPPService.SearchMaxTeInfo(name, parmKey, resKey);
    }

    @Override
    public void setNick(String name, String nick) {
        mView.showCircleProgress(  8,2000);
        mXMPPService.setLightModarNickName(name, nick);
    }

    @Override
    public void deleteMaxSpect(String name) {
        mView.showCircleProgress(  7, 2000);
        mXMPPService.DeleteLightModuar(name);
    }
}
