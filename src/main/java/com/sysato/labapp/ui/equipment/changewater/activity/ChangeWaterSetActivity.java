/*
 * Settings screen for one water-change device, keyed by the "name" extra that every presenter call
 * and every screen it opens receives. On start it reads the nick and four timing values from the
 * launching intent, shows the nick, and asks the presenter for version data. The presenter answers
 * through refreshView, updateSuccess and backView, which update the version texts or close the
 * screen with a result. Click handles five views, but only while the network is connected. The
 * timing values pass unchanged to ChangeWaterTimeoutActivity and are replaced only by its
 * RESULT_OK answer.
 */
package com.sysato.labapp.ui.equipment.changewater.activity;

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
import com.sysato.labapp.base.contract.equipment.changewater.ChangeWaterSetContract;
import com.sysato.labapp.presenter.equipment.changewater.ChangeWaterSetPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.equipment.DeviceVerInfoActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;

public class ChangeWaterSetActivity extends BaseActivity<ChangeWaterSetPresenter> implements ChangeWaterSetContract.View {
    @BindView(R.id.program_update_txt)
    TextView updateTxt;
    @BindView(R.id.current_version_txt)
    TextView currVerTxt;
    @BindView(R.id.deviceImg)
    ImageView deviceImg;
    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;
    @BindView(R.id.remark_info_txt)
    TextView remarkTxt;
    @BindView(R.id.version_introduction_layout)
    LinearLayout verIntroLayout;
    @BindView(R.id.program_update_layout)
    LinearLayout programUpdateLayout;
    @BindView(R.id.timeout_layout)
    LinearLayout timeoutLayout;
    @BindView(R.id.timeout_txt)
    TextView timeoutTxt;
    /**
     * newsver, hardver and info stay null until refreshView fills them, and the update dialog and
     * the update request read them. nick holds the value from the launching intent.
     */
    String sn,nick,name,newsver,oldsver,hardver,info;

    /**
     * Delay and timeout values for the fresh and salt lines; they are 0 when the launching intent
     * lacks the extra.
     */
    int freshDelay,freshTimeout;
    int saltDelay,saltTimeout;

    @Override
    public void showCircleProgress(int type, int time) {
        // The progress dialog is closed after the given time through dismissDelayDialog, even if
        // dismissProgress is never called.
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
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.settings));
        freshDelay=getIntent().getIntExtra("freshDelay",0);
        freshTimeout=getIntent().getIntExtra("freshTimeout",0);
        saltDelay=getIntent().getIntExtra("saltDelay",0);
        saltTimeout=getIntent().getIntExtra("saltTimeout",0);
        // name may be null if the caller omitted it. It is still passed to searchVer and to every
        // later request.
        name=getIntent().getStringExtra("name");
        nick=getIntent().getStringExtra("nick");
        remarkTxt.setText(nick);
        // The version texts stay at their layout defaults until the presenter calls refreshView.
        mPresenter.searchVer(name);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_change_water_set_activity;
    }

    @OnClick({R.id.remark_layout, R.id.program_update_layout,R.id.version_introduction_layout,R.id.timeout_layout,R.id.unbind_btn})
    public void Click(View view){
        // The check runs before the switch, so all five actions are refused while offline,
        // including opening the version introduction and timeout screens.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return;
        }
        switch (view.getId()){
            case R.id.remark_layout:
                RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                rxDialogEditSureCancel.setTitle(getString(R.string.modify_the_note_name));
                rxDialogEditSureCancel.getEditText().setText(nick);
                rxDialogEditSureCancel.setTxtNumLimt(10);
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Input is trimmed before the checks, so "  a " becomes "a" and is
                        // rejected as too short. An accepted name has at least two characters.
                        String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else if (content.length()==1) {
                            ToastUtil.show(getString(R.string.name_is_too_short));
                        } else {
                            // The label is changed before the presenter call and does not wait for
                            // the outcome; the dialog closes only when the name is accepted.
                            remarkTxt.setText(content);
                            mPresenter.setNick(name,content);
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

                rxDialogEditSureCancel.show();
                break;
            case R.id.program_update_layout:
                // Whether an update exists is read back from the label text that refreshView or
                // updateSuccess wrote. When the label shows the no-update string, no dialog opens.
                if (updateTxt.getText().toString().equals(getString(R.string.no_update))) {
                    ToastUtil.show(getString(R.string.current_ver_is_latest_ver));
                    return;
                }
                RxDialogSureCancel rxDialogSure = new RxDialogSureCancel(mContext);
                rxDialogSure.setTitle(getString(R.string.sensor_version_update) + newsver);
                rxDialogSure.setContent(info);
                rxDialogSure.setCancel(getString(R.string.not_updated_yet));
                rxDialogSure.setSure(getString(R.string.update_now));
                rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the hardware and new versions recorded by refreshView. The dialog
                        // closes right away, and completion arrives later through updateSuccess.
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
                Intent intentTo =new Intent(mActivity, DeviceVerInfoActivity.class);
                intentTo.putExtra("name",name);
                intentTo.putExtra("type",8);
                startActivity(intentTo);
                break;
            case R.id.timeout_layout:
                Intent intent=new Intent(this,ChangeWaterTimeoutActivity.class);
                intent.putExtra("name",name);
                intent.putExtra("freshDelay",freshDelay);
                intent.putExtra("freshTimeout",freshTimeout);
                intent.putExtra("saltDelay",saltDelay);
                intent.putExtra("saltTimeout",saltTimeout);
                // Started for a result so that onActivityResult can take the edited timing values
                // back.
                startActivityForResult(intent, AppConstants.TO_CHANGE_WATER_TIMEOUT_ACT);
                break;
            case R.id.unbind_btn:
                //解绑
                RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                rxDialogSureCancel.setContent(getString(R.string.unbind_change_water_title));
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes right after the request is sent and does not wait for
                        // its outcome.
                        mPresenter.deleteSensorUnit(name);
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.show();
                break;

        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back always reports RESULT_OK, without data. backView instead adds the device name to
        // the result.
        setResult(RESULT_OK);
        super.onBackPressedSupport();
    }

    @Override
    public void refreshView(String userID, String hardVer, String newVer, String oldVer, String info) {
        newsver = newVer;
        oldsver = oldVer;
        hardver=hardVer;
        this.info=info;
        currVerTxt.setText(getString(R.string.current_version_) + oldsver);
        // When AppUtils.verfyVer accepts the new and old pair, the new version is shown in red.
        // Otherwise the grey no-update text is shown, and the update row then refuses to open its
        // dialog.
        if (AppUtils.verfyVer(newVer, oldVer)) {
            updateTxt.setTextColor(Color.RED);
            updateTxt.setText(newVer);
        } else {
            updateTxt.setTextColor(Color.parseColor("#b2b2b2"));
            updateTxt.setText(getString(R.string.no_update));
        }
    }

    @Override
    public void updateSuccess() {
        // Puts the labels into the up-to-date state and shows newsver as current. oldsver keeps
        // its earlier value.
        updateTxt.setTextColor(Color.parseColor("#b2b2b2"));
        updateTxt.setText(getString(R.string.no_update));
        currVerTxt.setText(getString(R.string.current_version_) + newsver);
    }
    @Override
    public void backView() {
        Intent intent = new Intent();
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer from the timeout screen with data replaces the timeout values;
        // a cancel keeps the previous ones.
        if (resultCode == RESULT_OK && requestCode == AppConstants.TO_CHANGE_WATER_TIMEOUT_ACT) {
            // With RESULT_OK but no data, all four values are kept. If data is present, any
            // missing extra becomes 0: a result holding only freshTimeout=30 also sets freshDelay,
            // saltTimeout and saltDelay to 0.
            if (data == null) {
                return;
            }
            freshTimeout=data.getIntExtra("freshTimeout",0);
            freshDelay=data.getIntExtra("freshDelay",0);
            saltTimeout=data.getIntExtra("saltTimeout",0);
            saltDelay=data.getIntExtra("saltDelay",0);
        }
    }

}
