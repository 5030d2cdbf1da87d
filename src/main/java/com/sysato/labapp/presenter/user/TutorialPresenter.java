/*
 * Loads the list of supported devices for the tutorial screen. When the view attaches, the
 * presenter subscribes to ChatEvent on the RxBus and sends a support-device query over XMPP.
 * Replies carrying the support-list command are parsed from JSON with Gson and appended to
 * infoList until it reaches the reported total. The list is then sorted by seq and passed to the
 * view. getData returns the same list instance the view receives.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.user.TutorialContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.SupportDeviceBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class TutorialPresenter extends RxPresenter<TutorialContract.View> implements TutorialContract.Presenter {

    /**
     * Holds the devices gathered across replies. It is cleared on each registerEvent run, and
     * getData hands out this same instance.
     */
    List<SupportDeviceBean.DetailBean.DevicesBean> infoList = new ArrayList<>();
    Gson gson;


    @Inject
    public TutorialPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(TutorialContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        // The subscription is added through addSubscribe, which ties it to the presenter's
        // subscription handling in the base class.
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        Logger.i("chatEvent:" + chatEvent.getCmd());
                        // Every ChatEvent reaches paraseData, but only the support-list command is
                        // acted on. Other commands are logged and ignored.
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base error handling runs, this subscribes again. That also
                        // resends the query and clears infoList.
                        registerEvent();
                    }
                }));

        // The language code "zh" passes 0 as the third argument, and any other language passes 1.
        if (AppUtils.getCurrentLanguage().equals("zh")) {
            mXMPPService.QuerySupportDevice(0, 0, 0);
        } else {
            mXMPPService.QuerySupportDevice(0, 0, 1);
        }
        infoList.clear();
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.support.device.list.result.":
                // Only replies that pass verify are parsed. A failed check leaves the list and the
                // view unchanged.
                if (verify(resultMsg)) {
                    SupportDeviceBean bean = gson.fromJson(resultMsg, SupportDeviceBean.class);
                    // For example, with totalCount 20 and 20 devices already held, the new page is
                    // skipped, yet the list is still sorted and the view is still refreshed.
                    if (infoList.size() < bean.getDetail().getTotalCount()) {
                        infoList.addAll(bean.getDetail().getDevices());
                    }
                    listSort();
                    mView.refreshView(infoList);
                }
                break;
        }
    }

    /**
     * sort the infolist by seq
     */
    private void listSort() {
        Comparator<SupportDeviceBean.DetailBean.DevicesBean> comparator = new Comparator<SupportDeviceBean.DetailBean.DevicesBean>() {
            @Override
            public int compare(SupportDeviceBean.DetailBean.DevicesBean o1,
                               SupportDeviceBean.DetailBean.DevicesBean o2) {
                // If getSeq throws, the index it was meant to set stays at 0.
                long index1 = 0, index2 = 0;
                try {
                    index1 = o1.getSeq();
                    index2 = o2.getSeq();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example, seq 3 against seq 5 gives -2, so the list sorts in ascending seq
                // order.
                return (int) (index1 - index2);
            }
        };
        Collections.sort(infoList, comparator);
    }

    @Override
    public List<SupportDeviceBean.DetailBean.DevicesBean> getData() {
        return infoList;
    }

}
