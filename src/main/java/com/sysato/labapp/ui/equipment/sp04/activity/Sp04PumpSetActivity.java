/*
 * Settings screen for one pump unit: it reads a channel list, the unit name and a nickname from
 * the starting intent, shows the nickname, and asks the presenter for version data, which comes
 * back through setVer. setVer stores the versions and marks the update row, and the update dialog
 * later reads those stored values. Each clickable row goes through Click: some open child screens
 * and pass the unit name or channel list, and others open dialogs that call the presenter to
 * rename, unbind or update. initEventAndData must run before any click is handled, because it
 * fills name and sp04List.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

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
import com.sysato.labapp.base.contract.equipment.sp04.Sp04PumpSetContract;
import com.sysato.labapp.model.bean.Sp04PumpModel;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpSetPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.equipment.DeviceVerInfoActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class Sp04PumpSetActivity extends BaseActivity<Sp04PumpSetPresenter> implements Sp04PumpSetContract.View {

    @BindView(R.id.deviceImg)
    ImageView deviceImg;
    @BindView(R.id.current_version_txt)
    TextView currentVerTxt;
    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;
    @BindView(R.id.remark_info_txt)
    TextView remarkInfoTxt;
    @BindView(R.id.program_update_layout)
    LinearLayout programUpdateLayout;
    @BindView(R.id.program_update_txt)
    TextView updateTxt;
    @BindView(R.id.version_introduction_layout)
    LinearLayout verIntroductLayout;
    @BindView(R.id.empty_pump_layout)
    LinearLayout emptyPumpLayout;
    @BindView(R.id.flow_rate_calibration_layout)
    LinearLayout flowrateCaliLayout;
    @BindView(R.id.flow_rate_calibration_txt)
    TextView flowrateCaliTxt;
    @BindView(R.id.pump_tube_set_layout)
    LinearLayout pumptubeSetLayout;
    @BindView(R.id.unbind_btn)
    TextView unBindLayout;

    /**
     * Unit name from the "unit_name" extra; every presenter call and child screen uses it to
     * identify the unit.
     */
    String name;
    /**
     * Nickname from the "nick" extra; it seeds the remark label and the rename dialog's text.
     */
    String nickname;

    /**
     * Version fields and update notes are null until setVer stores them.
     */
    String newsver;
    String oldsver;
    String info;
    String hardver;
    /**
     * Channel beans from the "name_list" extra; null when the extra is absent.
     */
    List<Sp04PumpModel.DetailBeanX.ChannelsBean> sp04List;
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showCircleProgress(int type,int time) {
        showProgressDialog(this,type);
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
        initMainToolBar(getString(R.string.set));
        // Unchecked cast of the serialized extra; a list of any other element type would only fail
        // later, when its items are read.
        sp04List = (List<Sp04PumpModel.DetailBeanX.ChannelsBean>) getIntent().getSerializableExtra("name_list");
        name = getIntent().getStringExtra("unit_name");
        nickname = getIntent().getStringExtra("nick");
        remarkInfoTxt.setText(nickname);
        // The presenter's answer arrives in setVer, which fills the version row and the update
        // row.
        mPresenter.searchVer(name);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_sp04_pump_set_activity;
    }
    @OnClick({R.id.remark_layout, R.id.program_update_layout,R.id.version_introduction_layout,R.id.unbind_btn,R.id.empty_pump_layout,R.id.flow_rate_calibration_layout,R.id.pump_tube_set_layout})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.pump_tube_set_layout:
                Intent intent1 = new Intent(this, Sp04PumpTubeSetActivity.class);
                // The list is passed as Serializable, so the child screen reads it with the same
                // "name_list" key.
                intent1.putExtra("name_list", (Serializable) sp04List);
                startActivity(intent1);
                break;
            case R.id.empty_pump_layout:
                Intent intentEmpty = new Intent(this, Sp04DrainPumpActivity.class);
                intentEmpty.putExtra("name", name);
                // Forwards the starting intent's extra itself rather than the sp04List field.
                intentEmpty.putExtra("name_list", getIntent().getSerializableExtra("name_list"));
                startActivity(intentEmpty);
                break;
            case R.id.flow_rate_calibration_layout:
                // With no channels the tap does nothing; otherwise the picker lists nicknames in
                // list order, so a picked position is also an index into sp04List.
                if (sp04List != null && sp04List.size() > 0) {
                    String[] strings = new String[sp04List.size()];
                    for (int i = 0; i < sp04List.size(); i++) {
                        strings[i] = sp04List.get(i).getNickname();
                    }
                    ChoosePickerDialog choosePickerDialog = new ChoosePickerDialog(mContext, true, strings);
                    choosePickerDialog.setTitle(getString(R.string.select_a_pump_calibration));
                    choosePickerDialog.setClick(new ChoosePickerDialog.OnClickListener() {
                        @Override
                        public void sure(int position) {
                            Intent intent = new Intent(Sp04PumpSetActivity.this, Sp04FlowCalibrateActivity.class);
                            // Example: with three channels, picking position 2 sends the third
                            // channel bean to the calibration screen.
                            intent.putExtra("sp04_pump_model", sp04List.get(position));
                            startActivity(intent);
                            choosePickerDialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            choosePickerDialog.dismiss();
                        }
                    });
                    choosePickerDialog.show();
                }
                break;
            case R.id.unbind_btn:
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                rxDialogSureCancel.setTitle(getString(R.string.unbind_sp04_title));
                rxDialogSureCancel.setContent("");
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The unit is only deleted after the user confirms; cancel just closes the
                        // dialog.
                        mPresenter.deleteSp04(name);
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.show();
                break;
            case R.id.remark_layout:
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                rxDialogEditSureCancel.setTitle(getString(R.string.modify_the_note_name));
                rxDialogEditSureCancel.getEditText().setText(nickname);
                // Passes a limit of 10 to the dialog for the new nickname.
                rxDialogEditSureCancel.setTxtNumLimt(10);
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This local name hides the field, so the presenter call below uses
                        // Sp04PumpSetActivity.this.name to send the unit name rather than the
                        // typed text.
                        String name = rxDialogEditSureCancel.getEditText().getText().toString();
                        // Input is trimmed before it is checked: "  a " becomes "a", is one
                        // character long and is rejected as too short, while blank input gets the
                        // empty-content toast.
                        name = name.trim();
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else if (name.length() == 1) {
                            ToastUtil.show(getString(R.string.name_is_too_short));
                        } else {
                            // The label changes right away, before the presenter reports any
                            // result.
                            remarkInfoTxt.setText(name);
                            mPresenter.setNick(Sp04PumpSetActivity.this.name,name);
                            rxDialogEditSureCancel.dismiss();
                        }
                    }
                });
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogEditSureCancel.dismiss();
                    }
                });
                rxDialogEditSureCancel.showKey(mContext);
                rxDialogEditSureCancel.show();
                break;
            case R.id.program_update_layout:
                // Whether an update exists is read from the text setVer wrote, so this check
                // matches the no_update string only after setVer has run.
                if ((updateTxt.getText().toString()).equals(getString(R.string.no_update))) {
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
                            // Sends the unit name with the hardware and new versions stored by
                            // setVer.
                            mPresenter.updateVersion(name,hardver,newsver);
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
                // Passes the unit name and a fixed type of 9 to the version information screen.
                Intent intentTo = new Intent(mActivity, DeviceVerInfoActivity.class);
                intentTo.putExtra("name", name);
                intentTo.putExtra("type",9);
                startActivity(intentTo);
                break;
            default:
        }
    }

    @Override
    public void setVer(String newsver, String oldsver, String hardver, String info) {
        this.newsver = newsver;
        this.oldsver = oldsver;
        this.hardver =hardver;
        this.info = info;
        // The current-version label always shows oldsver, whatever the comparison below returns.
        currentVerTxt.setText(getString(R.string.current_version_) + oldsver);
        // Only a return value of exactly 1 marks an update, showing newsver in red; any other
        // value shows no_update in grey, and that string is what Click tests for.
        if (AppUtils.compareVersion(newsver, oldsver) == 1) {
            updateTxt.setTextColor(Color.RED);
            updateTxt.setText(newsver);
        } else {
            updateTxt.setTextColor(Color.parseColor("#b2b2b2"));
            updateTxt.setText(getString(R.string.no_update));
        }
    }

    @Override
    public void backView() {
        // Sets RESULT_OK before finishing, so the screen that started this one receives a success
        // result.
        setResult(RESULT_OK);
        finish();

    }
}
