/*
 * Main screen that hosts a home fragment and a "my" fragment inside frame_mian_content and
 * switches between them with a radio group. initEventAndData reads the push flag from the intent,
 * creates both fragments and wires the radio group. When the presenter's version point is unset
 * and Wi-Fi is connected, it also saves the app version name to shared preferences, then loads
 * both fragments. The integer showFragment (11 for home, 14 for my) is the selection that
 * getTargetFragment maps to a fragment. The presenter drives progress dialogs, messages, the
 * switch to login and the jump to the alarm screen.
 */
package com.sysato.labapp.ui.mian.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.BaseFragment;
import com.sysato.labapp.base.contract.main.ImportantContract;
import com.sysato.labapp.presenter.main.ImportantPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.equipment.activity.AlarmActivity;
import com.sysato.labapp.ui.mian.fragment.HomeFragment;
import com.sysato.labapp.ui.mian.fragment.MyFragment;
import com.sysato.labapp.ui.user.activity.UserLoginActivity;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import me.yokeyword.fragmentation.SupportFragment;

public class ImportantActivity extends BaseActivity<ImportantPresenter> implements ImportantContract.View {

    @BindView(R.id.frame_mian_content)
    FrameLayout frameLayout;

    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;

    HomeFragment homeFragment;

    MyFragment myFragment;
    /**
     * True only when the launching intent carried is_getui_push; isToAlarmAct opens the alarm
     * screen only in that case.
     */
    boolean isGeTui;
    /**
     * Selected tab code: 11 is home and 14 is my; getTargetFragment sends any other value to home.
     */
    private int showFragment = 11;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Defaults to false when the extra is absent, as on a normal launch.
        isGeTui = getIntent().getBooleanExtra("is_getui_push", false);
        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_first", true);
        homeFragment = new HomeFragment();
        Bundle bundle = new Bundle();
        myFragment = new MyFragment();
        setClick();
        // The flag is set to true before the version is read, so a later start that sees
        // getVersionPoint true skips this block. Off Wi-Fi nothing is set, and the check runs
        // again next time.
        if (!mPresenter.getVersionPoint()) {
            if (SystemUtil.isWifiConnected()) {
                mPresenter.setVersionPoint(true);
                try {
                    PackageManager pm = getPackageManager();
                    PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
                    String versionName = pi.versionName;
                    SharedPreferencesUtil.setString(MyApplication.getInstance(), "versionName", versionName);
                    Logger.i("versionName:" + versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    // On failure the flag is already true and no version name is stored.
                    e.printStackTrace();
                }
            }
        }
        // Both fragments are added at once, with index 0 (home) shown first; the next line then
        // shows whichever fragment showFragment selects.
        loadMultipleRootFragment(R.id.frame_mian_content, 0, homeFragment, myFragment);
        showHideFragment(getTargetFragment(showFragment));
    }

    private void setClick() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any playing video is released before the visible fragment changes.
                JZVideoPlayer.releaseAllVideos();
                switch (checkedId) {
                    case R.id.tab_state:
                        showFragment = 11;
                        // homeFragment receives false while its own tab is selected and true when
                        // the my tab is chosen.
                        homeFragment.setState(false);
                        break;
                    case R.id.tab_user:
                        showFragment = 14;
                        homeFragment.setState(true);
                        break;
                }

                showHideFragment(getTargetFragment(showFragment));
            }
        });
    }

    /**
     * Maps a tab code to its fragment. For example, 14 returns myFragment, while 11 or any other
     * value such as 12 returns homeFragment, so the result is non-null once both fragments exist.
     */
    private SupportFragment getTargetFragment(int item) {
        SupportFragment fragment = null;
        switch (item) {
            case 11:
                fragment = homeFragment;
                break;
            case 14:
                fragment = myFragment;
                break;
            default:
                fragment = homeFragment;
                break;
        }
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_import;

    }
    /**
     * Confirmation dialog: the sure button closes it and exits the app, and the cancel button only
     * closes it.
     */
    private void showExitDialog() {
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
        rxDialogSureCancel.setLogo(R.mipmap.sysato_logo);
        rxDialogSureCancel.setContent(getString(R.string.is_sure_exit_app));
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
                MyApplication.getInstance().exitApp();
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * Shows the progress dialog, then passes time to dismissDelayDialog so it is dismissed later.
     */
    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(this, type);
        Logger.i("showCircleProgress:" + time);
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

    /**
     * Lets the presenter show a fragment using the same 11/14 codes; showFragment and the radio
     * group's checked tab are left unchanged.
     */
    @Override
    public void setCuurentFrgament(int position) {
        showHideFragment(getTargetFragment(position));
    }

    @Override
    public void anonymousLogin() {
        ToastUtil.show(getString(R.string.please_login));
        finish();
        startActivity(new Intent(ImportantActivity.this,UserLoginActivity.class));
    }

    @Override
    public void isToAlarmAct() {
        if (isGeTui) {
            Intent intent=new Intent(ImportantActivity.this, AlarmActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Time of the last back press that showed the press-again hint. It starts at 0, so the first
     * press always shows the hint.
     */
    long firstTime;
    @Override
    public void onBackPressedSupport() {
        // A visible loading dialog takes the back press instead of it counting toward exit.
        if (customLoading != null && customLoading.isShowing()) {
            customLoading.dismiss();
        } else {
            long secondTime = System.currentTimeMillis();
            // Example: presses at 10000 ms and 10500 ms are 500 apart, so the second exits.
            // Presses at 10000 and 11000 are 1000 apart, which only shows the hint again and
            // restarts the window.
            if (secondTime - firstTime > 800) {    //如果两次按键时间间隔大于800毫秒，则不退出
                ToastUtil.show(getString(R.string.press_again));
                firstTime = secondTime;//更新firstTime
            } else {
                                            /*关闭所有Activity*/
                MyApplication.getInstance().removeActivity(this);
                MyApplication.getInstance().exitApp(); //否则退出程序

            }
        }
    }
}
