/*
 * Drives the settings screen for one titration pump channel. Each user action shows a timed
 * progress indicator, then sends one command through the XMPP service. Replies arrive later as
 * ChatEvents on the RxBus. attachView subscribes to the bus, so the view must be attached before
 * any reply can be handled. paraseData routes each reply by its command string. A channel query
 * reply is parsed into a bean and pushed to the view. Each setting reply closes the progress and
 * shows a success toast when verify accepts it.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPumpChannelContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.TitrationChannelBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class TitrationPumpChannelPresenter extends RxPresenter<TitrationPumpChannelContract.View>
        implements TitrationPumpChannelContract.Presenter {

    /**
     * Shared parser that setTitrationPumpChannel uses to map a reply onto TitrationChannelBean.
     */
    Gson gson;
    DecimalFormat df;
    ArrayList numlist = new ArrayList();

    /**
     * The injected service and activity go to RxPresenter, and only the Gson instance is kept
     * here.
     */
    @Inject
    public TitrationPumpChannelPresenter(XMPPService mXMPPService, Activity mActivity,Gson gson) {
        super(mXMPPService, mActivity);
       this.gson=gson;
    }

    @Override
    public void attachView(TitrationPumpChannelContract.View view) {
        super.attachView(view);
        // Subscribing after super.attachView means mView is already set when it is handed to
        // CommonSubscriber and when replies start calling view methods.
        registerEvent();
    }

    /**
     * Receives every ChatEvent on the shared bus on the schedulers RxUtil supplies. The
     * subscription goes through addSubscribe so it is held with the presenter's others.
     */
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
                        // An error ends a Flowable subscription, so a new one is made here.
                        // Without it, no later reply would reach paraseData.
                        registerEvent();
                    }
                }));
    }

    /**
     * Labels are compared with String equality, so each must equal the incoming command text
     * exactly, including whether it ends in a dot. Commands meant for other screens match no case
     * and are ignored.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.titration-pump.channel.self.result.":
                if (verify(resultMsg)) {
                    setTitrationPumpChannel(resultMsg);
                }
                // Progress is closed whether or not verify accepted the reply, so a rejected query
                // does not leave the indicator up until its timeout.
                mView.dismissProgress();
                break;

            // Every setting reply follows the same pattern: close the progress first, then toast
            // only when verify accepts the reply.
            case "cmd.set.titration-pump.channel-start-off-time.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;

            case "cmd.set.titration-pump.channel.dayvalue.result":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;



            case "cmd.set.titration-pump.channel-work-mode.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.set.titration-pump.channel-work-times.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;

            case "cmd.set.titration-pump.channel-week-work-mode.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.set.titration-pump.channel-auto-mode-switch.result.":
                mView.dismissProgress();
                if(verify(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;

        }

    }



    /**
     * Only the first entry of titrationPumpChannels is shown, and an empty array leaves the view
     * untouched. For example, a reply listing two channels refreshes the view with the first one
     * only.
     */
    private void setTitrationPumpChannel(String resultMsg) {

        try {
            TitrationChannelBean titrationChannelBean = gson.fromJson(resultMsg, TitrationChannelBean.class);
            if(titrationChannelBean.getDetail().getTitrationPumpChannels().size()>0){
                TitrationChannelBean.DetailBean.TitrationPumpChannelsBean titrationPumpChannelsBean = titrationChannelBean.getDetail().getTitrationPumpChannels().get(0);
                // When the view reports mode 1, the same reply is parsed a second time with
                // org.json. The customParams array of detail.titrationPumpChannels[0] is then
                // stored on the bean as its JSON text. A missing key throws JSONException, which
                // lands in the catch below.
                if(mView.getMode()==1){
                    JSONObject jsonObject=new JSONObject(resultMsg);
                    JSONArray jsonArray = jsonObject.getJSONObject("detail").getJSONArray("titrationPumpChannels");
                    JSONObject obj = jsonArray.getJSONObject(0);
                    titrationPumpChannelsBean.setCustomParam(obj.getJSONArray("customParams").toString());
                }
                mView.refreshView(titrationPumpChannelsBean);
            }

        } catch (Exception E) {
            // Any failure here is only logged, so the view keeps what it showed before. This
            // covers a missing detail object, a null channel list or a JSON lookup error.
            Logger.i("erroe:"+E.getMessage());
        }

    }

    @Override
    public void searchPumpChan(String name, String chanName, int parmKey, int reskey) {
        // Progress is shown before sending, so the reply case has an indicator to dismiss. The
        // query uses a 3000 timeout, while the setters below use 2000.
        mView.showCircleProgress(0, 3000);
        mXMPPService.titrationPumpChannel(name, chanName, parmKey, reskey);
    }

    @Override
    public void switchState(String name,int state) {
        // Each setter below uses the same show-then-send order, and its reply is handled by the
        // matching case in paraseData.
        mView.showCircleProgress(8, 2000);
        mXMPPService.SetPumpChAuMoSwState(name, state);
    }

    @Override
    public void setDayAddValue(String name,double dayvalue) {
        mView.showCircleProgress(8,2000);
        mXMPPService.channelDayvalueSet(name, dayvalue);
    }

    @Override
    public void setTitrationTime(String name, String startTime, String endtime) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.titrationPumpChannelStartOffTime(name,startTime,endtime);
    }

    @Override
    public void setWorkTime(String name,int worktime) {
        mView.showCircleProgress(8,2000);
        mXMPPService.titrationPumpChannelWorkTimes(name,worktime);
    }

    @Override
    public void setWorkMode(String name,int workmode) {
        mView.showCircleProgress(8,2000);
        mXMPPService.titrationPumpChannelWorkMode(name, workmode);
    }

    @Override
    public void setWeekWorkTime(String channelsName, String weekWorkMode) {
        mView.showCircleProgress(8,2000);
        mXMPPService.titrationPumpChannelWeekWorkMode(channelsName,weekWorkMode);
    }


}
