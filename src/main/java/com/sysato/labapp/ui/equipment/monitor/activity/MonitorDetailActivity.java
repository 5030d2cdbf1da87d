/*
 * Shows one monitoring device's status and settings and turns taps on its rows into presenter
 * requests. initEventAndData fills in the nickname and serial number and greys out the controls
 * when the device is offline. Click checks network access first, then for most rows whether the
 * device is online, and then opens a dialog or picker whose confirm button calls mPresenter. The
 * presenter reports back through refreshVersion, setAudio, setNewVer and backView. Version fields
 * stored by refreshVersion and the ssid field are shared state that later dialog callbacks read.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.monitor.MonitorDetailContract;
import com.sysato.labapp.presenter.equipment.monitor.MonitorDetailPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.rxtools.dialogs.WifiSetDialog;
import com.sysato.labapp.ui.equipment.DeviceVerInfoActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 智能监控详情界面
 */
public class MonitorDetailActivity extends BaseActivity<MonitorDetailPresenter> implements MonitorDetailContract.View {

    @BindView(R.id.monitorImg)
    ImageView monitorImg;

    @BindView(R.id.sn_layout)
    LinearLayout snLayout;

    @BindView(R.id.wifi_set_layout)
    LinearLayout wifiSetLayout;


    @BindView(R.id.screen_title_layout)
    LinearLayout screentitleLayout;

    @BindView(R.id.screen_title_txt)
    TextView screenTitleTtx;

    @BindView(R.id.audio_out_layout)
    LinearLayout audiooutLayout;

    @BindView(R.id.audio_out)
    TextView audioOut;

    /**
     * Shows the current version prefix plus the old version from refreshVersion, or the disconnect
     * text when the device is offline at start.
     */
    @BindView(R.id.current_version_txt)
    TextView currentVerTxt;

    /**
     * Its text also acts as the update flag: the program update click treats the no_update string
     * as "nothing to install" and anything else as an available version.
     */
    @BindView(R.id.program_update_txt)
    TextView programUpdateTxt;

    @BindView(R.id.version_introduction_layout)
    LinearLayout verIntroductLayout;

    @BindView(R.id.log_upload_layout)
    LinearLayout logUploadLayout;

    @BindView(R.id.program_update_layout)
    LinearLayout programUpdateLayout;

    @BindView(R.id.time_synch_layout)
    LinearLayout timeSynchLayout;

    /**
     * Shows the controller ID, with its first character dropped when the ID contains "d".
     */
    @BindView(R.id.serial_number_txt)
    TextView snTxt;


    @BindView(R.id.audio_out_txt)
    TextView audioOutTxt;


    @BindView(R.id.remark_info_txt)
    TextView remarkInfoTxt;

    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;


    /**
     * 解绑设备按钮
     */
    @BindView(R.id.unbind_btn)
    TextView btnUnbind;


    /**
     * Filled from the phone's current Wi-Fi in the wifi_set_layout branch and read later by that
     * dialog's confirm listener.
     */
    String ssid;

    /**
     * Controller ID read once from AppUtils at start and used only for the serial number text.
     */
    String name;
    /**
     * Taken from the "nick" intent extra and shown as the remark.
     */
    String nickname;


    @BindView(R.id.wifi_set)
    TextView wifiSet;

    @BindView(R.id.update_program)
    TextView updateProgram;

    @BindView(R.id.time_synch)
    TextView timeSynch;

    @BindView(R.id.log_out)
    TextView logOut;


    @Override
    protected int getLayout() {
        return R.layout.view_monitor_detail_activity;
    }

    @Override
    protected void initInject() {
        // Supplies mPresenter through the activity component, and every dialog and picker callback
        // below calls mPresenter.
        getActivityComponent().inject(this);
    }

    @Override
    public void showCircleProgress(int type, int time) {
        // Opens the progress dialog of the given type and passes time to dismissDelayDialog so it
        // closes on its own. The time sync branch passes 11 and 2000, and the Wi-Fi branch passes
        // 8 and 5000.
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
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.smart_monintor));
        nickname = getIntent().getStringExtra("nick");
        remarkInfoTxt.setText(nickname);
        name = AppUtils.getControllerID();
        // The check looks for "d" anywhere, but substring(1) always removes the first character:
        // "d1234" shows "1234", and so would "x12d4" become "12d4".
        if (name.contains("d")) {
            snTxt.setText(name.substring(1, name.length()));
        } else {
            snTxt.setText(name);
        }

        // Online uses the dark #555555 text and offline the grey #b2b2b2. The colour is only
        // visual, because each click branch checks isOnlineMonitor again.
        if (AppUtils.isOnlineMonitor()) {
            monitorImg.setBackgroundResource(R.mipmap.monitor_onlines);
            updateProgram.setTextColor(Color.parseColor("#555555"));
            timeSynch.setTextColor(Color.parseColor("#555555"));
            wifiSet.setTextColor(Color.parseColor("#555555"));
            audioOut.setTextColor(Color.parseColor("#555555"));
            logOut.setTextColor(Color.parseColor("#555555"));
        } else {
            ToastUtil.show(MyApplication.getInstance().getString(R.string.monitor_is_offline));
            monitorImg.setBackgroundResource(R.mipmap.monitor_offlines);
            currentVerTxt.setText(getString(R.string.monitor_is_disconnect));
            updateProgram.setTextColor(Color.parseColor("#b2b2b2"));
            timeSynch.setTextColor(Color.parseColor("#b2b2b2"));
            wifiSet.setTextColor(Color.parseColor("#b2b2b2"));
            audioOut.setTextColor(Color.parseColor("#b2b2b2"));
            logOut.setTextColor(Color.parseColor("#b2b2b2"));

        }
    }


    @OnClick({2131756274, 2131756275, 2131756277, 2131756280, 2131756478, 2131756481, 2131756484, 2131756487,
            2131756284})
    public void Click(View view) {
        // Every action first needs the phone to have a network, so an offline phone gets a toast
        // and no dialog.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return;
        }
        switch (view.getId()) {
            // Unbinding needs no online device; the confirm button asks the presenter to unbind
            // and then closes the dialog.
            case R.id.unbind_btn: {
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                rxDialogSureCancel.setTitle(getString(R.string.unbind_monitor_title));
                rxDialogSureCancel.setContent(getString(R.string.unbind_monitor_content));
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.unBInd();
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.show();
            }
            break;

            case R.id.program_update_layout:

                // Reached only when the device is online; an offline device gets the offline
                // toast.
                if (AppUtils.isOnlineMonitor()) {

                    if (programUpdateTxt.getText().toString().equals(getString(R.string.no_update))) {
                        ToastUtil.show(getString(R.string.current_ver_is_latest_ver));
                    } else {
                        final RxDialogSureCancel rxDialogSure = new RxDialogSureCancel(mContext);
                        // The title, content and later request use newver, updateInfo and hardVer
                        // as last stored by refreshVersion.
                        rxDialogSure.setTitle(getString(R.string.monitor_version_update) + newver);
                        rxDialogSure.setContent(updateInfo);
                        rxDialogSure.setCancel(getString(R.string.not_updated_yet));
                        rxDialogSure.setSure(getString(R.string.update_now));
                        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the controller ID, hardware version and target version;
                                // setNewVer is the view callback that later shows newver as
                                // current.
                                mPresenter.updateVersion(AppUtils.getControllerID(), hardVer, newver);
                                rxDialogSure.cancel();
                            }
                        });


                        rxDialogSure.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                rxDialogSure.cancel();
                            }
                        });
                        rxDialogSure.show();
                    }
                } else {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.monitor_is_offline));
                }
                break;
            case R.id.version_introduction_layout: {
                // Opens the version info screen with the controller ID as "name" and 0 as "type";
                // it needs no online device.
                Intent intent = new Intent(mActivity, DeviceVerInfoActivity.class);
                intent.putExtra("name", AppUtils.getControllerID());
                intent.putExtra("type", 0);
                startActivity(intent);
            }

            break;
            case R.id.time_synch_layout:

                if (AppUtils.isOnlineMonitor()) {
                    // The "yyyy-MM-dd HH:mm:ss" string is split on the space into date and time.
                    // The date part is split on "-" into year, month and day, and the time part on
                    // ":" into hour, minute and second, each kept as zero-padded text.
                    String time = AppUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();// 创建一个时间对象，获取到当前的时间
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE");// 设置时间格式
                    String mWay = sdf.format(date);// 将当前时间格式化为需要的类型

                    String year = time.split(" ")[0].split("-")[0];
                    String month = time.split(" ")[0].split("-")[1];
                    String day = time.split(" ")[0].split("-")[2];

                    String hour = time.split(" ")[1].split(":")[0];
                    String min = time.split(" ")[1].split(":")[1];
                    String second = time.split(" ")[1].split(":")[2];

                    // The weekday passed to the presenter comes from AppUtils.getWeekOfDate on the
                    // same Date.
                    String week = AppUtils.getWeekOfDate(date);

                    mPresenter.synchTime(year, month, day, hour, min, second, week);
                    // The progress dialog opens after the request is sent and closes through the
                    // 2000 given to dismissDelayDialog.
                    showCircleProgress(11, 2000);

                } else {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.monitor_is_offline));
                }
                break;
            case R.id.wifi_set_layout:

                if (AppUtils.isOnlineMonitor()) {
                    WifiManager mWifiManager = (WifiManager) getApplicationContext()
                            .getSystemService(Context.WIFI_SERVICE);
                    // Uses the phone's own current Wi-Fi as the network offered to the device.
                    WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();

                    // Strips every double quote, so a reported SSID of "Lab" in quotes becomes Lab
                    // before it is shown and sent.
                    if (mWifiInfo.getSSID().contains("\"")) {
                        ssid = mWifiInfo.getSSID().replace("\"", "");
                    } else {
                        ssid = mWifiInfo.getSSID();
                    }
                    final WifiSetDialog wifiSetDialog = new WifiSetDialog(mContext);
                    wifiSetDialog.setTitle(getString(R.string.monitor_wifi_connect));
                    wifiSetDialog.getEditWifiText().setText(ssid);
                    // Input type 0 leaves the SSID field without a soft keyboard, so the user only
                    // types the password.
                    wifiSetDialog.getEditWifiText().setInputType(0);
                    wifiSetDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            wifiSetDialog.cancel();
                        }
                    });

                    wifiSetDialog.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The password is trimmed, and a blank one keeps the dialog open with
                            // a toast instead of sending.
                            String pwd = wifiSetDialog.getEditPwdText().getText().toString().trim();
                            if (TextUtils.isEmpty(pwd)) {
                                ToastUtil.show(getString(R.string.input_pwd_is_null));
                            } else {
                                // Reads the ssid field at tap time, which is the value this branch
                                // set just before opening the dialog.
                                mPresenter.setWifi(ssid, pwd);
                                showCircleProgress(8, 5000);
                                wifiSetDialog.cancel();
                            }
                        }
                    });
                    wifiSetDialog.show();
                } else {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.monitor_is_offline));
                }
                break;

            case R.id.screen_title_layout:
                // Setting the screen title needs no online device. Empty text is rejected, but the
                // text is not trimmed, so spaces alone are sent.
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                rxDialogEditSureCancel.setTitle(getString(R.string.set_screen_title));
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogEditSureCancel.dismiss();
                    }
                });
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String content = rxDialogEditSureCancel.getEditText().getText().toString();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else {
                            mPresenter.setDisplayTitle(content);
                            rxDialogEditSureCancel.dismiss();
                        }
                    }
                });
                rxDialogEditSureCancel.show();
                break;

            case R.id.audio_out_layout:

                if (AppUtils.isOnlineMonitor()) {
                    //条件选择器
                    final List<String> mList = new ArrayList<>();
                    // Index 0 is Audio/Video and index 1 is HDMI.
                    mList.add("Audio/Video");
                    mList.add("HDMI");

                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            audioOutTxt.setText(mList.get(options1));
                            // Sends the zero-based picker index (0 or 1) after updating the label
                            // locally, while the setAudio view callback below reads modes 1 and 2.
                            mPresenter.setAudio(options1);
                        }
                    })
                            .setCancelText(getString(R.string.cancel))
                            .setSubmitText(getString(R.string.sure))
                            .setContentTextSize(20)
                            .setSubCalSize(17)
                            .setOutSideCancelable(true)
                            .setSubmitColor(Color.parseColor("#00aeff"))
                            .setCancelColor(Color.parseColor("#00aeff"))
                            .setTitleBgColor(Color.WHITE)
                            .setTextColorCenter(Color.parseColor("#333333"))
                            .build();

                    pvOptions.setPicker(mList);                //条件选择器
                    pvOptions.show();
                } else {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.monitor_is_offline));
                }
                break;

            case R.id.log_upload_layout:
                if (AppUtils.isOnlineMonitor()) {
                    // Log upload sends a fixed request with no dialog, and only when the device is
                    // online.
                    mPresenter.uploadLog(2, 0, 0, 0);
                } else {
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.monitor_is_offline));
                }
                break;
        }


    }

    /**
     * 1、刷新升级监控数据
     */
    String newver;
    /**
     * Stored by refreshVersion and read later by the update dialog and setNewVer.
     */
    String oldver;
    String updateInfo;
    String hardVer;

    @Override
    public void refreshVersion(int state, String newsver, String oldsver, String hardver, String info) {
        // Kept so the update dialog and setNewVer can use these values after this callback
        // returns.
        newver = newsver;
        oldver = oldsver;
        updateInfo = info;
        hardVer = hardver;


        currentVerTxt.setText(getString(R.string.current_version_) + oldsver);

        // Only a result of 1 from compareVersion shows the new version in red. Any other result
        // shows no_update, which the update click treats as up to date.
        if (AppUtils.compareVersion(newsver, oldsver) == 1) {
            programUpdateTxt.setTextColor(Color.RED);
            programUpdateTxt.setText(newsver);
        } else {
            programUpdateTxt.setTextColor(Color.parseColor("#b2b2b2"));
            programUpdateTxt.setText(getString(R.string.no_update));
        }
    }


    /**
     * 2、显示音频输出模式
     *
     * @param mode 1,2对应不同的模式
     */

    @Override
    public void setAudio(int mode) {
        // Modes other than 1 and 2 leave the label as it was.
        if (mode == 1) {
            audioOutTxt.setText("Audio/Video");
        } else if (mode == 2) {
            audioOutTxt.setText("HDMI");
        }
    }

    @Override
    public void setNewVer() {
        // After an update the stored newver becomes the shown current version, and the row returns
        // to the grey no_update state, so another tap reports the latest version.
        programUpdateTxt.setText(getString(R.string.no_update));
        currentVerTxt.setText(getString(R.string.current_version_) + newver);
        programUpdateTxt.setTextColor(Color.parseColor("#b2b2b2"));
    }



    @Override
    public void backView() {
        // Ends the screen with RESULT_OK so the screen that opened it can react to the result.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
