/*
 * Searches for MMC entries through the XMPP service. searchMMC shows a progress indicator and
 * sends the request, and the reply arrives as a ChatEvent on the RxBus. paraseData rebuilds
 * MMCList from the reply's detail array of ip, mac and ver values and hands it to the view, and
 * getList returns the same list.
 */
package com.sysato.labapp.presenter.equipment.light;

import android.app.Activity;

import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.light.SearchLightContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.MaxSpectMMCModel;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchLightPresenter extends RxPresenter<SearchLightContract.View> implements SearchLightContract.Presenter {

    /**
     * Cleared and refilled in place on each verified search reply, so the view and callers of
     * getList hold the same instance.
     */
    ArrayList<MaxSpectMMCModel.DetailBean> MMCList = new ArrayList<>();

    @Inject
    public SearchLightPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(SearchLightContract.View view) {
        super.attachView(view);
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
                        // An error ends the RxJava subscription, so a new one is registered to
                        // keep receiving search replies.
                        registerEvent();
                    }
                }));
    }

    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.maxspect.mmc.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    // Clearing before parsing makes a new search replace the previous results
                    // rather than add to them.
                    MMCList.clear();
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        JSONArray detail = jsonObject.getJSONArray("detail");
                        // A missing key in any element throws JSONException, which is printed;
                        // entries added before it stay in MMCList and are still shown below.
                        for (int i = 0; i < detail.length(); i++) {
                            MaxSpectMMCModel.DetailBean item = new MaxSpectMMCModel.DetailBean();
                            item.setIp(detail.getJSONObject(i).getString("ip"));
                            item.setMac(detail.getJSONObject(i).getString("mac"));
                            item.setVer(detail.getJSONObject(i).getString("ver"));
                            MMCList.add(item);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mView.refreshView(MMCList);
                }
                break;
        }
    }

    @Override
    public void searchMMC( int parmKey, int resKey) {
        // Only the two keys are sent; the results come back asynchronously through paraseData.
        mView.showCircleProgress( 24, 5000);
        mXMPPService.SearchMMC(parmKey, resKey);
    }

    @Override
    public ArrayList<MaxSpectMMCModel.DetailBean> getList(){
        return MMCList;
    }
}
