/*
 * Shows and edits two settings of one channel: its total volume and, unless isF4 is set, the
 * on/off state of a sensor. Starting values come from the intent. A dialog accepts a new volume,
 * which is shown and sent to the presenter with the channel name. The toggle sends 1 or 0 with the
 * sensor name. A back press returns RESULT_OK to the caller.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.titrationpump.LiquidStatusSetContract;
import com.sysato.labapp.presenter.equipment.titrationpump.LiquidStatusSetPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.util.ToastUtil;

public class LiquidStatusSetActivity extends BaseActivity<LiquidStatusSetPresenter> implements LiquidStatusSetContract.View {
    boolean isF4;
    int state;
    String channname;
    String sensorname;
    double volume;
    @BindView(R.id.all_volume_layout)
    LinearLayout volumeLayout;
    @BindView(R.id.all_volume_txt)
    TextView volumeTxt;
    @BindView(R.id.sensor_toggleBtn)
    ToggleButton toggleButton;
    @BindView(R.id.switchLayout)
    LinearLayout switchLayout;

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
        initMainToolBar(getString(R.string.sensor_setting));
        channname = getIntent().getStringExtra("channel_name");
        sensorname = getIntent().getStringExtra("sensor_name");
        isF4 = getIntent().getBooleanExtra("is_f4", false);
        // all_volume arrives as a string and is parsed here, so the intent must carry it as
        // numeric text.
        volume = Double.parseDouble(getIntent().getStringExtra("all_volume"));
        state = getIntent().getIntExtra("switchState", 0);
        // When isF4 is set, only the switch row is hidden; the toggle's listener is still attached
        // below.
        if(isF4){
            switchLayout.setVisibility(View.GONE);
        }
        volumeTxt.setText(volume + "ml");
        // Any nonzero switchState counts as on. setChecked runs before the listener is attached,
        // so setting the starting state sends nothing to the presenter.
        if (state == 0) {
            toggleButton.setChecked(false);
        } else {
            toggleButton.setChecked(true);
        }
        volumeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext, 3, 0);
                rxDialogEditSureCancel.setTitle(getString(R.string.set));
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
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else if (parseOrNaN(content) > 0 && parseOrNaN(content) < 6553.5) {
                            // The entered text is shown as typed (for example 12.50ml), while
                            // volume holds the parsed value that goes to the presenter.
                            volumeTxt.setText(content + "ml");
                            volume = Double.parseDouble(content);
                            mPresenter.setVolume(channname, volume);
                            rxDialogEditSureCancel.dismiss();
                        } else ToastUtil.show(getString(R.string.input_value_num_between_zero_and_max));
                    }
                });
                rxDialogEditSureCancel.show();
            }
        });
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPresenter.setSensorState(sensorname, 1);
                } else {
                    mPresenter.setSensorState(sensorname, 0);
                }
            }
        });
    }

    /**
     * Returns NaN instead of throwing, so the range check can treat text that is not a number as
     * out of range.
     */
    private static double parseOrNaN(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_liquid_status_set_activity;
    }

    @Override
    public void onBackPressedSupport() {
        // Returns RESULT_OK whether or not anything was changed.
        setResult(RESULT_OK);
        super.onBackPressedSupport();
    }
}
