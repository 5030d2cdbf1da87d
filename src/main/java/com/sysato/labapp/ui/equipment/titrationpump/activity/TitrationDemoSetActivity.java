/*
 * Shows a titration pump's settings screen. It reads the device name, nickname and type from the
 * launching Intent, picks the product image by type and asks the presenter for version data. The
 * presenter answers through refreshview, which caches the hardware, current and server versions
 * and the release notes in fields. The click handler later reads those fields to build the update
 * dialog, and unpdate records the version after an update. Row clicks open dialogs that call the
 * presenter to rename, update or remove the device. initEventAndData must run before any click,
 * because every presenter call uses name.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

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
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationDemoSetContract;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationDemoSetPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.equipment.DeviceVerInfoActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

public class TitrationDemoSetActivity extends BaseActivity<TitrationDemoSetPresenter> implements TitrationDemoSetContract.View {

    @BindView(R.id.sensorImg)
    ImageView sensorImg;
    @BindView(R.id.current_version_txt)
    TextView currentVerTxt;
    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;
    @BindView(R.id.remark_info_txt)
    TextView remarkinfoTxt;
    @BindView(R.id.program_update_layout)
    LinearLayout programUnpdateLayout;
    @BindView(R.id.program_update_txt)
    TextView updateProgramTxt;
    @BindView(R.id.version_introduction_layout)
    LinearLayout verIntroductionLayout;
    @BindView(R.id.live_temp_layout)
    LinearLayout liveTempLayout;
    @BindView(R.id.live_temp_txt)
    TextView livetempTxt;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.unbind_btn)
    TextView unbindTxt;

    /**
     * Release notes from the last refreshview, used as the update dialog's body; null until the
     * presenter has answered.
     */
    String info;
    String nickname;
    /**
     * Latest version offered by the server, set by refreshview; it appears in the update dialog
     * title and unpdate compares against it.
     */
    String newsver;
    /**
     * Version currently on the device; set by refreshview and replaced by unpdate.
     */
    String oldsver;
    /**
     * Hardware version from refreshview, sent together with newsver when an update is requested.
     */
    String hardver;
    /**
     * Device identifier from the Intent extra "name"; each presenter call in this screen passes it
     * as the target device.
     */
    String name;
    int type;//5---> x4
    //6---> x2

    @Override
    public void showCircleProgress(int alllen, int dirlen) {
        // Passes alllen to the base class's progress dialog and dirlen to its delayed dismissal.
        showProgressDialog(this, alllen);
        dismissDelayDialog(dirlen);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String errMsg) {
        ToastUtil.show(errMsg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.settings));
        name = getIntent().getStringExtra("name");
        nickname = getIntent().getStringExtra("nickname");
        // The type defaults to 0 when the extra is missing; then neither branch runs and sensorImg
        // keeps its layout background.
        type = getIntent().getIntExtra("type", 0);
        if (type == 5) {
            sensorImg.setBackgroundResource(R.mipmap.x4_set);
        } else if (type == 6) {
            sensorImg.setBackgroundResource(R.mipmap.x2_sets);
        }
        remarkinfoTxt.setText(nickname);
        // The version fields stay null until the presenter answers through refreshview.
        mPresenter.searchVer(name);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_titration_demo_set_activity;
    }

    @OnClick({R.id.remark_layout, R.id.program_update_layout, R.id.version_introduction_layout, R.id.live_temp_layout, R.id.unbind_btn})
    public void Click(View v) {
        switch (v.getId()){
            case R.id.remark_layout:
                // The rename dialog is pre-filled with the current nickname, caps input at 10
                // characters and only accepts trimmed input of at least two characters.
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                rxDialogEditSureCancel.setTitle(getString(R.string.modify_the_note_name));
                rxDialogEditSureCancel.getEditText().setText(nickname);
                rxDialogEditSureCancel.setTxtNumLimt(10);
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String remark = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(remark)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else {
                            // Example: " a " trims to "a", length 1, so it is rejected; "ab"
                            // passes and is saved.
                            if (remark.length() == 1) {
                                ToastUtil.show(getString(R.string.name_is_too_short));
                            } else {
                                // The label changes here, before and regardless of what the
                                // presenter's setNick later reports.
                                remarkinfoTxt.setText(remark);
                                mPresenter.setNick(name, remark);
                                rxDialogEditSureCancel.dismiss();
                            }
                        }
                    }
                });
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogEditSureCancel.dismiss();
                    }
                });
                rxDialogEditSureCancel.showKey(mContext);
                rxDialogEditSureCancel.show();
                break;
            case R.id.program_update_layout:
                // Update availability is read back from the label: refreshview writes the
                // no_update string when the server version is not newer, so matching text means
                // there is nothing to install.
                if (updateProgramTxt.getText().toString().equals(getString(R.string.no_update))) {
                    ToastUtil.show(getString(R.string.current_ver_is_latest_ver));
                } else {
                    final RxDialogSureCancel rxDialogSure = new RxDialogSureCancel(mContext);
                    rxDialogSure.setTitle(getString(R.string.sensor_version_update) + newsver);
                    rxDialogSure.setContent(info);
                    rxDialogSure.setCancel(getString(R.string.not_updated_yet));
                    rxDialogSure.setSure(getString(R.string.update_now));
                    rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Uses hardver and newsver as cached by the last refreshview.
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
                }
                break;
            case R.id.version_introduction_layout:
                // Opens the version description screen for this device, passing type 1 unchanged.
                Intent intentTo = new Intent(mActivity, DeviceVerInfoActivity.class);
                intentTo.putExtra("name", name);
                intentTo.putExtra("type", 1);
                startActivity(intentTo);
                break;
            case R.id.live_temp_layout:
                break;
            case R.id.unbind_btn:
                // Removal needs confirmation; only the sure button calls removeDevice, while
                // cancel just closes the dialog.
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                rxDialogSureCancel.setTitle(getString(R.string.delete_titrationpump));
                rxDialogSureCancel.setContent(getString(R.string.delete_msg));
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.removeDevice(name);
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.show();
                break;
        }
    }

    @Override
    public void backView() {
        // RESULT_OK is set before finish so the launching screen receives it in onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void refreshTemp(double value) {

    }

    @Override
    public void refreshview(String hwVer, String sVer, String cVer, String info) {
        // Caches all four values for later clicks. The row shows newsver in red only when
        // AppUtils.compareVersion(newsver, oldsver) returns 1. Any other result shows the grey
        // no_update text, which the click handler then checks.
        oldsver = cVer;
        newsver = sVer;
        this.info = info;
        hardver = hwVer;
        currentVerTxt.setText(cVer);
        currentVerTxt.setText(getString(R.string.current_version_) + oldsver);
        if (AppUtils.compareVersion(newsver, oldsver) == 1) {
            updateProgramTxt.setTextColor(Color.RED);
            updateProgramTxt.setText(newsver);
        } else {
            updateProgramTxt.setTextColor(Color.parseColor("#b2b2b2"));
            updateProgramTxt.setText(getString(R.string.no_update));
        }
    }

    @Override
    public void unpdate(String ver) {
        // Records the version now on the device; if it equals newsver, the update row goes back to
        // the no_update text, and its colour stays as refreshview last set it.
        oldsver = ver;
        currentVerTxt.setText(ver);
        if (oldsver.equals(newsver)) {
            updateProgramTxt.setText(getString(R.string.no_update));
        }
    }
}
