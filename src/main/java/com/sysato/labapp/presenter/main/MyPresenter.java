/*
 * Drives the user profile screen. initData reads the stored login state and shows the avatar,
 * either from local storage or by downloading it from OSS storage on a background thread, then
 * requests profile data through DataManager. ChatEvents from RxBus are routed by registerEvent
 * into paraseData, which fills in profile counts or the unread-message red point. consultService
 * opens the Unicorn customer-service chat with the user's name and phone, and initData clears that
 * chat identity when it matches the current user. Many fields are filled by initData and read by
 * later calls, so initData must run first for getHeadPhoto, isUser and consultService to work as
 * intended.
 */
package com.sysato.labapp.presenter.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.main.MyContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.ysf.YSFPreferences;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPresenter extends RxPresenter<MyContract.View> implements MyContract.Presenter {
    protected DataManager mDataManager;
    /**
     * Storage settings read from preferences in initData. dirpath holds "bucket:prefix" text that
     * is split on the colon into a bucket name and an object key prefix.
     */
    String accessKeyId, accessKeySecret, endpoint, dirpath;
    String userName;
    int login_status;
    /**
     * Created in initData only when the key, secret and endpoint are all non-empty; getHeadPhoto
     * relies on it having been created there.
     */
    OSS oss;
    Response mresp;
    String murl = "";
    /**
     * Local avatar file, set in initData and reused by the download callback as the place to write
     * the image.
     */
    File file;
    String sdCardImage;
    /**
     * uname is userName without its first character; it is filled in initData and sent to customer
     * service as the real name.
     */
    String userId, phone, uname;
    YSFUserInfo ySFUserInfo;

    @Inject
    public MyPresenter(DataManager mDataManager, XMPPService mXMPPService, Activity mActivity) {
        super(mXMPPService, mActivity);
        this.mDataManager = mDataManager;
        // One YSFUserInfo per presenter, refilled on each consultService call.
        ySFUserInfo = new YSFUserInfo();

    }

    @Override
    public void attachView(MyContract.View view) {
        super.attachView(view);
        registerEvent();
    }

    private void registerEvent() {
        // Listens for every ChatEvent on RxBus. cmd values that paraseData doesn't handle are
        // ignored.
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.<ChatEvent>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        Logger.i("My-chatEvent:" + chatEvent.getCmd());

                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error, registerEvent is called again to subscribe afresh, so later
                        // events are still received.
                        registerEvent();
                    }
                })
        );
    }

    private void paraseData(String cmd, String result) {
        switch (cmd) {
            // Matching is exact, trailing dot included, and replies that fail verify are dropped.
            case "cmd.search.user.info.result.":
                if (verify(result)) {
                    ParseJsonUserInfo(result);
                }
                break;
            case "cmd.exist.unread.msg.result.":
                if (verify(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("arr");
                        Logger.i("MyPresenter_unread:" + jsonObject.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Only entries with type 1 count. The first one with ret 1 shows the
                            // red point and stops the loop, while ret 0 hides it but scanning
                            // continues, so a later ret 1 still wins. Example:
                            // [{type:1,ret:0},{type:1,ret:1}] ends with the point shown. With no
                            // type 1 entry, the view is not touched.
                            if (jsonArray.getJSONObject(i).getInt("type") == 1 && jsonArray.getJSONObject(i).getInt("ret") == 1) {
                                mView.setRedPoint(true);
                                break;
                            } else if (jsonArray.getJSONObject(i).getInt("type") == 1 && jsonArray.getJSONObject(i).getInt("ret") == 0) {
                                mView.setRedPoint(false);
                            }
                        }
                    } catch (JSONException e) {
                        Logger.i("My_Presenter_解析unreadmsg:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    /**
     * A missing key throws JSONException, which is only printed, so setUserInfo is not called.
     */
    private void ParseJsonUserInfo(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String name = jsonObject.getString("nickname");
            String works = jsonObject.getString("myCount") + "";
            String col = jsonObject.getString("favCount") + "";
            String care = jsonObject.getString("followerCount") + "";
            String followed = jsonObject.getString("fanCount") + "";
            mView.setUserInfo(name, works, col, care, followed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        Logger.i("My_initData");
        try {
            phone = SharedPreferencesUtil.getString(MyApplication.getInstance(), "phone", "");
            login_status = SharedPreferencesUtil.getLoginStatus(MyApplication.getInstance(), "loginStatus");
            userName = SharedPreferencesUtil.getString(MyApplication.getInstance(), "userName", "");
            userId = SharedPreferencesUtil.getUserId(MyApplication.getInstance(), "dcontroller");
            // Makes sure the image directory exists before the avatar path inside it is used.
            AppUtils.makeRootDirectory(AppUtils.getDefaultPath() + "image/");
            sdCardImage = AppUtils.getDefaultPath() + "image/" + userName + ".png";
            // The header is refreshed for every status. The avatar and profile request below run
            // only for status 1.
            mView.refreshHeadView(login_status);
            if (login_status == 1) {
                //判断本地头像是否存在，不存在去服务器获取
                file = new File(sdCardImage);
                // The disk copy is used only when it exists and the application flag says the
                // avatar was saved, a flag getHeadPhoto sets after a download. Otherwise the
                // avatar is fetched again.
                if (file.exists() && MyApplication.getInstance().isSaveHead()) {
                    mView.setUserHead(AppUtils.getDiskBitmap(sdCardImage));
                } else {
                    dirpath = SharedPreferencesUtil.getString(mActivity, "dirPath", "");
                    accessKeyId = SharedPreferencesUtil.getString(mActivity, "accessKeyId", "");
                    endpoint = SharedPreferencesUtil.getString(mActivity, "endpoint", "");
                    accessKeySecret = SharedPreferencesUtil.getString(mActivity, "accessKeySecret", "");
                    // Without an access key, secret and endpoint, no client is built and no
                    // download starts.
                    if (!TextUtils.isEmpty(accessKeyId) && !TextUtils.isEmpty(accessKeySecret) && !TextUtils.isEmpty(endpoint)) {
                        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
                        ClientConfiguration conf = new ClientConfiguration();
                        conf.setConnectionTimeout(15 * 1000); // 连接超时
                        conf.setSocketTimeout(15 * 1000); // socket超时
                        conf.setMaxConcurrentRequest(5); // 最大并发请求数
                        conf.setMaxErrorRetry(2); // 失败后最大重试次数
                        OSSLog.disableLog();
                        oss = new OSSClient(MyApplication.getInstance(), endpoint, credentialProvider, conf);
                        // Example: dirPath "photos:head/" with user name "u1" requests bucket
                        // "photos", object "head/u1". A dirPath without a colon makes the index
                        // throw, and the outer catch turns that into a message.
                        getHeadPhoto(dirpath.split(":")[0], dirpath.split(":")[1] + userName);
                    }
                }
                // Example: user name "u1001" gives uname "1001".
                uname = userName.substring(1, userName.length());
                mDataManager.querUserInfo(userName, AppUtils.changeBase("1101100000010010", 2), 0);
            }

        } catch (Exception e) {
            // Any exception in the block, such as an empty user name reaching substring, is shown
            // as a message and the remaining steps of the block are skipped.
            mView.showMsg(e.getMessage());
        }
        if (YSFPreferences.getYsfUserName() != null) {
            Logger.i("ROCK-getYsfUserName:" + YSFPreferences.getYsfUserName() + "===:" + userName);
        }
        // Runs even after an exception above. When the name saved by consultService equals the
        // current user, both the saved name and Unicorn's user info are cleared.
        if (YSFPreferences.getYsfUserName() != null && userName != null && userName.equals(YSFPreferences.getYsfUserName())) {
            Logger.i("ROCK-getYsfUserName:" + YSFPreferences.getYsfUserName());
            YSFPreferences.saveYsfUserName(null);
            Unicorn.setUserInfo(null);

        }
    }

    /**
     * 从服务器上获取图片
     */
    public void getHeadPhoto(final String buketname, final String objectkey) {
        // Each call starts a new thread. waitUntilFinished blocks that thread, not the caller,
        // until the OSS request completes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取头像
                    Logger.i("buketname:" + buketname + ",objectkey:" + objectkey);
                    GetObjectRequest get = new GetObjectRequest(buketname, objectkey);
                    // Asks OSS to resize the image to fit 150 by 150 before sending it.
                    get.setxOssProcess("image/resize,m_lfit,w_150,h_150");

// 异步获取
                    OSSAsyncTask<GetObjectResult> task = oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                        @Override
                        public void onSuccess(GetObjectRequest request, GetObjectResult result) {
// 请求成功
                            InputStream inputStream = result.getObjectContent();
                            final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            // The old file is deleted and recreated so the decoded bitmap replaces
                            // it. A failed create is only printed, and saving is still attempted.
                            if (file.exists()) {
                                file.delete();
                            }
                            try {
                                file.createNewFile();
                                Logger.i("file.createNewFile()");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            AppUtils.saveBitmap2file(bitmap, file);
                            Logger.i("bitmap.getWidth:" + bitmap.getWidth() + bitmap.getConfig() + "-length-" + inputStream.toString().length());
                            // The view update and the saved-head flag are posted to the UI thread.
                            // The flag lets the next initData read the disk copy.
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mView.setUserHead(bitmap);
                                    MyApplication.getInstance().setSaveHead(true);
                                }
                            });
                        }

                        @Override
                        public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
// 请求异常
                            Logger.i("加载异常：" + request.getxOssProcess() + "," + String.valueOf(serviceException));
                            Logger.i("下载图片异常：" + String.valueOf(clientExcepion) + "," + String.valueOf(serviceException));

                        }
                    });

                    task.waitUntilFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public boolean isUser() {
        boolean isuser = true;
        // Status 0, which is also the default before initData runs, means not logged in: a message
        // is shown and false is returned.
        if (login_status == 0) {
            isuser = false;
            mView.showMsg(MyApplication.getInstance().getString(R.string.unlogin));
        }
        return isuser;
    }

    public void consultService(Context context, String uri, String title, ProductDetail productDetail) {
        // When the Unicorn service is unavailable, only a dialog is shown: a retry hint if
        // isNetworkConnected reports no network, otherwise a binding notice whose positive button
        // has an empty handler.
        if (!Unicorn.isServiceAvailable()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);

            if (!isNetworkConnected()) {
                dialog.setMessage("网络状况不佳，请重试。");
                dialog.setPositiveButton(MyApplication.getInstance().getString(R.string.sure), null);
            } else {
                dialog.setMessage("未成功绑定 AppKey 无法联系客服");
                dialog.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.setNegativeButton(MyApplication.getInstance().getString(R.string.cancel), null);
            }

            dialog.show();
        } else {
            ConsultSource source = new ConsultSource(uri, title, null);
            source.productDetail = productDetail;
            // User data is sent as a JSON array holding real_name and mobile_phone, and userId is
            // the full user name.
            ySFUserInfo.data = userInfoData(uname, phone).toJSONString();
            ySFUserInfo.userId = userName;
            boolean inforesult = Unicorn.setUserInfo(ySFUserInfo);
            // Only a successful setUserInfo records the user name, which initData later compares
            // against to clear the chat identity.
            if (inforesult == true) {
                YSFPreferences.saveYsfUserName(userName);
            }
            // 打开客服聊天界面
            Unicorn.openServiceActivity(context, staffName(), source);
        }
    }


    private com.alibaba.fastjson.JSONArray userInfoData(String uname, String phone) {

        com.alibaba.fastjson.JSONArray array = new com.alibaba.fastjson.JSONArray();

        array.add(userInfoDataItem("real_name", uname, false, -1, null, null));
        array.add(userInfoDataItem("mobile_phone", phone, false, -1, null, null));

        return array;
    }

    /**
     * Optional fields are added only when set: hidden only when true, index only when zero or
     * above, label and href only when non-empty. Example: ("mobile_phone", phone, false, -1, null,
     * null) gives just {"key":"mobile_phone","value":phone}.
     */
    private com.alibaba.fastjson.JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label, String href) {
        com.alibaba.fastjson.JSONObject item = new com.alibaba.fastjson.JSONObject();
        item.put("key", key);
        item.put("value", value);
        if (hidden) {
            item.put("hidden", true);
        }
        if (index >= 0) {
            item.put("index", index);
        }
        if (!TextUtils.isEmpty(label)) {
            item.put("label", label);
        }
        if (!TextUtils.isEmpty(href)) {
            item.put("href", href);
        }
        return item;
    }

    /**
     * Name passed to openServiceActivity, taken from a string resource.
     */
    private String staffName() {
        return MyApplication.getInstance().getString(R.string.sysato_customer_service);
    }

}
