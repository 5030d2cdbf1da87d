/*
 * Drives the login flow: login asks the DataManager for a login stream, and the single string it
 * emits decides the outcome. A message equal to the localized login-success text records the
 * session in shared preferences and closes the screen. Any other message is logged and shown in an
 * error dialog. The view must already be attached, because both the progress calls and the result
 * handling go through mView.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.user.UserLoginContract;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.rxtools.scan.RxDialogSure;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class UserLoginPresenter extends RxPresenter<UserLoginContract.View>
    implements UserLoginContract.Presenter {
  private DataManager mDataManager;
  /**
   * Holds the last stream returned by DataManager.login; each login call replaces it.
   */
  private Flowable<String> flowable;

  @Inject
  public UserLoginPresenter(DataManager mDataManager, XMPPService mXMPPService,
      Activity mActivity) {
    super(mXMPPService, mActivity);
    this.mDataManager = mDataManager;
  }

  @Override public void attachView(UserLoginContract.View view) {
    super.attachView(view);
    registerEvent();
  }

  private void registerEvent() {
  }

  @Override public void login(String username, String pwd) {
    // onNext dismisses the progress indicator before it judges the outcome, so the indicator
    // closes for both success and failure messages.
    mView.showCircleProgress(5, 15000);
    flowable = mDataManager.login(mActivity, username, pwd);

    addSubscribe(flowable.compose(RxUtil.rxSchedulerHelper())
        .subscribeWith(new CommonSubscriber<String>(mView) {
          @Override public void onNext(String msg) {
            mView.dismissProgress();

            // Success is recognised only by an exact text match with the localized string, so any
            // emitted message that differs even in case or spacing takes the failure branch.
            if (TextUtils.equals(MyApplication.getInstance().getString(R.string.login_success), msg)) {
              mView.showMsg(msg);
              SharedPreferencesUtil.setLoginStatus(MyApplication.getInstance(), "loginStatus", 1);
              // The stored id is read from the view at this moment, not from the username argument
              // of login, and gets a "u" prefix. For example, a user name of 42 is saved as u42
              // under both userName and lastUserName.
              SharedPreferencesUtil.setUserId(MyApplication.getInstance(), "userName",
                  "u" + mView.getUserName());
              Logger.i("rock-userId:u" + mView.getUserName());
              SharedPreferencesUtil.setUserId(MyApplication.getInstance(), "lastUserName",
                  "u" + mView.getUserName());
              SharedPreferencesUtil.setUserId(MyApplication.getInstance(), "lastPassWord",
                  mView.getPwd());
              SharedPreferencesUtil.getClientId(MyApplication.getInstance(), "cid");
              SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "anonymous", false);
              SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "LOGINSUCCESS", true);
              XMPPService.logout();
              mView.finishActivity();
            } else {
              Logger.i("登录错误信息：" + msg);
              try {
                final RxDialogSure rxDialogSure = new RxDialogSure(mActivity);
                rxDialogSure.setTitle(MyApplication.getInstance().getString(R.string.username_or_pwd_error));
                rxDialogSure.setSureListener(new View.OnClickListener() {

                  @Override
                  public void onClick(View v) {
                    rxDialogSure.dismiss();
                  }
                });
                rxDialogSure.show();
              } catch (Exception e) {
              }
            }
          }
        }));
  }
}
