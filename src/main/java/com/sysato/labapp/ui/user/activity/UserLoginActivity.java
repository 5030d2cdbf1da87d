/*
 * Login screen: it refills the phone field from shared preferences, gives the login button its
 * active look only while both the phone and password fields hold non-blank text, and on a tap
 * validates the input and sends the credentials to the presenter. Two TextWatchers share the
 * isHavePhone and isHavePwd flags, and Click checks them again before logging in. getUserName,
 * getPwd and finishActivity form the UserLoginContract.View side that the presenter works against.
 * Every tap handled by Click first needs a network connection.
 */
package com.sysato.labapp.ui.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.user.UserLoginContract;
import com.sysato.labapp.presenter.user.UserLoginPresenter;
import com.sysato.labapp.rxtools.RxKeyboardTool;
import com.sysato.labapp.ui.mian.activity.ImportantActivity;
import com.sysato.labapp.ui.video.activity.UserAgreementActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

/**
 * 用户登录页面
 */
public class UserLoginActivity extends BaseActivity<UserLoginPresenter> implements UserLoginContract.View {
    //标题栏左侧返回按钮
    @BindView(R.id.backLayout)
    LinearLayout backLayout;
    //密码输入框
    @BindView(R.id.password)
    EditText password;
    //忘记密码按钮
    @BindView(R.id.forgetPassword)
    TextView forgetPassword;
    //登录按钮
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    //注册按钮
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    //版本信息
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.aboutSysato)
    TextView aboutSysato;
    //手机号
    @BindView(R.id.phone)
    EditText phone;
    /**
     * Service-terms link; Click opens UserAgreementActivity for it.
     */
    @BindView(R.id.aquarium_service_terms_txt)
    TextView aquariumtermTxt;
    /**
     * Privacy link; Click opens PrivacyClauseActivity for it.
     */
    @BindView(R.id.privacy_policy_txt)
    TextView privacytermTxt;

    /**
     * Set by the watchers in setEdit. Both start false, so the button shows its inactive look and
     * Click ignores login until each field has been typed into or filled.
     */
    boolean isHavePhone;
    boolean isHavePwd;
    /**
     * The phone text after AppUtils.exChange, set only on a login tap that passes validation. It
     * is null before that. It goes to the presenter with a leading "u", while getUserName returns
     * it without the prefix.
     */
    public String userName;
    /**
     * Starts empty, so getPwd returns "" rather than null before the first login attempt.
     */
    public String userPassword = "";

    /**
     * Login calls this as showCircleProgress(14, 1500): the type goes to showProgressDialog and
     * the time goes to dismissDelayDialog.
     */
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
        version.setText(getString(R.string.txt_version) + AppUtils.getVersionName(this));

        // The watchers must be attached before the saved phone is written below, so that setText
        // fires afterTextChanged and sets isHavePhone to true for the restored number.
        setEdit();

        //检查用户是否登录过
        String LastuserName = SharedPreferencesUtil.getUserId(this, "lastUserName");
        if (!TextUtils.isEmpty(LastuserName)) {
            // Drops the first character of the stored value, so "x123" shows as "123". If what
            // remains is the literal text "null", the field is cleared and the hint is shown
            // instead.
            String name = LastuserName.substring(1, LastuserName.length());
            if (name.equals("null")) {
                phone.setText("");
                phone.setHint(getString(R.string.enter_username));
            } else {
                //已登录过显示上次用户的智能手机号
                phone.setText("" + name);
            }
        }
        //edittext自动获取焦点，同时弹出软键盘
        RxKeyboardTool.showSoftInput(this, phone);

    }


    /**
     * Each watcher recomputes only its own flag from the trimmed text, so input made only of
     * spaces counts as empty. It then restyles btnLogin from both flags. The button stays
     * clickable in either style.
     */
    private void setEdit() {
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    isHavePhone = false;
                } else {
                    isHavePhone = true;
                }
                if (isHavePhone && isHavePwd) {
                    btnLogin.setBackgroundResource(R.drawable.bg_btn_login_click);
                    btnLogin.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    btnLogin.setBackgroundResource(R.drawable.bg_btn_login_unclick);
                    btnLogin.setTextColor(Color.parseColor("#c9e9e8"));
                }
            }
        });

        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(password.getText().toString().trim())) {
                    isHavePwd = false;
                } else {
                    isHavePwd = true;
                }
                // Same styling rule as the phone watcher: white text on the click drawable only
                // when both flags are true, otherwise the muted colour on the unclick drawable.
                if (isHavePhone && isHavePwd) {
                    btnLogin.setBackgroundResource(R.drawable.bg_btn_login_click);
                    btnLogin.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    btnLogin.setBackgroundResource(R.drawable.bg_btn_login_unclick);
                    btnLogin.setTextColor(Color.parseColor("#c9e9e8"));
                }
                if (s.toString().isEmpty()) {
                }
            }
        });

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_user_login;
    }

    /**
     * Every listed view reaches this method through the view binding. The network check comes
     * first, so while offline even back and the terms links only show the disconnected toast.
     */
    @OnClick({R.id.backLayout, R.id.btnLogin, R.id.forgetPassword, R.id.btnRegister, R.id.aquarium_service_terms_txt
            , R.id.privacy_policy_txt})
    public void Click(View view) {
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return;
        }
        switch (view.getId()) {
            case R.id.backLayout:
                onBackPressed();
                break;
            //登录
            case R.id.btnLogin:
                // The flags are checked again here because the button still accepts taps in its
                // inactive look.
                if (isHavePhone && isHavePwd) {
                    if (verifyLogin()) {
                        // These stored values are what getUserName and getPwd return later. The
                        // progress dialog is shown after the request has been handed to the
                        // presenter.
                        userName = AppUtils.exChange(phone.getText().toString());
                        userPassword = password.getText().toString();
                        Logger.i("userName:" + phone.getText().toString());
                        mPresenter.login("u" + userName, userPassword);
                        showCircleProgress(14, 1500);
                    }
                }
                break;
            //忘记密码
            case R.id.forgetPassword:
                Intent intentVerCodeForgetPwd = new Intent(this, InputPhoneActivity.class);
                // Forgot-password and register both open InputPhoneActivity and differ only in the
                // IS extra: 2 here, 1 for registration.
                intentVerCodeForgetPwd.putExtra("IS", 2);
                startActivity(intentVerCodeForgetPwd);
                break;
            //注册
            case R.id.btnRegister:
                Intent intentVerCodeRegister = new Intent(this, InputPhoneActivity.class);
                intentVerCodeRegister.putExtra("IS", 1);
                startActivity(intentVerCodeRegister);
                break;
            case R.id.aquarium_service_terms_txt:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.privacy_policy_txt:
                startActivity(new Intent(this, PrivacyClauseActivity.class));
                break;
            default:
                break;
        }
    }

    //验证登录信息
    private boolean verifyLogin() {
        // Runs four checks in order and stops at the first failure, so only one message is shown.
        // The order is: phone containing Chinese characters, phone failing
        // AppUtils.AuthenticateUserName, then the same two checks on the password. It returns true
        // only when all four pass.
        boolean isValid = false;
        if (AppUtils.isContainChinese(phone.getText().toString())) {
            showMsg(getString(R.string.user_name_can_not_contain_chinese));
        } else if (!AppUtils.AuthenticateUserName(phone.getText().toString())) {
            showMsg(getString(R.string.user_name_is_not_meet_specifications));
        } else if (AppUtils.isContainChinese(password.getText().toString())) {
            showMsg(getString(R.string.pwd_can_not_contain_chinese));
        } else if (!AppUtils.AuthenticateUserName(password.getText().toString())) {
            showMsg(getString(R.string.pwd_is_not_meet_specifications));
        } else {
            isValid = true;
        }
        return isValid;
    }

    //结束本页面，跳转至重要通知页面
    @Override
    public void finishActivity() {
        // finish() only requests that the activity close, so the flag write and startActivity
        // below still run from this activity. is_first is set to true before ImportantActivity
        // opens.
        finish();
        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_first", true);
        startActivity(new Intent(UserLoginActivity.this, ImportantActivity.class));
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public String getPwd() {
        return userPassword;
    }


    /**
     * Listeners for link text: this one opens the user agreement and the next one opens the
     * privacy clause, the same targets as the two term cases in Click.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(UserLoginActivity.this, UserAgreementActivity.class));
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(UserLoginActivity.this, PrivacyClauseActivity.class));
        }
    };

    /**
     * 用于点击文字链接的点击事件
     */
    class Clickable extends ClickableSpan {
        /**
         * Listener that this span forwards its clicks to. The span draws its text in R.color.blue
         * without an underline.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        //重写该方法用于去除链接下的下划线,如果不需要去掉下划线，则不需要设置ds.setUnderlineText(false);
        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link styling first, so the underline and colour set after
            // it take effect.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.blue));
        }
    }

}
