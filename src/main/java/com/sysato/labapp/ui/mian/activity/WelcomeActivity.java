/*
 * Launch screen that resets the is_kick_off and isneedrefresh preferences, sets is_first, and asks
 * the presenter to check permissions. jumpToMain opens the guide screen when first_open is true or
 * unset, and the main screen otherwise, then finishes this one.
 */
package com.sysato.labapp.ui.mian.activity;

import android.content.Intent;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.main.WelcomeContract;
import com.sysato.labapp.presenter.main.WelcomePresenter;
import com.sysato.labapp.util.SharedPreferencesUtil;

public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View {


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }




    @Override
    protected void initEventAndData() {
        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_kick_off", false);
        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "isneedrefresh", false);
        SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "is_first", true);

        mPresenter.judegePermisssion();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_welcome;
    }

    /**
     * Progress and message callbacks have no effect on this screen.
     */
    @Override
    public void showCircleProgress(int type, int time) {
    }

    @Override
    public void dismissProgress() {
    }

    @Override
    public void showMsg(String msg) {

    }


    @Override
    public void jumpToMain() {
        Intent intent=new Intent();
        // Defaults to true when never written, so a fresh install sees the guide; SplashActivity
        // writes false once the guide opens.
        boolean first = SharedPreferencesUtil.getBoolean(MyApplication.getInstance(), "first_open",true);
        if (first) {
            intent.setClass(this,SplashActivity.class);
        }else {
          intent.setClass(this,ImportantActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
