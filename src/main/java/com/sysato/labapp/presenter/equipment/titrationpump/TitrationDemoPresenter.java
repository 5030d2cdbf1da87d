/*
 * Drives the titration pump channel screen: it sends queries and settings through XMPPService and
 * handles the replies that arrive as ChatEvents on the RxBus, routing each one by its command
 * string to the view. A channel search starts a chain: the channel-list reply fills mList, a name
 * filter is built from it, and that filter is used to request the channel switch parameters (into
 * detailList) and the manual dosing state. Setter methods show a progress indicator before
 * sending, and the matching result branch dismisses it and reports success when verify accepts the
 * reply. The bus subscription is registered only in attachView, so replies that arrive before that
 * call are not seen.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationDemoContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.model.bean.TitrationChannelSwitchParam;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitrationDemoPresenter extends RxPresenter<TitrationDemoContract.View> implements TitrationDemoContract.Presenter {

    /**
     * Channels from the current search. searchChannel clears it, each channel-list reply appends
     * to it, and getChannelInfoList hands it out as is.
     */
    ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> mList = new ArrayList<>();
    /**
     * Switch parameters per channel. It is cleared when the parameter query is sent, filled from
     * the reply, and then passed whole to refreshView.
     */
    ArrayList<TitrationChannelSwitchParam.DetailBean.ChannelsBean> detailList = new ArrayList<>();
    /**
     * Last manual dosing state array, kept so getmanualAddLiquid can return it after the view has
     * been refreshed.
     */
    JSONArray manualStateArray;
    JSONArray mixstateArray;
    Gson gson;
    String name;
    int type;

    @Inject
    public TitrationDemoPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson=gson;
    }

    @Override
    public void attachView(TitrationDemoContract.View view) {
        super.attachView(view);
        registerEvent();
    }


    /**
     * Subscribes to ChatEvents on the threads set by the scheduler helper and passes each event to
     * paraseData. The subscription goes through addSubscribe so the base presenter tracks it.
     */
    private void registerEvent() {
        addSubscribe(
                RxBus.getDefault().toFlowable(ChatEvent.class)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                            @Override
                            public void onNext(ChatEvent chatEvent) {
                                paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // An Rx stream ends after onError, so the presenter subscribes
                                // again to keep receiving replies. Each failure adds a new
                                // subscription.
                                registerEvent();
                            }
                        })
        );
    }

    private void paraseData(String cmd, String resultMsg) {
        // Command strings that match no case fall through to default and are ignored.
        switch (cmd) {
            case "cmd.search.titration-pump.channel.self.result.":
                if(verify(resultMsg)){
                    setTitrationPumpChannel(resultMsg);
                }else{

                    // Only a failed channel-list reply dismisses progress here. On success the
                    // indicator stays up until the switch-parameter reply arrives.
                    mView.dismissProgress();
                }
                break;
            case "cmd.search.titration-pump.channel.switch.parms.result.":
                mView.dismissProgress();
                 if(verify(resultMsg)){
                     TitrationChannelSwitchParam bean = gson.fromJson(resultMsg, TitrationChannelSwitchParam.class);
                     // Appends rather than replaces, because searchChannelSwicthParam cleared the
                     // list when it sent the query.
                     detailList.addAll(bean.getDetail().getChannels());
                     mView.refreshView(detailList);
                 }
                break;
            case "cmd.set.titration-pump.channel.pwm.result.":
                mView.dismissProgress();
                if(verify(resultMsg)){
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.search.titration-pump.channel.manual.dose.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    try {

                        // Only the top-level channels array is kept. A missing key throws
                        // JSONException, which is printed and leaves the view unchanged.
                        manualStateArray = new JSONObject(resultMsg).getJSONArray("channels");

                        mView.refreshManualState(manualStateArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "cmd.search.titration-pump.channel.manual.mix.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    try {

                        mixstateArray = new JSONObject(resultMsg).getJSONArray("channels");

                        // Mix state is shown through the same refreshManualState call as dosing
                        // state.
                        mView.refreshManualState(mixstateArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "cmd.set.titration-pump.channel.manual.mix.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    // These setting replies confirm with a toast, while the PWM branch above uses
                    // the view's showMsg.
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.set.titration-pump.channel.mixswitch.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.set.titration-pump.channel.bftime.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.set.titration-pump.channel.mixperiod.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.set.titration-pump.channel.bfswitch.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.set.titration-pump.channel.dir.result.":
                mView.dismissProgress();
                if (verify(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Parses the channel-list reply with Gson. If it holds channels, it adds them to mList and
     * sends two follow-up queries keyed by channel name.
     */
    private void setTitrationPumpChannel(String resultMsg) {
        TitrationChannelModel titrationChannelModel = gson.fromJson(resultMsg, TitrationChannelModel.class);
        int totalCount = titrationChannelModel.getDetail().getTotalCount();
        String LastString = "";
        // A zero total ends the chain: progress is dismissed and the no_channel message is shown,
        // and no follow-up query is sent.
        if (totalCount == 0) {
            mView.dismissProgress();
            mView.showMsg(MyApplication.getInstance().getString(R.string.no_channel));
            return;
        }

        mList.addAll(titrationChannelModel.getDetail().getTitrationPumpChannels());
        if(mList.size()>0){
            // Build a comma-separated list of {"name":"..."} entries for the channel queries
            for (int i = 0; i < mList.size(); i++) {
                // For channel names A and B the loop yields {"name":"A"},{"name":"B"}, with a
                // trailing comma that the next step removes.
                LastString += "{\"name\":\"" + mList.get(i).getName() + "\"},";
            }
            // Every appended entry ends in a comma, so this check passes whenever the loop ran.
            // Dropping the last character leaves a comma-separated list.
            if(LastString.contains(",")){
                LastString=LastString.substring(0,LastString.length()-1);
                // Requests page 0 of the switch parameters for all listed channels.
                searchChannelSwicthParam(0,LastString);
            }
            // Reuses the same trimmed filter string to request the manual dosing state.
            searchManualAddLiquid(LastString);
            if (type == 6) {
            } else if (type == 5) {
            }
        }
    }


    @Override
    public void searchChannel(String name, String ts, int pn, int ps, int type) {
        mList.clear();
        this.name = name;
        this.type = type;
        mView.showCircleProgress(0, 2000);
        mXMPPService.titrationPumpChannel(name, ts, pn, ps);
    }

    @Override
    public void searchChannelSwicthParam( int pn, String filters ) {
        detailList.clear();
        mXMPPService.searchChannelSwitchParam( pn, filters);
    }

    @Override
    public void setPWM(String pwm) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.setChannelPWM(pwm);
    }

    @Override
    public ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> getChannelInfoList() {
        // Returns the live list, not a copy, so it changes on the next search or reply.
        return mList;
    }
    @Override
    public ArrayList<TitrationChannelSwitchParam.DetailBean.ChannelsBean> getSwitchParamList() {
        // Also the live list, which is cleared whenever a new switch-parameter query is sent.
        return detailList;
    }


    @Override
    public void searchManualMix(String name) {
        mXMPPService.searchChannelManualStirring(name);
    }

    @Override
    public void searchManualAddLiquid(String filter) {
        mXMPPService.searchTitrationChannelManualLiquid(filter);
    }

    @Override
    public void manualMix(String filter, int start, long endVal) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.titrationChannelManualStirring(filter, start, endVal);
    }

    @Override
    public void manualAddLiquid(String filter, int start, long endVal) {

        // Unlike manualMix, this shows no progress indicator before sending.
        mXMPPService.titrationManualAddLiquid(filter, start, endVal);
    }

    @Override
    public JSONArray getmanualAddLiquid() {
        // Null until the first successful manual dosing reply.
        return manualStateArray;
    }
    @Override
    public void openAutoStirring(String str) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.setAutoStirringSwitch(str);
    }

    @Override
    public void setmagneticForceTime(String str) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.setInadvanceStirring(str);
    }

    @Override
    public void setsuckBackTime(String str) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.setSuckbackTime(str);
    }

    @Override
    public void setSuckBackSwitch(String str) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.setChannelSuckbackSiwtch(str);
    }

    @Override
    public void setChanneltitrationDirection(String str) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.setChanneltitrationDirection(str);
    }

}
