/*
 * Shows one alarm from the Bundle that the list page builds. The name, serial and time rows are
 * filled in, or hidden with their divider lines when the value is empty. When "description" is
 * "1", the low, high and live values are shown and compared to pick the state text. Otherwise the
 * alarm is shown as an alert with no threshold rows. The delete button asks for confirmation and
 * calls the presenter, and finishThis closes the screen with RESULT_OK.
 */
package com.sysato.labapp.ui.equipment.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.alarm.AlarmDeatilContract;
import com.sysato.labapp.presenter.equipment.alarm.AlarmDeatilPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

/**
 * One alarm from the alarm lists, described by the Bundle the list pages pass (the page marks it
 * read before opening this). The alarm can be deleted here; the screen closes once the server
 * confirms.
 */
public class AlarmDeatilAcitivity extends BaseActivity<AlarmDeatilPresenter> implements AlarmDeatilContract.View {

    @BindView(R.id.nickname_ll)
    LinearLayout nicknameLL;
    @BindView(R.id.nickname_show)
    TextView nicknameShow;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.serial_number_layouy)
    LinearLayout serialNumLayout;
    @BindView(R.id.serial_number_show)
    TextView serialNumShow;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.current_state_ll)
    LinearLayout currentStateLL;
    @BindView(R.id.current_state)
    TextView currentState;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.temperature_layout)
    LinearLayout temperatureLayout;
    @BindView(R.id.low)
    TextView low;
    @BindView(R.id.max)
    TextView max;
    @BindView(R.id.live)
    TextView live;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.time_ll)
    LinearLayout timeLL;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.txt_name)
    TextView txtName;

    /**
     * The alarm id read from the Bundle; it is passed to deleteAlarm when the user confirms.
     */
    int alarmId;

    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(this, type);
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
    protected int getLayout() {
        return R.layout.view_alarm_detail_activity;
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.alarm_detail_title));
        Bundle bundle = getIntent().getExtras();
        // With no extras, an empty Bundle makes every read fall back to its default: id 0, type 0
        // and null strings. The non-threshold branch below handles this case.
        if (bundle == null) {
            bundle = new Bundle();
        }
        alarmId = bundle.getInt("id", 0);
        int type = bundle.getInt("type", 0);
        String nickname = bundle.getString("nickname");
        String chanNick = bundle.getString("chanNick");
        String unitName = bundle.getString("unitName");

        // The title joins the device nickname and the channel nickname with a space. For example,
        // nickname "Fridge" and chanNick "T1" give "Fridge T1"; an empty chanNick gives just
        // "Fridge".
        txtName.setText(TextUtils.isEmpty(chanNick) ? nickname : nickname + " " + chanNick);
        txtTime.setText(bundle.getString("time"));
        // An empty value hides both its row and the divider line below it, so no empty row or
        // double line is left.
        if (TextUtils.isEmpty(nickname)) {
            nicknameLL.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        } else {
            nicknameShow.setText(nickname);
        }
        if (TextUtils.isEmpty(unitName)) {
            serialNumLayout.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        } else {
            serialNumShow.setText(unitName);
        }

        // The sensor page sets "1" only when reading the low, high and live values succeeded. Any
        // other value means there are no thresholds to show.
        if ("1".equals(bundle.getString("description"))) {
            double lowValue = bundle.getDouble("low");
            double highValue = bundle.getDouble("high");
            double liveValue = bundle.getDouble("live");
            // AppUtils formats each raw value for the channel type and adds that type's unit.
            String unit = AppUtils.getSensorUnit(type);
            low.setText(AppUtils.getSensorValue(lowValue, type) + unit);
            max.setText(AppUtils.getSensorValue(highValue, type) + unit);
            live.setText(AppUtils.getSensorValue(liveValue, type) + unit);
            // For example, low 2, high 8 and live 9 is above high, so the state shows slant_high
            // in the above-high color. Type 1 always shows alert text when out of range. A value
            // equal to a bound counts as normal.
            if (liveValue < lowValue) {
                currentState.setText(getString(type == 1 ? R.string.alert : R.string.slant_low));
                currentState.setTextColor(Color.parseColor("#85c35f"));
            } else if (liveValue > highValue) {
                currentState.setText(getString(type == 1 ? R.string.alert : R.string.slant_high));
                currentState.setTextColor(Color.parseColor("#f04844"));
            } else {
                currentState.setText(getString(R.string.normal));
            }
        } else {
            // Alarms without thresholds are shown as alerts, and the threshold row and its line4
            // divider are hidden.
            currentState.setText(getString(R.string.alert));
            currentState.setTextColor(Color.parseColor("#f04844"));
            temperatureLayout.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        }

        findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting needs confirmation. Cancel only closes the dialog.
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                rxDialogSureCancel.setContent(getString(R.string.delete_msg));
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.dismiss();
                        // The dialog closes first. The screen stays open until the presenter
                        // reports success through finishThis.
                        mPresenter.deleteAlarm(alarmId);
                    }
                });
                rxDialogSureCancel.show();
            }
        });
    }

    @Override
    public void finishThis() {
        // RESULT_OK tells the list page that opened this screen to reload. The sensor page reloads
        // on request code 203.
        dismissProgressDialog();
        ToastUtil.show(getString(R.string.delete_success));
        setResult(RESULT_OK);
        finish();
    }
}
