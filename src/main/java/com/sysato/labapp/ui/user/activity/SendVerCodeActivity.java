/*
 * Runs the phone verification step. It sends an SMS code to the number and country code passed in
 * the intent, counts down before a resend is allowed, and submits the code the user types. SMSSDK
 * reports results to an EventHandler, which passes success events, or the status and detail parsed
 * from a failure, on to a Handler that updates the screen. A successful submit opens
 * RegisterActivity with the phone number and an "IS" flag, true for the register flow and false
 * for forgot password, then finishes. The flags isHave, isCanSendVer, isStop and isCnan are shared
 * by the click handler, the SMS callback, the Handler and the timer to gate repeated work.
 */
package com.sysato.labapp.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.user.SendVerCodeContract;
import com.sysato.labapp.presenter.user.SendVerCodePresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.rxtools.scan.RxDialogSure;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class SendVerCodeActivity extends BaseActivity<SendVerCodePresenter> implements SendVerCodeContract.View {
    @BindView(R.id.send_vercode_hint_txt)
    TextView sendVercodeTxt;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.resend_txt)
    TextView resendTxt;
    @BindView(R.id.resend_time_txt)
    TextView resendTimeTxt;
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.phone_receive_vercode)
    TextView phonereceiveVercodeTxt;
    RxDialogSure rxDialogSure;
    /**
     * Read from the "IS" extra with default 0; a value other than 1 or 2 means a successful submit
     * opens no screen.
     */
    int isToRegister;//标记是注册(1)还是忘记密码(2)
    /**
     * countryCode is kept as passed, e.g. "+86", for display; code is that value without its first
     * character, "86", and is what every SMSSDK call receives.
     */
    String countryCode, phoneNum, code;
    MyCountTimeDowner countTimeDowner;
    EventHandler eventHandler;
    /**
     * isCanSendVer allows a resend. isHave is cleared before each request and set by the first
     * callback after it, so later callbacks are ignored. isStop is set in onDestroy to keep the
     * timer and error dialogs off the views.
     */
    boolean isCanSendVer, isHave, isStop;
    /**
     * Cleared on the first successful submit so the screen change in the Handler happens once even
     * if the success message arrives again.
     */
    boolean isCnan = true;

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
    protected void initEventAndData() {
        // A missing "IS" extra gives 0 and missing string extras give null.
        isToRegister = getIntent().getIntExtra("IS", 0);
        phoneNum = getIntent().getStringExtra("phone");
        countryCode = getIntent().getStringExtra("country_code");//获取国家码
        // substring(1) removes one character, so "+86" becomes "86"; without a plus, code keeps
        // its earlier value.
        if (countryCode.contains("+")) {
            //去掉开头的加号
            code = countryCode.substring(1, countryCode.length());
        }
        initMainToolBar(getString(R.string.sms_verify));

        // The hint reads head text, then country code and number together, then tail text.
        String toastcontent = getResources().getString(R.string.send_phone_ver_head) + countryCode + phoneNum + getString(R.string.have_send_vercode);
        SpannableString spannableString = new SpannableString(toastcontent);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00afff")),
                8, (countryCode + phoneNum).length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sendVercodeTxt.setText(toastcontent);
        Logger.i("要发送的国家码" + code + "--手机号" + phoneNum);
        //发送验证码
        isHave = false;
        // The handler is registered before the request so the send result is not missed; it is
        // unregistered in onDestroy.
        registerSMS();
        // isHave was cleared just above, so the first callback for this request is processed; its
        // result comes back through afterEvent.
        SMSSDK.getVerificationCode(code, phoneNum);

        //计时开启
        if (countTimeDowner == null) {
            // Runs 60000 ms in 1000 ms steps; with 42500 ms left, onTick shows "42s" because the
            // integer division drops the remainder.
            countTimeDowner = new MyCountTimeDowner(60000, 1000);
        }
        countTimeDowner.start();
        // Each onTick sets this back to false, so the resend link only works again once onFinish
        // runs.
        isCanSendVer = true;
    }

    /**
     * Builds the callback that SMSSDK invokes for send, submit and other events; it only logs and
     * posts Messages, leaving all screen work to handler.
     */
    private void registerSMS() {
        //注册短信监听器,
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, final int result, Object data) {
                Logger.i("调试");
                Logger.i("调试;" + event);
                // The first call after a request flips isHave, so any further callback is dropped
                // until the initial send, a resend or a submit clears it again.
                if (!isHave) {
                    isHave = true;
                    if (result == SMSSDK.RESULT_COMPLETE) {
                        // 回调完成
                        if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {

                            // The event constant becomes Message.what, which handleMessage
                            // branches on.
                            handler.sendEmptyMessage(event);
                            //提交验证码成功
                            Logger.i("提交验证码成功");

                        } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                            //验证码已发送
                            handler.sendEmptyMessage(event);
                            //获取验证码成功
                            Logger.i("获取验证码成功");

                        } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
                            //返回支持发送验证码的国家列表
                            Logger.i("返回支持发送验证码的国家列表");
                        } else {
                            Logger.i("返回其他;" + event);
                        }
                    } else {
                        Logger.i("验证失败");
                        // On failure, data is treated as a Throwable whose message is JSON; detail
                        // and status are read with optString and optInt, which give an empty
                        // string and 0 when absent.
                        try {
                            ((Throwable) data).printStackTrace();
                            Throwable throwable = (Throwable) data;
                            JSONObject object = new JSONObject(throwable.getMessage());
                            final String des = object.optString("detail");
                            final int status = object.optInt("status");
                            Logger.i("des:" + des + ",status:" + status);
                            // Only a positive status with a non-empty detail reaches the screen,
                            // with the status in arg1 and the detail in obj. Any exception here,
                            // such as a message that is not JSON, ends handling without notice.
                            if (status > 0 && !TextUtils.isEmpty(des)) {
                                Message msg = new Message();
                                msg.obj = des;
                                msg.arg1 = status;
                                handler.sendMessage(msg);
                            }


                        } catch (Exception e) {
                        }

                    }
                }

            }
        };
        // 注册监听器
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_send_vercode_activity;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        if (countTimeDowner != null) {
            countTimeDowner.cancel();
        }
    }

    @OnClick({R.id.resend_txt, R.id.btn_sure, R.id.phone_receive_vercode})
    public void Click(View v) {
        switch (v.getId()) {
            case R.id.resend_txt:
                // Resend works only after the countdown has finished; it clears isHave so the new
                // send result is processed, and it reuses the existing timer.
                if (isCanSendVer) {
                    //点击可发送验证码，计时结束
                    isHave = false;
                    SMSSDK.getVerificationCode(code, phoneNum);
                    //倒计时也开启
                    isCanSendVer = false;
                    if (countTimeDowner == null) {
                        countTimeDowner = new MyCountTimeDowner(60000, 1000);
                    }
                    countTimeDowner.start();
                }
                break;
            case R.id.btn_sure:
                //倒计时结束
                if (countTimeDowner == null) {
                    countTimeDowner.onFinish();
                }

                //提交验证码，判断输入窗口
                String vercode = editText.getText().toString().trim();
                if (TextUtils.isEmpty(vercode)) {
                    //验证码为空
                    resendTxt.setTextColor(Color.RED);
                    // Resend stays as the countdown left it.
                    resendTxt.setText(getString(R.string.please_input_vercode));
                } else {
                    // Cleared so the submit result is handled; a success arrives as
                    // EVENT_SUBMIT_VERIFICATION_CODE and leads to the screen change in handler.
                    isHave = false;
                    SMSSDK.submitVerificationCode(code, phoneNum, vercode);
                }
                break;
            // Asks for confirmation, showing the number with its country code, before requesting a
            // voice call with the code; cancel only closes the dialog.
            case R.id.phone_receive_vercode:
                //电话接收验证码
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                rxDialogSureCancel.setTitle(getString(R.string.phone_receive_voice_vercode));
                rxDialogSureCancel.setContent(getString(R.string.we_call_you) + countryCode + phoneNum);
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.getSureView().setText(getString(R.string.ok));
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发送语音验证码
                        SMSSDK.getVoiceVerifyCode(code, phoneNum);
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.show();

                break;

        }
    }

    /**
     * Handles the three kinds of message posted by the SMS callback: submit success, send success,
     * and anything else, which is taken as an error carrying its status in arg1 and its detail in
     * obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                //提交验证码成功
                ToastUtil.show(getString(R.string.verify_success));
                //跳转注册/忘记密码页，看isToRegister
                if (isCnan) {
                    isCnan = false;
                    // Both flows open RegisterActivity with the phone number; "IS" is true for
                    // register (1) and false for forgot password (2).
                    if (isToRegister == 1) {
                        // 跳转注册
                        Intent intentToRegister = new Intent(SendVerCodeActivity.this, RegisterActivity.class);
                        intentToRegister.putExtra("phone", "" + phoneNum);
                        intentToRegister.putExtra("IS", true);
                        startActivity(intentToRegister);
                        finish();

                    } else if (isToRegister == 2) {
                        // 忘记密码
                        Intent intentToForgetPwd = new Intent(SendVerCodeActivity.this, RegisterActivity.class);
                        intentToForgetPwd.putExtra("phone", "" + phoneNum);
                        intentToForgetPwd.putExtra("IS", false);
                        startActivity(intentToForgetPwd);
                        finish();

                    }
                    //关闭倒计时
                    if (countTimeDowner != null) {
                        countTimeDowner.cancel();
                    }

                }

            } else if (msg.what == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                //验证码已发送
                ToastUtil.show(getString(R.string.scode_send));
            } else {
                // This local code is the error status and hides the country code field inside this
                // branch.
                int code = msg.arg1;
                final RxDialogSure rxDialogSure = new RxDialogSure(SendVerCodeActivity.this);
                rxDialogSure.setCanceledOnTouchOutside(false);
                switch (code) {
                    // Both of these statuses are treated as a bad phone number: a toast is shown,
                    // then the screen closes.
                    case 603:
                    case 457:
                        //手机号码错误
                        ToastUtil.show(getString(R.string.phone_error));
                        finish();
                        break;
                    // Other errors show the detail text in a dialog that a touch outside does not
                    // close. It is not shown once isStop is set, and its button closes it only
                    // while the activity is alive.
                    default:
                        //其它情况，
                        rxDialogSure.setTitle(getString(R.string.vercode_error));
                        rxDialogSure.setContent(msg.obj.toString());
                        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isStop) {
                                } else {
                                    rxDialogSure.cancel();
                                }
                            }
                        });
                        if (!isStop) {
                            rxDialogSure.show();
                        }

                        break;
                }
            }
        }
    };

    /**
     * Countdown that drives the resend labels through the activity's fields. It checks isStop
     * first because it may still fire after onDestroy, which does not cancel it.
     */
    class MyCountTimeDowner extends CountDownTimer {

        public MyCountTimeDowner(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (isStop) {

            } else {
                resendTimeTxt.setText((millisUntilFinished / 1000) + "s");
                isCanSendVer = false;
            }
        }

        @Override
        public void onFinish() {
            if (isStop) {
            } else {
                //计时结束
                resendTimeTxt.setText("");
                // Restoring the colour also undoes the red set by an empty submit.
                resendTxt.setTextColor(Color.parseColor("#00afff"));
                //标记 ，可以发送验证码了
                isCanSendVer = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set before unregistering so pending timer ticks and queued error messages leave the
        // views alone.
        isStop = true;
        if (eventHandler != null) {
            SMSSDK.unregisterEventHandler(eventHandler);
        }
    }
}
