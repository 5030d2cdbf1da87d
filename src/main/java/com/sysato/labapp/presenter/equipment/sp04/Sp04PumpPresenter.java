/*
 * Lists the channels of a pump unit and keeps their live run values current. searchChannel clears
 * mList and sends a search. Channel replies arrive on RxBus as ChatEvent objects and may come in
 * several pages, which paraseData appends to mList until its size reaches the reply's totalCount.
 * Only then is the view refreshed and one run-parameter query sent for all channel names, and that
 * reply updates the same list entries in place. getList hands out mList itself, so the view and
 * presenter share one list.
 */
package com.sysato.labapp.presenter.equipment.sp04;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04PumpContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.Sp04PumpModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Sp04PumpPresenter extends RxPresenter<Sp04PumpContract.View>
        implements Sp04PumpContract.Presenter {

    /**
     * Channels collected across paged search replies; comparing its size with totalCount decides
     * when a search is complete, so it must be cleared before each new search.
     */
    List<Sp04PumpModel.DetailBeanX.ChannelsBean> mList = new ArrayList<>();
    Gson gson;

    @Inject
    public Sp04PumpPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(Sp04PumpContract.View view) {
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
                        // Resubscribes after an error so that later replies still reach
                        // paraseData.
                        registerEvent();
                    }
                })
        );
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.yun-pump.channel.self.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    Sp04PumpModel sp04PumpModel = gson.fromJson(resultMsg, Sp04PumpModel.class);
                    // Example: with totalCount 3, a first page of 2 channels leaves size 2 and no
                    // refresh; a second page of 1 brings it to 3, which triggers the refresh and
                    // the query. A page that arrives once the list is full is not appended.
                    if (mList.size() < sp04PumpModel.getDetail().getTotalCount()) {
                        mList.addAll(sp04PumpModel.getDetail().getChans());
                    }

                    // With totalCount 0 the empty list matches at once: the view is refreshed with
                    // no channels and, since no comma is built, no run-parameter query is sent.
                    if (mList.size() == sp04PumpModel.getDetail().getTotalCount()) {
                        mView.refreshView(mList);
                        String str = "";
                        for (int i = 0; i < mList.size(); i++) {
                            str += "{\"name\":\"" + mList.get(i).getName() + "\"},";
                        }
                        if (str.contains(",")) {
                            str = str.substring(0, str.length() - 1);
                            mXMPPService.searchYunPumpChannelRtParm(0, str);
                        }
                    }
                }
                break;

            case "cmd.search.yun-pump.channel.rtparm.result.":
                // This case does not dismiss progress. Values are applied only when the reply
                // lists as many channels as mList, and to each entry only when its name matches
                // the channel at the same index; a JSONException is logged and skips the refresh.
                if (verify(resultMsg)) {
                    try {
                        JSONObject res = new JSONObject(resultMsg);
                        JSONArray arr = res.getJSONObject("detail").getJSONArray("chans");
                        if (mList.size() == arr.length()) {
                            for (int i = 0; i < arr.length(); i++) {
                                if (arr.getJSONObject(i).get("name").equals(mList.get(i).getName())) {
                                    mList.get(i).setIsModeRun(arr.getJSONObject(i).getInt("isModeRun"));
                                    mList.get(i).setRunDir(arr.getJSONObject(i).getInt("runDir"));
                                    mList.get(i).setRunState(arr.getJSONObject(i).getInt("runState"));
                                    mList.get(i).setRunSpeed(arr.getJSONObject(i).getDouble("runSpeed"));
                                    mList.get(i).setRunTimes(arr.getJSONObject(i).getInt("runTimes"));
                                    mList.get(i).setTotalTimes(arr.getJSONObject(i).getLong("totalTimes"));
                                    mList.get(i).setRemainTime(arr.getJSONObject(i).getLong("remainTime"));
                                    mList.get(i).setRemainVol(arr.getJSONObject(i).getDouble("remainVol"));
                                }
                            }
                            mView.refreshView(mList);
                        }

                    } catch (JSONException e) {
                        Logger.i("JSONException:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
                break;
            case "cmd.set.yun-pump.channel.nickname.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
        }
    }


    /**
     * Clearing mList first matters because completion is detected by its size reaching totalCount;
     * channels left from an earlier search would break that count.
     */
    @Override
    public void searchChannel(String unitName, String chanName, int parmKey, int resKey) {
        // 刷新数据，置为空
        mList.clear();
        mView.showCircleProgress(0, 3000);
        mXMPPService.searchYunPumpChannel(unitName, chanName,
                parmKey, resKey);
    }

    /**
     * Returns mList itself, not a copy, so changes made by the caller alter the list that the
     * paging logic counts.
     */
    @Override
    public List<Sp04PumpModel.DetailBeanX.ChannelsBean> getList() {
        return mList;
    }

    /**
     * The reply only triggers a success message in the nickname case; mList is not updated here.
     */
    @Override
    public void setNick(String chan) {
        mView.showCircleProgress(8, 3000);
        mXMPPService.setYunPumpChannelNick(chan);
    }
}
