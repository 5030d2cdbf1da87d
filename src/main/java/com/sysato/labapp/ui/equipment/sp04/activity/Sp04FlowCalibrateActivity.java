/*
 * Runs a flow calibration for one pump channel. The user picks a speed and a run time, runs the
 * pump for that long, enters a volume, and submits a coefficient worked out from them. Button
 * labels act as state: the empty and titration buttons check each other's text so that only one of
 * the two runs at a time. MyCountDownTimer counts the run down on the titration button and, when
 * it finishes, unlocks the calibration-finish button through isCanFinish. runSpeed and runTime
 * keep the settings of the last run, so the coefficient uses them even if the settings change
 * later.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04FlowCalibrateContract;
import com.sysato.labapp.model.bean.Sp04PumpModel;
import com.sysato.labapp.presenter.equipment.sp04.Sp04FlowCalibratePresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Sp04FlowCalibrateActivity extends BaseActivity<Sp04FlowCalibratePresenter>implements Sp04FlowCalibrateContract.View{

    @BindView(R.id.rotating_speed_layout)
    LinearLayout ratateSpeedLayout;
    @BindView(R.id.rotating_speed_txt)
    TextView rotateTxt;
    @BindView(R.id.time_txt)
    TextView timeTxt;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.start_titration_btn)
    Button btnStartTitration;
    @BindView(R.id.start_empty_btn)
    Button btnStartEmpty;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.cali_finish_btn)
    Button btnCaliFinish;

    /**
     * Defaults used until the user changes them: speed 60 from the dialog and time 40 seconds from
     * the picker, whose range is 1 to 60.
     */
    double rotateSpeed = 60;
    int time = 40;
    /**
     * Copies of rotateSpeed and time taken when a titration starts. The coefficient divides by
     * them. The dialog rejects 0 and the picker's minimum is 1, so both are nonzero whenever
     * isCanFinish is true.
     */
    double runSpeed;
    int runTime;
    Sp04PumpModel.DetailBeanX.ChannelsBean sp04PumpModel;
    /**
     * Becomes true only when a timed run ends on its own. Starting a new run resets it to false,
     * and stopping a run early leaves it false.
     */
    boolean isCanFinish;

    MyCountDownTimer myCountDownTimer;

    /**
     * Seconds left, shown on the titration button. onTick counts it down and stops at 0.
     */
    int currentTime;

    /**
     * Set in onDestroy so timer callbacks that are still pending skip their view updates.
     */
    boolean isDestory;

    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showCircleProgress(int cancleTime,int totalTime) {
        showProgressDialog(this,cancleTime);
        dismissDelayDialog(totalTime);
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
	
        // Null if the extra is missing. In that case the toolbar title is not set and the empty
        // button does nothing.
        sp04PumpModel = (Sp04PumpModel.DetailBeanX.ChannelsBean) getIntent().getSerializableExtra("sp04_pump_model");
        if (sp04PumpModel!=null){
            initMainToolBar(getString(R.string.velocity_calibration)+"("+sp04PumpModel.getNickname()+")");
        }

        // Numeric keyboard that allows a decimal point but no sign.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                judgedecimal(s);
            }
        });

    }

    /**
     * Trims the text to one decimal place. For "1.23", the dot is at index 1 and 4-1-1 = 2 digits
     * follow it, so the character at index 3 is deleted, leaving "1.2". Each call removes one
     * character, but the deletion runs afterTextChanged again, so a pasted "1.234" is trimmed in
     * two passes.
     */
    private void judgedecimal(Editable s){
        String temp = s.toString();
        if (temp.contains(".")){
            int posDot = temp.indexOf(".");
            if (temp.length() - posDot - 1 > 1){
                s.delete(posDot + 2,posDot + 3);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_sp04_flow_calibrate_activity;
    }

    @OnClick({R.id.rotating_speed_layout,R.id.time_layout,R.id.start_empty_btn,R.id.start_titration_btn,R.id.cali_finish_btn})
    public void Click(View view){
        switch (view.getId()){
            case R.id.rotating_speed_layout:
                // Speed dialog. It rejects empty text, a lone "." and any value that parses to 0.
                // Otherwise it stores the number and shows the text exactly as it was typed.
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext,3);
                rxDialogEditSureCancel.setTitle(getString(R.string.set_rotate_speed_));
                rxDialogEditSureCancel.setContent(getString(R.string.set_rotate_speed_hint));
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogEditSureCancel.dismiss();
                    }
                });
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = rxDialogEditSureCancel.getEditText().getText().toString();
                        if (TextUtils.isEmpty(content) || ".".equals(content)){
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        }else if (Double.parseDouble(content) == 0){
                            ToastUtil.show(getString(R.string.value_is_zero));
                        }else {
                            rotateSpeed = Double.parseDouble(content);
                            rotateTxt.setText(content);
                            rxDialogEditSureCancel.dismiss();
                        }
                    }
                });
                rxDialogEditSureCancel.show();
                break;
            case R.id.time_layout:
                // Picker entries run from "1s" to "60s". Index options1 becomes time options1+1,
                // so the first entry gives 1 second.
                final List<String> mList = new ArrayList<>();
                for (int i = 0;i < 60;i++){
                    mList.add((i+1)+"s");
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                         time = options1+1;
                        timeTxt.setText(time+"");
                    }
                }).setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.sure))
                        .setContentTextSize(20)
                        .setSubCalSize(17)
                        .setOutSideCancelable(true)
                        .setSubmitColor(Color.parseColor("#00aeff"))
                        .setCancelColor(Color.parseColor("#00aeff"))
                        .setTitleBgColor(Color.WHITE)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .build();
                pvOptions.setPicker(mList);
                pvOptions.show();
                break;
            case R.id.start_empty_btn: /*开始，停止排空转速*/
                if (sp04PumpModel!=null){
                    // The label is the state: if it shows stop_empty, emptying is running, so this
                    // stops it (flag 0, 120, 0) and gives both buttons back their active look.
                    if (btnStartEmpty.getText().equals(getString(R.string.stop_empty))){
                        btnStartEmpty.setText(R.string.start_empty);
                        btnStartEmpty.setTextColor(Color.parseColor("#00afff"));
                        btnStartEmpty.setBackgroundResource(R.drawable.bg_btn_empty2_unselect);
                        btnStartTitration.setTextColor(Color.parseColor("#00afff"));
                        btnStartTitration.setBackgroundResource(R.drawable.bg_btn_empty2_unselect);
                        mPresenter.manualRun(sp04PumpModel.getName(),0,120,0);
                    }else if (btnStartTitration.getText().equals(getString(R.string.start_titration)) || btnStartTitration.getText().equals(getString(R.string.titration_finish))){
                        btnStartEmpty.setText(R.string.stop_empty);
                        btnStartEmpty.setTextColor(Color.WHITE);
                        btnStartEmpty.setBackgroundResource(R.drawable.bg_btn_empty);
                        btnStartTitration.setTextColor(Color.parseColor("#b2b2b2"));
                        btnStartTitration.setBackgroundResource(R.drawable.circle_grey_frame);
                        mPresenter.manualRun(sp04PumpModel.getName(),1,120,-1);
                    }

                }
                break;
            case R.id.start_titration_btn:
                // A titration is refused while emptying runs.
                if (btnStartEmpty.getText().equals(getString(R.string.stop_empty))){
                    ToastUtil.show(getString(R.string.stop_empty_));
                }else {
                    // An idle label means start. The pump runs for time*1000 ms at rotateSpeed, so
                    // 40 s gives 40000. Any old timer is cancelled first so that two countdowns
                    // never write to the button.
                    if (btnStartTitration.getText().equals(getString(R.string.start_titration)) || btnStartTitration.getText().equals(getString(R.string.titration_finish))){
                        btnStartTitration.setText(getString(R.string.on_titration)+"("+time+")");
                        btnStartEmpty.setTextColor(Color.parseColor("#b2b2b2"));
                        btnStartEmpty.setBackgroundResource(R.drawable.circle_grey_frame);
                        isCanFinish = false;
                        btnCaliFinish.setTextColor(Color.parseColor("#b2b2b2"));
                        btnCaliFinish.setBackgroundResource(R.drawable.circle_grey_frame);
                        mPresenter.manualRun(sp04PumpModel.getName(),1,rotateSpeed,time * 1000);
                        if (myCountDownTimer!=null){
                            myCountDownTimer.cancel();
                            myCountDownTimer = null;
                        }
                        // Values for the coefficient, captured at start so later edits to speed or
                        // time do not change it.
                        currentTime = time;
                        runSpeed = rotateSpeed;
                        runTime = time;
                        myCountDownTimer = new MyCountDownTimer(time * 1000,1000);
                        myCountDownTimer.start();
                    }else {
                        if (myCountDownTimer!=null){
                            myCountDownTimer.cancel();
                        }
                        btnStartTitration.setText(getString(R.string.start_titration));
                        mPresenter.manualRun(sp04PumpModel.getName(),0,rotateSpeed,0);
                        btnStartEmpty.setTextColor(Color.parseColor("#00afff"));
                        btnStartEmpty.setBackgroundResource(R.drawable.bg_btn_empty2_unselect);
                        btnStartTitration.setTextColor(Color.parseColor("#00afff"));
                        btnStartTitration.setBackgroundResource(R.drawable.bg_btn_empty2_unselect);
                    }
                }
                break;
            case R.id.cali_finish_btn:
                // Does nothing until a timed run has finished.
                if (isCanFinish){
                    String content = editText.getText().toString();
                    if (TextUtils.isEmpty(content) || ".".equals(content)){
                        ToastUtil.show(getString(R.string.please_input_volume_of_water));
                    }else {
                        if (Double.parseDouble(content) == 0){
                            ToastUtil.show(getString(R.string.volume_is_zero));
                        }else {
                            // Coefficient = 60 × volume / runTime / runSpeed. With the defaults of
                            // 40 s and 60 and an entered 12: 60*12 = 720, /40 = 18, /60 = 0.3.
                            double coeff = 60 * Double.parseDouble(content)/runTime /runSpeed;
                            // Sent as one JSON object in text form, for example
                            // {"name":"<name>","coeff":0.3}. coeff is written in Double's default
                            // string form.
                            String chan = "{" + "\"" + "name" + "\"" + ":" + "\"" +sp04PumpModel.getName() + "\"" + "," + "\"coeff\"" + ":" +coeff +"}";
                            mPresenter.setFlowCoefficient(chan);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void backView() {
        finish();
    }

    @Override
    protected void onDestroy() {
        isDestory = true;
        super.onDestroy();
    }

    /**
     * Ticks once per second. It keeps no state of its own and updates the activity's currentTime
     * and buttons.
     */
    class MyCountDownTimer extends CountDownTimer{

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          例如 millisInFuture=10000 表示10秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isDestory){
                if (currentTime>1){
                    currentTime--;
                }else {
                    currentTime = 0;
                }
                btnStartTitration.setText(getString(R.string.on_titration)+"("+currentTime+")");
            }
        }

        @Override
        public void onFinish() {
            if (!isDestory){
                btnStartTitration.setText(getString(R.string.titration_finish));
                btnCaliFinish.setBackgroundResource(R.drawable.bg_btn_empty2_unselect);
                btnCaliFinish.setTextColor(Color.parseColor("#00afff"));
                btnStartEmpty.setTextColor(Color.parseColor("#00afff"));
                btnStartEmpty.setBackgroundResource(R.drawable.bg_btn_empty2_unselect);
                isCanFinish = true;
            }
        }
    }
}
