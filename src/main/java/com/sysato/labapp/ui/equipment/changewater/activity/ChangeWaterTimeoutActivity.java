/*
 * Lets the user view and edit four timing values for a named device, a salt and a fresh delay and
 * timeout, each shown in seconds, and hands edits to the presenter. initEventAndData reads the
 * name and the four starting values from the launching intent and shows them with an "s" suffix.
 * Tapping a row opens an input dialog. A non-empty value within that row's limit goes to the
 * presenter, which reports back through the set* methods that update the field and label. On back,
 * the four current values are returned to the caller as the result.
 */
package com.sysato.labapp.ui.equipment.changewater.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.changewater.ChangeWaterTimeoutContract;
import com.sysato.labapp.presenter.equipment.changewater.ChangeWaterTimeoutPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.util.ToastUtil;

/**
 * The presenter arrives through initInject, and Click relies on it being set before any dialog is
 * confirmed.
 */
public class ChangeWaterTimeoutActivity extends BaseActivity<ChangeWaterTimeoutPresenter> implements ChangeWaterTimeoutContract.View {

    @BindView(R.id.delay_add_salt)
    TextView delayAddSaltTxt;
    @BindView(R.id.delay_add_fresh)
    TextView delayAddFreshTxt;
    /**
     * Bound to the timeout_add_sea id even though it shows the salt timeout.
     */
    @BindView(R.id.timeout_add_sea)
    TextView timeoutAddSaltTxt;
    @BindView(R.id.timeout_add_fresh)
    TextView timeoutAddFreshTxt;
    @BindView(R.id.salt_delay_layout)
    LinearLayout saltDelayLayout;
    @BindView(R.id.fresh_delay_layout)
    LinearLayout freshDelayLayout;
    @BindView(R.id.salt_timeout_layout)
    LinearLayout saltTimeoutLayout;
    @BindView(R.id.fresh_timeout_layout)
    LinearLayout freshTimeoutLayout;
    /**
     * Last confirmed values, which start from the intent extras, change only when the presenter
     * calls a set* method, and are sent back on back press.
     */
    int saltDelay,freshDelay,saltTimeout,freshTimeout;
    String name;

    /**
     * Shows a progress dialog at the given percent and then schedules it to close after time,
     * using helpers from the base activity.
     */
    @Override
    public  void showCircleProgress(int percent,int time){
        showProgressDialog(this,percent);
        dismissDelayDialog(time);
    }

    @Override
    public void dismissProgress(){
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
        initMainToolBar(getString(R.string.delay_and_timeout));

        // Missing extras default to 0, so a launch without them shows 0s in every row, and name is
        // passed to the presenter as it was read, even if null.
        name=getIntent().getStringExtra("name");
        freshDelay=getIntent().getIntExtra("freshDelay",0);
        freshTimeout=getIntent().getIntExtra("freshTimeout",0);
        saltDelay=getIntent().getIntExtra("saltDelay",0);
        saltTimeout=getIntent().getIntExtra("saltTimeout",0);

        // Label format is the number followed by s, the same format the set* callbacks use.
        delayAddSaltTxt.setText(saltDelay+"s");
        delayAddFreshTxt.setText(freshDelay+"s");
        timeoutAddSaltTxt.setText(saltTimeout+"s");
        timeoutAddFreshTxt.setText(freshTimeout+"s");

    }

    @Override
    protected int getLayout() {
        return R.layout.view_change_water_timeout_activity;
    }

    /**
     * Each case builds a new dialog on every tap, and the dialog is final so its button listeners
     * can capture it.
     */
    @OnClick({R.id.salt_delay_layout,R.id.salt_timeout_layout,R.id.fresh_delay_layout,R.id.fresh_timeout_layout})
    public void Click(View view){
        switch (view.getId()){
            case R.id.salt_delay_layout:
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext,2,0);
                rxDialogEditSureCancel.setTitle(getString(R.string.set_saltDelay_time));
                // Cancel only closes the dialog and sends nothing.
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogEditSureCancel.dismiss();
                    }
                });
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimming first means input made only of spaces counts as empty and gets
                        // the empty-input toast.
                        String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        }else {
                            // Text that is not a plain integer or exceeds the int range is treated
                            // as over the limit; no lower bound is checked here, so negative values
                            // reach the presenter.
                            int num=parseNum(content);
                            // The salt delay limit is 3600, so 3600 is accepted while 3601 shows
                            // the warning and leaves the dialog open for another try.
                            if(num>3600){
                                ToastUtil.show(getString(R.string.value_is_large_then_3600));
                            }else {
                                // The dialog closes as soon as the request is sent, and the field
                                // and label change only later, when the presenter calls
                                // setsaltDelay.
                                mPresenter.setsaltDelay(name, num);
                                rxDialogEditSureCancel.dismiss();
                            }
                        }
                    }
                });
                rxDialogEditSureCancel.show();
                break;
            case R.id.salt_timeout_layout:
                final RxDialogEditSureCancel rxDialogEditSureCancel1 = new RxDialogEditSureCancel(mContext,2,0);
                rxDialogEditSureCancel1.setTitle(getString(R.string.set_saltTimeout_time));
                rxDialogEditSureCancel1.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogEditSureCancel1.dismiss();
                    }
                });
                rxDialogEditSureCancel1.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = rxDialogEditSureCancel1.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        }else {
                            int num=parseNum(content);
                            // The salt timeout allows up to 7200, and text such as 12a parses to
                            // Integer.MAX_VALUE and is rejected here.
                            if(num>7200){
                                ToastUtil.show(getString(R.string.value_is_large_then_7200));
                            }else{
                                mPresenter.setsaltTimeout(name, num);
                                rxDialogEditSureCancel1.dismiss();
                            }
                        }
                    }
                });
                rxDialogEditSureCancel1.show();
                break;
            case R.id.fresh_delay_layout:
                final RxDialogEditSureCancel rxDialogEditSureCancel2 = new RxDialogEditSureCancel(mContext,2,0);
                rxDialogEditSureCancel2.setTitle(getString(R.string.set_freshDelay_time));
                rxDialogEditSureCancel2.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogEditSureCancel2.dismiss();
                    }
                });
                rxDialogEditSureCancel2.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = rxDialogEditSureCancel2.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        }else {
                            int num=parseNum(content);
                            // The fresh delay has the lowest limit, 1800, so 2000 is refused here
                            // even though it would pass for the other three rows.
                            if(num>1800){
                                ToastUtil.show(getString(R.string.value_is_large_then_1800));
                            }else {
                                mPresenter.setfreshDelay(name, num);
                                rxDialogEditSureCancel2.dismiss();
                            }
                        }
                    }
                });
                rxDialogEditSureCancel2.show();
                break;
            case R.id.fresh_timeout_layout:
                final RxDialogEditSureCancel rxDialogEditSureCancel3 = new RxDialogEditSureCancel(mContext,2,0);
                rxDialogEditSureCancel3.setTitle(getString(R.string.set_freshTimeout_time));
                rxDialogEditSureCancel3.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogEditSureCancel3.dismiss();
                    }
                });
                rxDialogEditSureCancel3.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = rxDialogEditSureCancel3.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        }else {
                            int num=parseNum(content);
                            // The fresh timeout shares the 3600 limit of the salt delay.
                            if(num>3600){
                                ToastUtil.show(getString(R.string.value_is_large_then_3600));
                            }else{
                                mPresenter.setfreshTimeout(name, num);
                                rxDialogEditSureCancel3.dismiss();
                            }
                        }
                    }
                });
                rxDialogEditSureCancel3.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // The result uses the same keys that initEventAndData reads, so the caller can read the
        // values back the same way, and it carries the values last confirmed through the set*
        // callbacks.
        Intent intent=new Intent();
        intent.putExtra("freshDelay",freshDelay);
        intent.putExtra("freshTimeout",freshTimeout);
        intent.putExtra("saltDelay",saltDelay);
        intent.putExtra("saltTimeout",saltTimeout);
        // The result is set before the base class handles back, so it is in place when the screen
        // closes.
        setResult(RESULT_OK, intent);

        super.onBackPressedSupport();
    }

    /**
     * For example, 1.5 or 99999999999 maps to 2147483647, while 42 and -5 return themselves.
     */
    private int parseNum(String content) {
        try {
            return Integer.parseInt(content);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public void setfreshDelay(int num) {
        freshDelay=num;
        delayAddFreshTxt.setText(num + "s");
    }

    @Override
    public void setfreshTimeout(int num) {
        freshTimeout=num;
        timeoutAddFreshTxt.setText(num + "s");
    }

    @Override
    public void setsaltDelay(int num) {
        saltDelay=num;
        delayAddSaltTxt.setText(num + "s");
    }

    @Override
    public void setsaltTimeout(int num) {
        saltTimeout=num;
        timeoutAddSaltTxt.setText(num + "s");
    }
}
