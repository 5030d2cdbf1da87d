/*
 * When a view attaches, builds a shared OSS client from endpoint and key values stored in
 * SharedPreferences, then subscribes to ChatEvents on RxBus. Two result commands are parsed from
 * JSON: user info, and follow state. Their values are pushed to the view. Outgoing requests (user
 * query, follow or unfollow, follow-state check) go through mXMPPService. Their answers are
 * handled only when a ChatEvent carrying the matching result command arrives through this
 * subscription.
 */
package com.sysato.labapp.presenter.user;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.user.HomepageContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.io.File;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class HomepagePresenter extends RxPresenter<HomepageContract.View>
        implements HomepageContract.Presenter {


    private DataManager mDataManager;
    File file;
    String userName, sdCardImage;
    /**
     * Because this field is static, all instances share one client, and each call to registerEvent
     * replaces it for every reader.
     */
    public static OSS oss;

    @Inject
    public HomepagePresenter(DataManager dataManager, XMPPService xmppService, Activity activity) {
        super(xmppService, activity);
        this.mDataManager = dataManager;
    }

    @Override
    public void attachView(HomepageContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    /**
     * The preference reads default to "" and are passed to initOSS without any check. Because
     * onError calls this method again, an error in the stream rebuilds the OSS client as well as
     * resubscribing.
     */
    private void registerEvent() {

        String endpoint = SharedPreferencesUtil.getString(MyApplication.getInstance(), "endpoint", "");
        String accessKeyId = SharedPreferencesUtil.getString(MyApplication.getInstance(), "accessKeyId", "");
        String accessKeySecret = SharedPreferencesUtil.getString(MyApplication.getInstance(), "accessKeySecret", "");
        oss = initOSS(endpoint, accessKeyId, accessKeySecret);

        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        Logger.i("HomePage-chatEvent:" + chatEvent.getCmd());
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        registerEvent();//出现错误时重新注册事件
                    }
                }));
    }

    /**
     * Builds an OSS client with fixed limits. Both timeouts are 15 * 1000 = 15000 ms, with at most
     * 5 concurrent requests and 2 retries. OSS SDK logging, which is global, stays off.
     */
    public OSS initOSS(String endpoint, String accessKeyId, String accessKeySecret) {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSLog.disableLog();
        // Uses the application object from MyApplication.getInstance() as the client's context,
        // not the injected Activity.
        return new OSSClient(MyApplication.getInstance(), endpoint, credentialProvider, conf);
    }

    /**
     * Commands must match exactly, including the trailing dot, and other commands are ignored. A
     * null cmd would throw NullPointerException from the String switch.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.search.user.info.result.":
                if (verify(resultMsg)) {
                    try {
                        // If any key is missing or has the wrong type, a JSONException is thrown.
                        // The view then gets no update at all, and the error is only printed and
                        // logged.
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        String nickname = jsonObject.getString("nickname");
                        int workCount = jsonObject.getInt("myCount");
                        int likeCount = jsonObject.getInt("favCount");
                        int followCount = jsonObject.getInt("followerCount");
                        int fanCount = jsonObject.getInt("fanCount");
                        int sex = jsonObject.getInt("sex");
                        String province = jsonObject.getString("province");
                        String city = jsonObject.getString("city");
                        String signature = jsonObject.getString("signature");
                        String tags = jsonObject.getString("tag");
                        // Chooses the location text. An empty province uses the default_location
                        // string. A province equal to its city, such as "Beijing" with "Beijing",
                        // gives "Beijing". Otherwise the two are joined with a space, so
                        // "Zhejiang" with an empty city gives "Zhejiang " with a trailing space.
                        String loaction;
                        if (!TextUtils.isEmpty(province)){
                            if (province.equals(city)){
                                loaction = province;
                            }else {
                                loaction = province + " " + city;
                            }
                        }else {
                            loaction = MyApplication.getInstance().getString(R.string.default_location);
                        }
                        mView.setuserInfo(nickname, workCount, likeCount, followCount, fanCount, sex, loaction, signature, tags);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.i(e.getMessage());
                    }
                }
                break;
            case "cmd.check.follow.result.":
                if (verify(resultMsg)) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        // The integer in "result" is passed unchanged to the view, and its meaning
                        // is left to setFollowState.
                        int state = jsonObject.getInt("result");
                        mView.setFollowState(state);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void searchUserInfo(String suserName, int userType, int cmd) {
        // The cmd value is forwarded unchanged to QueryUserInfo and is not matched against the
        // result commands handled in paraseData.
        mXMPPService.QueryUserInfo(suserName, userType, cmd);
    }

    @Override
    public void setAttention(String userName, int follow) {
        // A follow value of 1 follows the user and 0 cancels the follow. Any other value sends
        // nothing.
        if (follow == 1) {
            mXMPPService.FoucusOnUser(userName);
        } else if (follow == 0) {
            mXMPPService.CancelFoucusOnUser(userName);
        }
    }

    @Override
    public void checkFollowState(String userName) {
        mXMPPService.CheckAttentionState(userName);
    }

}
