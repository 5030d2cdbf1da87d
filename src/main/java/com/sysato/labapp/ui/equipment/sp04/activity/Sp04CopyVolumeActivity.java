/*
 * Drives one pump channel by hand: it reads the channel from the launching intent, shows its
 * rotation speed and flow rate, lets the user edit either, starts and stops a run that counts an
 * estimated volume each second, and toggles emptying. Button labels double as state: a start label
 * of stop means a run is active, an empty label of stop_empty means emptying, and each blocks the
 * other actions. Speed mode 1 stores speed as a flow rate and other modes store it as a rotation
 * speed, with coeff converting between them. Every pump command goes through the presenter's
 * manualEmpty, and back returns the edited settings to the caller.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04CopyVolumeContract;
import com.sysato.labapp.model.bean.Sp04PumpModel;
import com.sysato.labapp.presenter.equipment.sp04.Sp04CopyVolumePresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

import java.text.DecimalFormat;

/**
 * Implements the contract's View so the presenter can show or dismiss progress and post messages;
 * mPresenter is filled in initInject through the activity component.
 */
public class Sp04CopyVolumeActivity extends BaseActivity<Sp04CopyVolumePresenter> implements Sp04CopyVolumeContract.View{

    @BindView(R.id.volume_donutprogress)
    DonutProgress donutProgress;

    @BindView(R.id.btn_volume_start)
    Button btnStart;

    @BindView(R.id.view_line1)
    View view1;

    @BindView(R.id.view_line2)
    View view2;

    @BindView(R.id.btn_empty)
    Button btnEmpty;

    @BindView(R.id.img_and)
    ImageView imgAnd;

    @BindView(R.id.manual_rotating_speed_img)
    ImageView rotateImng;
    @BindView(R.id.rotate_name_txt)
    TextView rotateNameTxt;
    @BindView(R.id.manual_rotating_speed_value)
    TextView rotateSpeedTxt;
    @BindView(R.id.rotate_speed_layout)
    LinearLayout rotateSpeedLayout;
    @BindView(R.id.velocity_layout)
    LinearLayout velocityLayout;
    @BindView(R.id.manual_velocity_img)
    ImageView velocityImg;
    @BindView(R.id.velocity_name_txt)
    TextView velocityNameTxt;
    @BindView(R.id.manual_velocity_value)
    TextView velocityTxt;
    @BindView(R.id.volume_layout)
    LinearLayout volumeLayout;
    @BindView(R.id.volume_txt)
    TextView volumeTxt;

    /**
     * Channel read from the intent in initEventAndData; the speed dialogs change it in place, and
     * onBackPressedSupport reports its values. If the extra is missing it stays null and
     * initEventAndData sets up nothing.
     */
    Sp04PumpModel.DetailBeanX.ChannelsBean sp04Model;
    /**
     * Formats to one decimal place, so 5 shows as "5.0" and 12.34 as "12.3"; every displayed
     * speed, flow and volume uses it.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Running total added to by runnable2; it is reset to 0 on each start.
     */
    double volume = 0;
    Handler handler2 = new Handler();
    /**
     * Set in onDestroy so a tick that still runs afterwards returns at once.
     */
    boolean isDestory;
    /**
     * Volume counter: each tick adds one second's share of the flow, which is speed / 60 in mode 1
     * and speed * coeff / 60 otherwise. For example, mode 2 with speed 30 and coeff 0.5 adds 30 *
     * 0.5 / 60 = 0.25 per tick, so four ticks show "1.0".
     */
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            if(isDestory){
                return;
            }
            if(isNeedAdd){
                double flow  = 0;
                if(sp04Model.getVolMode().getSpeedMode() == 1){
                    flow = sp04Model.getVolMode().getSpeed()/60;
                }else{
                    flow = sp04Model.getVolMode().getSpeed() * sp04Model.getCoeff()/60;
                }

                volume += flow;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the new total, formatted to one decimal.
                        volumeTxt.setText(decimalFormat.format(volume));
                    }
                });
                // Reschedules only from inside the isNeedAdd branch, so clearing the flag ends the
                // loop at the next tick without adding to the volume.
                handler2.postDelayed(this,1000);
            }
        }
    };

    @Override
    protected void initInject() {
        // The component hands the activity to the members injector, which supplies mPresenter.
        getActivityComponent().inject(this);
    }

    @Override
    public void showCircleProgress(int type,int time) {
        // Shows the progress dialog of the given type and asks for it to be dismissed after time.
        showProgressDialog(this,type);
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
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.copy_volume));
        // Channel passed by the caller under "sp04_pump_model"; everything below needs it.
        sp04Model = (Sp04PumpModel.DetailBeanX.ChannelsBean) getIntent().getSerializableExtra(
                "sp04_pump_model");
        if(sp04Model != null){
            // In mode 1 the stored speed is the flow, so rotation = speed / coeff; otherwise it is
            // the rotation and flow = speed * coeff. With coeff 2 and mode 1 speed 10, rotation
            // shows "5.0" and flow "10.0".
            if(sp04Model.getVolMode().getSpeedMode() == 1) {
                rotateSpeedTxt.setText(""+decimalFormat.format(sp04Model.getVolMode().getSpeed() / sp04Model.getCoeff()));
                velocityTxt.setText(""+decimalFormat.format(sp04Model.getVolMode().getSpeed()));
            }else{
                rotateSpeedTxt.setText(""+decimalFormat.format(sp04Model.getVolMode().getSpeed()));
                velocityTxt.setText(""+decimalFormat.format(sp04Model.getVolMode().getSpeed() * sp04Model.getCoeff()));
            }

            // Starts rotate_anim on the progress ring only once the channel is present.
            Animation animation = AnimationUtils.loadAnimation(this,R.anim.rotate_anim);
            donutProgress.setAnimation(animation);
            donutProgress.startAnimation(animation);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_sp04_copy_volume_activity;
    }

    /**
     * Single handler for the five clickable views; decisions rest on the current button labels
     * rather than on separate flags.
     */
    @OnClick({R.id.btn_empty,R.id.rotate_speed_layout,R.id.velocity_layout,R.id.btn_volume_start,R.id.volume_layout})
    public void Click(View view){
        switch (view.getId()){
            case R.id.btn_empty:
                // Emptying cannot be toggled while a run is active.
                if(btnStart.getText().toString().equals(getString(R.string.stop))){
                    return;
                }

                // An empty label means idle: it sends manualEmpty with on flag 1 and the fixed
                // third argument 120, relabels the button stop_empty, and swaps the speed controls
                // and start button to their _disabled images and lighter colors.
                if(btnEmpty.getText().toString().equals(getString(R.string.empty))){
                    //Empty
                    mPresenter.manualEmpty(sp04Model.getName(),1,120, -1);
                    btnEmpty.setText(getString(R.string.stop_empty));
                    btnEmpty.setTextColor(Color.WHITE);
                    btnEmpty.setBackgroundResource(R.drawable.bg_btn_comon_selected2);
                    donutProgress.setUnfinishedStrokeColor(Color.TRANSPARENT);
                    btnStart.setBackgroundResource(R.mipmap.circle_btn_disabled);
                    view1.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    view2.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    rotateImng.setBackgroundResource(R.mipmap.rotating_speed_disabled);
                    rotateNameTxt.setTextColor(Color.parseColor("#dddddd"));
                    rotateSpeedTxt.setTextColor(Color.parseColor("#c1c1c1"));
                    imgAnd.setBackgroundResource(R.mipmap.about_speed_flow_rate_manual_disabled);
                    velocityImg.setBackgroundResource(R.mipmap.velocity_disabled);
                    velocityNameTxt.setTextColor(Color.parseColor("#dddddd"));
                    velocityTxt.setTextColor(Color.parseColor("#c1c1c1"));
                }else{
                    // Stopping the emptying restores the normal images, colors and label, then
                    // sends manualEmpty with on flag 0 and the same 120.
                    btnEmpty.setText(getString(R.string.empty));
                    donutProgress.setUnfinishedStrokeColor(Color.parseColor("#6600afff"));
                    btnStart.setBackgroundResource(R.mipmap.circle_btn);
                    btnEmpty.setTextColor(Color.parseColor("#00afff"));
                    btnEmpty.setBackgroundResource(R.drawable.bg_btn_empty2_unselect);
                    view1.setBackgroundColor(Color.parseColor("#19000000"));
                    view2.setBackgroundColor(Color.parseColor("#19000000"));
                    rotateImng.setBackgroundResource(R.mipmap.rotating_speed);
                    rotateNameTxt.setTextColor(Color.parseColor("#333333"));
                    rotateSpeedTxt.setTextColor(Color.parseColor("#888888"));
                    imgAnd.setBackgroundResource(R.mipmap.about_speed_flow_rate_manual);
                    velocityImg.setBackgroundResource(R.mipmap.velocity);
                    velocityNameTxt.setTextColor(Color.parseColor("#333333"));
                    velocityTxt.setTextColor(Color.parseColor("#888888"));
                    //stop
                    mPresenter.manualEmpty(sp04Model.getName(),0,120, 0);

                }

                break;

            case R.id.rotate_speed_layout:
                // Rotation speed cannot be edited while emptying or while a run is active.
                if(btnEmpty.getText().toString().equals(getString(R.string.stop_empty))){
                    return;
                }
                if(btnStart.getText().toString().equals(getString(R.string.stop))){
                    return;
                }
                final RxDialogEditSureCancel rxDialogEditSureCance1;
                rxDialogEditSureCance1 = new RxDialogEditSureCancel(mContext,3);
                rxDialogEditSureCance1.setTitle(getString(R.string.set_rotate_speed_));
                rxDialogEditSureCance1.setContent(getString(R.string.set_sesnormode_rotate_speed_hint));
                rxDialogEditSureCance1.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogEditSureCance1.dismiss();
                    }
                });
                rxDialogEditSureCance1.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = rxDialogEditSureCance1.getEditText().getText().toString();
                        // Empty input only shows a toast and leaves the dialog open so the user
                        // can retry.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else {
                            // Non-numeric input is rejected with a toast, and so is a value of
                            // exactly zero.
                            if(!AppUtils.isNumber(content)){
                                ToastUtil.show(getString(R.string.input_content_is_null));
                            }else if(Double.parseDouble(content) == 0){
                                ToastUtil.show(getString(R.string.value_is_zero));
                            }else{
                                // A valid rotation is shown as is and flow is rotation * coeff,
                                // e.g. 40 with coeff 0.25 shows "40.0" and "10.0"; mode 2 then
                                // stores the rotation as speed and runSpeed.
                                rotateSpeedTxt.setText(decimalFormat.format(Double.parseDouble(content)));
                                velocityTxt.setText(decimalFormat.format(Double.parseDouble(content) * sp04Model.getCoeff()));
                                sp04Model.getVolMode().setSpeedMode(2);
                                sp04Model.getVolMode().setSpeed(Double.parseDouble(content));
                                sp04Model.setRunSpeed(Double.parseDouble(content));
                                // Builds JSON text of the volume settings in the order runVol,
                                // stopTime, cycles, speedMode, speed.
                                String newModel = "{\"runVol\":"+sp04Model.getVolMode().getRunVol()
                                        +",\"stopTime\":"+sp04Model.getVolMode().getStopTime() +",\"cycles\":"
                                        +""+sp04Model.getVolMode().getCycles()+",\"speedMode\":"+sp04Model.getVolMode().getSpeedMode()+",\"speed\":"+sp04Model.getVolMode().getSpeed()+"}";
                                // The dialog closes only after a valid value has been applied.
                                rxDialogEditSureCance1.dismiss();
                            }

                        }
                    }
                });
                rxDialogEditSureCance1.show();
                break;

            case R.id.velocity_layout:
                // Flow rate cannot be edited while emptying or while a run is active.
                if(btnEmpty.getText().toString().equals(getString(R.string.stop_empty))){
                    return;
                }
                if(btnStart.getText().toString().equals(getString(R.string.stop))){
                    return;
                }
                final RxDialogEditSureCancel rxDialogEditSureCance2;
                rxDialogEditSureCance2 = new RxDialogEditSureCancel(mContext,2);
                rxDialogEditSureCance2.setTitle(getString(R.string.set_flow_rate_));
                rxDialogEditSureCance2.setContent(getString(R.string.set_flow_rate_hint));
                rxDialogEditSureCance2.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogEditSureCance2.dismiss();
                    }
                });
                rxDialogEditSureCance2.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = rxDialogEditSureCance2.getEditText().getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else {
                            if(Double.parseDouble(content) == 0){
                                ToastUtil.show(getString(R.string.value_is_zero));
                            }else{
                                // Entering a flow rate switches to mode 1 and stores the flow as
                                // speed, while runSpeed gets the matching rotation, flow / coeff.
                                sp04Model.getVolMode().setSpeedMode(1);
                                sp04Model.getVolMode().setSpeed(Double.parseDouble(content));
                                sp04Model.setRunSpeed(Double.parseDouble(content) / sp04Model.getCoeff());
                                // With flow 10 and coeff 2 the view shows flow "10.0" and rotation
                                // "5.0".
                                velocityTxt.setText(decimalFormat.format(Double.parseDouble(content)));
                                rotateSpeedTxt.setText(decimalFormat.format(Double.parseDouble(content)/ sp04Model.getCoeff()));
                                String newModel = "{\"runVol\":"+sp04Model.getVolMode().getRunVol()
                                        +",\"stopTime\":"+sp04Model.getVolMode().getStopTime() +",\"cycles\":"
                                        +""+sp04Model.getVolMode().getCycles()+",\"speedMode\":"+sp04Model.getVolMode().getSpeedMode()+",\"speed\":"+sp04Model.getVolMode().getSpeed()+"}";
                                rxDialogEditSureCance2.dismiss();
                            }
                        }
                    }
                });
                rxDialogEditSureCance2.show();
                break;

            case R.id.btn_volume_start:
                // A run cannot start while emptying.
                if(btnEmpty.getText().toString().equals(getString(R.string.stop_empty))){
                    return;
                }
                // A start label means idle, so this branch begins a run; the else branch stops
                // one.
                if(btnStart.getText().equals(getString(R.string.start))){
                    btnEmpty.setTextColor(Color.parseColor("#b2e7ff"));
                    btnEmpty.setBackgroundResource(R.drawable.bg_btn_translucent_selected2);
                    view1.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    view2.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    rotateImng.setBackgroundResource(R.mipmap.rotating_speed_disabled);
                    rotateNameTxt.setTextColor(Color.parseColor("#dddddd"));
                    rotateSpeedTxt.setTextColor(Color.parseColor("#c1c1c1"));
                    imgAnd.setBackgroundResource(R.mipmap.about_speed_flow_rate_manual_disabled);
                    velocityImg.setBackgroundResource(R.mipmap.velocity_disabled);
                    velocityNameTxt.setTextColor(Color.parseColor("#dddddd"));
                    velocityTxt.setTextColor(Color.parseColor("#c1c1c1"));

                    // Sets the ring to a fixed 14 and relabels the button stop, which blocks the
                    // other actions until the run is stopped.
                    donutProgress.setProgress(14);
                    btnStart.setText(getString(R.string.stop));
                    // The rotation speed is taken from the stored speed settings, the same value
                    // the displayed text is formatted from.
                    mPresenter.manualEmpty(sp04Model.getName(),1,rotateSpeed(), -1);
                    // Volume restarts from zero for each run.
                    volume = 0;
                    volumeTxt.setText("0");
                    isNeedAdd = true;
                    // Removing any queued tick first keeps a second loop from starting; the first
                    // tick comes after 980 ms and later ones every 1000 ms.
                    handler2.removeCallbacks(runnable2);
                    handler2.postDelayed(runnable2,980);
                }else{
                    // Clearing the flag first means the queued tick finds it false and stops the
                    // counter.
                    isNeedAdd = false;
                    mPresenter.manualEmpty(sp04Model.getName(),0,rotateSpeed(), 0);
                    btnEmpty.setTextColor(Color.parseColor("#00afff"));
                    btnEmpty.setBackgroundResource(R.drawable.bg_btn_empty2_unselect);
                    view1.setBackgroundColor(Color.parseColor("#19000000"));
                    view2.setBackgroundColor(Color.parseColor("#19000000"));
                    rotateImng.setBackgroundResource(R.mipmap.rotating_speed);
                    rotateNameTxt.setTextColor(Color.parseColor("#333333"));
                    rotateSpeedTxt.setTextColor(Color.parseColor("#888888"));
                    imgAnd.setBackgroundResource(R.mipmap.about_speed_flow_rate_manual);
                    velocityImg.setBackgroundResource(R.mipmap.velocity);
                    velocityNameTxt.setTextColor(Color.parseColor("#333333"));
                    velocityTxt.setTextColor(Color.parseColor("#888888"));
                    btnStart.setText(getString(R.string.start));
                    // Resets the ring and the shown volume; the volume field itself is cleared on
                    // the next start.
                    donutProgress.setProgress(0);
                    volumeTxt.setText("0");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        isDestory = true;
        // Drops the pending tick; isDestory covers a tick that runs anyway.
        handler2.removeCallbacks(runnable2);
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // A result is set only when the channel and its volume mode exist; the caller receives
        // runSpeed as rotate_value plus speed_mode and speed.
        if(sp04Model != null && sp04Model.getVolMode() != null){
            Intent intent = new Intent();
            intent.putExtra("rotate_value",sp04Model.getRunSpeed());
            intent.putExtra("speed_mode",sp04Model.getVolMode().getSpeedMode());
            intent.putExtra("speed",sp04Model.getVolMode().getSpeed());
            setResult(RESULT_OK,intent);
        }
        super.onBackPressedSupport();
    }

    /**
     * Current rotation from the stored settings: speed / coeff in mode 1, else speed itself, e.g.
     * mode 1 speed 12 with coeff 3 gives 4.
     */
    private double rotateSpeed() {
        if (sp04Model.getVolMode().getSpeedMode() == 1) {
            return sp04Model.getVolMode().getSpeed() / sp04Model.getCoeff();
        }
        return sp04Model.getVolMode().getSpeed();
    }

    /**
     * Set true on start and false on stop; runnable2 reads it on each tick to decide whether to
     * add and reschedule.
     */
    boolean isNeedAdd;
}
