/*
 * Lets the user dose liquid by hand from each channel of a titration pump using a per-row toggle
 * and amount field. The list comes from searchData at startup and arrives through refreshView. A
 * toggle click looks up the channel by position in the presenter's list, so that list and the
 * adapter rows must be in the same order. Switching a toggle on reads the row's typed amount from
 * the adapter and asks for a dose; switching it off asks the presenter to turn that channel's
 * switch off.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ToggleButton;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPumpManualContract;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpManualPresenter;
import com.sysato.labapp.ui.equipment.titrationpump.adapter.TitrationPumpManualAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

import java.util.ArrayList;

public class TitrationPumpManualActivity extends BaseActivity<TitrationPumpManualPresenter> implements TitrationPumpManualContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created empty; it also holds each row's typed amount in getEditList, indexed by position.
     */
    TitrationPumpManualAdapter mAdapter;

    String mName;

    @Override
    public void showCircleProgress(int type, int time) {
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
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.manual_add));
        mName =  getIntent().getStringExtra("name");
        mAdapter = new TitrationPumpManualAdapter(R.layout.view_titration_pump_manual_adapter, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // isChecked already shows the state after the click, so an unchecked toggle means
                // the user is switching the channel off.
                if (view.getId() == R.id.manual_mode_toggleBtn){
                    ToggleButton toggleButton = (ToggleButton) view ;
                    if (!toggleButton.isChecked()) {
                        // The switch-off request is sent only when the edit list has an entry for
                        // this position.
                        if(mAdapter.getEditList().size()> position){
                            mPresenter.setTitrationPumpSwitch(( mPresenter.getList().get(position).getName()), 0);
                        }

                    } else {
                        String editValue =   mAdapter.getEditList().get(position);
                        if (TextUtils.isEmpty(editValue)) {
                            ToastUtil.show(getString(R.string.addliquid_is_empty));
                            // On empty input the row is switched back off and re-rendered instead
                            // of sending a dose.
                            mPresenter.getList().get(position).setSwitchState(0);
                            mPresenter.getList().get(position).setManualFluid(0);
                            mAdapter.setNewData( mPresenter.getList());
                        } else {
                            double value;
                            try {
                                value = Double.parseDouble(editValue);
                            } catch (NumberFormatException e) {
                                ToastUtil.show(getString(R.string.addliquid_is_empty));
                                mPresenter.getList().get(position).setSwitchState(0);
                                mPresenter.getList().get(position).setManualFluid(0);
                                mAdapter.setNewData( mPresenter.getList());
                                return;
                            }
                            // Only zero is treated as a special case: it shows a hint and sends
                            // 1000 + 0 = 1000. Any other parsed value, such as 2.5, is sent
                            // unchanged.
                            if(value==0){
                                ToastUtil.show(getString(R.string.manual_add_liquid_zero_hint));
                                mPresenter.titrationManualDose(position, (   mPresenter.getList().get(position).getName()), 1000+value);

                            }else {
                                mPresenter.titrationManualDose(position, (   mPresenter.getList().get(position).getName()), value);
                            }
                        }
                    }
                }
            }
        });

        // The search runs after the listener is attached, and its rows arrive through refreshView.
        mPresenter.searchData(mName, "", AppUtils.changeBase("00010000000000000011", 2), 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_titration_pump_manual_activity;
    }

    @Override
    public void refreshView(ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> mList) {
        // Unlike the list screen, this renders the list it receives.
        mAdapter.setNewData(mList);
    }

    /**
     * Both callbacks are empty, so an instance only counts down from millisInFuture in steps of
     * countDownInterval and has no visible effect.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {

        }
    }
}
