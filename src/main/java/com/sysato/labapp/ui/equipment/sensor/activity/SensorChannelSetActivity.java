/*
 * Screen for one sensor channel: it reads the channel's settings from the launching Intent, asks
 * the presenter for the current data, and lets the user rename the channel, edit the alarm
 * thresholds, switch the alarm and, for some types, start a calibration screen or set an electrode
 * constant. The integer type passed in by the caller decides which rows are visible and which
 * screen the top button opens. Each edit first updates the local fields and text views and then
 * hands the new value to the presenter. The presenter pushes server data back through refreshView
 * and refreshConduct, and pressing back returns the current nick to the caller.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sensor.SensorChannelSetContract;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.presenter.equipment.sensor.SensorChannelSetPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.ui.equipment.monitor.activity.AddSetNameActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;

/**
 * Presenter-backed view for the channel settings contract; mPresenter is set by the injector
 * before initEventAndData uses it.
 */
public class SensorChannelSetActivity extends BaseActivity<SensorChannelSetPresenter> implements SensorChannelSetContract.View {

    @BindView(R.id.btn_add)
    TextView phCalibration;
    @BindView(R.id.sensor_nick_layout)
    LinearLayout sensorNickLayout;
    @BindView(R.id.remark_info_txt)
    TextView nickTxt;

    @BindView(R.id.toogleBtn)
    ToggleButton toggleBtn;

    @BindView(R.id.max_value_layout)
    LinearLayout maxValueLayout;

    @BindView(R.id.max_value)
    TextView maxValueTxt;

    @BindView(R.id.max_value_name)
    TextView maxValueName;

    @BindView(R.id.min_value_layout)
    LinearLayout minValueLayout;

    @BindView(R.id.min_value)
    TextView minValueTxt;

    @BindView(R.id.min_value_name)
    TextView minValueName;

    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.ph_sensor_set_buttom_layout)
    LinearLayout phsetButtomLayout;
    @BindView(R.id.electrode_constant_value)
    TextView constantValueTxt;

    /**
     * Current note name: shown in nickTxt, replaced after a valid rename, and returned to the
     * caller on back.
     */
    String nick;
    String name;
    String tempName;
    String phname;
    /**
     * Channel type from the Intent, 0 when absent: 1 hides the threshold rows, 2, 3 and 6 also
     * show a calibration button, and any other value shows only the threshold rows.
     */
    int type = 0;
    /**
     * Threshold pair kept by this screen; both edit dialogs check new values against it so that
     * low stays strictly below high, and both are always sent to the presenter together.
     */
    double low = 0d;
    double high = 0d;
    String unitname;
    /**
     * Shows the progress dialog identified by what and has dismissDelayDialog close it after time,
     * so the spinner goes away even if no answer ever dismisses it.
     */
    @Override
    public void showCircleProgress(int what, int time) {
        showProgressDialog(this, what);
        dismissDelayDialog(time);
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
        initMainToolBar(getString(R.string.channel_set));
        // Absent extras come back as 0, 0d or null, so a bare Intent gives type 0 with thresholds
        // 0.0 and 0.0.
        type = getIntent().getIntExtra("type", 0);
        unitname = getIntent().getStringExtra("unit_name");
        high = getIntent().getDoubleExtra("high",0d);
        low = getIntent().getDoubleExtra("low",0d);
        name = getIntent().getStringExtra("name");
        nick = getIntent().getStringExtra("nick");
        tempName = getIntent().getStringExtra("temp_name");
        phname = getIntent().getStringExtra("ph_name");
        // Any later refreshView replaces low and high with the server values, so the Intent values
        // only fill the screen until then.
        mPresenter.searchData(unitname, name, 0, 0);
        nickTxt.setText(nick);
        // Type 1 hides both threshold rows and their divider lines; the calibration button keeps
        // whatever visibility the layout gives it.
        if (type == 1) {
            maxValueLayout.setVisibility(View.GONE);
            minValueLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            if (type == 2) {
                phCalibration.setVisibility(View.VISIBLE);
                phCalibration.setText(getString(R.string.ph_calibration));
            } else if (type == 6){
                phCalibration.setVisibility(View.VISIBLE);
                phCalibration.setText(getString(R.string.conductivity_calibration));
                phsetButtomLayout.setVisibility(View.VISIBLE);
            } else if (type == 3) {
                phCalibration.setVisibility(View.VISIBLE);
                phCalibration.setText(getString(R.string.orp_cali));
            }
            maxValueLayout.setVisibility(View.VISIBLE);
            minValueLayout.setVisibility(View.VISIBLE);
            // The unit is appended in brackets to each label, taken from AppUtils.getSensorUnit
            // for this type.
            maxValueName.setText(getString(R.string.max_value)+"("+ AppUtils.getSensorUnit(type)+")");
            minValueName.setText(getString(R.string.min_value)+"("+AppUtils.getSensorUnit(type)+")");
            // Concatenation uses the double's string form, so a high of 7 shows as "7.0".
            maxValueTxt.setText(high+"");
            minValueTxt.setText(low+"");
        }

        // Only changes made by the user reach the presenter, which gets the channel name and the
        // new checked state.
        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!flag) {
                    mPresenter.setAlarmSwitch(name, isChecked);
                }
            }
        });
    }

    /**
     * Every listed view lands here; when the network is disconnected a toast is the only effect,
     * so no dialog or screen opens offline.
     */
    @OnClick({R.id.btn_add, R.id.sensor_nick_layout, R.id.max_value_layout
            , R.id.min_value_layout, R.id.ph_sensor_set_buttom_layout})
    public void Click(View view) {
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
        }else {
            switch (view.getId()) {
                // The button acts only for types 2, 6 and 3, and clicks for any other type do
                // nothing; each branch starts its screen for result with request code 263.
                case R.id.btn_add:
                    if (type == 2) {
                        Intent intent = new Intent(this, PhCalibrationActivity.class);
                        intent.putExtra("name", name);
                        startActivityForResult(intent, 263);
                    } else if (type == 6) {
                        Intent intent = new Intent(this, AddSetNameActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("temp_name", tempName);
                        intent.putExtra("is_from_conduct_cali", true);
                        intent.putExtra("temp_switch", getIntent().getIntExtra("temp_switch", 0));
                        startActivityForResult(intent, 263);
                    } else if (type == 3){
                        Intent intent = new Intent(this, ConductCaliActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("type", type);
                        intent.putExtra("temp_name", tempName);
                        intent.putExtra("ph_name", phname);
                        intent.putExtra("type", type);
                        intent.putExtra("temp_switch", getIntent().getIntExtra("temp_switch", 0));
                        intent.putExtra("ph_switch", getIntent().getIntExtra("ph_switch", 0));
                        startActivityForResult(intent, 263);
                    }
                    break;
                case R.id.sensor_nick_layout:
                    // The rename dialog caps input through setTxtNumLimt(10); the sure button
                    // below does the remaining checks.
                    final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                    rxDialogEditSureCancel.setTitle(getString(R.string.modify_the_note_name));
                    rxDialogEditSureCancel.setTxtNumLimt(10);
                    rxDialogEditSureCancel.getSureView().setTextColor(Color.parseColor("#00aeff"));
                    rxDialogEditSureCancel.getCancelView().setTextColor(Color.parseColor("#00aeff"));
                    rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogEditSureCancel.dismiss();
                        }
                    });
                    rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The input is trimmed before checking, so "  a  " counts as one
                            // character and is refused as too short; only names of two or more
                            // characters are accepted.
                            String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(getString(R.string.input_name_is_null));
                            } else if (content.length() == 1) {
                                ToastUtil.show(getString(R.string.name_is_too_short));
                            } else {
                                // The label and nick change at once, then the presenter is asked
                                // to save and progress dialog 8 is shown with a 2000 delay before
                                // it closes itself.
                                nickTxt.setText(content);
                                nick = content;
                                mPresenter.setSensorNick(name, nick);
                                showCircleProgress(8, 2000);
                                rxDialogEditSureCancel.dismiss();
                            }

                        }
                    });
                    rxDialogEditSureCancel.showKey(mContext);
                    rxDialogEditSureCancel.show();
                    break;
                case R.id.max_value_layout:
                    RxDialogEditSureCancel dialog = new RxDialogEditSureCancel(mContext, 1, type);
                    dialog.setTitle(getString(R.string.max_value));
                    dialog.getSureView().setTextColor(Color.parseColor("#00aeff"));
                    dialog.getCancelView().setTextColor(Color.parseColor("#00aeff"));
                    dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Trimming means whitespace-only input is refused as empty.
                            String content = dialog.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(getString(R.string.input_name_is_null));
                            } else {
                                // Text that is not a number, for example a lone "." or "-", is refused.
                                if (!AppUtils.isNumber(content)) {
                                    ToastUtil.show(getString(R.string.input_content_is_null));
                                    return;
                                }
                                // Parsing is reached only after AppUtils.isNumber accepted the
                                // text.
                                Double data = Double.parseDouble(content);
                                // The new maximum must be strictly above the current low: with low
                                // 2.0, input "2" is refused and "2.5" passes on.
                                if (low >= data) {
                                    ToastUtil.show(getString(R.string.max_must_large_then_min));
                                } else {
                                    // A range string such as "0-14" is split at "-" into min 0.0
                                    // and max 14.0, so input 15 is refused with a message naming
                                    // both bounds; a range without "-" skips this check.
                                    String range = AppUtils.getSensorRange(type);
                                    if (range.contains("-")) {
                                        double min = Double.parseDouble(range.split("-")[0]);
                                        double max = Double.parseDouble(range.split("-")[1]);
                                        if (data > max || data < min) {
                                            ToastUtil.show(getString(R.string.value_must_between_) + " " + min + " " + getString(R.string.and) + " " + max + " " + getString(R.string.between_));
                                            return;
                                        }
                                    }
                                    // high changes only after every check passes, and the dialog
                                    // stays open on any refusal so the user can correct the value.
                                    high = data;
                                    maxValueTxt.setText(high+"");
                                    mPresenter.setSensorThreshold(name, low, high);
                                    dialog.dismiss();
                                }

                            }

                        }
                    });
                    dialog.showKey(mContext);
                    dialog.show();

                    break;
                case R.id.min_value_layout:
                    RxDialogEditSureCancel minValueDialog = new RxDialogEditSureCancel(mContext, 1, type);
                    minValueDialog.setTitle(getString(R.string.min_value));
                    minValueDialog.getSureView().setTextColor(Color.parseColor("#00aeff"));
                    minValueDialog.getCancelView().setTextColor(Color.parseColor("#00aeff"));
                    minValueDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            minValueDialog.dismiss();
                        }
                    });
                    minValueDialog.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String content = minValueDialog.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(getString(R.string.input_name_is_null));
                            } else {
                                if (!AppUtils.isNumber(content)) {
                                    ToastUtil.show(getString(R.string.input_content_is_null));
                                    return;
                                }
                                Double data = Double.parseDouble(content);
                                // The new minimum must be strictly below the current high: with
                                // high 10.0, input "10" is refused and "9.5" passes on.
                                if (data >= high) {
                                    ToastUtil.show(getString(R.string.max_must_large_then_min));
                                } else {
                                    String range = AppUtils.getSensorRange(type);
                                    if (range.contains("-")) {
                                        double min = Double.parseDouble(range.split("-")[0]);
                                        double max = Double.parseDouble(range.split("-")[1]);
                                        if (data > max || data < min) {
                                            ToastUtil.show(getString(R.string.value_must_between_) + " " + min + " " + getString(R.string.and) + " " + max + " " + getString(R.string.between_));
                                            return;
                                        }
                                    }
                                    // low changes only after all checks pass; the presenter
                                    // receives the full updated pair.
                                    low = data;
                                    minValueTxt.setText(low+"");
                                    mPresenter.setSensorThreshold(name, low, high);
                                    minValueDialog.dismiss();
                                }

                            }

                        }
                    });
                    minValueDialog.showKey(mContext);
                    minValueDialog.show();
                    break;
                case R.id.ph_sensor_set_buttom_layout:
                    // Electrode constant dialog; unlike the other edit dialogs, the input is not
                    // trimmed and only emptiness is checked here.
                    RxDialogEditSureCancel rxDialogEditSureCancel1 = new RxDialogEditSureCancel(mContext, 1, 101);
                    rxDialogEditSureCancel1.setTitle(getString(R.string.electrode_constant));
                    rxDialogEditSureCancel1.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rxDialogEditSureCancel1.dismiss();
                        }
                    });
                    rxDialogEditSureCancel1.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String content = rxDialogEditSureCancel1.getEditText().getText().toString();
                            if (TextUtils.isEmpty(content)){
                                ToastUtil.show(getString(R.string.input_content_is_null));
                            }else {

                                constantValueTxt.setText(content);
                                // The text is placed unquoted as the coeff value, so name "ch1"
                                // with input "1.02" builds {"name":"ch1","coeff":1.02}.
                                String names ="{\"name\":\""+name+"\",\"coeff\":"+content+"}";
                                mPresenter.setConduct(names);
                                rxDialogEditSureCancel1.dismiss();
                            }
                        }
                    });
                    rxDialogEditSureCancel1.show();
                    break;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.sensor_channel_set_activity;
    }

    // Set while the toggle is updated from server data, so the change listener does not send it back
    boolean flag = false;

    /**
     * A null data leaves the screen unchanged; otherwise the server thresholds replace low and
     * high, so later dialog checks use the server values.
     */
    @Override
    public void refreshView(SensorChannleBean.DetailBean.SensorsBean data) {
        if (data != null) {
            low = data.getLow();
            high = data.getHigh();
            flag = true;

            // isAlarm 1 checks and 0 unchecks the toggle; any other value leaves it as it is.
            if (data.getIsAlarm() == 1) {
                toggleBtn.setChecked(true);
            } else if (data.getIsAlarm() == 0){
                toggleBtn.setChecked(false);
            }
            flag = false;
            maxValueTxt.setText(high+"");
            minValueTxt.setText(low+"");
        }
    }

    /**
     * Shows the coefficient in double form, so 1 appears as "1.0".
     */
    @Override
    public void refreshConduct(double coeff) {
      constantValueTxt.setText(coeff+"");
    }

    /**
     * The result is set before super handles back, so the caller receives RESULT_OK with the
     * current nick under "nickname", including a name changed on this screen.
     */
    @Override
    public void onBackPressedSupport() {

        Intent intent = new Intent();
        intent.putExtra("nickname", nick);
        setResult(RESULT_OK, intent);
        super.onBackPressedSupport();
    }


}
