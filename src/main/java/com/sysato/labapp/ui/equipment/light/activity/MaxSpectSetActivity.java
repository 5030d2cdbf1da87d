/*
 * Settings screen for one device, chosen by the "name" intent extra, which is the key passed to
 * every presenter call. On start it shows the "nickname" extra, sets up a rename dialog and an
 * unbind confirmation dialog, and asks the presenter for version data with searchVer. The
 * presenter answers through the contract methods: refreshView fills the four version labels,
 * backView returns RESULT_OK and closes the screen, and the progress and message methods show
 * feedback. mPresenter is used inside initEventAndData, so injection through initInject has to
 * come first.
 */
package com.sysato.labapp.ui.equipment.light.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.light.MaxSpectSetContract;
import com.sysato.labapp.presenter.equipment.light.MaxSpectSetPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.util.ToastUtil;

public class MaxSpectSetActivity extends BaseActivity<MaxSpectSetPresenter> implements MaxSpectSetContract.View{
    @BindView(R.id.icv6_hardware_ver_txt)
    TextView icv6HardTxt;
    @BindView(R.id.icv6_software_ver_txt)
    TextView icv6SoftTxt;
    @BindView(R.id.light_software_ver_txt)
    TextView lightSoftTxt;
    @BindView(R.id.light_hardware_ver_txt)
    TextView lightHardTxt;
    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;
    @BindView(R.id.remark_info_txt)
    TextView remarkTxt;
    @BindView(R.id.unbind_btn)
    TextView unbindTxt;

    /**
     * Both values are read once from the intent; each is null if its extra is absent.
     */
    String name;
    String nickname;

    @Override
    public void showCircleProgress(int titleId, int delay) {
        showProgressDialog(this, titleId);
        dismissDelayDialog(delay);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String messsage) {
        ToastUtil.show(messsage);
    }



    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        name = getIntent().getStringExtra("name");
        nickname = getIntent().getStringExtra("nickname");
        initMainToolBar(getString(R.string.set));
        // Only the label shows the current nickname; the field keeps the value from the intent and
        // is not updated by a rename.
        remarkTxt.setText(nickname);
        remarkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
                rxDialogEditSureCancel.setTitle(getString(R.string.modify_the_note_name));
                // The dialog opens pre-filled with the intent's nickname, not the last value saved
                // in this session, because the nickname field is never reassigned.
                rxDialogEditSureCancel.getEditText().setText(nickname);
                // Input is capped at 10 characters, so together with the checks below a saved
                // remark is 2 to 10 characters after trimming.
                rxDialogEditSureCancel.setTxtNumLimt(10);
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        //修改
                        String remark = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                        // Input is trimmed first, so "   " is rejected as empty and " a " becomes
                        // "a" and is rejected as too short, while "ab" is accepted.
                        if (TextUtils.isEmpty(remark)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        }else if(remark.length()==1){
                            ToastUtil.show(getString(R.string.name_is_too_short));
                        } else {
                            // The label is updated and the dialog closed straight after the
                            // request is handed to the presenter, without waiting for its outcome;
                            // on the rejected paths the dialog stays open so the user can correct
                            // the text.
                            remarkTxt.setText(remark);
                            mPresenter.setNick(name,remark);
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

                rxDialogEditSureCancel.showKey(mContext);
                rxDialogEditSureCancel.show();
            }
        });

        unbindTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                rxDialogSureCancel.setTitle(getString(R.string.unbind_maxspect_title));
                // The confirmation shows only a title, with an empty body.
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
                        // Deletion is requested for the device name and the dialog closes at once.
                        mPresenter.deleteMaxSpect(name);
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.show();
            }
        });

        // Runs last, once both dialogs are wired; the two zero arguments are passed through as
        // they are.
        mPresenter.searchVer(name,0,0);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_maxspect_set_activity;
    }

    @Override
    public void refreshView(String mmcsver, String mmchver, String sver, String hver) {
        icv6SoftTxt.setText(mmcsver);
        icv6HardTxt.setText(mmchver);
        lightSoftTxt.setText(sver);
        lightHardTxt.setText(hver);
    }

    @Override
    public void backView() {
        // Reports RESULT_OK to the calling screen before closing this one.
        setResult(RESULT_OK);
        finish();
    }
}
