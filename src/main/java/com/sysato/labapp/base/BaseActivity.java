/*
 * Extends the screen base with an injected presenter and a single shared loading dialog. In
 * onViewCreated the activity is stored in the static mActivity, the subclass's initInject fills
 * mPresenter, and the presenter is then attached to this view. onDestroy detaches the presenter
 * and closes any dialog before the base class tears down its receivers and bindings.
 */
package com.sysato.labapp.base;

import android.app.Activity;
import android.os.Handler;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.di.component.ActivityComponent;
import com.sysato.labapp.di.component.DaggerActivityComponent;
import com.sysato.labapp.di.module.ActivityModule;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.widget.CustomerLoading;

import javax.inject.Inject;

public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    public CustomerLoading customLoading;

    public static Activity mActivity;
    protected abstract void initInject();

    /**
     * Each call builds a new component from the application-wide component and a module wrapping
     * this activity.
     */
    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(getActivityModule())
                .build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        mActivity = this;
        initInject();
        // mPresenter stays null if initInject did not inject it, and in that case the attach step
        // is skipped.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Replaces any dialog that is showing with a new non-cancelable one. The new dialog is shown
     * only when the network is connected, but it is always stored and returned.
     */
    public CustomerLoading showProgressDialog(Activity activity, int id) {
        if (customLoading != null && customLoading.isShowing()) {
            customLoading.dismiss();
        }
        customLoading = new CustomerLoading(activity, R.style.CustomDialog, id);
        customLoading.setCancelable(false);
        if (SystemUtil.isNetworkConnected())
            customLoading.show();
        return customLoading;
    }

    public CustomerLoading showProgressClickCancel(Activity activity, int id, CustomerLoading.OnClickListener listener) {
        if (customLoading != null && customLoading.isShowing()) {
            customLoading.dismiss();
        }
        customLoading = new CustomerLoading(activity, R.style.CustomDialog, id);
        customLoading.setCancelable(false);
        if (SystemUtil.isNetworkConnected())
            customLoading.show();
        customLoading.setClick(listener);
        return customLoading;
    }

    /**
     * customLoading is cleared only when it was showing, so a dialog created while offline stays
     * referenced until the next show call replaces it.
     */
    public void dismissProgressDialog() {
        flag = false;
        if (customLoading != null && customLoading.isShowing()) {
            customLoading.dismiss();
            customLoading = null;
        }
    }
    boolean flag = true;

         /**
          * Closes the dialog after time milliseconds, using a Handler bound to the calling
          * thread's looper.
          */
         public void dismissDelayDialog(int time) {
            final Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                }
            }, time);
        }

}
