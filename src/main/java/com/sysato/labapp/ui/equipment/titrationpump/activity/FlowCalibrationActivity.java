/*
 * Lets the user time a flow calibration run on one channel and turns the result into a time per 10
 * volume units for the device. A start click asks the presenter to begin calibration for the
 * seconds shown on screen. When caliStart is called, a countdown shows the seconds left and, when
 * it ends, asks for the measured volume. That volume becomes a time, joined with the two times
 * from the intent into a three-entry JSON array, and goes to the presenter. The start button's
 * text stands for the running state, and isDestory keeps timer callbacks off the UI after
 * destruction.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.titrationpump.FlowCalibrationContract;
import com.sysato.labapp.presenter.equipment.titrationpump.FlowCalibrationPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

public class FlowCalibrationActivity extends BaseActivity<FlowCalibrationPresenter> implements FlowCalibrationContract.View {

    String channame;
    String nick;
    String unitname;
    /**
     * Times for entries 0 and 1 of the array sent after calibration; read from the intent with a
     * default of 0 and passed on unchanged.
     */
    Double time1;
    Double time2;
    /**
     * Seconds of the current run, read from calitimeTxt in caliStart and used both to restore the
     * shown text and to compute the result.
     */
    int counttime;
    /**
     * Set in onDestroy and checked by both timer callbacks, which can still fire after the
     * activity is gone.
     */
    boolean isDestory;
    CountDownTimer myCountDownTimer;
    @BindView(R.id.btn_add)
    TextView btnSuper;
    @BindView(R.id.cali_time)
    TextView calitimeTxt;
    @BindView(R.id.btn_start)
    TextView btnStart;

    @Override
    public void showCircleProgress(int msgResId, int retry) {
        showProgressDialog(this, msgResId);
        dismissDelayDialog(retry);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        unitname = getIntent().getStringExtra("name");
        channame = getIntent().getStringExtra("channel_name");
        nick = getIntent().getStringExtra("nickname");
        time1 = getIntent().getDoubleExtra("time1", 0);
        time2 = getIntent().getDoubleExtra("time2", 0);
        initMainToolBar(nick + getString(R.string.flow_calibration));
        btnSuper.setText(getString(R.string.advanced));
        btnSuper.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_flow_calibration_activity;
    }

    @OnClick({R.id.btn_add, R.id.btn_start})
    public void Click(View view) {
        // Both buttons are refused while offline, so neither the dialog nor any presenter call
        // happens without a network.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
        } else {
            switch (view.getId()) {
                case R.id.btn_add:
                    final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext, 2, 0);
                    rxDialogEditSureCancel.setTitle(getString(R.string.set_calibration_time_s));
                    rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogEditSureCancel.dismiss();
                        }
                    });
                    rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                            // Accepts whole seconds from 1 to 60; the value only replaces the
                            // shown duration, which the start branch reads later.
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(getString(R.string.input_content_is_null));
                            } else if (Integer.parseInt(content) == 0) {
                                ToastUtil.show(getString(R.string.value_is_zero));
                            } else if (Integer.parseInt(content) > 60) {
                                ToastUtil.show(getString(R.string.value_is_large_then_60));
                            } else {
                                calitimeTxt.setText(content);
                                rxDialogEditSureCancel.dismiss();
                            }
                        }
                    });
                    rxDialogEditSureCancel.show();
                    break;
                case R.id.btn_start:
                    // The label is the only record of whether a run is active: it equals the start
                    // text when idle and is switched before the presenter is called.
                    if (btnStart.getText().equals(getString(R.string.start_calibration))) {
                        btnStart.setText(getString(R.string.stop_calibration));
                        // Sends the seconds currently shown; the countdown itself does not start
                        // here but in caliStart.
                        mPresenter.startCail(channame, Integer.parseInt(calitimeTxt.getText().toString()));
                    } else {
                        btnStart.setText(getString(R.string.start_calibration));
                        // Resets the shown duration to 10 seconds whenever a run is stopped by
                        // hand.
                        calitimeTxt.setText("10");
                        // the timer only exists once the device has confirmed the start
                        if (myCountDownTimer != null) {
                            myCountDownTimer.cancel();
                        }
                        mPresenter.stopChannel(channame, 0);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        isDestory = true;
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // Sets RESULT_OK before the base handler closes the screen, so the caller gets it on every
        // back press.
        setResult(RESULT_OK);
        super.onBackPressedSupport();
    }

    @Override
    public String getChanName() {
        return channame;
    }

    @Override
    public void caliStart() {
        // Reads the duration from the text as it stands at this call; a value of 0 or less starts
        // no timer and so never opens the volume dialog.
        counttime = Integer.parseInt(calitimeTxt.getText().toString());
        if (counttime > 0) {
            Logger.i("校准倒计时:" + counttime + "s");
            // Example: 10 seconds gives a 10000 ms timer that ticks every 1000 ms.
            myCountDownTimer = new MyCountDownTimer(counttime * 1000, 1000);
            myCountDownTimer.start();
        }
    }

    /**
     * Drives the on-screen countdown and, when it ends, collects the measured volume; it reads and
     * writes the activity's fields directly.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (!isDestory) {
                btnStart.setText(getString(R.string.start_calibration));
                // Puts back the run's duration, because onTick counted the text down toward 0.
                calitimeTxt.setText(String.valueOf(counttime));
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext, 3, 0);
                rxDialogEditSureCancel.setTitle(getString(R.string.please_input_cali_result_volume));
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogEditSureCancel.dismiss();
                    }
                });
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                        // A lone dot is refused along with empty input, since it would not parse
                        // as a number.
                        if (TextUtils.isEmpty(content) || content.equals(".")) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else {
                            double time;
                            double volume = Double.parseDouble(content);
                            // Milliseconds of the run scaled to a volume of 10: the int product
                            // counttime*1000*10 is divided by the double volume. Example: 10 s
                            // with 5 entered gives 100000 / 5 = 20000.
                            time = (counttime * 1000) * 10 / volume;
                            // 65535 is the largest unsigned 16-bit value. A volume of 0 gives an
                            // infinite time and lands here; a negative volume gives a negative
                            // time and falls through to the next check.
                            if (time > 65535) {
                                ToastUtil.show(getString(R.string.input_volume_value_too_small));
                            } else if (volume <= 0) {
                                ToastUtil.show(getString(R.string.input_num_must_greater_than_zero));
                            } else {
                                // Builds, for example,
                                // [{"index":0,"time":1200.0},{"index":1,"time":800.0},{"index":2,"time":20000.0}];
                                // only entry 2 comes from this run.
                                StringBuffer sb = new StringBuffer();
                                sb.append("[");
                                sb.append("{\"index\":" + 0 + ",\"time\":" + time1 + "},");
                                sb.append("{\"index\":" + 1 + ",\"time\":" + time2 + "},");
                                sb.append("{\"index\":" + 2 + ",\"time\":" + time + "}]");
                                mPresenter.set10mlQuantityTime(channame, sb.toString());
                                rxDialogEditSureCancel.dismiss();
                            }
                        }
                    }
                });
                rxDialogEditSureCancel.show();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, truncated: 9500 ms remaining shows 9.
            if (calitimeTxt != null && !isDestory)
                calitimeTxt.setText("" + (int) (millisUntilFinished / 1000));
        }
    }
}
