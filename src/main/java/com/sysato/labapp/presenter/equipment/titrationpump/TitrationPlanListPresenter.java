/*
 * Loads, sorts and saves the custom timed plans of one titration pump channel. searchChannel
 * clears datas and requests the channel, and setCustomParams turns the reply into CustomerModel
 * entries, sorts them by start time and shows them. addPlan sends a plan string, and a confirmed
 * save shows a toast and takes the view back. datas is the single list that all these steps and
 * getPlanList share.
 */
package com.sysato.labapp.presenter.equipment.titrationpump;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPlanListContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.CustomerModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitrationPlanListPresenter extends RxPresenter<TitrationPlanListContract.View> implements TitrationPlanListContract.Presenter {


    /**
     * getPlanList returns this same instance and listSort refills it in place, so anyone holding
     * it sees every reload and re-sort.
     */
    ArrayList<CustomerModel> datas = new ArrayList<>();

    @Inject
    public TitrationPlanListPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(TitrationPlanListContract.View view) {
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
                    public void onError(Throwable t) {
                        super.onError(t);
                        registerEvent();
                    }
                }));
    }

    /**
     * Progress is dismissed before verify in both cases, so a rejected reply still closes the
     * indicator.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.titration-pump.channel.self.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    setCustomParams(resultMsg);

                }
                break;
            case "cmd.set.titration-pump.channel-custom-params.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.save_success));
                    mView.backView();
                }

                break;
        }
    }

    /**
     * Reads only the first channel's customParams and stores fluid, read as an int, as text. A
     * missing key throws a JSONException, which is printed, and the view is not refreshed. An
     * empty channel array shows a toast and refreshes with whatever datas holds, which is empty
     * after searchChannel.
     */
    private void setCustomParams(String resultMsg) {
        try {
            JSONObject json = new JSONObject(resultMsg);
            JSONObject detailJson = json.getJSONObject("detail");
            JSONArray channelArray = detailJson.getJSONArray("titrationPumpChannels");
            if (channelArray != null && channelArray.length() > 0) {
                JSONObject channelJson = channelArray.getJSONObject(0);
                JSONArray customerArray = channelJson.getJSONArray("customParams");
                if (customerArray.length() > 0) {
                    for (int i = 0; i < customerArray.length(); i++) {
                        CustomerModel customerModel = new CustomerModel();
                        customerModel.setFluid("" + customerArray.getJSONObject(i).getInt("fluid"));
                        customerModel.setIndex(customerArray.getJSONObject(i).getInt("index"));
                        customerModel.setstartTime(customerArray.getJSONObject(i).getString("startTime"));
                        datas.add(customerModel);
                    }
                }
                listSort(datas);
                mView.refreshView(datas);
            } else {
                ToastUtil.show(MyApplication.getInstance().getString(R.string.no_channel));
                mView.refreshView(datas);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
      计划排序
       */
    private void listSort(List<CustomerModel> lists) {
        //排序
        List<CustomerModel> customerModels = new ArrayList<>();
        customerModels.addAll(lists);
        // Turns H:MM into minutes past midnight, so 08:30 gives 8*60+30=510, and orders ascending.
        // A startTime with no colon or with non-numeric parts throws, and setCustomParams catches
        // only JSONException.
        Comparator<CustomerModel> comparator = new Comparator<CustomerModel>() {
            @Override
            public int compare(CustomerModel o1, CustomerModel o2) {
                int time1 = Integer.parseInt(o1.getstartTime().split(":")[0]) * 60 + Integer.parseInt(o1.getstartTime().split(":")[1]);
                int time2 = Integer.parseInt(o2.getstartTime().split(":")[0]) * 60 + Integer.parseInt(o2.getstartTime().split(":")[1]);
                return time1 - time2;
            }
        };
        // Collections.sort is stable, so plans with the same start time keep their earlier order.
        // index is then renumbered from 0 and sn from 1 to match the sorted position.
        Collections.sort(customerModels, comparator);
        for (int i = 0; i < customerModels.size(); i++) {
            customerModels.get(i).setIndex(i);
        }
        // The sort runs on a copy because lists may be datas itself; clearing datas before copying
        // would empty the source.
        datas.clear();
        datas.addAll(customerModels);
        for (int i = 0; i < datas.size(); i++) {
            datas.get(i).setSn(i + 1);
        }
    }

    @Override
    public void searchChannel(String name, String channame, int parmKey, int resKey) {
        datas.clear();
        mView.showCircleProgress(0, 2000);
        mXMPPService.titrationPumpChannel(name, channame, parmKey, resKey);
    }

    @Override
    public void sort() {
        // Re-sorts and renumbers whatever the shared list holds now, then redraws.
        listSort(datas);
        mView.refreshView(datas);
    }


    @Override
    public ArrayList<CustomerModel> getPlanList() {
        return datas;
    }

    @Override
    public void addPlan(String name, String customParams) {
        mView.showCircleProgress(20, 2000);
        // customParams goes to the service as given. Success is reported later by the
        // set-custom-params case in paraseData.
        mXMPPService.SetChannelCustom_Params(name, customParams);
    }

}
