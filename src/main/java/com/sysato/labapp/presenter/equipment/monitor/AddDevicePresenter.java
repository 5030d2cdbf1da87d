/*
 * Runs the add-device flow. parseResultCode reads a scanned "sn, newline, model" code and takes
 * the number before the first dot of sn as the device family (fsn). It then asks the XMPP service
 * to verify the device. Replies arrive as ChatEvents on RxBus, and paraseData dispatches them by
 * command string: a verified device is registered with a family-specific XMPP call, and
 * multi-channel families send one request per channel and count the replies against channelcount
 * before moving on. The fields below are shared state written by earlier steps and read by later
 * reply handlers, so each reply is only meaningful after its matching request has been sent.
 */
package com.sysato.labapp.presenter.equipment.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.RxPresenter;
import com.sysato.labapp.base.contract.equipment.monitor.AddDeviceContract;
import com.sysato.labapp.component.RxBus;
import com.sysato.labapp.model.DataManager;
import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.model.bean.SceneInfo;
import com.sysato.labapp.model.bean.SupportDeviceBean;
import com.sysato.labapp.model.event.ChatEvent;
import com.sysato.labapp.model.xmpp.XMPPService;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.RxUtil;
import com.sysato.labapp.util.SharedPreferencesUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.CommonSubscriber;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddDevicePresenter extends RxPresenter<AddDeviceContract.View>
        implements AddDeviceContract.Presenter {

    Gson gson;
    /**
     * Set to true only for family 5 in analysisDevice. While it is true, verifys keeps the
     * progress indicator up on a non-zero state.
     */
    boolean isindependent;
    String mac;
    String sn;
    String model;
    String devicename;
    /**
     * Taken from channelCount in the verification reply; it is the target for addTitrationCount
     * and addWavePumpCount.
     */
    int channelcount = 0;
    /**
     * The channelDetail string from the verification reply. For family 7, analysisDevice rewrites
     * its [2], [5] and [6] markers to "@" before it is split.
     */
    String channeldetail = "";
    /**
     * True when the code given to parseResultCode contained a newline; it picks the scan-failed or
     * add-failed dialog title in ParseResult.
     */
    boolean isScan;
    String sensors = "";
    /**
     * Counts successful channel replies; reset to 0 just before each batch of channel requests is
     * sent.
     */
    int addTitrationCount, tiMode;
    int addWavePumpCount;
    String channel = "";
    /**
     * Stays -1 until parseResultCode parses a code or verMaxSpect sets 3; selects the branch in
     * analysisDevice and in several reply handlers.
     */
    int fsn = -1;
    LocationManager locationManager;
    String provider;
    /**
     * Accumulates the support-device list replies; only searchDeviceList clears it.
     */
    List<SupportDeviceBean.DetailBean.DevicesBean> deviceList = new ArrayList<>();
    private DataManager mDataManager;
    List<SceneInfo.DetailBean.ArrBean> mList = new ArrayList<>();
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Uses GPS if it is enabled, otherwise the network provider, and returns without uploading if
     * neither is enabled. Only the last known fix is uploaded. The update listener registered
     * afterwards removes itself at its first fix.
     */
    public void gainLoationAndUpload() {
        locationManager = (LocationManager) MyApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // getProviders(true) returns only enabled providers, so GPS is chosen whenever it is
        // enabled, even if network is enabled too.
        List<String> providerList = locationManager.getProviders(true);
        if (providerList.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            return;
        }
        // The last known fix can be null, for example when the provider has not produced a fix
        // yet; then only a log line is written and nothing is uploaded.
        Location location = locationManager.getLastKnownLocation(provider);
        if (location!= null){
            Logger.i("中控器上传位置:" + location.getLongitude() + "," + location.getLatitude());
            // Longitude is passed before latitude.
            mXMPPService.uploadMoitorLocation(1, location.getLongitude(), location.getLatitude());
        }else{
            String msg = MyApplication.getInstance().getString(R.string.no_gain_location);
            Logger.i("中控器位置上传："+msg);
        }
        // Asks for updates every 10000 ms or 1 m; the listener removes itself at its first fix.
        locationManager.requestLocationUpdates(provider, 10000, 1, locationListener);

    }

    /**
     * Built by AddDevicePresenter_Factory; the XMPP service and activity go to RxPresenter, and
     * the handlers below use them as mXMPPService and mActivity.
     */
    @Inject
    public AddDevicePresenter(DataManager mDataManager, XMPPService mXMPPService, Activity mActivity, Gson gson) {
        super(mXMPPService, mActivity);
        this.mDataManager = mDataManager;
        this.gson = gson;
    }

    @Override
    public void attachView(AddDeviceContract.View view) {
        super.attachView(view);
        // Replies reach paraseData only after this subscription, so the view must be attached
        // before any request is sent.
        registerEvent();
    }

    private void registerEvent() {
        // Listens for every ChatEvent posted on the default RxBus, applies the shared scheduler
        // helper and keeps the disposable through addSubscribe.
        Disposable disposable = RxBus.getDefault()
                .toFlowable(ChatEvent.class)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<ChatEvent>(mView) {
                    @Override
                    public void onNext(ChatEvent bean) {
                        paraseData(bean.getCmd(), bean.getResultMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error ends an Rx stream, so a fresh subscription is made to keep
                        // receiving replies; each error adds another disposable.
                        registerEvent();
                    }
                });
        addSubscribe(disposable);
    }


    /**
     * Each command string maps to one step of the flow; commands not listed here are ignored.
     */
    private void paraseData(String cmd, final String resultMsg) {
        switch (cmd) {
            // Verification reply. ParseResult shows a dialog for a failed state; on success
            // analysisDevice reads the name and channel count and sends the add request for the
            // family.
            case "cmd.verify.device.result.":
                if (ParseResult(resultMsg)) {
                    analysisDevice(resultMsg);
                } else {
                    mView.dismissProgress();
                }
                break;

            // The titration pump unit was added; ParseTitrationResult now sends one request per
            // channel.
            case "cmd.add.titration-pump.self.result.":
                if (ParseResult(resultMsg)) {
                    ParseTitrationResult(resultMsg);
                } else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.add.titration-pump.channel.self.result.":
                if (verify(resultMsg)) {
                    // Only successful channel replies are counted, and the follow-up runs once,
                    // when the count equals channelcount.
                    addTitrationCount++;
                    if (addTitrationCount == channelcount) {
                        String channel = "";
                        try {
                            JSONObject json = new JSONObject(resultMsg);
                            // Channel names are built as name + "-" + index, so the part before
                            // the first "-" is the unit name; for example "1.2.3-0" gives "1.2.3".
                            channel = json.getString("name");
                            if (channel.contains("-")) {
                                channel = channel.split("-")[0];
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // F4 models finish here without adding a sensor unit.
                        if (model.equals("F4")) {
                            mView.dismissProgress();
                            mView.toNextActivity();
                        } else {
                            if (channel.contains(".") && channel.split("\\.").length == 3) {
                                mXMPPService.AddRainForestSensorUnit(channel, "", 0, 2, 5, channeldetail, tiMode);
                            } else if (channel.contains(".") && channel.split("\\.").length > 3 && channel.split("\\.")[3].equals("1")) {
                                mXMPPService.AddRainForestSensorUnit(channel, "", 0, 2, 5, channeldetail, tiMode);
                            } else {
                                mView.dismissProgress();
                                mView.toNextActivity();
                            }
                        }
                    }
                }
                break;
            case "cmd.add.sensorunit.self.result.":
                if (verify(resultMsg)) {
                    addSensroUnit(resultMsg);
                } else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.add.wave-pumpunit.self.result.":
                if (verify(resultMsg)) {
                    // The wave pump unit was added; ParseWavepumpResult resets the counter and
                    // sends one AddWavePump per channel.
                    ParseWavepumpResult(resultMsg);
                } else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.add.wave-pump.self.result.":
                if (verifys(resultMsg)) {
                    addWavePumpCount++;
                    // Moves on after channelcount successful channel replies; progress is not
                    // dismissed in this branch.
                    if (addWavePumpCount == channelcount) {
                        ToastUtil.show(MyApplication.getInstance().getString(R.string.add_success));
                        mView.toNextActivity();
                    }
                } else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.add.mutil-switch.self.result.":
                if (verify(resultMsg)) {
                    // Family 7 continues by adding a sensor unit built from channeldetail; other
                    // families finish here.
                    if (fsn == 7) {
                        ParseMutiSwitchResult(resultMsg);
                    } else {
                        ToastUtil.show(MyApplication.getInstance().getString(R.string.add_success));
                        mView.toNextActivity();
                    }
                } else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.add.light.self.result.":
                // The light reply is checked here instead of through verify: state "0" moves on,
                // any other state opens a scan-error dialog with its description, and unparsable
                // JSON is only logged.
                try {
                    JSONObject mjsonobject = new JSONObject(resultMsg);
                    String state = mjsonobject.getString("state");
                    if (state.equals("0")) {
                        ToastUtil.show(MyApplication.getInstance().getString(R.string.add_success));
                        mView.toNextActivity();
                    } else {
                        mView.showDilaog(MyApplication.getInstance().getString(R.string.scan_error), AppUtils.getErrorDescription(state, mActivity));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case "cmd.add.light.channel.result.":
                if (verifys(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.add_success));
                    mView.toNextActivity();
                } else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.add.power-monitor.self.result.":
                if (verifys(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.add_success));
                    mView.dismissProgress();
                    mView.toNextActivity();
                } else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.add.awc.self.result.":
                if (verifys(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.add_success));
                    mView.dismissProgress();
                    mView.toNextActivity();
                } else {
                    mView.dismissProgress();
                }
                break;
            case "cmd.auth.apply.owner.result.":
                // The literal "add_monitor_success" counts as success without JSON parsing; the
                // scene list is then queried, and the scene reply case below moves to the next
                // screen.
                if (resultMsg.equals("add_monitor_success")) {
                    gainLoationAndUpload();
                    Intent intent = new Intent();
                    intent.putExtra("bind_device_type", 10);
                    String controller = "d" + devicename;
                    // With no monitors known, the scene index is reset to 0 before the query.
                    if (MyApplication.getMonitorInfoBeanList().size() == 0) {
                        MyApplication.sceneIndex = 0;
                    }
                    mXMPPService.QuerySceneInfo();
                } else
                    if (verify(resultMsg)) {
                    gainLoationAndUpload();
                    String controller = "d" + devicename;
                    mView.toNextActivity();
				}
				else {
                    mView.dismissProgress();
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.add_failed));
                }
                break;
            case "cmd.search.controller.scene.result.":
                if (verify(resultMsg)) {
                    try {
                        mList.clear();

                        // Each local monitor whose id equals "d" + a server entry's name takes
                        // that entry's no, scene and nick.
                        List<MonitorInfoBean> list = MyApplication.getMonitorInfoBeanList();
                        JSONObject json = new JSONObject(resultMsg);
                        JSONArray jarray = json.getJSONObject("detail").getJSONArray("arr");
                        json.getJSONObject("detail").getInt("totalCount");
                        // j records only the last local index with no server match, and only that
                        // entry is removed. Example: local ids dA, dB, dC and server name A give j
                        // = 2, so dC is removed and dB stays.
                        int j = -1;
                        for (int i = 0; i < list.size(); i++) {
                            boolean isOnServer = false;
                            for (int s = 0; s < jarray.length(); s++) {
                                if (list.get(i).getMoitorId().equals("d" + jarray.getJSONObject(s).getString("name"))) {
                                    list.get(i).setNo(jarray.getJSONObject(s).getInt("no"));
                                    list.get(i).setScene(jarray.getJSONObject(s).getInt("scene"));
                                    list.get(i).setName(jarray.getJSONObject(s).getString("nick"));
                                    isOnServer = true;
                                    Logger.i("HERE-SET:"+jarray.getJSONObject(s).getInt("no")+"--"+jarray.getJSONObject(s).getInt("scene"));
                                }
                            }
                            if (!isOnServer) {
                                j = i;
                            }
                        }
                        if (j >= 0) {
                            list.remove(j);
                        }
                        // When exactly one monitor is left, its id and online flag are saved to
                        // SharedPreferences as the current controller.
                        if (list.size() == 1) {
                            SharedPreferencesUtil.setUserId(MyApplication.getInstance(), "dcontroller", MyApplication.getMonitorInfoBeanList().get(0).getMoitorId());
                            SharedPreferencesUtil.setBoolean(MyApplication.getInstance(), "monitor_is_online", MyApplication.getMonitorInfoBeanList().get(0).isOnLine());
                        }

                        mView.toNextActivity();
                    } catch (Exception e) {
                        Logger.i("JSONException:" + e.getMessage());
                    }

                }
                break;
            case "cmd.search.support.device.list.result.":
                {
                // Devices from each successful reply are appended and the view is refreshed, so
                // replies accumulate until searchDeviceList clears the list.
                if (verifys(resultMsg)) {
                    SupportDeviceBean signBean = gson.fromJson(resultMsg, SupportDeviceBean.class);
                    deviceList.addAll(signBean.getDetail().getDevices());
                    mView.refreshDeviceList(deviceList);
                }
                }
                break;
            case "cmd.add.yun-pump.self.result.":
                if (verifys(resultMsg)) {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.add_success));
                    mView.dismissProgress();
                    mView.toNextActivity();
                } else {
                    mView.dismissProgress();
                }
                break;
        }
    }

    /**
     * Sends one AddLightModularChannel per channel, named reply name + "-" + index from 0. A name
     * that fails to parse leaves channel empty, so the names become "-0", "-1", and so on.
     */
    private void ParseLightResult(String resultMsg) {


        String channel = "";
        try {
            JSONObject json = new JSONObject(resultMsg);
            channel = json.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int j = 0;
        for (int i = 0; i < channelcount; i++) {
            j++;
            mXMPPService.AddLightModularChannel(channel + "-" + i, devicename, "", 0);
        }
    }

    /**
     * After analysisDevice rewrites the markers, the third "@" segment of channeldetail holds
     * "#"-separated channels. For example "a@b@c#d" gives segment "c#d" and j = 2. With fewer than
     * three segments, j stays 0 and the segment is empty.
     */
    private void ParseMutiSwitchResult(String resultMsg) {
        if (fsn == 7) {
            String channel = "";
            int j = 0;
            String channeld = "";
            if (channeldetail.contains("@") && channeldetail.split("@").length > 2) {
                channel = channeldetail.split("@")[2];
                String[] array = channel.split("#");
                j = array.length;
                channeld = channeldetail.split("@")[2];
            }
            mXMPPService.AddRainForestSensorUnit(devicename, "", 1, 4, j, channeld, 0);
        }

    }

    /**
     * Returns true only when state is "0" and there is no groupName key. JSON that fails to parse
     * dismisses progress and returns false. The delayed check captures resultMsg as it was at the call, so it shows
     * the timeout toast only when that message was empty.
     */
    public boolean verifys(final String resultMsg) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("".equals(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.connection_timed_out));
                }

            }
        }, 15000);
        try {
            JSONObject json = new JSONObject(resultMsg);
            String state = json.getString("state");
            // A reply that has a groupName key counts as a failure even when its state is "0"; the
            // description of its state is shown.
            if (json.toString().contains("groupName")&&json.getString("groupName")!=null) {
                mView.dismissProgress();
                ToastUtil.show(AppUtils.getErrorDescription(state, MyApplication.getInstance()));
                return false;
            }
            // isindependent only decides whether progress is dismissed; the error toast is shown
            // either way.
            if (!state.equals("0")) {
                if (!isindependent) {
                    mView.dismissProgress();
                }
                ToastUtil.show(AppUtils.getErrorDescription(state, MyApplication.getInstance()));
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mView.dismissProgress();
            return false;
        }
        return true;
    }

    /**
     * Example: name "W" and channelcount 2 send ("W-0", devicename, "-1", 0) and ("W-1",
     * devicename, "-2", 0).
     */
    private void ParseWavepumpResult(String resultMsg) {
        String channel = "";
        try {
            JSONObject json = new JSONObject(resultMsg);
            channel = json.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int j = 0;
        // Reset before sending, so the wave-pump reply case counts this batch from zero.
        addWavePumpCount = 0;
        for (int i = 0; i < channelcount; i++) {
            j++;
            mXMPPService.AddWavePump(channel + "-" + i, devicename, "-" + j, 0);
        }

    }

    /**
     * Family 1 finishes here. Model "RF One 2" adds a power monitor from the fourth "@" segment of
     * channeldetail. Every other model finishes.
     */
    private void addSensroUnit(String resultMsg) {
        if (fsn == 1) {
            ToastUtil.show(MyApplication.getInstance().getString(R.string.add_success));
            mView.toNextActivity();
        } else {
            if (model.equals("RF One 2")) {
                // Example: "a@b@c@x#y#z" gives segment "x#y#z" and 3 channels; with fewer than
                // four segments, progress is dismissed and nothing is sent.
                if (channeldetail.contains("@") && channeldetail.split("@").length > 3) {
                    String channel = channeldetail.split("@")[3];
                    String[] array = channel.split("#");
                    int j = array.length;
                    String channeld = channeldetail.split("@")[3];
                    mXMPPService.AddPowerMonitor(devicename, "", 1, j, channeld, 0);
                } else {
                    mView.dismissProgress();
                }
            } else {
                ToastUtil.show(MyApplication.getInstance().getString(R.string.add_success));
                mView.toNextActivity();
            }
        }
    }

    /**
     * Example: name "T" and channelcount 3 send ("T-0", "T", "-1", tiMode), ("T-1", "T", "-2",
     * tiMode) and ("T-2", "T", "-3", tiMode).
     */
    private void ParseTitrationResult(String resultMsg) {
        Logger.i("AddSensorUnit——timode:" + tiMode);
        String channel = "";
        try {
            JSONObject json = new JSONObject(resultMsg);
            channel = json.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int j = 0;
        // Reset before sending, so the titration channel case counts this batch from zero.
        addTitrationCount = 0;
        for (int i = 0; i < channelcount; i++) {
            j++;
            mXMPPService.AddTitrationPumpChannel(channel + "-" + i, channel, "-" + j, tiMode);
        }
    }

    /**
     * A missing name, channelCount or channelDetail key throws JSONException, which skips the add
     * request and is only logged.
     */
    private void analysisDevice(final String resultMsg) {
        try {
            JSONObject json = new JSONObject(resultMsg);
            devicename = json.getString("name");
            channelcount = json.getInt("channelCount");
            if (fsn == 1) {
                channeldetail = json.getString("channelDetail");
                mXMPPService.AddTitrationPump(devicename, "", 0, channelcount, tiMode);
            } else if (fsn == 4) {
                mXMPPService.AddWavePumpUnit(devicename, "", 1, channelcount, 0);
            } else if (fsn == 2) {
                channeldetail = json.getString("channelDetail");
                mXMPPService.AddRainForestMutiSwtich(devicename, "", 1, channelcount, channeldetail, 0);
            } else if (fsn == 3) {
                // A mac set through setMac selects the MaxSpect call with that gateway mac; an
                // empty or null mac selects the light module call.
                if (TextUtils.isEmpty(mac))
                    mXMPPService.AddLightModular(devicename, "", 0, 0, 0);
                else
                    mXMPPService.AddMaxSpect(devicename, "", 0, 0, 0, mac);
            } else if (fsn == 5) {
                isindependent = true;
                channeldetail = json.getString("channelDetail");
                String channel = channeldetail;
                String[] array = channel.split("#");
                int j = 0;
                sensors = "";
                // Counts the non-zero "#" entries; for example "1#0#2" gives j = 2. A non-numeric
                // entry throws NumberFormatException, which the JSONException catch below does not
                // handle.
                for (int i = 0; i < array.length; i++) {
                    if (Integer.parseInt(array[i]) != 0) {
                        j = j + 1;
                    }
                }
                mXMPPService.AddRainForestSensorUnit(devicename, "", 0, 1, j, channeldetail, 0);
            } else if (fsn == 6) {
                mXMPPService.AddPowerMonitor(devicename, "", 1, channelcount, 0, 1);
            } else if (fsn == 0) {
                // For family 0, a controller, the id gets a "d" prefix, and the view supplies the
                // scene type and nick.
                mXMPPService.AddMointor("d" + devicename, mView.getSceneType(), mView.getSceneNick());
            } else if (fsn == 7) {
                channeldetail = json.getString("channelDetail");
                String channel = "";
                int j = 0;
                String channeld = "";
                // The markers become "@" and the second segment is the channel list. Example:
                // "x[2]1#2[5]3" becomes "x@1#2@3", giving "1#2" with j = 2; segment "3" is later
                // read by ParseMutiSwitchResult. Without both [2] and [5], the switch is added
                // with 0 channels.
                if (channeldetail.contains("[2]") && channeldetail.contains("[5]")) {
                    channeldetail = channeldetail.replace("[2]", "@");
                    channeldetail = channeldetail.replace("[5]", "@");
                    if (channeldetail.contains("[6]"))
                        channeldetail = channeldetail.replace("[6]", "@");
                    Logger.i("channeldetail:" + channeldetail);
                    channel = channeldetail.split("@")[1];
                    String[] array = channel.split("#");
                    j = array.length;
                    channeld = channeldetail.split("@")[1];
                }
                mXMPPService.AddRainForestMutiSwtich(devicename, "", 1, j, channeld, 0);
            } else if (fsn == 8) {
                mXMPPService.AddChangeWater(devicename, "", 1, 0);
            } else if (fsn == 9) {
                mXMPPService.addYunPump(devicename, "", 1, channelcount, 0);
            }
        } catch (JSONException e1) {
            Logger.i("JSONException:" + e1);
            e1.printStackTrace();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if ("".equals(resultMsg)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.opreation_timed_out));
                }

            }
        }, 15000);
    }

    /**
     * Returns true only for state "0". State "-4138" dismisses progress and shows the
     * verify-device error. Other states show their description but leave progress showing. JSON
     * that fails to parse returns false with no dialog.
     */
    public boolean ParseResult(String resultMsg) {
        try {
            JSONObject json = new JSONObject(resultMsg);
            String state = json.getString("state");
            if (state.equals("0")) {
                return true;
            } else if (state.equals("-4138")) {
                mView.dismissProgress();
                if (isScan)
                    mView.showDilaog(MyApplication.getInstance().getString(R.string.scan_failed), MyApplication.getInstance().getString(R.string.verify_device_error));
                else
                    mView.showDilaog(MyApplication.getInstance().getString(R.string.add_failed), MyApplication.getInstance().getString(R.string.verify_device_error));
            } else {
                if (isScan)
                    mView.showDilaog(MyApplication.getInstance().getString(R.string.scan_failed), AppUtils.getErrorDescription(state, MyApplication.getInstance()));
                else
                    mView.showDilaog(MyApplication.getInstance().getString(R.string.add_failed), AppUtils.getErrorDescription(state, MyApplication.getInstance()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void parseResultCode(String code) {
        // Example: "1.2.3\r\nF4" sets isScan, and after \n becomes "&&" and \r is dropped it gives
        // sn "1.2.3" and model "F4".
        if (code.contains("\n"))
            isScan = true;
        else
            isScan = false;
        String rcode = code;
        if (rcode.indexOf("\n") != -1)
            rcode = rcode.replace("\n", "&&");
        if (rcode.indexOf("\r") != -1)
            rcode = rcode.replace("\r", "");
        Logger.i("code:" + rcode);
        // A code without a newline has no model part, so the flow stops here.
        if (!rcode.contains("&&")) {
            Logger.i("rcode.contains(&&-dismissDelayDialog");
            mView.dismissProgress();
        } else {
            // The -1 limit keeps trailing empty parts, so a code ending in a newline gives an
            // empty model instead of an index error.
            sn = rcode.split("&&", -1)[0];
            model = "" + rcode.split("&&", -1)[1];
            Logger.i("扫 描返回:" + sn + "," + rcode.split("&&", -1)[1]);
            // sn needs at least three dot parts, so "1.2" is reported as a wrong format.
            if (sn.split("\\.").length > 2) {
                // A non-numeric first part is reported as a wrong format.
                try {
                    fsn = Integer.parseInt(sn.split("\\.")[0]);
                } catch (NumberFormatException e) {
                    mView.showDilaog(MyApplication.getInstance().getString(R.string.add_failed), MyApplication.getInstance().getString(R.string.wrong_format));
                    return;
                }
                Logger.i("fsn:" + fsn);
                // Family 1 shows a dialog instead of verifying; syncData later verifies with the
                // same sn and model. A negative family parses but sends nothing.
                if (fsn == 0) {
                    mXMPPService.verifyDevice(sn, model);
                    mView.showCircleProgress(1, 60000);
                } else if (fsn > 0) {
                    if (fsn == 1) {
                        mView.showDialog();
                    } else {
                        mXMPPService.verifyDevice(sn, model);
                        mView.showCircleProgress(1, 60000);
                    }
                }
            } else {
                mView.showDilaog(MyApplication.getInstance().getString(R.string.add_failed), MyApplication.getInstance().getString(R.string.wrong_format));
            }
        }
    }

    @Override
    public void syncData(int tiMode) {
        // tiMode is stored before verification because analysisDevice and ParseTitrationResult
        // read it when they send the titration requests.
        this.tiMode = tiMode;
        mView.showCircleProgress(1, 60000);
        mXMPPService.verifyDevice(sn, model);
    }

    @Override
    public void addMaxSpectLight(String name, String nickname, int switchstate, int chanelcount, int mode, String gatewayMac) {
        mView.showCircleProgress(1, 60000);
        mXMPPService.AddMaxSpect(name, nickname, switchstate, chanelcount, mode, gatewayMac);
    }

    @Override
    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public void verMaxSpect(String sn) {
        // Forces the family-3 branch in analysisDevice whatever the sn prefix is; the model sent
        // is empty.
        fsn = 3;
        mXMPPService.verifyDevice(sn, "");
        mView.showCircleProgress(1, 60000);
    }

    @Override
    public void searchDeviceList() {
        // Cleared first so the reply case starts from an empty list; language "zh" passes 0 as the
        // last argument and any other language passes 1.
        deviceList.clear();
        String lang = AppUtils.getCurrentLanguage();
        if (lang.equals("zh")) {
            mXMPPService.QuerySupportDevice(0, 0, 0);
        } else mXMPPService.QuerySupportDevice(0, 0, 1);
    }

    @Override
    public List<SupportDeviceBean.DetailBean.DevicesBean> getDeviceList() {
        // Returns the field itself, which later support-device replies keep appending to.
        return deviceList;
    }
}
