/*
 * Sets four timing parameters of a water-change unit (freshDelay, freshTimeout, saltDelay and
 * saltTimeout), each sent with its own parameter key, 1 to 4. Each setter stores its value in the
 * matching field before sending. When the work-parameter reply arrives, the resKey in the reply
 * picks which stored value to push to the view, so each reply updates only its own setting.
 */
package com.sysato.labapp.presenter.equipment.changewater;

import android.app.Activity;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.changewater.ChangeWaterTimeoutContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeWaterTimeoutPresenter extends RxPresenter<ChangeWaterTimeoutContract.View> implements ChangeWaterTimeoutContract.Presenter {

    /**
     * Last value requested for each key; the view receives these stored values, not values read
     * from the reply.
     */
    int freshDelay;
    int freshTimeout;
    int saltDelay;
    int saltTimeout;

    @Inject
    public ChangeWaterTimeoutPresenter(XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
    }

    @Override
    public void attachView(ChangeWaterTimeoutContract.View view) {
        super.attachView(view);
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
                        registerEvent();
                    }
                })
        );
    }

    /**
     * Only the work-parameter reply is handled here; other commands are ignored.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.set.awc.workparms.result.":
                mView.dismissProgress();
                if (!verify(resultMsg))
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(resultMsg);
                    // For example, a reply with resKey 3 pushes the value saved by setsaltDelay. A
                    // key outside 1 to 4 updates nothing.
                    int rkey = jsonObject.getInt("resKey");
                    if (rkey == 1) {
                        mView.setfreshDelay(freshDelay);
                    } else if (rkey == 2) {
                        mView.setfreshTimeout(freshTimeout);
                    } else if (rkey == 3) {
                        mView.setsaltDelay(saltDelay);
                    } else if (rkey == 4) {
                        mView.setsaltTimeout(saltTimeout);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToastUtil.show(MyApplication.getInstance().getString(R.string.set_success));
                break;
        }
    }

    @Override
    public void setfreshDelay(String name, int freshDelay) {
        this.freshDelay = freshDelay;
        String unit = "\"name\":\"" + name + "\",\"freshDelay\":" + freshDelay;
        mView.showCircleProgress(8, 2000);
        // Key 1 here must match the resKey 1 branch that reads freshDelay.
        mXMPPService.SetChangeWaterParam(1, unit);
    }

    @Override
    public void setfreshTimeout(String name, int freshTimeout) {
        this.freshTimeout = freshTimeout;
        String unit = "\"name\":\"" + name + "\",\"freshTimeout\":" + freshTimeout;
        mView.showCircleProgress(8, 2000);
        // Key 2 pairs with the resKey 2 branch that reads freshTimeout.
        mXMPPService.SetChangeWaterParam(2, unit);
    }

    @Override
    public void setsaltDelay(String name, int saltDelay) {
        this.saltDelay = saltDelay;
        String unit = "\"name\":\"" + name + "\",\"saltDelay\":" + saltDelay;
        mView.showCircleProgress(8, 2000);
        // Key 3 pairs with the resKey 3 branch that reads saltDelay.
        mXMPPService.SetChangeWaterParam(3, unit);
    }

    @Override
    public void setsaltTimeout(String name, int saltTimeout) {
        this.saltTimeout = saltTimeout;
        String unit = "\"name\":\"" + name + "\",\"saltTimeout\":" + saltTimeout;
        mView.showCircleProgress(8, 2000);
        // Key 4 pairs with the resKey 4 branch that reads saltTimeout.
        mXMPPService.SetChangeWaterParam(4, unit);
    }
}
