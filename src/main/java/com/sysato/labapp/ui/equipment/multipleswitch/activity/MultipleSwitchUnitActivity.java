/*
 * Loads a multi-switch unit's channel list and hands it to one hosted fragment, chosen at start
 * from the "is_dc" extra. The fragment may not be resumed when the presenter answers. In that case
 * refreshData keeps a copy of the list, and onResumeFragments delivers it later. The settings
 * button opens RainforestSetActivity. Its result either reloads the channels or, on deletion,
 * passes the unit name back to the caller and closes this screen.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.multipleswitch.MultipleSwitchUnitContract;
import com.sysato.labapp.model.bean.MutiSwitchChannelInfoModel;
import com.sysato.labapp.presenter.equipment.multipleswitch.MultipleSwitchUnitPresenter;
import com.sysato.labapp.ui.equipment.RainforestSetActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.fragment.CommonSwitchFragment;
import com.sysato.labapp.ui.equipment.multipleswitch.fragment.DCSwitchFragment;
import com.sysato.labapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Channels of one multi-switch unit. The channel list is loaded here and handed to the hosted
 * fragment: DCSwitchFragment for DC units ("is_dc"), CommonSwitchFragment for socket units.
 */
public class MultipleSwitchUnitActivity extends BaseActivity<MultipleSwitchUnitPresenter> implements MultipleSwitchUnitContract.View {

    TextView setTxt;
    String unitName;
    String nick;
    /**
     * Fixed for the screen's lifetime; it selects which fragment field is created and which one
     * receives the channels.
     */
    boolean isDC;
    CommonSwitchFragment commonSwitchFragment;
    DCSwitchFragment dcSwitchFragment;
    /**
     * Channels that arrived before the fragment was resumed; null when nothing is waiting. A newer
     * result replaces an older one that was never delivered.
     */
    List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> pendingChannels;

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
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_multiple_switch_unit_activity;
    }

    @Override
    protected void initEventAndData() {
        unitName = getIntent().getStringExtra("unit_name");
        nick = getIntent().getStringExtra("nick");
        isDC = getIntent().getBooleanExtra("is_dc", false);
        // A missing nick gives an empty toolbar title rather than a null one.
        initMainToolBar(nick == null ? "" : nick);
        setTxt = findViewById(R.id.btn_add);
        setTxt.setText(getString(R.string.set));
        setTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MultipleSwitchUnitActivity.this, RainforestSetActivity.class);
                intent.putExtra("unit_name", unitName);
                intent.putExtra("nick", nick);
                startActivityForResult(intent, AppConstants.TO_RAINFOREST_SET_ACT);
            }
        });

        // Both fragment types get the unit name under "unit_name".
        Bundle bundle = new Bundle();
        bundle.putString("unit_name", unitName);
        Fragment fragment;
        if (isDC) {
            dcSwitchFragment = new DCSwitchFragment();
            dcSwitchFragment.setArguments(bundle);
            fragment = dcSwitchFragment;
        } else {
            commonSwitchFragment = new CommonSwitchFragment();
            commonSwitchFragment.setArguments(bundle);
            fragment = commonSwitchFragment;
        }
        // commit is asynchronous, so the fragment is usually not resumed yet when the first
        // channel request goes out; refreshData's buffering covers that gap.
        getSupportFragmentManager().beginTransaction().replace(R.id.switch_fragment_container, fragment).commit();

        // The first channel load; its result arrives through refreshData.
        mPresenter.mutilSwitchChannel(unitName, "");
    }

    @Override
    public void refreshData(List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> data) {
        Fragment fragment = isDC ? dcSwitchFragment : commonSwitchFragment;
        // Delivering into a fragment that is not yet resumed could reach views it has not created,
        // so the list is held back. For example, an answer that comes during start-up is stored
        // here and handed over in onResumeFragments.
        if (fragment == null || !fragment.isResumed()) {
            // Copied, so later changes to the presenter's list do not alter what is delivered.
            pendingChannels = new ArrayList<>(data);
            return;
        }
        deliverChannels(data);
    }

    private void deliverChannels(List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> data) {
        if (isDC) {
            dcSwitchFragment.getSwitchChannel(data);
        } else {
            commonSwitchFragment.getSwitchChannel(data);
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (pendingChannels != null) {
            List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> data = pendingChannels;
            // Cleared before delivery, so each buffered list is handed over only once, even if
            // onResumeFragments runs again.
            pendingChannels = null;
            deliverChannels(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The channel settings screen saves each change as it is made and returns no result, so the
        // channels are read again whenever it closes.
        if ((requestCode >> 16) != 0 && (requestCode & 0xffff) == 260) {
            mPresenter.mutilSwitchChannel(unitName, "");
            return;
        }
        // The branches below handle only confirmed results from this activity's own requests.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == AppConstants.TO_RAINFOREST_SET_ACT) {
            // On deletion the unit name and an is_delete flag go back to the caller, and this
            // screen finishes, since the unit no longer exists.
            if (data != null && data.getBooleanExtra("is_delete", false)) {
                Intent intent = new Intent();
                intent.putExtra("name", unitName);
                intent.putExtra("is_delete", true);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Any other confirmed change marks this screen's result as OK for its caller and
                // reloads the channels to show the new settings.
                setResult(RESULT_OK);
                mPresenter.mutilSwitchChannel(unitName, "");
            }
        }
    }
}
