/*
 * Serves one screen for two flows, chosen by the boolean "IS" intent extra: registering a new user
 * or setting a new password. Setup relabels and hides views for the mode, reads the "phone" extra,
 * and wires the text watchers and the button. On click the inputs are checked in a fixed order,
 * the name is lowercased, and the presenter's register or resetPwd is called; reset also sends a
 * digest from getMd5. The presenter answers through the View callbacks, where resetPwdSuccess
 * swaps in a success panel that leads back to login.
 */
package com.sysato.labapp.ui.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.user.RegisterContract;
import com.sysato.labapp.presenter.user.RegisterPresenter;
import com.sysato.labapp.rxtools.scan.RxDialogSure;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;

/**
 * @describe: 注册页
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.user_name_txt)
    TextView usernameTxt;
    @BindView(R.id.user_name_edit)
    EditText usernameEdit;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.pwd_txt)
    TextView pwdTxt;
    @BindView(R.id.sure_pwd_edit)
    EditText surepwdEdit;
    /**
     * Inline error line. Some failed checks write here and others go to a toast, and every text
     * watcher clears it on each edit.
     */
    @BindView(R.id.register_error_hint_txt)
    TextView registerErrorTxt;
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    @BindView(R.id.username_layout)
    LinearLayout username_layout;
    @BindView(R.id.view_line)
    View viewline;

    /**
     * True for registration, and false for password reset, also when the "IS" extra is absent. It
     * decides both the labels and which presenter call is made.
     */
    boolean isRegister;
    String username, pwd, surepwd;
    /**
     * Taken from the "phone" intent extra and passed to both presenter calls. It is null when the
     * extra is missing.
     */
    String phoneNum;
    @BindView(R.id.old_page_layout)
    LinearLayout oldpageLayout;
    /**
     * Hidden until resetPwdSuccess shows it in place of oldpageLayout.
     */
    @BindView(R.id.reset_success_layout)
    LinearLayout resetLayout;
    @BindView(R.id.btn_back_login)
    TextView backLoginTxt;
    @BindView(R.id.username_txt)
    TextView backusernameTxt;

    /**
     * Shows the progress dialog and at once schedules its dismissal after showTime, so the dialog
     * closes even if dismissProgress is never called.
     */
    @Override
    public void showCircleProgress(int msgId, int showTime) {
        showProgressDialog(this, msgId);
        dismissDelayDialog(showTime);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    String oriusername;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        isRegister = getIntent().getBooleanExtra("IS", false);
        if (isRegister) {
            usernameTxt.setText(getString(R.string.enter_username));
            initMainToolBar(getString(R.string.new_user_register));
            btnRegister.setText(getString(R.string.register));
        } else {
            usernameTxt.setText(getString(R.string.original_username));
            username_layout.setVisibility(View.GONE);
            pwdTxt.setText(getString(R.string.new_pwd));
            viewline.setVisibility(View.GONE);
            initMainToolBar(getString(R.string.set_new_pwd));
            btnRegister.setText(getString(R.string.reset_pwd));
        }
        oriusername = SharedPreferencesUtil.getString(MyApplication.getInstance(), "userName", "");
        phoneNum = getIntent().getStringExtra("phone");
        // All three watchers do the same thing: any edit clears the inline error so an old message
        // does not stay.
        usernameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                registerErrorTxt.setText("");
            }
        });

        pwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                registerErrorTxt.setText("");
            }
        });

        surepwdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                registerErrorTxt.setText("");
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network the click is ignored and no message is shown.
                if (!SystemUtil.isNetworkConnected())
                    return;
                username = usernameEdit.getText().toString().trim();
                pwd = pwdEdit.getText().toString().trim();
                surepwd = surepwdEdit.getText().toString().trim();

                // This runs before the empty check, but an empty password does not match [0-9]+,
                // so the empty case is still caught by its own check below.
                boolean isAllNum = pwd.matches("[0-9]+");
                if (isRegister) {
                    if (TextUtils.isEmpty(username)) {
                        registerErrorTxt.setText(getString(R.string.please_input_user_name));
                        return;
                    }
                }
                // Runs in both modes, unlike the empty and format checks on the name, which run
                // only when registering.
                if (AppUtils.isContainChinese(username)) {
                    registerErrorTxt.setText(getString(R.string.user_name_can_not_contain_chinese));
                    return;
                }
                if (isRegister) {
                    if (!AppUtils.AuthenticateUserName(username)) {
                        showMsg(getString(R.string.user_name_is_not_meet_specifications));
                        return;
                    }
                    // Length is checked on the trimmed text: "abc12" (5 chars) fails and "abc123"
                    // passes. The later lowercasing does not change the length.
                    if ((username.length() < 6 || username.length() > 18)) {
                        showMsg(getString(R.string.user_name_is_not_meet_length));
                        return;
                    }
                }
                if (TextUtils.isEmpty(pwd)) {
                    registerErrorTxt.setText(getString(R.string.please_input_pwd));
                    return;
                }
                if (AppUtils.isContainChinese(pwd)) {
                    showMsg(getString(R.string.pwd_can_not_contain_chinese));
                    return;
                }
                // Order matters: "1234567" is rejected here as all digits, although the 7 to 16
                // length rule below would accept it.
                if (isAllNum) {
                    registerErrorTxt.setText(getString(R.string.pwd_is_all_num));
                    return;
                }
                if (!AppUtils.AuthenticateUserName(pwd)) {
                    showMsg(getString(R.string.pwd_is_not_meet_specifications));
                    return;
                }
                if (pwd.length() < 7 || pwd.length() > 16) {
                    showMsg(getString(R.string.pwd_is_not_meet_length));
                    return;
                }
                if (TextUtils.isEmpty(surepwd)) {
                    registerErrorTxt.setText(getString(R.string.not_sure_pwd));
                    return;
                }
                // The name is lowercased only after every check passes, so both presenter calls
                // get the lowercased form, e.g. "AbC123" becomes "abc123".
                username = exChange(username);
                // A mismatch only opens a dialog, and nothing is sent to the presenter.
                if (!pwd.equals(surepwd)) {
                    RxDialogSure rxDialog = new RxDialogSure(mContext);
                    rxDialog.setTitle(getString(R.string.pwd_error));
                    rxDialog.setContent(getString(R.string.two_pwd_is_not_same_hint));
                    rxDialog.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialog.dismiss();
                        }
                    });
                    rxDialog.show();
                } else {
                    // Registration sends the name with a leading "u", so "abc123" goes as
                    // "uabc123". Reset sends the bare name plus the digest.
                    if (isRegister)
                        mPresenter.register(RegisterActivity.this, "u" + "" + username, pwd, phoneNum);
                    else {
                        String md5value = getMd5(username, pwd, phoneNum);
                        mPresenter.resetPwd(username, pwd, phoneNum, md5value);
                    }
                }
            }
        });
    }

    /**
     * Builds a digest from name, password and phone. Each char of the joined text becomes one
     * byte, its code times 17 mod 256; the key bytes are then merged in through
     * AppUtils.byteMerger and the result is passed to AppUtils.Md5. For 'a' (97): 97 * 17 = 1649,
     * and 1649 % 256 = 113. A null uphone joins as the text "null".
     */
    public String getMd5(String uname, String password, String uphone) {
        // The key is read from SharedPreferences under "privKey". When that is empty, a fixed
        // default is used instead.
        String privkey = SharedPreferencesUtil.getString(RegisterActivity.this, "privKey", "");
        if (privkey.equals(""))
            privkey = "PRIVATE_KEY_PLACEHOLDER";
        String mStr = uname + password + uphone;
        byte[] md = new byte[mStr.length()];
        int i = 0;
        for (; i < mStr.length(); i++) {
            md[i] = (byte) (mStr.charAt(i) * 17 % 256);
        }

        String s = null;
        if (privkey.length() > 0) {
            byte[] key = new byte[privkey.length()];
            int j = 0;
            for (; j < privkey.length(); j++) {
                // The cast keeps only the low 8 bits of each key char.
                key[j] = (byte) privkey.charAt(j);
            }
            byte[] value = AppUtils.byteMerger(md, key);
            s = AppUtils.Md5(value);
        }
        return s;
    }

    /**
     * Lowercases only upper-case letters and copies every other char as it is. Null gives an empty
     * string, and "Ab-C1" gives "ab-c1".
     */
    public static String exChange(String str) {
        StringBuffer sb = new StringBuffer();
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if (Character.isUpperCase(c)) {
                    sb.append(Character.toLowerCase(c));
                } else {
                    sb.append(c);
                }
            }
        }
        return sb.toString();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_register_activity;
    }


    @Override
    public void backUserLoginAct() {
        startActivity(new Intent(this, UserLoginActivity.class));
    }

    /**
     * Replaces the form with the success panel showing the given name. The panel's back button
     * first finishes the activities through MyApplication.finishAll, then opens the login screen.
     */
    @Override
    public void resetPwdSuccess(String username) {
        backusernameTxt.setText(username);
        oldpageLayout.setVisibility(View.GONE);
        resetLayout.setVisibility(View.VISIBLE);
        backLoginTxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MyApplication.finishAll();
                backUserLoginAct();
            }
        });
    }
}
