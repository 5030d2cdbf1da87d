/*
 * Drives a sensor calibration screen in one of two modes chosen by the "type" intent extra. Type 3
 * is ORP calibration, which also shows pH and temperature and asks for a standard solution value;
 * any other value is standard-solution conductivity calibration with temperature. At start it
 * builds a list of sensor names from intent extras and asks the presenter for their live values.
 * The contract callbacks refreshLiveValue, resetView and stopCali update the screen and the st*
 * status fields. The start button's handler reads those fields, together with the temperature and
 * pH switches, to decide whether calibration may begin.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sensor.ConductCaliContract;
import com.sysato.labapp.presenter.equipment.sensor.ConductCaliPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.rxtools.scan.RxDialogSure;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * sensor电导校准界面
 */

public class ConductCaliActivity extends BaseActivity<ConductCaliPresenter> implements ConductCaliContract.View {

    @BindView(R.id.flow_img)
    ImageView flowImg;
    @BindView(R.id.step_txt1)
    TextView stepTxt1;
    @BindView(R.id.step_txt2)
    TextView stepTxt2;
    @BindView(R.id.step_txt3)
    TextView stepTxt3;
    @BindView(R.id.step_remark_txt)
    TextView stepRemarkTxt;
    @BindView(R.id.conduct_value_txt)
    TextView conductValueTxt;
    @BindView(R.id.conduct_error_txt)
    TextView conducterrorTxt;
    @BindView(R.id.sensor_img)
    ImageView sensorImg;
    @BindView(R.id.sensor_name)
    TextView sensorName;
    @BindView(R.id.ph_layout)
    LinearLayout phLayout;
    @BindView(R.id.ph_value_txt)
    TextView phValueTxt;
    @BindView(R.id.ph_error_txt)
    TextView phErrorTxt;
    @BindView(R.id.view_line1)
    View view1;
    @BindView(R.id.view_line2)
    View view2;
    @BindView(R.id.standard_solution_value_layout)
    LinearLayout standardSoluValueLayout;
    @BindView(R.id.standard_solution_value_txt)
    TextView standardSoluValueTxt;
    @BindView(R.id.temp_value_txt)
    TextView tempValueTxt;
    @BindView(R.id.temp_error_txt)
    TextView temperrorTxt;
    @BindView(R.id.start_cali_btn)
    TextView btnCali;
    @BindView(R.id.stop_cali_btn)
    TextView stopCali;
    @BindView(R.id.conduct_unit)
    TextView conductUnitTxt;
    @BindView(R.id.temp_unit)
    TextView tempUnitTxt;
    /**
     * Mode taken from the intent: 3 selects the ORP layout and presenter calls, and every other
     * value, including the default 0, selects the conductivity path.
     */
    int type;
    String name;
    String tempName;
    String phname;
    /**
     * Target value passed to sensorTarget when conductivity calibration starts; it is 0 when the
     * extra is absent.
     */
    long ecValue;
    /**
     * Only when this is 1 are temperature readings applied in refreshLiveValue, and neither
     * calibration mode will start unless it is 1.
     */
    int tempswitch;
    /**
     * Only when this is 1 are pH readings applied; only ORP calibration requires it.
     */
    int phswitch;

    @Override
    protected void initInject() {
        // Fills mPresenter, which initEventAndData, the click handlers and onDestroy all
        // dereference.
        getActivityComponent().inject(this);
    }

    @Override
    public void showCircleProgress(int state, int second) {
        // Shows the progress dialog for the given state and at once asks dismissDelayDialog to
        // close it using the given second count.
        showProgressDialog(this, state);
        dismissDelayDialog(second);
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
    protected void initEventAndData() {
        // Missing int and long extras fall back to 0. Missing string extras stay null and are
        // concatenated as the text "null" into the request below.
        type = getIntent().getIntExtra("type", 0);
        name = getIntent().getStringExtra("name");
        tempName = getIntent().getStringExtra("temp_name");
        phname = getIntent().getStringExtra("ph_name");
        ecValue = getIntent().getLongExtra("ec_value", 0);
        tempswitch = getIntent().getIntExtra("temp_switch", 0);
        phswitch = getIntent().getIntExtra("ph_switch", 0);
        String subTitle;
        String value;
        // type 3: ORP calibration
        if (type == 3) {
            subTitle = getString(R.string.orp_cali);
            initMainToolBar(subTitle);
            flowImg.setBackgroundResource(R.mipmap.orp_cali);
            stepTxt1.setText(getString(R.string.orp_cali_step1));
            stepTxt2.setText(getString(R.string.orp_cali_step2));
            stepTxt3.setText(getString(R.string.orp_cali_step3));
            sensorImg.setBackgroundResource(R.mipmap.orp_set);
            sensorName.setText("ORP");
            conductUnitTxt.setText("mV");
            phLayout.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            standardSoluValueLayout.setVisibility(View.VISIBLE);
            stepRemarkTxt.setVisibility(View.GONE);
            stopCali.setVisibility(View.GONE);
            // Builds comma-separated JSON objects with no enclosing brackets, in the order main
            // sensor, pH, temperature. For example, name "A", phname "B" and tempName "C" give
            // {"name":"A"},{"name":"B"},{"name":"C"}.
            value = "{\"name\":\"" + name + "\"},{\"name\":\"" + phname + "\"},{\"name\":\"" + tempName + "\"}";
        } else {
            subTitle = getString(R.string.standard_solution_calibration);
            initMainToolBar(subTitle);
            // Conductivity mode requests only the main sensor and temperature, and leaves the
            // views as the layout defines them.
            value = "{\"name\":\"" + name + "\"},{\"name\":\"" + tempName + "\"}";
        }
        mPresenter.searchSensorLive(value);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_conduct_cali_activity;
    }

    /**
     * Latest status codes per sensor, where 0 means normal. They start at 0, so a sensor that has
     * not reported yet counts as normal when the start button is checked.
     */
    int stConduct;
    int stORP;
    int stTemp;
    int stPh;
    /**
     * Standard solution value from the dialog, parsed as a long and stored as a double; it is sent
     * to orpCali.
     */
    double solution;
    /**
     * Latest temperature reading, updated only while tempswitch is 1; it is sent to orpCali.
     */
    double temp;

    @Override
    public void refreshLiveValue(JSONArray sensors) {
        // Each element must carry type, st and liveValue. A missing key throws JSONException,
        // which is caught per element, so the remaining readings still apply.
        for (int i = 0; i < sensors.length(); i++) {
            try {
                int type = sensors.getJSONObject(i).getInt("type");
                int st = sensors.getJSONObject(i).getInt("st");
                double live = sensors.getJSONObject(i).getDouble("liveValue");
                // sensor types: 6 conductivity, 5 temperature, 3 ORP, 2 pH
                if (type == 6) {
                    // A status of 0 shows the value in blue and re-enables the start button. Any
                    // other code shows "abnormal" with its description. Of these, -113 restores
                    // the start look, -115 shows the calibrating look, and other codes leave the
                    // button as it was.
                    stConduct = st;
                    if (st == 0) {
                        conductUnitTxt.setVisibility(View.VISIBLE);
                        conductValueTxt.setText(AppUtils.getSensorValue(live, type));
                        conducterrorTxt.setVisibility(View.GONE);
                        conductValueTxt.setTextColor(Color.parseColor("#00afff"));
                        conductUnitTxt.setTextColor(Color.parseColor("#00afff"));
                        btnCali.setText(getString(R.string.start_calibration));
                        btnCali.setTextColor(Color.WHITE);
                        btnCali.setBackgroundResource(R.drawable.bg_btn_comon2_selected);
                    } else {
                        if (st == -113) {
                            btnCali.setText(getString(R.string.start_calibration));
                            btnCali.setTextColor(Color.WHITE);
                            btnCali.setBackgroundResource(R.drawable.bg_btn_comon2_selected);
                        } else if (st == -115) {
                            btnCali.setText((getString(R.string.on_calis)));
                            if (type != 3) {
                                btnCali.setTextColor(Color.parseColor("#888888"));
                            } else {
                                btnCali.setTextColor(Color.parseColor("#00afff"));
                            }
                            btnCali.setBackgroundResource(R.drawable.bg_btn_grey_selected);
                        }
                        conductUnitTxt.setVisibility(View.GONE);
                        conducterrorTxt.setVisibility(View.VISIBLE);
                        conductValueTxt.setText(getString(R.string.abnormal));
                        conductValueTxt.setTextColor(Color.parseColor("#ff8f00"));
                        conducterrorTxt.setText(AppUtils.getSensorLiveDescription(stConduct, mContext));
                        conducterrorTxt.setTextColor(Color.parseColor("#ff8f00"));
                    }
                } else if (type == 5) {
                    // With the switch off, temperature readings are ignored and stTemp and temp
                    // keep their previous values.
                    if (tempswitch == 1) {
                        stTemp = st;
                        temp = live;
                        if (stTemp == 0) {
                            tempUnitTxt.setVisibility(View.VISIBLE);
                            tempValueTxt.setText(AppUtils.getSensorValue(live, type));
                            // A normal temperature is still flagged in red with the conductivity
                            // description when stConduct is -112. stConduct comes from an earlier
                            // element or an earlier call, so a conductivity element that follows
                            // this one in the array is not yet seen here.
                            if (stConduct == -112) {
                                temperrorTxt.setVisibility(View.VISIBLE);
                                tempValueTxt.setTextColor(Color.parseColor("#f04844"));
                                temperrorTxt.setText(AppUtils.getSensorLiveDescription(stConduct, mContext));
                                temperrorTxt.setTextColor(Color.parseColor("#f04844"));
                            } else {
                                temperrorTxt.setVisibility(View.GONE);
                                tempValueTxt.setTextColor(Color.parseColor("#00afff"));
                                tempUnitTxt.setTextColor(Color.parseColor("#00afff"));
                            }
                        } else {
                            tempUnitTxt.setVisibility(View.GONE);
                            temperrorTxt.setVisibility(View.VISIBLE);
                            tempValueTxt.setText(getString(R.string.abnormal));
                            tempValueTxt.setTextColor(Color.parseColor("#ff8f00"));
                            temperrorTxt.setText(AppUtils.getSensorLiveDescription(stTemp, mContext));
                            temperrorTxt.setTextColor(Color.parseColor("#ff8f00"));
                        }
                    }
                } else if (type == 3) {
                    // Mirrors the conductivity branch and shares its value, unit and error views.
                    // It also colours the standard solution value, which turns blue while the
                    // status is -115.
                    stORP = st;
                    if (stORP == 0) {
                        conductUnitTxt.setVisibility(View.VISIBLE);
                        conductValueTxt.setText(AppUtils.getSensorValue(live, type));
                        conducterrorTxt.setVisibility(View.GONE);
                        conductValueTxt.setTextColor(Color.parseColor("#00afff"));
                        conductUnitTxt.setTextColor(Color.parseColor("#00afff"));
                        btnCali.setText(getString(R.string.start_calibration));
                        btnCali.setTextColor(Color.WHITE);
                        btnCali.setBackgroundResource(R.drawable.bg_btn_comon2_selected);
                        standardSoluValueTxt.setTextColor(Color.parseColor("#555555"));
                    } else {
                        if (st == -113) {
                            btnCali.setText(getString(R.string.start_calibration));
                            btnCali.setTextColor(Color.WHITE);
                            btnCali.setBackgroundResource(R.drawable.bg_btn_comon2_selected);
                            standardSoluValueTxt.setTextColor(Color.parseColor("#555555"));
                        } else if (st == -115) {
                            btnCali.setText(getString(R.string.on_cali_click_stop));
                            btnCali.setBackgroundResource(R.drawable.bg_btn_grey2_selected);
                            btnCali.setTextColor(Color.parseColor("#00afff"));
                            standardSoluValueTxt.setTextColor(Color.parseColor("#00afff"));
                        }
                        conductUnitTxt.setVisibility(View.GONE);
                        conducterrorTxt.setVisibility(View.VISIBLE);
                        conductValueTxt.setText(getString(R.string.abnormal));
                        conductValueTxt.setTextColor(Color.parseColor("#ff8f00"));
                        conducterrorTxt.setText(AppUtils.getSensorLiveDescription(stORP, mContext));
                        conducterrorTxt.setTextColor(Color.parseColor("#ff8f00"));
                    }
                } else if (type == 2) {
                    if (phswitch == 1) {
                        stPh = st;
                        if (stPh == 0) {
                            phValueTxt.setText(AppUtils.getSensorValue(live, type));
                            phErrorTxt.setVisibility(View.GONE);
                            phValueTxt.setTextColor(Color.parseColor("#00afff"));
                        } else if (stPh == -124) {
                            phValueTxt.setText(AppUtils.getSensorValue(live, type));
                            phErrorTxt.setVisibility(View.VISIBLE);
                            phErrorTxt.setText(getString(R.string.UNIT_ERROR_SENSOR_AGEING) + "\r-124");
                            phErrorTxt.setTextColor(Color.parseColor("#ff8f00"));
                            phValueTxt.setTextColor(Color.parseColor("#00afff"));
                        } else {
                            phErrorTxt.setVisibility(View.VISIBLE);
                            phValueTxt.setText(getString(R.string.abnormal));
                            phValueTxt.setTextColor(Color.parseColor("#ff8f00"));
                            phErrorTxt.setText(AppUtils.getSensorLiveDescription(stPh, mContext));
                            phErrorTxt.setTextColor(Color.parseColor("#ff8f00"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs after all elements are processed. Fields for types absent from this array keep
        // their old values, so an earlier nonzero status still triggers the same setState(false,
        // true) call that precedes a calibration start.
        if (stConduct != 0 || stTemp != 0 || stPh != 0 || stORP != 0) {
            mPresenter.setState(false, true);
        }
    }

    @Override
    public void resetView(int state) {
        // Stores the state in the field for the current mode, so the next start press sees it.
        // -115 gives the in-progress look, -113 the ready look, and any other value only updates
        // the field.
        if (type == 3) {
            stORP = state;
        } else
            stConduct = state;
        if (state == -115) {
            if (type == 3) {
                btnCali.setText(getString(R.string.on_cali_click_stop));
                btnCali.setTextColor(Color.parseColor("#00afff"));
            } else {
                btnCali.setText((getString(R.string.on_calis)));
                btnCali.setTextColor(Color.parseColor("#888888"));
            }
            btnCali.setBackgroundResource(R.drawable.bg_btn_grey_selected);
        } else if (state == -113) {
            btnCali.setText(getString(R.string.start_calibration));
            btnCali.setTextColor(Color.WHITE);
            btnCali.setBackgroundResource(R.drawable.bg_btn_comon2_selected);
        }
    }

    @Override
    public void stopCali() {
        // Restores the ready look only; the st* fields keep their values until the next reading or
        // resetView.
        btnCali.setText(getString(R.string.start_calibration));
        btnCali.setTextColor(Color.WHITE);
        btnCali.setBackgroundResource(R.drawable.bg_btn_comon2_selected);
    }

    @OnClick({R.id.standard_solution_value_layout, R.id.start_cali_btn, R.id.stop_cali_btn})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.standard_solution_value_layout:
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext, 2);
                rxDialogEditSureCancel.setTitle(getString(R.string.standard_solution_value));
                rxDialogEditSureCancel.setContent(getString(R.string.standard_solution_value_hint));
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogEditSureCancel.dismiss();
                    }
                });
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = rxDialogEditSureCancel.getEditText().getText().toString();
                        // Empty input and zero are rejected with a toast and the dialog stays
                        // open. Otherwise the value is stored and shown; for example, "250" sets
                        // solution to 250.0 and closes the dialog.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else if (Long.parseLong(content) == 0) {
                            ToastUtil.show(getString(R.string.value_is_zero));
                        } else {
                            solution = Long.parseLong(content);
                            standardSoluValueTxt.setText(content);
                            rxDialogEditSureCancel.dismiss();
                        }
                    }
                });
                rxDialogEditSureCancel.show();
                break;
            case R.id.start_cali_btn:
                if (type == 3) {
                    // a running calibration is stopped by pressing the button again
                    if (tempswitch == 1 && phswitch == 1) {
                        // Whether a calibration is running is judged from the button label set by
                        // refreshLiveValue, resetView and stopCali. Any label other than the start
                        // text sends stopTarget for the main sensor instead of starting.
                        if (!btnCali.getText().toString().equals(getString(R.string.start_calibration))) {
                            mPresenter.stopTarget(name);
                            return;
                        }
                    }
                    // ORP needs both switches on, temperature normal, ORP either normal or -113,
                    // and pH either normal or -124.
                    if (tempswitch != 1 || phswitch != 1 || stTemp != 0 || (stORP != 0 && stORP != -113) || (stPh != 0 && stPh != -124)) {
                        // Shows the reason calibration cannot start; this dialog's sure button
                        // only closes it.
                        final RxDialogSure rxDialogSure = new RxDialogSure(mContext);
                        rxDialogSure.setContent(getString(R.string.can_not_cali_content));
                        rxDialogSure.setTitle(getString(R.string.can_not_cali));
                        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxDialogSure.dismiss();
                            }
                        });
                        rxDialogSure.show();
                        return;
                    }
                    // Checks the displayed value rather than solution, so a valid entry must have
                    // gone through the dialog first.
                    if (TextUtils.isEmpty(standardSoluValueTxt.getText().toString())) {
                        ToastUtil.show(getString(R.string.please_set_solution_calue));
                        return;
                    }
                    // The presenter state is set before the request, in the same way as in the
                    // conductivity branch below.
                    mPresenter.setState(false, true);
                    // Sends the latest temperature and the solution value; for example, a reading
                    // of 25.0 and an entry of 250 pass 25.0 and 250.0.
                    mPresenter.orpCali(name, 3, 1, temp, solution);
                } else {
                    // Conductivity needs the temperature switch on, temperature normal, and
                    // conductivity either normal or -113.
                    if (tempswitch != 1 || stTemp != 0 || (stConduct != 0 && stConduct != -113)) {
                        final RxDialogSure rxDialogSure = new RxDialogSure(mContext);
                        rxDialogSure.setContent(getString(R.string.can_not_cali_content));
                        rxDialogSure.setTitle(getString(R.string.can_not_cali));
                        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxDialogSure.dismiss();
                            }
                        });
                        rxDialogSure.show();
                        return;
                    }
                    mPresenter.setState(false, true);
                    // Conductivity calibration sends sensor type 6 and the ecValue from the
                    // intent; temperature is not passed.
                    mPresenter.sensorTarget(name, 6, 1, ecValue);
                }
                break;
            case R.id.stop_cali_btn:
                // The separate stop button calls stopTarget whatever the mode or current state.
                mPresenter.stopTarget(name);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Resets the presenter with flags swapped from the setState(false, true) used at
        // calibration start, and does so before the base class tears down.
        mPresenter.setState(true, false);
        super.onDestroy();
    }
}
