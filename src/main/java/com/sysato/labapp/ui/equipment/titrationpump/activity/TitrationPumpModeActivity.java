/*
 * Lets the user pick one settings area for the titration pump named by the "name" extra and opens
 * the matching screen, passing that name on. Each tap first checks the network. It then either
 * starts another activity with a mode number, or, for delete, asks for confirmation before handing
 * the name to the presenter's removeDevice. The presenter talks back through the contract's View
 * methods: progress dialogs, toasts, and backView, which closes the screen with RESULT_OK.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPumpModeContract;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpModePresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;

public class TitrationPumpModeActivity extends BaseActivity<TitrationPumpModePresenter> implements TitrationPumpModeContract.View {

    @BindView(R.id.manual_mode)
    LinearLayout manualMode;
    @BindView(R.id.automatic_mode)
    LinearLayout automaticMode;
    @BindView(R.id.calibration)
    LinearLayout calibration;
    @BindView(R.id.sensor_setting)
    LinearLayout sensorSetting;
    @BindView(R.id.anti_chemical_interference)
    LinearLayout antiChemicalInterference;
    @BindView(R.id.name_setting)
    LinearLayout nameSetting;
    @BindView(R.id.layout_delete)
    LinearLayout layoutDelete;

    /**
     * Pump name from the "name" extra; every screen opened from here and the delete call receive
     * it.
     */
    private String mName;
    private String nickname="";
    String indvParm;

    @Override
    public void showCircleProgress(int type, int time) {
        // Shows the dialog and hands the time to dismissDelayDialog, so the presenter can ask for
        // a time-limited spinner in one call.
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
    protected void initInject() {
        // Fills mPresenter through the activity component; this must happen before the delete
        // confirmation can reach mPresenter.removeDevice.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // getExtras() returns null when the starting intent carried no extras, so this screen must
        // be launched with at least the name extra.
        mName =  getIntent().getExtras().getString("name");
        nickname=getIntent().getExtras().getString("nickname");
        indvParm=getIntent().getExtras().getString("indvParm");
        // If the nickname extra is absent, getString returns null and the title starts with
        // "null".
        initMainToolBar(nickname+getString(R.string.set));
    }

    @Override
    protected int getLayout() {
        return R.layout.view_titrtion_pump_mode_activity;
    }

    @OnClick({R.id.manual_mode, R.id.automatic_mode, R.id.calibration, R.id.sensor_setting, R.id.anti_chemical_interference, R.id.name_setting,R.id.layout_delete})
    public void onClick(View view) {
        // Checked before the switch, so while offline no screen opens and the delete dialog is not
        // shown either.
        if(!SystemUtil.isNetworkConnected()){
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return;
        }
        Intent intent = null;
        Bundle bundle=null;
        switch (view.getId()) {
            // Manual and automatic modes send the mode in a Bundle, 0 and 1 respectively, while
            // the list screens below take plain extras.
            case R.id.manual_mode:
                intent = new Intent(this, TitrationPumpManualActivity.class);
                bundle=new Bundle();
                bundle.putInt("mode",0);
                bundle.putString("name",mName);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.automatic_mode:
                intent = new Intent(this, TitrationPlanModeActivity.class);
                bundle=new Bundle();
                bundle.putInt("mode",1);
                bundle.putString("name",mName);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Calibration, anti-interference and name setting all open TitrationPumpListActivity
            // and differ by the mode extra: none here, 1 and 2 below.
            case R.id.calibration:
                intent = new Intent(this, TitrationPumpListActivity.class);
                intent.putExtra("name",mName);
                startActivity(intent);
                break;
            case R.id.sensor_setting:
                intent = new Intent(this, TempLiquidActivity.class);
                intent.putExtra("name",mName);
                startActivity(intent);
                break;
            case R.id.anti_chemical_interference:
                intent = new Intent(this, TitrationPumpListActivity.class);
                intent.putExtra("name",mName);
                intent.putExtra("mode",1);
                startActivity(intent);
                break;
            case R.id.name_setting:
                intent = new Intent(this, TitrationPumpListActivity.class);
                intent.putExtra("name",mName);
                // Name setting also passes the current nickname so the next screen can show it.
                intent.putExtra("nickname",nickname);
                intent.putExtra("mode",2);
                startActivity(intent);
                break;
            // Deletion needs an explicit confirm: cancel only closes the dialog, while sure asks
            // the presenter to remove the pump by mName and then closes it.
            case R.id.layout_delete:
                RxDialogSureCancel rxDialogSureCancel=new RxDialogSureCancel(mContext);
                rxDialogSureCancel.setTitle(getString(R.string.delete_titrationpump));
                rxDialogSureCancel.setContent(getString(R.string.delete_msg));
                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.removeDevice(mName);
                        rxDialogSureCancel.dismiss();
                    }
                });
                rxDialogSureCancel.show();
                break;
        }
    }

    @Override
    public void backView() {
        // Reports RESULT_OK to an activity that started this one for a result, then closes.
        setResult(RESULT_OK);
        finish();
    }
}
