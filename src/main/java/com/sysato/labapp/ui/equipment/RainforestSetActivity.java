/*
 * Settings screen for one bound unit, named by the "unit_name" extra. It takes a device type from
 * the first digit of that name, picks the title and image for types 7 and 2, and asks the
 * presenter for version data. The presenter's setView delivers the latest version, the current
 * version, the hardware version and the update notes. These are cached in fields for the update
 * dialog, and setNewVer later marks the update as installed. While online, clicks rename the note,
 * start an update, open DeviceVerInfoActivity or confirm unbinding. Results return to the caller
 * with the name, plus is_delete after unbinding.
 */
package com.sysato.labapp.ui.equipment;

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
import com.sysato.labapp.base.contract.equipment.RainforestSetContract;
import com.sysato.labapp.presenter.equipment.RainforestSetPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;

public class RainforestSetActivity extends BaseActivity<RainforestSetPresenter> implements RainforestSetContract.View {
    @BindView(R.id.sensorImg)
    ImageView sensorImg;
    @BindView(R.id.current_version_txt)
    TextView versionTxt;
    @BindView(R.id.remark_info_txt)
    TextView remarkInfoTxt;
    @BindView(R.id.program_update_layout)
    LinearLayout updateLayout;
    @BindView(R.id.program_update_txt)
    TextView programUpdateTxt;
    @BindView(R.id.version_introduction_txt)
    TextView verIntroductTxt;
    @BindView(R.id.unbind_btn)
    TextView btnUnbind;


    /**
     * Unit identifier. It is passed to every presenter call and returned to the caller in both
     * results.
     */
    String name;
    String nick;
    /**
     * newsver, oldsver, hardver and info hold the values from the last setView call. They stay
     * null until that callback arrives, and the update dialog and update call read them.
     */
    String newsver;
    String oldsver;
    String hardver;
    String info;
    /**
     * Stays 0 when the name is empty or its first character does not parse as a digit.
     */
    int type = 0;

    @Override
    public void showCircleProgress(int titleId, int secondTime) {
        showProgressDialog(RainforestSetActivity.this, titleId);
        dismissDelayDialog(secondTime);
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
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        name = getIntent().getStringExtra("unit_name");
        nick = getIntent().getStringExtra("nick");
        remarkInfoTxt.setText(nick);

        // the device type is the first digit of the unit name
        if (!TextUtils.isEmpty(name)) {
            try {
                // Example: a name of "7A01" gives substring "7" and type 7. A name of "X1" throws
                // NumberFormatException, which is swallowed, so type stays 0.
                type = Integer.parseInt(name.substring(0, 1));
            } catch (Exception e) {
            }
        }



        // Any other type gets no toolbar title and no image from this method.
        if (type == 7) {
            initMainToolBar(getString(R.string.socket_sensor_unit_set));
            sensorImg.setBackgroundResource(R.mipmap.rainforest_device);
        }else if (type == 2) {
            initMainToolBar(getString(R.string.settings));
            sensorImg.setBackgroundResource(R.mipmap.p6_set);
        }

        // The search runs with the parsed type even when it is 0.
        mPresenter.searchVer(name, type);

    }

    @Override
    protected int getLayout() {
        return R.layout.view_rainforest_set_activity;
    }


    @Override
    public void backView() {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("is_delete", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressedSupport();
    }

    @Override
    public void setView(String newsver, String oldsver, String hardver, String info) {
        this.newsver = newsver;
        this.oldsver = oldsver;
        this.hardver = hardver;
        this.info = info;
        versionTxt.setText(getString(R.string.current_version_) + oldsver);

        if (AppUtils.compareVersion(newsver, oldsver) == 1) {
            programUpdateTxt.setTextColor(Color.RED);
            programUpdateTxt.setText(newsver);
        } else {
            programUpdateTxt.setTextColor(Color.parseColor("#b2b2b2"));
            programUpdateTxt.setText(getString(R.string.no_update));

        }
    }

    @Override
    public void setNewVer() {
        programUpdateTxt.setText(getString(R.string.no_update));
        versionTxt.setText(getString(R.string.current_version_) + newsver);
        programUpdateTxt.setTextColor(Color.parseColor("#b2b2b2"));
    }

    @OnClick({R.id.remark_info_txt, R.id.program_update_layout, R.id.version_introduction_txt, R.id.unbind_btn})
    public void Click(View view) {
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
        } else {
            switch (view.getId()) {
                case R.id.remark_info_txt:
                    RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                    rxDialogEditSureCancel.setTitle(getString(R.string.modify_the_note_name));
                    rxDialogEditSureCancel.setTxtNumLimt(10);
                    rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Input is trimmed first. Empty text and single-character text are
                            // rejected and the dialog stays open, so an accepted name has at least
                            // two characters.
                            String string = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(string)) {
                                ToastUtil.show(getString(R.string.input_content_is_null));
                            } else if (string.length() == 1) {
                                ToastUtil.show(getString(R.string.name_is_too_short));
                            } else {
                                // The label is updated locally before the presenter call, without
                                // waiting for its result.
                                remarkInfoTxt.setText(string);
                                mPresenter.setNick(name, string, type);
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
                    // If the label reads no_update, no dialog is shown. This covers both the
                    // initial no-update state and the state after setNewVer.
                    if (programUpdateTxt.getText().toString().equals(getString(R.string.no_update))) {
                        ToastUtil.show(getString(R.string.current_ver_is_latest_ver));
                    } else {
                        RxDialogSureCancel rxDialogSure = new RxDialogSureCancel(mContext);
                        rxDialogSure.setTitle(getString(R.string.sensor_version_update) + newsver);
                        rxDialogSure.setContent(info);
                        rxDialogSure.setCancel(getString(R.string.not_updated_yet));
                        rxDialogSure.setSure(getString(R.string.update_now));
                        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sends the cached name, hardver and newsver. The dialog is
                                // cancelled at once, without waiting for the update's outcome.
                                mPresenter.updateVer(name, hardver, newsver, type);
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
                case R.id.version_introduction_txt:
                    Intent intent = new Intent(mActivity, DeviceVerInfoActivity.class);
                    intent.putExtra("name", name);
                    // Passes type 7 to the info screen whatever this unit's parsed type is.
                    intent.putExtra("type",7);
                    startActivity(intent);
                    break;
                case R.id.unbind_btn:

                    final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                    // For types other than 7 and 2, no title or content is set on the dialog here.
                    if (type == 7) {
                        rxDialogSureCancel.setTitle(getString(R.string.unbind_socket_sensor_unit_title));
                        rxDialogSureCancel.setContent(getString(R.string.unbind_socket_sensor_unit_content));
                    }else if (type == 2) {
                        rxDialogSureCancel.setTitle(getString(R.string.unbind_muti_switch_title));
                        rxDialogSureCancel.setContent(getString(R.string.unbind));
                    }

                    rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogSureCancel.dismiss();
                        }
                    });
                    rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks the presenter to delete the unit. The dialog closes
                            // immediately, before the deletion completes.
                            mPresenter.DeleteRainforestUnit(name,type);
                            rxDialogSureCancel.dismiss();
                        }
                    });
                    rxDialogSureCancel.show();

                    break;
            }
        }
    }


}
