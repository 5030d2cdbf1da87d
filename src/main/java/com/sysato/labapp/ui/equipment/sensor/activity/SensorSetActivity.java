/*
 * Shows the settings screen for one sensor unit, keyed by the "unit_name" intent extra. It picks a
 * header image from the dot-separated parts of that name, shows the nickname, and asks the
 * presenter for version data, which comes back through setVer. Click handles taps on the rows only
 * while the device is online: it opens a nickname edit dialog, a firmware update or unbind
 * confirmation, or starts another screen. The fields filled by initEventAndData and setVer are
 * read later by Click. The presenter reports back through backView and setNewVer.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sensor.SensorSetContract;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.presenter.equipment.sensor.SensorSetPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.equipment.DeviceVerInfoActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 探头设置页面
 */
public class SensorSetActivity extends BaseActivity<SensorSetPresenter> implements SensorSetContract.View {
    /**
     * name is the key that every presenter call and every started screen here receives. newsver,
     * oldsver, hardver and info stay null until setVer stores them.
     */
    String name, nickname, newsver, oldsver, hardver, info;
    /**
     * The "groups" extra overwrites this empty default in initEventAndData, and getStringExtra
     * gives null when that extra is absent.
     */
    String groups = "";
    /**
     * Read from the "num" extra with a default of 0, and used only as an extra for
     * GroupManageActivity.
     */
    int num;
    /**
     * The nested sensor lists from the "sensor_group_list" extra. They are passed on unchanged to
     * GroupManageActivity.
     */
    List<List<SensorChannleBean.DetailBean.SensorsBean>> groupList;
    @BindView(R.id.current_version_txt)
    TextView currentVerTxt;
    @BindView(R.id.sensorImg)
    ImageView imgSensor;
    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;
    @BindView(R.id.remark_info_txt)
    TextView remarkInfoTxt;
    @BindView(R.id.program_update_layout)
    LinearLayout programUpdateLayout;
    @BindView(R.id.program_update_txt)
    TextView programupdateTxt;
    @BindView(R.id.version_introduction_layout)
    LinearLayout verIntroductionLayout;
    @BindView(R.id.group_manage_layout)
    LinearLayout groupManageLayout;
    @BindView(R.id.unbind_btn)
    TextView unbindBtn;

    /**
     * Opens the base-class progress dialog of the given type, then hands time to
     * dismissDelayDialog so the dialog can close without a matching dismissProgress call.
     */
    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(this, type);
        dismissDelayDialog(time);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String message) {
        ToastUtil.show(message);
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the activity component, so it must run before any mPresenter
        // call below.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.settings));
        // name.contains is called on this value below with no null check, so callers must supply
        // "unit_name".
        name = getIntent().getStringExtra("unit_name");
        num = getIntent().getIntExtra("num", 0);
        Logger.i("名称：" + name);
        // The checks run in order and the first match wins. The regex "\\." splits on literal
        // dots. "a.6.b" gives three parts with [1] equal to "6", so it shows khg_set. "a.6" gives
        // only two parts and fails the length > 2 test. "x.y.z.1" gives four parts with [3] equal
        // to "1", so it shows s3_pro_large. If nothing matches, the image keeps its layout
        // background.
        if (name.contains(".") && name.split("\\.").length > 2 && name.split("\\.")[1].equals("6")) {
            imgSensor.setBackgroundResource(R.mipmap.khg_set);
        } else if (name.contains(".") && name.split("\\.").length > 3 && name.split("\\.")[3].equals("1")) {
            imgSensor.setBackgroundResource(R.mipmap.s3_pro_large);
        } else if (name.contains(".") && name.split("\\.").length > 3 && name.split("\\.")[3].equals("2")) {
            imgSensor.setBackgroundResource(R.mipmap.s3_base_ser);
        } else if (name.contains(".") && name.split("\\.").length > 3 && name.split("\\.")[3].equals("2")) {
            imgSensor.setBackgroundResource(R.mipmap.s3_ec_set);
        }
        nickname = getIntent().getStringExtra("nick");
        groups = getIntent().getStringExtra("groups");
        // The cast is unchecked. A non-List payload throws ClassCastException here, and a missing
        // extra leaves groupList null.
        groupList = (List<List<SensorChannleBean.DetailBean.SensorsBean>>) getIntent().getSerializableExtra("sensor_group_list");
        remarkInfoTxt.setText(nickname);
        // The reply arrives in setVer, which fills the version fields that the update dialog
        // reads.
        mPresenter.searchVer(name);


    }


    /**
     * Handles the five rows bound in SensorSetActivity_ViewBinding. The network check comes first,
     * so while offline even the screens that only navigate are blocked with a toast.
     */
    @OnClick({R.id.remark_layout, R.id.program_update_layout, R.id.version_introduction_layout,
            R.id.group_manage_layout, R.id.unbind_btn})
    public void Click(View view) {
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return;
        }
        switch (view.getId()) {
            case R.id.remark_layout:
                // The dialog opens prefilled with the current nickname, and 10 is passed to
                // setTxtNumLimt.
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                rxDialogEditSureCancel.setTitle(getString(R.string.modify_the_note_name));
                rxDialogEditSureCancel.getEditText().setText(nickname);
                rxDialogEditSureCancel.setTxtNumLimt(10);
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Input is trimmed first, so "  a " becomes "a" and gets the too-short
                        // toast. On empty or too-short input the dialog stays open. Otherwise the
                        // label is updated before setNick runs, and then the dialog closes.
                        String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else if (content.length() == 1) {
                            ToastUtil.show(getString(R.string.name_is_too_short));
                        } else {
                            remarkInfoTxt.setText(content);
                            mPresenter.setNick(name, content);
                            rxDialogEditSureCancel.dismiss();
                        }
                    }
                });
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogEditSureCancel.dismiss();
                    }
                });
                // showKey is called on the dialog before show.
                rxDialogEditSureCancel.showKey(mContext);
                rxDialogEditSureCancel.show();
                break;
            case R.id.program_update_layout:
                // The displayed text acts as the update state. setVer and setNewVer write the
                // no_update string to it, and only that exact text stops the dialog from opening.
                if (programupdateTxt.getText().toString().equals(getString(R.string.no_update))) {
                    ToastUtil.show(getString(R.string.current_ver_is_latest_ver));
                    return;
                }
                RxDialogSureCancel rxDialogSure = new RxDialogSureCancel(mContext);
                // The title and content come from newsver and info, which setVer stored.
                rxDialogSure.setTitle(getString(R.string.sensor_version_update) + newsver);
                rxDialogSure.setContent(info);
                rxDialogSure.setCancel(getString(R.string.not_updated_yet));
                rxDialogSure.setSure(getString(R.string.update_now));
                rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // hardver and newsver also come from setVer, and the dialog is cancelled
                        // right after the request is sent.
                        mPresenter.updateVersion(name, hardver, newsver);
                        rxDialogSure.cancel();
                    }
                });
                rxDialogSure.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSure.cancel();
                    }
                });
                rxDialogSure.show();
                break;
            case R.id.version_introduction_layout:
                Intent intentTo = new Intent(mActivity, DeviceVerInfoActivity.class);
                intentTo.putExtra("name", name);
                // type 5 is passed to DeviceVerInfoActivity as it stands.
                intentTo.putExtra("type", 5);
                startActivity(intentTo);

                break;
            case R.id.unbind_btn:
                // The unbind confirmation has empty content. Only the sure button calls
                // deleteSensorUnit, and both buttons dismiss the dialog.
                RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                rxDialogSureCancel.setTitle(getString(R.string.unbind_sensrounit_title));
                rxDialogSureCancel.setContent("");
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.deleteSensorUnit(name);
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.show();
                break;
            case R.id.group_manage_layout:
                Intent intent = new Intent(this, GroupManageActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("groups", groups);
                intent.putExtra("num", num);
                // The cast is needed because putExtra has no List overload. It works only if the
                // list object really is Serializable.
                intent.putExtra("sensor_group_list", (Serializable) groupList);
                // TO_GROUP_MANAGE_ACT is the request code that identifies the result returned from
                // GroupManageActivity.
                startActivityForResult(intent, AppConstants.TO_GROUP_MANAGE_ACT);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_sensor_set_activity;
    }

    @Override
    public void setVer(String newsver, String oldsver, String hardver, String info) {
        this.newsver = newsver;
        this.oldsver = oldsver;
        this.hardver = hardver;
        this.info = info;
        currentVerTxt.setText(getString(R.string.current_version_) + oldsver);
        if (AppUtils.compareVersion(newsver, oldsver) == 1) {//比较新的版本比旧版本新
            programupdateTxt.setTextColor(Color.RED);
            programupdateTxt.setText(newsver);
        } else {
            programupdateTxt.setTextColor(Color.parseColor("#b2b2b2"));
            programupdateTxt.setText(getString(R.string.no_update));
        }
    }

    @Override
    public void backView() {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setNewVer() {
        programupdateTxt.setText(newsver);
        programupdateTxt.setText(getString(R.string.no_update));
        currentVerTxt.setText(getString(R.string.current_version_) + newsver);
        programupdateTxt.setTextColor(Color.parseColor("#b2b2b2"));
    }

    @Override
    public void onBackPressedSupport() {
        // The result is set before super.onBackPressedSupport finishes the screen. Unlike
        // backView, it carries no "name" extra.
        setResult(RESULT_OK);
        super.onBackPressedSupport();
    }
}
