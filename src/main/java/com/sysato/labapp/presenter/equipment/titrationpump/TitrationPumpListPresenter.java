/*
 * Runs the channel list screen for one titration pump. searchChannel clears the list, remembers
 * the pump name, and sends a channel query followed by a pump nickname query. Replies arrive as
 * ChatEvents on the RxBus, and paraseData routes them by command string. Channel replies are
 * appended to mList until it holds the reported total. The chosen mode is then set on each entry
 * and the list goes to the view. Renaming the pump or a channel also renames a related sensor, and
 * a successful sensor rename triggers a new channel query for the remembered pump.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPumpListContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class TitrationPumpListPresenter extends RxPresenter<TitrationPumpListContract.View>
        implements TitrationPumpListContract.Presenter{


    /**
     * Collects channels across several replies. It is cleared before every new query, so entries
     * from an earlier search are not counted again. getList returns this same list object to
     * callers.
     */
    ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> mList =new ArrayList();
    Gson gson;

    /**
     * Value from setMode that is copied onto every channel once the list reaches its total.
     */
    int mode;
    /**
     * Pump name from the last searchChannel, reused for the new query after a sensor rename. It
     * stays null until searchChannel runs.
     */
    String name;
    @Inject
    public TitrationPumpListPresenter(XMPPService mXMPPService, Activity mActivity,Gson gson) {
        super(mXMPPService, mActivity);
        this.gson=gson;
    }


    @Override
    public void attachView(TitrationPumpListContract.View view) {
        super.attachView(view);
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
                        // Subscribes again after an error, because the failed subscription
                        // receives nothing more.
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.titration-pump.channel.self.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    setTitrationPumpChannel(resultMsg);
                }
                break;

            case "cmd.set.titration-pump.channel-prevent-chem-time.result.":
                mView.dismissProgress();
                if(verify(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.save_success));
                }
                break;

            case "cmd.set.sensor.nickname.result.":
                mView.dismissProgress();
                if(verify(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                    // The list is emptied before the new query. Otherwise the new replies would be
                    // appended to the old entries and the size would pass the total.
                    mList.clear();
                    mXMPPService.titrationPumpChannel(name, "", AppUtils.changeBase("00000000000000000001", 2), 0);
                }
                break;

            case "cmd.search.titration-pump.nickname.result.":
               // This case leaves the progress indicator alone. A reply without a detail object or
               // a nickname key is only printed.
               if(verify(resultMsg)){
                   try {
                       JSONObject nickobj = new JSONObject(resultMsg).getJSONObject("detail");
                       String nick=nickobj.getString("nickname");
                       mView.setDosePumpNick(nick);
                   } catch (JSONException e) {
                       e.printStackTrace();
                   }
               }
                break;


        }

    }

    /**
     * Example: totalCount is 6 and the first reply carries 4 channels, so the size is 4 and
     * nothing is shown. The second reply carries 2 more, the size reaches 6, mode is set on all
     * six and the view refreshes. A count of 0 shows the no-channel toast and leaves the list as
     * it is.
     */
    private void setTitrationPumpChannel(String resultMsg) {

        TitrationChannelModel titrationChannelModel = gson.fromJson(resultMsg, TitrationChannelModel.class);
        int count = titrationChannelModel.getDetail().getTotalCount();
        if (count == 0) {
            ToastUtil.show(MyApplication.getInstance().getString(R.string.no_channel));

        } else {
            mList.addAll(titrationChannelModel.getDetail().getTitrationPumpChannels());
            // The refresh waits until the size equals count exactly. The count comes from each
            // reply's own totalCount.
            if (mList.size() == count) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setMode(mode);
                }
                mView.refreshView(mList);
            }
        }

    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void searchChannel(String name,String chanName,int parmKey,int reskey ){

        this.name=name;
        // Progress is shown and the list cleared before the query goes out, so replies from this
        // query are the only ones counted.
        mView.showCircleProgress(0, 2000);
        mList.clear();
        mXMPPService.titrationPumpChannel(name, chanName, parmKey, reskey);

        searchDosePumpNick(name);

    }



    @Override
    public ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> getList() {
        return mList;
    }

    @Override
    public void setPreventChemTime(String cahnnelPreventChemTimes) {
        mView.showCircleProgress(20,2000);
        mXMPPService.titrationPumpChannelPreventChemTime(cahnnelPreventChemTimes);
    }

    @Override
    public void setPumpNick(String name,String nick) {
        mView.showCircleProgress(8,3000);
        mXMPPService.setTratitionPumpNickName(name,nick);
        // The pump's sensor is addressed as the name plus "-0" and gets the nickname followed by
        // the temperature suffix. Both commands go out together, and of the two replies only the
        // sensor rename has a case in paraseData.
        mXMPPService.SetSensorNickName(name + "-0", nick+MyApplication.getInstance().getString(R.string.temp));

    }

    @Override
    public void setPumpChannelNicl(String name, String nick) {
        mView.showCircleProgress(8,2000);
        mXMPPService.setTrtaionPumpChannelNickName(name,nick);
        // The sensor name is the channel name with the number after its first hyphen raised by
        // one, so "P-2" becomes "P-3". A name without a hyphen is used unchanged. The text after
        // the hyphen must parse as an int, or parseInt throws NumberFormatException.
        String sernmae=name;
        if(name.contains("-")){
            int sernumber=Integer.parseInt(name.split("-")[1])+1;
            sernmae=name.split("-")[0]+"-"+sernumber;
        }
        mXMPPService.SetSensorNickName(sernmae, nick + MyApplication.getInstance().getString(R.string.titration_solution));
    }

    @Override
    public void searchDosePumpNick(String name) {
        mXMPPService.QueryTitrationPumpNickName(name);
    }

}
