/*
 * Runs a two-step pH calibration for the sensor named in the intent. On start, it asks the
 * presenter for the sensor's live state. The step buttons start step one or step two, and the stop
 * button cancels. The presenter reports back through resetView with a state code, and through
 * stopCaliResult after a stop. resetView turns each code into which buttons are labelled,
 * highlighted and usable, and shows an error dialog when a step fails. The isNeed and isDestory
 * flags are pushed to the presenter through setState.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sensor.PhCalibrationContract;
import com.sysato.labapp.presenter.equipment.sensor.PhCalibrationPresenter;
import com.sysato.labapp.rxtools.scan.RxDialogSure;
import com.sysato.labapp.util.ToastUtil;

public class PhCalibrationActivity extends BaseActivity<PhCalibrationPresenter> implements PhCalibrationContract.View {

    @BindView(R.id.first_calibration_btn)
    TextView btnCalibration1;
    @BindView(R.id.second_calibration_btn)
    TextView btnCalibration2;
    @BindView(R.id.stop_calibration_btn)
    TextView btnStopCalibrantion;
    /**
     * Sensor name from the intent; it is passed to every presenter request.
     */
    String name;
    /**
     * Starts true. It is set true when a step is started and false on reset or a failed step, and
     * each change is passed to the presenter through setState.
     */
    boolean isNeed = true;
    /**
     * Set once the activity is destroyed, and sent to the presenter from resetView.
     */
    boolean isDestory;

    /**
     * Shows the progress dialog, which stays up until dismissProgress is called.
     */
    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(this, type);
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
        initMainToolBar(getString(R.string.calibration));
        name = getIntent().getStringExtra("name");
        // Wraps the name as a single name object; sensor s1 gives {"name":"s1"}.
        String names = "{\"name\":\"" + name + "\"}";
        mPresenter.searchSensorLive(names);

    }

    @Override
    protected int getLayout() {
        return R.layout.view_ph_calibtration_activity;
    }

    /**
     * The first two buttons start step one or step two, handing isNeed = true to the presenter
     * before the calibration request.
     */
    @OnClick({R.id.first_calibration_btn, R.id.second_calibration_btn, R.id.stop_calibration_btn})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.first_calibration_btn:
                isNeed = true;
                mPresenter.setState(isNeed);
                mPresenter.phCalibration(name, 2, 1, 6.86);
                break;
            case R.id.second_calibration_btn:
                isNeed = true;
                mPresenter.setState(isNeed);
                mPresenter.phCalibration(name, 2, 2, 9.18);
                break;
            case R.id.stop_calibration_btn:
                // Only sends the request; the buttons are reset later when stopCaliResult is
                // called.
                mPresenter.stopCalibration(name);
                break;
        }
    }

    /**
     * Maps the state code to one button layout. Codes 0 and -117 return to the start, with only
     * step one usable. Codes -115, -116 and -114 leave only stop usable. Codes -113 and -118
     * enable step two and stop. Any other code changes no button. shape_login_btn_bg marks a
     * usable button and shape_btn_login_grey marks a disabled one.
     */
    @Override
    public void resetView(int rtState) {
        // A new dialog is made on each call, but it is shown only for the two failure codes.
        final RxDialogSure rxDialogSureCancel = new RxDialogSure(mContext);
        try {
            if (rtState == 0) {
                btnCalibration1.setText(getString(R.string.first_ph_calibration));
                btnCalibration2.setText(getString(R.string.second_ph_calibration));
                btnCalibration1.setBackgroundResource(R.drawable.shape_login_btn_bg);
                btnCalibration2.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnStopCalibrantion.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnCalibration1.setClickable(true);
                btnCalibration2.setClickable(false);
                btnStopCalibrantion.setClickable(false);
                // Back at the start, so isNeed is cleared and reported to the presenter.
                isNeed = false;
                mPresenter.setState(isNeed);
            } else if (rtState == -115) {
                //第一步校准中
                btnCalibration1.setText(getString(R.string.on_first_ph_calibration));
                btnCalibration2.setText(getString(R.string.second_ph_calibration));
                btnCalibration1.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnCalibration2.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnStopCalibrantion.setBackgroundResource(R.drawable.shape_login_btn_bg);
                btnCalibration1.setClickable(false);
                btnCalibration2.setClickable(false);
                btnStopCalibrantion.setClickable(true);
            } else if (rtState == -113) {
                //第一步校准完
                btnCalibration1.setText(getString(R.string.finish_first_ph_calibration));
                btnCalibration2.setText(getString(R.string.second_ph_calibration));
                btnCalibration1.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnCalibration2.setBackgroundResource(R.drawable.shape_login_btn_bg);
                btnStopCalibrantion.setBackgroundResource(R.drawable.shape_login_btn_bg);
                btnCalibration1.setClickable(false);
                btnCalibration2.setClickable(true);
                btnStopCalibrantion.setClickable(true);
            } else if (rtState == -116) {
                //第二步
                btnCalibration1.setText(getString(R.string.finish_first_ph_calibration));
                btnCalibration2.setText(getString(R.string.on_second_ph_calibration));
                btnCalibration1.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnCalibration2.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnStopCalibrantion.setBackgroundResource(R.drawable.shape_login_btn_bg);
                btnCalibration1.setClickable(false);
                btnCalibration2.setClickable(false);
                btnStopCalibrantion.setClickable(true);
            } else if (rtState == -114) {
                //完成校准
                btnCalibration1.setText(getString(R.string.finish_first_ph_calibration));
                btnCalibration2.setText(getString(R.string.finish_second_ph_calibration));
                btnCalibration1.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnCalibration2.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnStopCalibrantion.setBackgroundResource(R.drawable.shape_login_btn_bg);
                btnCalibration1.setClickable(false);
                btnCalibration2.setClickable(false);
                btnStopCalibrantion.setClickable(true);
            } else if (rtState == -117) {
                //校准步骤1失败
                isNeed = false;
                mPresenter.setState(isNeed);
                btnCalibration1.setText(getString(R.string.first_ph_calibration));
                btnCalibration2.setText(getString(R.string.second_ph_calibration));
                btnCalibration1.setBackgroundResource(R.drawable.shape_login_btn_bg);
                btnCalibration2.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnStopCalibrantion.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnCalibration1.setClickable(true);
                btnCalibration2.setClickable(false);
                btnStopCalibrantion.setClickable(false);
                rxDialogSureCancel.setContent(getString(R.string.ph_cali_step1_error));
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming the step-one error makes stop clickable again, after the
                        // reset above had disabled it.
                        btnStopCalibrantion.setClickable(true);
                        rxDialogSureCancel.dismiss();
                    }
                });
                if (!rxDialogSureCancel.isShowing()) {
                    rxDialogSureCancel.show();
                }
            } else if (rtState == -118) {
                //校准步骤2失败
                isNeed = false;
                mPresenter.setState(isNeed);
                btnCalibration1.setText(getString(R.string.finish_first_ph_calibration));
                btnCalibration2.setText(getString(R.string.second_ph_calibration));
                btnCalibration1.setBackgroundResource(R.drawable.shape_btn_login_grey);
                btnCalibration2.setBackgroundResource(R.drawable.shape_login_btn_bg);
                btnStopCalibrantion.setBackgroundResource(R.drawable.shape_login_btn_bg);
                btnCalibration1.setClickable(false);
                btnCalibration2.setClickable(true);
                btnStopCalibrantion.setClickable(true);
                rxDialogSureCancel.setContent(getString(R.string.ph_cali_step2_error));
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.dismiss();
                    }
                });
                if (!rxDialogSureCancel.isShowing()) {
                    rxDialogSureCancel.show();
                }
            }
            // Runs after every branch, including unknown codes, and sends both the destroyed flag
            // and the current isNeed.
            mPresenter.setState(isDestory, isNeed);
        } catch (Exception e) {
            // Exceptions from the view updates are printed rather than thrown.
            e.printStackTrace();
        }
    }

    /**
     * Resets the buttons to the same starting layout as code 0, without changing the isNeed field.
     */
    @Override
    public void stopCaliResult(boolean isNeed) {
        btnCalibration1.setText(getString(R.string.first_ph_calibration));
        btnCalibration2.setText(getString(R.string.second_ph_calibration));
        btnCalibration1.setBackgroundResource(R.drawable.shape_login_btn_bg);
        btnCalibration2.setBackgroundResource(R.drawable.shape_btn_login_grey);
        btnStopCalibrantion.setBackgroundResource(R.drawable.shape_btn_login_grey);
        btnCalibration1.setClickable(true);
        btnCalibration2.setClickable(false);
        btnStopCalibrantion.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the base teardown runs; the local isDestory flag is set
        // only afterwards.
        mPresenter.setDestory(true);
        super.onDestroy();
        isDestory = true;

    }
}
