/*
 * Drives the settings screen of one sensor channel. View actions become query or set commands on
 * the XMPP service, and the replies come back later as ChatEvent objects on the RxBus. attachView
 * starts the subscription that carries those replies, so it must run before any command's answer
 * can reach the view. paraseData picks the handler by the reply's cmd string. All cases but the
 * coefficient query dismiss the progress indicator, and each acts only when verify accepts the
 * message, either refreshing the view or showing the set-success text. Commands and replies are
 * not paired, so any matching reply on the bus is handled.
 */
package com.sysato.labapp.presenter.equipment.sensor;

import android.app.Activity;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.sensor.SensorChannelSetContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.widget.CommonSubscriber;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     des  : 传感器通道详情设置
 * </pre>
 */
public class SensorChannelSetPresenter extends RxPresenter<SensorChannelSetContract.View> implements SensorChannelSetContract.Presenter {

    /**
     * Maps the self-query reply JSON onto SensorChannleBean.
     */
    Gson gson;


    @Inject
    public SensorChannelSetPresenter(XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.gson = gson;
    }

    @Override
    public void attachView(SensorChannelSetContract.View view) {
        super.attachView(view);
        // registerEvent runs after super.attachView because the subscriber it builds and every
        // reply handler read mView.
        registerEvent();
    }

    private void registerEvent() {
        // Every ChatEvent on the bus arrives here, whatever command it answers; paraseData drops
        // the ones this screen does not handle.
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An RxJava subscriber receives nothing after onError, so the handler
                        // subscribes again to keep receiving replies; each error adds one more
                        // subscription through addSubscribe.
                        super.onError(e);
                        registerEvent();
                    }
                })
        );
    }

    /**
     * cmd must not be null, since a switch on a null String throws NullPointerException; unknown
     * commands fall to default and are ignored.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.sensor.self.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    SensorChannleBean sensorChannleBean = gson.fromJson(resultMsg, SensorChannleBean.class);
                    // Only the first sensor of detail.sensors is shown; a null or empty list
                    // leaves the view as it was.
                    if (sensorChannleBean.getDetail().getSensors() != null && sensorChannleBean.getDetail().getSensors().size() > 0) {
                        mView.refreshView(sensorChannleBean.getDetail().getSensors().get(0));
                    }
                }
                break;
            case "cmd.set.sensor.alarm.switch.result."://设置报警开关回应
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.set.sensor.nickname.result."://修改昵称回应
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            case "cmd.set.sensor.threshold.result."://设置报警阈值回应
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            // This case leaves the progress indicator alone; in searchData that indicator is
            // dismissed by the self-query reply, which is sent at the same time.
            case "cmd.search.sensor.coeff.result."://查询电导率系数返回
                if (verify(resultMsg)) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        // Unlike the self-query reply, the coefficients sit in a top-level sensors
                        // array; a missing key or a non-numeric coeff throws JSONException, which
                        // is only printed, so the view keeps its old value.
                        JSONArray jsonArray = jsonObject.getJSONArray("sensors");
                        if (jsonArray.length() > 0) {
                            double coeff = jsonArray.getJSONObject(0).getDouble("coeff");
                            mView.refreshConduct(coeff);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case "cmd.set.sensor.coeff.result."://设置电导率系数返回
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.set_success));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查询单条传感器通道详情信息
     */
    @Override
    public void searchData(String unitname, String sensorname, int parmKey, int resKey) {
        // Two separate queries go out under one progress indicator; their replies arrive
        // independently and are handled by the self and coeff cases of paraseData.
        mView.showCircleProgress(0, 3000);
        mXMPPService.QuerySensor(unitname, sensorname, 0, 0);
        // Builds the query JSON by concatenation, so sensorname T1 gives {"name":"T1"}.
        String names = "{" + "\"name\":" + "\"" + sensorname + "\"" + "}";
        mXMPPService.searchSensorCoeff(names);
    }

    /**
     * 设置传感器报警总开关
     */
    @Override
    public void setAlarmSwitch(String name, boolean isCheck) {
        // The switch state goes out as 1 for on and 0 for off.
        if (isCheck) {
            mXMPPService.SetSensorAlarmState(name, 1);
        } else {
            mXMPPService.SetSensorAlarmState(name, 0);
        }
    }

    /**
     * 设置传感器通道昵称
     */
    @Override
    public void setSensorNick(String name, String nick) {
        // No progress indicator is shown here, though the nickname reply still calls
        // dismissProgress.
        mXMPPService.SetSensorNickName(name, nick);
    }

    /**
     * 设置传感器通道阈值
     *
     * @param low  下限
     * @param high 上限
     */
    @Override
    public void setSensorThreshold(String name, double low, double high) {
        // The threshold reply case dismisses this indicator and reports success.
        mView.showCircleProgress(8, 2000);
        mXMPPService.SensorAlertValueSet(name, low, high);
    }

    /**
     * 设置传感器通道系数
     */
    @Override
    public void setConduct(String names) {
        // names is sent unchanged, so the caller must build the coefficient JSON itself.
        mView.showCircleProgress(8, 2000);
        mXMPPService.setSensorCoeff(names);
    }

}
