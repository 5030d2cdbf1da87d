/*
 * Shows a titration pump's nickname, or its name when the nickname is empty, and the set button
 * opens TitrationPumpListActivity in mode 1 for that pump. The views are looked up in
 * initEventAndData rather than bound. The contract methods only relay progress and messages to the
 * base dialog helpers and to toasts.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.titrationpump.AntiChemicalContract;
import com.sysato.labapp.presenter.equipment.titrationpump.AntiChemicalPresenter;
import com.sysato.labapp.util.ToastUtil;

/**
 * Explains the anti-chemical-interference interval of a titration pump ("name") and opens the
 * per-channel interval list (TitrationPumpListActivity, mode 1) where the intervals are set.
 */
public class AntiChemicalActivity extends BaseActivity<AntiChemicalPresenter> implements AntiChemicalContract.View {

    TextView nameTxt;
    TextView setBtn;
    /**
     * Device name from the "name" extra; the list screen receives this, not the nickname.
     */
    String mName;

    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(this, type);
        // Schedules the dialog shown above to close after the given time.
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
    protected int getLayout() {
        return R.layout.view_anti_chemical_activity;
    }

    @Override
    protected void initEventAndData() {
        // Read on every initEventAndData call; a missing extra leaves mName null.
        mName = getIntent().getStringExtra("name");
        String nickname = getIntent().getStringExtra("nickname");
        initMainToolBar(getString(R.string.anti_chemical_interface));
        nameTxt = findViewById(R.id.anti_chemical_name_txt);
        setBtn = findViewById(R.id.anti_chemical_set_btn);
        // A null or empty nickname falls back to the device name.
        nameTxt.setText(TextUtils.isEmpty(nickname) ? mName : nickname);
        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AntiChemicalActivity.this, TitrationPumpListActivity.class);
                intent.putExtra("name", mName);
                intent.putExtra("mode", 1);
                startActivity(intent);
            }
        });
    }
}
