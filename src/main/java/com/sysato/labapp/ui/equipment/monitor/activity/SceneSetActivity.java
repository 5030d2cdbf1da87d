/*
 * Provides a screen for renaming or deleting one scene, identified by the "controllerId" extra.
 * Setup reads the extras, shows the name and attaches two click listeners that open confirm
 * dialogs and call the presenter. The presenter answers through the contract's view methods:
 * setNickSuccess copies the shown name into nick, and setBack leaves the screen. Leaving always
 * returns nick to the caller as the "nickname" extra with RESULT_OK. A name can also arrive from
 * the common edit screen through onActivityResult.
 */
package com.sysato.labapp.ui.equipment.monitor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.monitor.SceneSetContract;
import com.sysato.labapp.presenter.equipment.monitor.SceneSetPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.util.ToastUtil;

public class SceneSetActivity extends BaseActivity<SceneSetPresenter> implements SceneSetContract.View {


    @BindView(R.id.scene_set_layout)
    LinearLayout sceneSetLayout;
    @BindView(R.id.scene_img)
    ImageView sceneImg;
    @BindView(R.id.scene_nick)
    TextView sceneNickTxt;
    @BindView(R.id.delete_scene)
    TextView deleteSceneBtn;
    /**
     * nick holds the last confirmed name, while sceneNickTxt may already show a newer one the
     * presenter has not yet confirmed.
     */
    String controllerID, nick;
    int type;


    @Override
    protected void initEventAndData() {
        type = getIntent().getIntExtra("type", 0);
        nick = getIntent().getStringExtra("nick");
        // Concatenating with "" means an absent "nick" extra shows the text "null" in the toolbar
        // rather than passing null.
        initMainToolBar("" + nick);
        controllerID = getIntent().getStringExtra("controllerId");
        sceneImg.setBackgroundResource(R.mipmap.monitor_online);
        sceneNickTxt.setText(nick);

        sceneSetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxDialogEditSureCancel editSureCancel = new RxDialogEditSureCancel(SceneSetActivity.this);
                editSureCancel.setTitle(getString(R.string.reset_name));
                editSureCancel.setCancel(getString(R.string.cancel));
                editSureCancel.setSure(getString(R.string.sure));
                editSureCancel.setTxtNumLimt(10);

                editSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editSureCancel.dismiss();
                    }
                });
                editSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimming makes input of only spaces count as empty.
                        String content = editSureCancel.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_name_is_null));

                        } else if (content.length() == 1) {
                            ToastUtil.show(getString(R.string.name_is_too_short));
                        } else {
                            // Without a controllerID the presenter is skipped but the label still
                            // changes. Because setNickSuccess then never runs, nick keeps its old
                            // value and going back returns the old name.
                            if (!TextUtils.isEmpty(controllerID)) {
                                mPresenter.setSceneNick(controllerID, content);

                            }
                            // The label is updated before the presenter's result arrives;
                            // setNickSuccess later reads this text, so it must be set here for the
                            // confirmed name to reach nick.
                            sceneNickTxt.setText(content);

                            editSureCancel.dismiss();
                        }
                    }
                });
                editSureCancel.show();

            }
        });

        deleteSceneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                rxDialogSureCancel.setTitle("" + getString(R.string.delete_monitor_title));
                rxDialogSureCancel.setContent("" + getString(R.string.delete_monitor_content));
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes right after the request is sent; any follow-up comes
                        // through the presenter's calls to the view methods.
                        mPresenter.deleteScene(controllerID);
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.show();

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.view_scene_set_activity;
    }

    @Override
    public void showCircleProgress(int type, int time) {
        // Shows the progress dialog of the given type and schedules its dismissal after time, so
        // it closes even when dismissProgress is never called.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "scene_nick" extra of the common edit screen takes the same path as a rename typed
        // into the dialog.
        if (resultCode == RESULT_OK && requestCode == AppConstants.TO_COMMON_EDIT_ACT) {
            String nick = data.getStringExtra("scene_nick");
            if (!TextUtils.isEmpty(controllerID)) {
                mPresenter.setSceneNick(controllerID, nick);
            }
            sceneNickTxt.setText(nick);
        }
    }

    @Override
    public void setBack() {
        // Lets the presenter close the screen through the same back handling a user press would
        // use.
        onBackPressed();
    }

    @Override
    public void setNickSuccess() {
        // Reads the label instead of taking a parameter, which relies on the label having been set
        // before the presenter confirms.
        nick = sceneNickTxt.getText().toString();
    }


    @Override
    public void onBackPressedSupport() {
        // The result is RESULT_OK even when nothing changed, so the caller always gets the current
        // nick, which is null when no "nick" extra was passed and no rename was confirmed.
        Intent intent = new Intent();
        intent.putExtra("nickname", nick);
        setResult(RESULT_OK, intent);
        super.onBackPressedSupport();
    }
}
