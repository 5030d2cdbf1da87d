/*
 * Drives the home screen: it listens on the RxBus for login-state messages and for XMPP reply
 * events, sends queries through DataManager and the XMPP service, parses the JSON replies into
 * shared lists and pushes them to the view. A login "success" asks for storage credentials and
 * user data, and "monitor_is_online" runs QueryData, which requests home sensors and added
 * devices. Once a home-sensor reply names switched-on sensors, a Handler runnable polls their live
 * values every five seconds, and each live-state reply updates sensorList in place. Banner file
 * URLs are signed on a worker thread, checked with one HTTP request and handed back through
 * MessageHandler to be ordered by file name. Adding, deleting, switching or reordering sensors
 * rebuilds an index payload and sends it to the server, whose sort reply triggers a fresh sensor
 * query.
 */
package com.sysato.labapp.presenter.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.main.HomeContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.bean.AddedDeivceModel;
import com.sysato.labapp.model.bean.HomeSensorLiveBean;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.event.LoginEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * sensorList and allList are filled by the reply parsers and edited by the view-facing methods.
 * getSensorList and getAddedDevice return these same list objects, so the view sees every later
 * change made here.
 */
public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    protected DataManager mDataManager;
    String userName = "";
    /**
     * Taken from the file-info reply's totalCount. getURL compares the number of signed URLs
     * against it before the banner is shown. paraseAddedDevices declares its own local of the same
     * name, which does not touch this field.
     */
    int totalcount = 0;
    /**
     * Signed URLs built on the worker thread in getURL and passed to MessageHandler as the message
     * object.
     */
    ArrayList<String> imageUrlList = new ArrayList<>();
    /**
     * Raw fileUrl strings from file-info replies, appended across replies and never cleared here.
     * getURL splits each one on ':' and passes the first and second parts to the OSS client's
     * presign call.
     */
    ArrayList<String> aiLiImgurlList = new ArrayList<>();
    /**
     * mtitleList collects file descriptions in reverse array order. titleList is filled from it in
     * reverse again.
     */
    List<String> mtitleList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    List<HomeSensorLiveBean.SensorsBean> sensorList = new ArrayList<>();
    ArrayList<AddedDeivceModel.DetailBean.UnitsBean> allList = new ArrayList<>();
    Gson gson;
    /**
     * Makes the unread-message check that follows a credential reply run only once per presenter
     * instance.
     */
    boolean isFirst = true;
    /**
     * Static, so one client is shared by every instance. getURL signs nothing while it is null.
     */
    public static OSS oss;
    Response resp;
    String endpoint, accessKeyId, accessKeySecret, fileUrl;
    /**
     * Set by setStop from the view, or set to true when a live-state reply fails verify. While it
     * is true the poll runnable skips the query but keeps rescheduling itself.
     */
    boolean isPause;
    public int login_state;
    /**
     * Live-value poll loop. It needs names to be non-empty and isNull to be false, and both are
     * set only by paraseSensorData. It runs on handler until detachView removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            //先判断条件(登录、暂停、网络、连接等)，全部满足时才查询实时值
            //无论是否查询，结束时都重新投递任务等待下一次检测
            boolean kick_off_flag = SharedPreferencesUtil.getBoolean(MyApplication.getInstance(), "is_kick_off", false);
            // Queries only when the user is not kicked off, verifyLogin is non-zero, switched-on
            // sensors are known, polling is not paused and the view is not destroyed.
            if (!kick_off_flag && AppUtils.verifyLogin() != 0 && !isNull && (!(isPause)) && !mView.isDestory() && !TextUtils.isEmpty(names)) {
                // Network and XMPP state are checked separately, so an outage skips only this
                // query and the loop keeps running.
                if (SystemUtil.isNetworkConnected() && mXMPPService != null && mXMPPService.isConnected()) {
                    mDataManager.searchSensorLiveState(names);
                }
            }
            // Reposted whether or not a query was sent. paraseSensorData removes pending posts
            // before it posts again, so repeated sensor replies do not start extra poll chains.
            handler.postDelayed(this, 5000);
        }
    };
    /**
     * Comma-joined JSON objects without outer brackets. For example, sensors A on unit 3 and B on
     * unit 4 give {"name":"A","unitID":3},{"name":"B","unitID":4}.
     */
    String names = "";
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the presenter, so the poll runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Stays true until a sensor reply contains at least one switched-on sensor.
     */
    boolean isNull = true;
    /**
     * Holds the last URL signed in getURL. It is the only URL that gets the reachability request.
     */
    String url = "";

    /**
     * The getURL worker posts the signed list here, so initBanner runs on the constructing
     * thread's Looper and not on the worker.
     */
    Handler messageHandler = new MessageHandler(Looper.myLooper());

    @Inject
    public HomePresenter(DataManager mDataManager, XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.mDataManager = mDataManager;
        this.gson = gson;

    }

    @Override
    public void attachView(HomeContract.View view) {
        // The superclass runs first so mView is set before either subscription can deliver an
        // event that calls it.
        super.attachView(view);
        //在调用view层接口之前，执行注册事件
        registerEvent();
        initData();
    }

    @Override
    public void detachView() {
        // Stops the poll chain before the view is detached, so the runnable cannot check or query
        // for a view that has gone.
        handler.removeCallbacks(runnable);
        super.detachView();
    }

    /**
     * 注册RxBus事件
     */
    private void registerEvent() {
        // Reads the preferences again on every call, including the resubscription made after an
        // error.
        userName = SharedPreferencesUtil.getString(mActivity, "userName", "");
        login_state = SharedPreferencesUtil.getLoginStatus(mActivity, "loginStatus");
        // Maps each LoginEvent to its result message and dispatches on that string on the
        // schedulers set by rxSchedulerHelper.
        addSubscribe(RxBus.getDefault().toFlowable(LoginEvent.class)
                .compose(RxUtil.<LoginEvent>rxSchedulerHelper())
                .map(new Function<LoginEvent, String>() {
                    @Override
                    public String apply(LoginEvent loginEvent) throws Exception {
                        return loginEvent.getResultMsg();
                    }
                })
                .subscribeWith(new CommonSubscriber<String>(mView) {
                    @Override
                    public void onNext(String msg) {
                        Logger.i("msg:" + msg);
                        // The credential query's reply comes back as a ChatEvent and is handled in
                        // paraseData under "cmd.oss.query.sts.result.".
                        if (msg.equals("success")) {//连接xmpp
                            mDataManager.queryALiYun();
                            mDataManager.queryUserHead();
                            SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "isneedrefresh", true);
                            if (AppUtils.isOnlineMonitor()) {// the controller came online before the home subscribed
                                // Calls this subscriber's own onNext directly, so the online
                                // branch runs at once on the same call.
                                onNext("monitor_is_online");
                            }
                        } else if (msg.equals("monitor_refresh")) {
                            // When monitors exist but none is online, both lists are cleared and
                            // pushed empty, so no stale sensors or devices stay on screen.
                            mView.setViewList();
                            if (MyApplication.getMonitorInfoBeanList().size() >= 1 && !AppUtils.isOnlineMonitor()) {
                                sensorList.clear();
                                allList.clear();
                                mView.refreshHeadView(sensorList);
                                mView.refreshButtomView(allList);
                            }
                        } else if (msg.equals("monitor_is_online")) {//游客不set HomeView
                            if (!AppUtils.isNickVist()) {
                                // One or more monitors shows home layout 1 and queries its data.
                                // No monitors shows layout 0.
                                if (MyApplication.getMonitorInfoBeanList().size() >= 1) {
                                    Logger.i("MONITOR_IS_ONLINE:" + MyApplication.getMonitorInfoBeanList().size());
                                    mView.setHomeView(1);
                                    QueryData();
                                } else {

                                    mView.setHomeView(0);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A Flowable subscriber receives nothing after onError, so subscribing
                        // again keeps login events flowing. Each error adds one more subscription
                        // through addSubscribe.
                        registerEvent();
                    }
                }));

    }

    /**
     * Routes every ChatEvent to paraseData by command name. onError subscribes again in the same
     * way as registerEvent.
     */
    private void initData() {
        // Listens from attachView on, so the replies to the queries sent on "success" and on
        // "monitor_is_online" arrive whichever of the two comes first.
        //接收Xmpp接口返回的数据
        addSubscribe(RxBus.getDefault().toFlowable(ChatEvent.class)
                .compose(RxUtil.<ChatEvent>rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent chatEvent) {
                        Logger.i("chatEvent:" + chatEvent.getCmd());
                        paraseData(chatEvent.getCmd(), chatEvent.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        initData();
                    }
                }));
    }


    /**
     * Each command string ends with a dot, and any command with no case is ignored. cmd must not
     * be null, because a switch on a null String throws NullPointerException.
     */
    private void paraseData(String cmd, String resultMsg) {
        switch (cmd) {
            case "cmd.oss.query.sts.result.":
                if (verify(resultMsg)) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        int state = jsonObject.getInt("state");
                        String domain = jsonObject.getString("domain");
                        // The endpoint is the text after the first dot of domain, so "a.b.c" gives
                        // "b.c". With no dot, indexOf returns -1 and the whole domain is kept.
                        endpoint = domain.substring(domain.indexOf(".") + 1, domain.length());
                        accessKeyId = jsonObject.getString("accessKeyId");
                        accessKeySecret = jsonObject.getString("accessKeySecret");
                        String securityToken = jsonObject.getString("securityToken");
                        String expiration = jsonObject.getString("expiration");
                        // Credentials are stored and the static client is rebuilt only when all
                        // three values are non-empty. Otherwise a failure message is shown.
                        if (!TextUtils.isEmpty(accessKeyId) && !TextUtils.isEmpty(accessKeySecret) && !TextUtils.isEmpty(endpoint)) {
                            SharedPreferencesUtil.setString(MyApplication.getInstance(), "accessKeyId", accessKeyId);
                            SharedPreferencesUtil.setString(MyApplication.getInstance(), "accessKeySecret", accessKeySecret);
                            SharedPreferencesUtil.setString(MyApplication.getInstance(), "endpoint", endpoint);
                            oss = AppUtils.initOSS(endpoint, accessKeyId, accessKeySecret);
                        } else {
                            mView.showMsg(MyApplication.getInstance().getString(R.string.gain_access_failed));
                        }
                        // After the first credential reply, asks for the unread flags of types 100
                        // and 103, the same payload that readAlarmState sends.
                        if (isFirst) {
                            String types = "{\"type\":100},{\"type\":103}";
                            mDataManager.CheckIsReadMsg(types);
                            isFirst = false;
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // This case is not gated by verify. A state of 0 stores dirPath, and any other state
            // shows a failure message.
            case "cmd.search.user.photo.dir.result.":
                try {
                    JSONObject jsonobject = new JSONObject(resultMsg);
                    int state = jsonobject.getInt("state");
                    if (state == 0) {
                        String dirpath = jsonobject.getString("dirPath");
                        SharedPreferencesUtil.setString(MyApplication.getInstance(), "dirPath", dirpath);
                    } else {
                        mView.showMsg(MyApplication.getInstance().getString(R.string.operational_fail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // The lists are appended to and never cleared, so file pages build up across replies.
            // For example, with totalCount 3, a reply of 2 files leaves the size at 2 and a later
            // reply of 1 file reaches 3, which starts getURL.
            case "cmd.search.file.info.result.":
                if (verify(resultMsg)) {
                    try {
                        JSONObject jsonobjct = new JSONObject(resultMsg);
                        JSONObject jsonObject = jsonobjct.getJSONObject("detail");
                        JSONArray jsonarry = jsonObject.getJSONArray("files");
                        totalcount = jsonobjct.getJSONObject("detail").getInt("totalCount");
                        if (jsonarry != null && jsonarry.length() > 0) {
                            // Walks the files from last to first, so both lists hold them in
                            // reverse array order.
                            for (int i = jsonarry.length() - 1; i >= 0; i--) {
                                //获取到轮播的url信息
                                fileUrl = jsonarry.getJSONObject(i).getString("fileUrl");
                                String linkUrl = jsonarry.getJSONObject(i).getString("linkUrl");
                                String fileTitle = jsonarry.getJSONObject(i).getString("fileTitle");
                                String fileDescription = jsonarry.getJSONObject(i).getString(
                                        "fileDescription");
                                String tag = jsonarry.getJSONObject(i).getString("tag");
                                aiLiImgurlList.add(fileUrl);
                                //获得标题
                                mtitleList.add(fileDescription);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (aiLiImgurlList.size() == totalcount) {
                        //遍历每个图片的url
                        getURL();
                    } else if (mtitleList.size() == totalcount) {

                        // Reversing mtitleList again puts titleList back into the files' array
                        // order.
                        for (int i = mtitleList.size() - 1; i >= 0; i--) {
                            titleList.add(mtitleList.get(i));
                        }


                    }
                }
                break;
            case "cmd.search.user.info.result.":
                try {
                    JSONObject jsonObject = new JSONObject(resultMsg);
                    String phone = jsonObject.getString("phone");
                    String nickname = jsonObject.getString("nickname");
                    // Phone and nickname are stored only when the phone is non-empty. A missing
                    // key throws JSONException and stores nothing.
                    if (!TextUtils.isEmpty(phone)) {
                        SharedPreferencesUtil.setString(MyApplication.getInstance(), "phone", phone);
                        SharedPreferencesUtil.setString(MyApplication.getInstance(), "nickname", nickname);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "cmd.exist.unread.msg.result.":
                if (verify(resultMsg)) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultMsg);
                        JSONArray jsonArray = jsonObject.getJSONArray("arr");
                        // Needs at least two entries in arr. With fewer, neither the red point nor
                        // the update hint is changed.
                        if (jsonArray.length() >= 2) {
                            boolean flag = false;
                            Logger.i("HomePresenter_unread:" + jsonObject.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // flag starts false, and any type-100 entry with ret 1 makes it
                                // true, which lights the red point.
                                if (jsonArray.getJSONObject(i).getInt("type") == 100 && jsonArray.getJSONObject(i).getInt("ret") == 1) {
                                    flag = true;
                                } else if (jsonArray.getJSONObject(i).getInt("type") == 100 && jsonArray.getJSONObject(i).getInt("ret") == 0) {
                                    flag = flag;
                                }

                                // The last type-103 entry with ret 0 or 1 decides the update hint.
                                if (jsonArray.getJSONObject(i).getInt("type") == 103 && jsonArray.getJSONObject(i).getInt("ret") == 1) {
                                    mView.setUpdateHint(true);
                                } else if (jsonArray.getJSONObject(i).getInt("type") == 103 && jsonArray.getJSONObject(i).getInt("ret") == 0) {
                                    mView.setUpdateHint(false);
                                }
                            }

                            if (flag) {
                                mView.setRedPoint(true);
                            } else {
                                mView.setRedPoint(false);
                            }

                        }
                    } catch (JSONException e) {
                        Logger.i("Home_Presenter_\u89e3\u6790unreadmsg:" + e.getMessage());
                        e.printStackTrace();
                    }

                }
                break;
            case "cmd.search.added.device.list.result.":

                // The progress is dismissed before verify, so it also closes when the reply fails.
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    paraseAddedDevices(resultMsg);
                }
                break;
            case "cmd.search.home.sensor.result.":
                if (verify(resultMsg)) {
                    paraseSensorData(resultMsg);
                }
                break;
            case "cmd.sort.home.sensor.result.":
                mView.dismissProgress();
                if (verify(resultMsg)) {
                    mView.showMsg(MyApplication.getInstance().getString(R.string.operate_success));
                    // Querying again after a successful sort reloads sensorList in the server's
                    // new order through paraseSensorData.
                    QueryHomeSensor();
                    Logger.i("首页传感器排序成功！");
                }
                break;
            case "cmd.search.sensor.live-state.result.":
                if (verify(resultMsg)) {

                    paraseLive(resultMsg);
                } else {
                    // A failed reply pauses polling until setStop(false) is called.
                    isPause = true;
                }
                break;

            case "cmd.search.controller.scene.result.":
                if (verify(resultMsg)) {


                }
                break;

            case "cmd.auth.report.token.result.":
                break;
        }
    }

    /**
     * Copies liveValue and st into every sensorList entry whose name matches a reply entry.
     * Sensors missing from the reply keep their old values. For example, if the list holds A and B
     * and the reply has only A, only A changes. Any exception, such as a missing key, ends the
     * loop early, and the view is then not refreshed.
     */
    private void paraseLive(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            JSONArray jsonArray = jsonObject.getJSONObject("detail").getJSONArray("sensors");
            for (int i = 0; i < sensorList.size(); i++) {
                for (int j = 0; j < jsonArray.length(); j++) {
                    if (sensorList.get(i).getName().equals(jsonArray.getJSONObject(j).getString("name"))) {
                        sensorList.get(i).setLiveValue(jsonArray.getJSONObject(j).getDouble("liveValue"));
                        sensorList.get(i).setSt(jsonArray.getJSONObject(j).getInt("st"));
                    }

                }
            }
            mView.refreshHeadView(sensorList);
        } catch (Exception e) {
            Logger.i("解析实时值Error:" + e.getMessage());
        }
    }


    /**
     * Units are appended while allList is smaller than totalCount. Once the count is reached, the
     * list is filtered and pushed. For example, with totalCount 4 and pages of 3 and then 1, the
     * second page reaches 4. If one unit has deviceType 5 and indvParm "2", the view receives 3
     * units.
     */
    private void paraseAddedDevices(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            JSONObject jsonObject1 = jsonObject.getJSONObject("detail");
            JSONArray jsonArry = jsonObject1.getJSONArray("units");
            int totalcount = jsonObject.getJSONObject("detail").getInt("totalCount");
            if (allList.size() < totalcount) {
                for (int i = 0; i < jsonArry.length(); i++) {
                    AddedDeivceModel.DetailBean.UnitsBean unitsBean = new AddedDeivceModel.DetailBean.UnitsBean();
                    unitsBean.setName(jsonArry.getJSONObject(i).getString("name"));
                    unitsBean.setChannelCount(jsonArry.getJSONObject(i).getInt("channelCount"));
                    unitsBean.setDeviceType(jsonArry.getJSONObject(i).getInt("deviceType"));
                    unitsBean.setIndvParm(jsonArry.getJSONObject(i).getString("indvParm"));
                    unitsBean.setNickname(jsonArry.getJSONObject(i).getString("nickname"));
                    unitsBean.setSwitchState(jsonArry.getJSONObject(i).getInt("switchState"));
                    unitsBean.setRtState(jsonArry.getJSONObject(i).getInt("rtState"));
                    allList.add(unitsBean);
                }
                //去掉多余的服务器主机
                if (allList.size() == totalcount) {
                    ArrayList<AddedDeivceModel.DetailBean.UnitsBean> removeServerList = new ArrayList<>();
                    for (int i = 0; i < allList.size(); i++) {
                        // Keeps every unit except those with deviceType 5 and indvParm "2".
                        // indvParm is read with getString, so equals is never called on null here.
                        if (allList.get(i).getDeviceType() == 5 && allList.get(i).getIndvParm().equals("2")) {
                            continue;
                        } else {
                            removeServerList.add(allList.get(i));
                        }
                    }
                    allList.clear();
                    allList.addAll(removeServerList);
                    mView.refreshButtomView(allList);
                }


            }
            // With totalCount 0 nothing is appended, but the view is still refreshed, so it shows
            // the current list (empty after QueryData).
            if (totalcount == 0) {
                mView.refreshButtomView(allList);
            }
            Logger.i("allList.size:" + allList.size());
        } catch (Exception e) {
            Logger.i("Exception_paraseAddedDevices:" + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Clears sensorList, parses the whole reply with Gson and rebuilds names from the sensors
     * whose switchState is 1. It then sends one live query right away and restarts the poll chain.
     */
    private void paraseSensorData(String resultMsg) {
        try {
            sensorList.clear();
            HomeSensorLiveBean homeSensorLiveBean = gson.fromJson(resultMsg, HomeSensorLiveBean.class);
            names = "";
            //取出开启的传感器名字
            for (int i = 0; i < homeSensorLiveBean.getSensors().size(); i++) {
                if (homeSensorLiveBean.getSensors().get(i).getSwitchState() == 1) {
                    names += "{\"name\":" + "\"" + homeSensorLiveBean.getSensors().get(i).getName() + "\"" + ",\"unitID\":" + homeSensorLiveBean.getSensors().get(i).getUnitID() + "},";
                }
            }
            // Every entry ends in a comma, so a comma means at least one sensor was added.
            // Stripping the last comma leaves a valid list of objects.
            if (names.contains(",")) {
                names = names.substring(0, names.length() - 1);
                mDataManager.searchSensorLiveState(names);
                handler.removeCallbacks(runnable);
                // The first poll comes 4000 ms after this immediate query, and later ones follow
                // at the runnable's 5000 ms pace.
                handler.postDelayed(runnable, 4000);
                isNull = false;
            } else {
                isNull = true;
            }

            // sensorList was cleared above, so its size is 0 here and the sensors are added
            // whenever totalCount is positive.
            if (homeSensorLiveBean.getTotalCount() > sensorList.size()) {
                sensorList.addAll(homeSensorLiveBean.getSensors());
            }
            sortHomeSensor();
            mView.refreshHeadView(sensorList);

        } catch (Exception e) {
            Logger.i("ERROR_paraseSensorData:" + e.toString());
        }
    }

    //sort
    private void sortHomeSensor() {
        // Sorts in ascending order of getIndex, and the long difference is cast to int. For
        // example, index 2 against index 5 gives -3, so the sensor with index 2 comes first. If
        // getIndex throws, the caught exception leaves both values at 0.
        Comparator<HomeSensorLiveBean.SensorsBean> sortDateComparator =
                new Comparator<HomeSensorLiveBean.SensorsBean>() {
                    @Override
                    public int compare(HomeSensorLiveBean.SensorsBean lhs, HomeSensorLiveBean.SensorsBean rhs) {
                        long date1 = 0;
                        long date2 = 0;
                        try {
                            date1 = lhs.getIndex();
                            date2 = rhs.getIndex();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Ascending
                        return (int) (date1 - date2);

                    }

                };
        Collections.sort(sensorList, sortDateComparator);

    }

    /**
     * 为每个图片生成签名url，校验可访问后交给主线程显示轮播
     */

    public void getURL() {

        // Runs on a new thread because OkHttp's execute() blocks on network I/O, which Android
        // does not allow on the main thread. Any exception, including one from building the
        // request, ends the task with no banner posted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (aiLiImgurlList.size() <= 0) {
                        return;
                    }
                    //生成每个图片的签名url
                    for (int i = aiLiImgurlList.size() - 1; i >= 0; i--) {
                        if (oss != null) {
                            // Signs with a 300-second expiry. Walking from last to first puts
                            // imageUrlList in the reverse of aiLiImgurlList, which is the files'
                            // original array order.
                            url = oss.presignConstrainedObjectURL(aiLiImgurlList.get(i).split(":")[0],
                                    aiLiImgurlList.get(i).split(":")[1], 300);
                            imageUrlList.add(oss.presignConstrainedObjectURL(aiLiImgurlList.get(i).split(":")[0],
                                    aiLiImgurlList.get(i).split(":")[1], 300));
                        }

                    }
                    // Only url, the last one signed (the first entry of aiLiImgurlList), is
                    // requested to check that the signed links can be reached.
                    Request build = new Request.Builder().url(url).build();
                    resp = new OkHttpClient().newCall(build).execute();
                    if (resp.code() == 200) {
                        //集合大小相等 才去显示轮播
                        if (!TextUtils.isEmpty(url) && imageUrlList.size() == totalcount) {
                            // Message.obtain takes a message from the shared pool instead of
                            // allocating a new one.
                            Message msg = Message.obtain();
                            msg.obj = imageUrlList;
                            messageHandler.sendMessage(msg);
                        }

                    } else {
                        Logger.i("get object failed, error code: " + resp.code() + "error message: " + resp.message());
                    }


                } catch (Exception e) {
                }

            }
        }).start();

    }

    @Override
    public List<HomeSensorLiveBean.SensorsBean> getSensorList() {
        return sensorList;
    }

    @Override
    public List<AddedDeivceModel.DetailBean.UnitsBean> getAddedDevice() {
        return allList;
    }

    @Override
    public void QueryData() {
        SharedPreferencesUtil.getBoolean(MyApplication.getInstance(), "is_kick_off", false);
        if (!AppUtils.isNickVist()) {
            sensorList.clear();
            allList.clear();
            if (MyApplication.getMonitorInfoBeanList().size() >= 1) {
                if (AppUtils.isOnlineMonitor()){
                    mView.showCircleProgress(0, 3000);
                    mDataManager.QueryHomeSensor();
                    // allList was cleared above, so paraseAddedDevices counts units toward
                    // totalCount from zero.
                    mDataManager.QueryAddedEquiment(0, AppUtils.changeBase("01111", 2), 0);
                }else{
                    mView.refreshHeadView(sensorList);
                    mView.refreshButtomView(allList);
                }
            }
            mView.setViewList();
            readAlarmState();
        }
    }

    @Override
    public void QueryHomeSensor() {
        // The list is cleared even when no monitor is online, so the view keeps an empty list
        // until a reply arrives.
        sensorList.clear();
        if (AppUtils.isOnlineMonitor()) {
            mDataManager.QueryHomeSensor();
        }
    }

    @Override
    public void sortSensor(List<HomeSensorLiveBean.SensorsBean> mList) {
        String sensors = "";
        sensorList = mList;
        for (int i = 0; i < mList.size();i++){
            sensors += "{\"index\":" + (i + 1) + ",\"id\":" + mList.get(i).getId() + "},";
        }
        if (sensors != null && sensors.contains(",")) {
            sensors = sensors.substring(0, sensors.length() - 1);
            mXMPPService.SortHomeSensor(sensors);
        }
    }

    @Override
    public void readAlarmState() {
        String string = "{\"type\":100},{\"type\":103}";
        mDataManager.CheckIsReadMsg(string);
    }

    @Override
    public void setStop(boolean b) {
        isPause = b;
    }

    @Override
    public void addCommonSensor(SensorChannleBean.DetailBean.SensorsBean sensorsBean) {
        mView.showCircleProgress(15, 3000);

        HomeSensorLiveBean.SensorsBean sensorsBean1 = new HomeSensorLiveBean.SensorsBean();
        sensorsBean1.setName(sensorsBean.getName());
        sensorsBean1.setSt(sensorsBean.getRtState());
        sensorsBean1.setType(sensorsBean.getType());
        sensorsBean1.setId(sensorsBean.getId());
        sensorsBean1.setLow(sensorsBean.getLow());
        sensorsBean1.setHigh(sensorsBean.getHigh());
        sensorsBean1.setNick(sensorsBean.getNickname());
        sensorsBean1.setIsAlarm(sensorsBean.getIsAlarm());
        sensorList.add(sensorsBean1);

        String sensors = "";
        for (int i = 0; i < sensorList.size(); i++) {
            sensors += "{\"index\":" + (i + 1) + ",\"id\":" + sensorList.get(i).getId() + "},";
        }
        if (sensors != null && sensors.contains(",")) {
            sensors = sensors.substring(0, sensors.length() - 1);
            mXMPPService.SortHomeSensor(sensors);
        }
        mView.refreshHeadView(sensorList);
    }

    @Override
    public void deleteCommonSensor(String name) {
        mView.showCircleProgress(7, 3000);
        String head = "";
        for (int i = 0; i < sensorList.size(); i++) {
            if (sensorList.get(i).getName().equals(name)) {
                head = "{\"index\":0" + ",\"id\":" + sensorList.get(i).getId() + "}";
                sensorList.remove(i);
            }
        }

        String sensors = "";
        for (int i = 0; i < sensorList.size(); i++) {
            sensors += "{\"index\":" + (i + 1) + ",\"id\":" + sensorList.get(i).getId() + "},";
        }

        if (sensors != null && sensors.contains(",")) {
            sensors = sensors.substring(0, sensors.length() - 1);
            sensors = head + "," + sensors;
            mXMPPService.SortHomeSensor(sensors);
        } else {
            mXMPPService.SortHomeSensor(head);
        }
        mView.refreshHeadView(sensorList);
    }

    @Override
    public void switchCommonSensor(String name, SensorChannleBean.DetailBean.SensorsBean sensorsBean) {
        mView.showCircleProgress(16, 3000);
        String head = "";
        for (int i = 0; i < sensorList.size(); i++) {
            if (sensorList.get(i).getName().equals(name)) {
                head = "{\"index\":0" + ",\"id\":" + sensorList.get(i).getId() + "}";
                HomeSensorLiveBean.SensorsBean sensorsBean1 = new HomeSensorLiveBean. SensorsBean();
                sensorsBean1.setName(sensorsBean.getName());
                sensorsBean1.setSt(sensorsBean.getRtState());
                sensorsBean1.setNick(sensorsBean.getNickname());
                sensorsBean1.setHigh(sensorsBean.getHigh());
                sensorsBean1.setLow(sensorsBean.getLow());
                sensorsBean1.setId(sensorsBean.getId());
                sensorsBean1.setIndex(sensorList.get(i).getIndex());
                sensorList.set(i, sensorsBean1);
            }
        }

        String sensors = "";
        for (int i = 0; i < sensorList.size(); i++) {
            sensors += "{\"index\":" + (i + 1) + ",\"id\":" + sensorList.get(i).getId() + "},";
        }

        if (sensors != null && sensors.contains(",")) {
            sensors = sensors.substring(0, sensors.length() - 1);
            sensors = head + "," + sensors;
        } else {
            sensors = head;
        }

        // A payload is sent only when it is non-empty.
        if (!TextUtils.isEmpty(sensors)){
            mXMPPService.SortHomeSensor(sensors);
        }

        mView.refreshHeadView(sensorList);
    }


    /**
     * Runs on the Looper given at construction, so the banner is set up on that thread and not on
     * the getURL worker.
     */
    class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.i("msg:" + msg);
            ArrayList<String> imageList = listSort((ArrayList<String>) msg.obj);
            mView.initBanner(imageList);
        }
    }

    /**
     * For each number from 1 to the list size, collects every URL that contains that number
     * followed by ".jpg". For example, URLs for 2.jpg and 1.jpg come out as 1.jpg then 2.jpg. A
     * URL matching no number is dropped. With 11 or more images, "11.jpg" also contains "1.jpg",
     * so that URL is collected under both numbers.
     */
    private ArrayList<String> listSort(ArrayList<String> imageUrlList) {
        //根据请求的数据名来进行排序
        ArrayList<String> lists = new ArrayList<>();
        for (int i = 0; i < imageUrlList.size(); i++) {
            for (int j = 0; j < imageUrlList.size(); j++) {
                if (imageUrlList.get(j).contains(i + 1 + ".jpg")) {
                    lists.add(imageUrlList.get(j));
                }
            }
        }
        return lists;
    }
}
