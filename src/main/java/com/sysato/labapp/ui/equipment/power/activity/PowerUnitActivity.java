/*
 * Displays a list of per-channel power readings that the presenter delivers through refreshView.
 * It offers two user actions, both sent to the presenter: reload by pulling down, and a reset
 * after a confirmation dialog. Each action checks the network first and only shows a toast when it
 * is down. The toolbar title comes from the nick extra and the unit name from the unit_name extra
 * via getName. The list starts empty until the first refreshView arrives.
 */
package com.sysato.labapp.ui.equipment.power.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.power.PowerUnitContract;
import com.sysato.labapp.model.bean.PowerValueModel;
import com.sysato.labapp.presenter.equipment.power.PowerUnitPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.equipment.power.adapter.PowerUnitAdapter;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Live readings of one power monitor unit (energy, voltage, current, power, carbon, power factor);
 * pull down to read them again, and the clear action resets the energy total.
 */
public class PowerUnitActivity extends BaseActivity<PowerUnitPresenter> implements PowerUnitContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add)
    TextView textView;
    @BindView(R.id.time_search)
    ImageView imgClear;

    /**
     * Created in initEventAndData with no data; refreshView replaces its whole list each time
     * readings arrive.
     */
    PowerUnitAdapter mAdapter;

    /**
     * Shows the progress dialog of the given type and asks dismissDelayDialog to close it after
     * the given time.
     */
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
        return R.layout.view_power_unit_activity;
    }

    /**
     * Part of the contract's View interface, so the presenter side can read which unit to query;
     * returns null when the intent has no unit_name extra.
     */
    @Override
    public String getName() {
        return getIntent().getStringExtra("unit_name");
    }

    @Override
    protected void initEventAndData() {
        String nick = getIntent().getStringExtra("nick");
        // A missing or empty nick falls back to the fixed dev_power_unit_title string, so the
        // toolbar always has a title.
        initMainToolBar(TextUtils.isEmpty(nick) ? getString(R.string.dev_power_unit_title) : nick);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PowerUnitAdapter(R.layout.item_power_unit, null);
        recyclerView.setAdapter(mAdapter);

        // One listener object serves both the toolbar button and the image, so a tap on either
        // opens the same confirmation dialog.
        View.OnClickListener clearListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        };
        imgClear.setOnClickListener(clearListener);
        textView.setOnClickListener(clearListener);

        // Of all these callbacks only onHeaderReleased does anything; onRefresh is left empty, so
        // a reload starts the moment the pulled header is let go.
        smartRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                // When offline the header is closed right here, because no refreshView call will
                // come to run finishRefresh and the spinner would otherwise stay open.
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                    smartRefreshLayout.finishRefresh();
                } else {
                    mPresenter.refreshData();
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });

        // Opens the type-0 progress dialog on entry and hands 3000 to dismissDelayDialog as the
        // time after which it closes.
        showCircleProgress(0, 3000);
    }

    private void showClearDialog() {
        final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
        rxDialogSureCancel.setTitle(getString(R.string.dev_clear_energy_total));
        rxDialogSureCancel.setContent(getString(R.string.dev_clear_energy_total_content));
        // Cancel only closes the dialog; nothing is sent.
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the network check, so an offline tap leaves only the
                // toast; chargeClear goes to the presenter only when connected.
                rxDialogSureCancel.dismiss();
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                } else {
                    mPresenter.chargeClear();
                }
            }
        });
        rxDialogSureCancel.show();
    }

    @Override
    public void refreshView(List<PowerValueModel.DetailBean.ChansBean> chansBeans) {
        // Ends any pull-down animation first, then gives the adapter a fresh ArrayList so adding
        // or removing items in the caller's list does not change the adapter's list; chansBeans
        // must not be null, since new ArrayList<>(null) throws NullPointerException.
        smartRefreshLayout.finishRefresh();
        mAdapter.setNewData(new ArrayList<>(chansBeans));
    }
}
