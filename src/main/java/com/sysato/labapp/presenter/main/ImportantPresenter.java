/*
 * Decides, when its view attaches, whether to sign the user in again, treat them as already signed
 * in, or fall back to anonymous login. It reads the stored login status, the stored user name and
 * password, and the activity's "islogin" intent extra. It may start a login through DataManager
 * and announces success both to the view and over RxBus as a LoginEvent. It also computes the
 * colon-separated SHA1 fingerprint of the app's signing certificate and logs it.
 */
package com.sysato.labapp.presenter.main;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.main.ImportantContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.event.LoginEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.inject.Inject;

public class ImportantPresenter extends RxPresenter<ImportantContract.View> implements ImportantContract.Presenter {
    protected DataManager dataManager;
    /**
     * Login stream chosen by registerEvent. While it is null the subscription step is skipped.
     */
    private Flowable<String> flowable;
    private int login_status;

    @Inject
    public ImportantPresenter(DataManager dataManager, XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
        this.dataManager = dataManager;
    }

    @Override
    public void attachView(ImportantContract.View view) {
        // The view must be attached before registerEvent, which calls mView right away.
        super.attachView(view);
        registerEvent();
    }

    @Override
    public void setCurrentItem(int item) {

    }

    @Override
    public int getCurrentItem() {
        return 0;
    }

    @Override
    public void setVersionPoint(boolean b) {

    }

    @Override
    public boolean getVersionPoint() {
        return false;
    }

    private void registerEvent() {
        String islogin = mActivity.getIntent().getStringExtra("islogin");
        login_status = SharedPreferencesUtil.getLoginStatus(mActivity, "loginStatus");
        Logger.i("islogin:" + islogin + "'login_status:" + login_status);
        String username = SharedPreferencesUtil.getString(MyApplication.getInstance(), "userName", "");
        mView.showCircleProgress(0, 1500);
        // Status 0, or the user name "kaq_anonymous_user", goes to the anonymous branch. Any other
        // status that is not 1 starts no login here but still reaches the subscription check and
        // the SHA1 log.
        if (login_status != 0 && !username.equals("kaq_anonymous_user")) {
            if (login_status == 1) {
                // No "islogin" extra means stored credentials are used, and the login is started
                // only when both user name and password are non-empty.
                if (TextUtils.isEmpty(islogin)) {
                    //首页
                    Logger.i("已有账号，首页登录");
                    String userName = SharedPreferencesUtil.getString(MyApplication.getInstance(), "userName", "");
                    String password = SharedPreferencesUtil.getString(MyApplication.getInstance(), "password", "");
                    if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                        flowable = dataManager.login(mActivity, userName, password);
                    }
                    SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "anonymous", false);
                } else {
                    //判断登录状态
                    Logger.i("已有账号，登录界面登录");
                    String userName = SharedPreferencesUtil.getString(MyApplication.getInstance(), "userName", "");
                    String password = SharedPreferencesUtil.getString(MyApplication.getInstance(), "password", "");
                    // When the XMPP connection is already authenticated, no login is sent: the
                    // view is moved to item 11 and the success event is posted at once.
                    if (!XMPPService.isAuthenticated()) {
                        flowable = dataManager.login(mActivity, userName, password);
                    } else {
                        mView.setCuurentFrgament(11);
                        RxBus.getDefault().post(new LoginEvent("login_result", "success"));
                    }
                }

            }
            if (flowable != null) {
                // Each emitted message is shown, then a success LoginEvent is posted and the view
                // checks whether to open the alarm screen. The subscription is registered through
                // addSubscribe after RxUtil's scheduler helper is applied.
                addSubscribe(flowable
                        .compose(RxUtil.<String>rxSchedulerHelper())
                        .subscribeWith(new CommonSubscriber<String>(mView) {
                            @Override
                            public void onNext(String message) {
                                mView.showMsg(message);
                                RxBus.getDefault().post(new LoginEvent("login_result", "success"));
                                //是否跳转至报警
                                mView.isToAlarmAct();
                            }
                        }));
            }

            String sha1 = sHA1(MyApplication.getInstance());
            Logger.i("SHA1:" + sha1);
        } else {
            //未登录
            mView.anonymousLogin();
        }
    }

    /**
     * 获取sha1
     */
    public String sHA1(Context context) {
        // Uses only the first signature. It hashes that signature's bytes with SHA1, writes each
        // byte as two uppercase hex digits plus a colon, then drops the final colon. Example:
        // digest bytes 0x0A, 0xFF give "0A:" then "FF:", so the result is "0A:FF". Returns null if
        // the package or the algorithm is not found.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }
}
