/*
 * Settings screen that shows cache size and app version, keeps two toggles in shared preferences,
 * and offers cache clearing, a push test and logout. The presenter is filled by initInject through
 * the activity component and is used for uploadLog, pushTest and logout. initEventAndData reads
 * both toggle flags from preferences before initView, which sets the toggle states and only then
 * attaches listeners. Every click bound in onClick first passes a network check, so without a
 * connection even clearing the cache is refused. The logout path writes login flags, clears the
 * application's list, finishes activities and opens the login screen.
 */
package com.sysato.labapp.ui.set.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.set.SetContract;
import com.sysato.labapp.presenter.set.SetPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.user.activity.UserLoginActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.DataCleanManager;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.util.ysf.YSFPreferences;
import com.qiyukf.unicorn.api.Unicorn;

import java.io.File;

public class SetActivity extends BaseActivity<SetPresenter> implements SetContract.View {

    @BindView(R.id.improvement_program_switchstate)
    ToggleButton improveProgramBtn;
    @BindView(R.id.mobile_traffic_switch)
    ToggleButton mobiletrafficTgb;
    @BindView(R.id.changePasswordLayout)
    LinearLayout changePasswordLayout;
    @BindView(R.id.clear_data_layout)
    LinearLayout clearDataLayout;

    @BindView(R.id.upload_data_layout)
    LinearLayout uploadDataLayout;
    @BindView(R.id.push_test_layout)
    LinearLayout pushTestLayout;

    @BindView(R.id.txt_version)
    TextView versionTxt;
    @BindView(R.id.switch_user_txt)
    TextView btnLogout;
    @BindView(R.id.cache_txt)
    TextView cacheTxt;
    /**
     * Read once from the "improveProgram" preference in initEventAndData; later toggles write the
     * preference but do not update this field.
     */
    boolean isImproveProgram;
    /**
     * Read once from the "is_mobile_traffic" preference, false when absent.
     */
    boolean istraffic;
    AlertDialog alertDialog;

    /**
     * Part of SetContract.View: shows the progress dialog of the given type, then schedules its
     * dismissal after the given time.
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
        // Must run before any use of mPresenter; SetActivity_MembersInjector supplies the
        // presenter instance.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        isImproveProgram = SharedPreferencesUtil.getBoolean(MyApplication.getInstance(), "improveProgram", false);
        istraffic = SharedPreferencesUtil.getBoolean(MyApplication.getInstance(), "is_mobile_traffic", false);
        initMainToolBar(getString(R.string.settings));
        // Stays null when the size calculation throws, so the label then shows no text.
        String cache = null;
        try {
            cache = DataCleanManager.getTotalCacheSize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        File file = new File(AppConstants.PATH_CACHE);
        cacheTxt.setText(cache);

        initView();
    }

    private void initView() {
        // The version name comes from the "versionName" preference and is empty when that
        // preference is absent.
        versionTxt.setText(getString(R.string.version) + SharedPreferencesUtil.getString(MyApplication.getInstance(), "versionName", ""));
        // States are restored before the listeners are attached, so restoring them neither calls
        // uploadLog nor shows the success toast.
        if (isImproveProgram) {
            improveProgramBtn.setChecked(true);
        } else {
            improveProgramBtn.setChecked(false);
        }
        if (istraffic) {
            mobiletrafficTgb.setChecked(true);
        } else {
            mobiletrafficTgb.setChecked(false);
        }
        // Switching on calls uploadLog with 1 as its first argument, switching off with 0, the
        // other arguments always 0; the preference is written right after the call without waiting
        // on the presenter.
        improveProgramBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPresenter.uploadLog(1, 0, 0, 0);
                    SharedPreferencesUtil.setBoolean(SetActivity.this, "improveProgram", true);
                } else {
                    mPresenter.uploadLog(0, 0, 0, 0);
                    SharedPreferencesUtil.setBoolean(SetActivity.this, "improveProgram", false);
                }
                ToastUtil.show(getString(R.string.set_success));
            }
        });
        // This toggle only persists its flag; nothing else reacts to it here.
        mobiletrafficTgb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_mobile_traffic", true);
                } else {
                    SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_mobile_traffic", false);
                }
                ToastUtil.show(getString(R.string.set_success));

            }
        });
    }

    /**
     * Six ids are bound, but only clear_data_layout, push_test_layout and switch_user_txt have
     * cases; the other three reach default and do nothing.
     */
    @OnClick({R.id.changePasswordLayout, R.id.clear_data_layout, R.id.upload_data_layout, R.id.push_test_layout, R.id.switch_user_txt, R.id.upgrade_and_reconnect_layout})
    public void onClick(View view) {
        // Network state is checked before the id, so every bound action is blocked while offline.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
        } else {
            switch (view.getId()) {
                case R.id.clear_data_layout: {
                    AlertDialog();
                }
                break;
                case R.id.push_test_layout: {
                    // The push test runs only when AppUtils.isverify() is true; a type 10 progress
                    // dialog is shown and set to close after 3000 before the presenter call.
                    if (AppUtils.isverify()) {
                        showProgressDialog(this, 10);
                        dismissDelayDialog(3000);
                        mPresenter.pushTest();
                    }
                }
                break;
                case R.id.switch_user_txt: {
                    // Logout is asked for through a confirm dialog; nothing changes unless the
                    // sure button is pressed.
                    RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                    rxDialogSureCancel.setContent(getString(R.string.logout_account_hint));
                    rxDialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Order on confirm: network action, toast, presenter logout, then
                            // loginStatus set to 0 and isLogout and isneedrefresh set to true, all
                            // before the activities are finished.
                            SystemUtil.OffNetAction();
                            showMsg(getString(R.string.toast_exit_success));
                            //清空本地userInfo
                            mPresenter.logout();
                            SharedPreferencesUtil.setLoginStatus(SetActivity.this, "loginStatus", 0);
                            SharedPreferencesUtil.setBoolean(SetActivity.this, "isLogout", true);
                            SharedPreferencesUtil.setBoolean(SetActivity.this, "isneedrefresh", true);

                            MyApplication.clearList();
                            Intent intent = new Intent();
                            // Gives any caller waiting on this screen RESULT_OK before the
                            // activities are finished.
                            setResult(RESULT_OK, intent);
                            // Activities held by MyApplication are finished first, then the login
                            // screen is started from this context.
                            MyApplication.finishAll();
                            startActivity(new Intent(SetActivity.this, UserLoginActivity.class));
                            boolean is = SharedPreferencesUtil.getBoolean(getApplicationContext(), "isLogout", true);
                            // The stored YSFPreferences user name and the Unicorn user info are
                            // cleared only when a name is stored.
                            if (YSFPreferences.getYsfUserName() != null) {
                                YSFPreferences.saveYsfUserName(null);
                                Unicorn.setUserInfo(null);
                            }
                            rxDialogSureCancel.dismiss();
                        }
                    });
                    rxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            rxDialogSureCancel.dismiss();
                        }
                    });
                    rxDialogSureCancel.show();

                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the clear-cache confirmation; its text embeds the size currently shown in cacheTxt,
     * for example "(12MB)?" when that label reads 12MB.
     */
    private void AlertDialog() {
        File file = new File(AppConstants.PATH_CACHE);
        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
        rxDialogSureCancel.setTitle(getString(R.string.clear_data));
        rxDialogSureCancel.setContent(getString(R.string.is_sure_clear_cache) + "(" + cacheTxt.getText().toString() + ")" + "?");
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogSureCancel.dismiss();
            }
        });
        // On confirm the cache is cleared, a type 12 progress dialog is shown for 1000, and the
        // label is set to the literal "0B" instead of being measured again.
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataCleanManager.clearAllCache(mActivity);
                showCircleProgress(12, 1000);
                showMsg(getString(R.string.clear_successs));
                cacheTxt.setText("0B");
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.show();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_set_activity;
    }
}
