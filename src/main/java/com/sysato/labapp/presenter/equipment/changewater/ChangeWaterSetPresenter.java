/*
 * Runs the settings screen of a water-change unit: version lookup, nickname change, version update
 * and deletion. Each request method shows progress and calls the XMPP service. Replies come back
 * as ChatEvents on the RxBus, where paraseData matches them by command, dismisses progress, checks
 * them with verify and then updates the view or shows a toast. No state is kept between a request
 * and its reply.
 */
package com.sysato.labapp.presenter.equipment.changewater;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.changewater.ChangeWaterSetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeWaterSetPresenter extends RxPresenter<ChangeWaterSetContract.View> implements ChangeWaterSetContract.Presenter {

    @Inject
    public ChangeWaterSetPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(ChangeWaterSetContract.View view) {
        super.attachView(view);
        // Replies are handled only once this subscription exists.
        registerEvent();

    }

    private void registerEvent() {
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent eventBean) {
                        paraseData(eventBean.getCmd(), eventBean.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A subscriber gets nothing after onError, so it subscribes again.
                        registerEvent();
                    }
                })
        );
    }

    private void paraseData(String cmd, String resultMsg) {
        // Commands not listed here are ignored.
        switch (cmd) {
            case "cmd.search.awc.version.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                String hardVer;
                String sVer;
                String cVer;
                String info;
                String userID;
                // All five keys must be present. If any is missing, getString throws, the view is
                // not refreshed, and the exception message is shown as a toast.
                try {
                    JSONObject jsonObject = new JSONObject(resultMsg);
                    hardVer = jsonObject.getString("hwVer");
                    sVer = jsonObject.getString("sVer");
                    cVer = jsonObject.getString("cVer");
                    info = jsonObject.getString("info");
                    userID = jsonObject.getString("userID");
                    mView.refreshView(userID, hardVer, sVer, cVer, info);
                } catch (JSONException e) {
                    ToastUtil.show(e.getMessage());
                    e.printStackTrace();
                }
                break;
            case "cmd.set.awc.nickname.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                break;
            case "cmd.update.awc.version.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                ToastUtil.show(MyApplication.getInstance().getString(R.string.update_success));
                // The view is told about the successful update after the toast.
                mView.updateSuccess();
                break;
            case "cmd.del.awc.self.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                ToastUtil.show(MyApplication.getInstance().getString(R.string.delete_success));
                // After a successful delete, the view is sent back.
                mView.backView();
                break;
        }
    }

    @Override
    public void searchVer(String name) {
        mView.showCircleProgress(0, 2000);
        mXMPPService.SearchChangeWaterVer(name);
    }

    @Override
    public void setNick(String name, String content) {
        mView.showCircleProgress(8, 2000);
        mXMPPService.SetChangeWaterNick(name, content);
    }

    @Override
    public void updateVersion(String name, String hardver, String newsver) {
        // 1000 * 100 gives 100000 as the second progress argument, fifty times the 2000 the other
        // requests use.
        mView.showCircleProgress(2, 1000 * 100);
        mXMPPService.UpdateChangeWaterVer(name, hardver, newsver);
    }

    @Override
    public void deleteSensorUnit(String name) {
        mView.showCircleProgress(7, 2000);
        // The delete reply calls backView on success.
        mXMPPService.DelChangeWater(name);
    }
}
