/*
 * Lists the sensors that can still be added to a group and sends the chosen ones to a group.
 * searchSensor empties the stored list and asks the XMPP service for sensors. The reply comes back
 * as a ChatEvent on the RxBus, is parsed with Gson, filtered down to sensors with no group, and
 * shown. addGroup sends the add request, and when the reply passes verify the presenter shows a
 * toast and closes the screen.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sensor.SelectParamContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectParamPresenter extends RxPresenter<SelectParamContract.View> implements SelectParamContract.Presenter {

    Gson gson;
    /**
     * Holds the filtered sensors shown in the view. It grows with each search reply and only
     * searchSensor empties it, so each new query must go through searchSensor to avoid duplicates.
     */
    List<SensorChannleBean.DetailBean.SensorsBean> mList = new ArrayList<>();

    @Inject
    public SelectParamPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService,mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(SelectParamContract.View view) {
        super.attachView(view);
        registerEvent();
    }


    /**
     * register event
     */
    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatevent) {
                        paraseData(chatevent.getCmd(), chatevent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.sensor.self.result.":
                if (verify(resultMsg)) {
                    // getDetail() and getSensors() are used without null checks, so the reply must
                    // contain a detail object with a sensors list.
                    SensorChannleBean bean = gson.fromJson(resultMsg, SensorChannleBean.class);
                    int mcount = bean.getDetail().getTotalCount();
                    List<SensorChannleBean.DetailBean.SensorsBean> tempList = new ArrayList<>();
                    if (tempList.size() < mcount) {
                        tempList.addAll(bean.getDetail().getSensors());
                    }
                    // keep only sensors that are not in a group yet
                    for (int i = 0; i < tempList.size(); i++) {
                        // A null or empty group name counts as ungrouped; e.g. sensors with groups
                        // "", null and "A" keep the first two.
                        if (TextUtils.isEmpty(tempList.get(i).getGroup())) {
                            mList.add(tempList.get(i));
                        }
                    }
                    // The view gets the whole accumulated list, not just the entries from this
                    // reply.
                    mView.refreshView(mList);
                }
                break;
            case "cmd.add.sensor.group.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    // Success is shown as a toast instead of through the view's showMsg, and then
                    // the screen is closed.
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.add_success));
                    mView.backView();
                }
                break;
        }
    }

    @Override
    public void searchSensor(String param) {
        // Emptying the list before the query means the reply rebuilds it from scratch.
        mList.clear();
        mXMPPService.QuerySensor(param, "", 0, 0);
    }

    @Override
    public void addGroup(String group,String param) {
        mView.showCircleProgress(15,2000);
        // Unlike GroupManagePresenter.addSensorToGroup, param is passed on unchanged, so the
        // caller must supply it already formatted.
        mXMPPService.AddSensorToGroup(group, param);
    }

}
