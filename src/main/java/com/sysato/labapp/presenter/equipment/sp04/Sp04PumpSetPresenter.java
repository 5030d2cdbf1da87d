/*
 * Drives a device settings screen over XMPP. Each public request method shows a progress indicator
 * on the view and sends one command through XMPPService, and the replies come back later as
 * ChatEvent objects on RxBus. attachView subscribes to that bus, and paraseData routes each reply
 * by its command string: it dismisses the progress indicator and, when verify accepts the payload,
 * updates the view. A view must be attached before any request method is called, since each of
 * them uses mView.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04PumpSetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class Sp04PumpSetPresenter extends RxPresenter<Sp04PumpSetContract.View> implements Sp04PumpSetContract.Presenter {

    @Inject
    public Sp04PumpSetPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(Sp04PumpSetContract.View view) {
        // super.attachView runs first so that mView, which is handed to CommonSubscriber and read
        // in paraseData, refers to the attached view when the subscription starts.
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
                        // After the base error handling, a fresh subscription is created so
                        // replies keep reaching paraseData once this stream has ended with an
                        // error.
                        registerEvent();
                    }
                })
        );
    }

    private void paraseData(String cmd, String resultMsg) {
        // Only the four listed reply commands are acted on, and any other command falls to default
        // and is ignored. A null cmd would throw NullPointerException from the string switch.
        switch (cmd) {
            case "cmd.search.yun-pump.version.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        // An empty object such as {} skips the view update, though the progress
                        // indicator has already been dismissed.
                        if (jsonObject.length() > 0 && jsonObject != null) {
                            // required field; throws if missing
                            jsonObject.getInt("state");

                            String newsver = jsonObject.getString("sVer");
                            String oldsver = jsonObject.getString("cVer");
                            String hardver = jsonObject.getString("hwVer");
                            String info = "";
                            // info is optional: it is read only if the serialized object contains
                            // the key text, and otherwise an empty string is passed. For
                            // {"state":0,"sVer":"2","cVer":"1","hwVer":"A"} the view receives
                            // setVer("2","1","A","").
                            if (jsonObject.toString().contains("\"info\":")) {
                                info = jsonObject.getString("info");
                            }

                            mView.setVer(newsver, oldsver, hardver, info);

                            Logger.i("SP04当前版本："+oldsver +",服务器最新固件版本："+newsver);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "cmd.set.yun-pump.nickname.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.update.yun-pump.version.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.update_success));
                }
                break;
            case "cmd.del.yun-pump.self.result."://删除
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.delete_success));
                    // backView runs only on a verified delete, after the message. A failed delete
                    // leaves the user on this screen.
                    mView.backView();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void searchVer(String name) {
        mView.showCircleProgress(0, 2000);
        mXMPPService.searchYunPumpChannelVer(name);
    }

    @Override
    public void setNick(String name, String nick) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.setYunPumpNick(name, nick);
    }

    @Override
    public void updateVersion(String name, String hardver, String newsver) {
        mView.showCircleProgress(25, 100000);
        mXMPPService.updateYunPumpChannelVer(name, hardver, newsver);

    }

    @Override
    public void deleteSp04(String chanName) {
        mView.showCircleProgress(7, 3000);
        mXMPPService.delYunPump(chanName);
    }
}
