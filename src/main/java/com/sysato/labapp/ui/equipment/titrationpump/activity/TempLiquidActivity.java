/*
 * Shows the level and temperature views for the named item as two tabs over a ViewPager.
 * initEventAndData reads the name and builds the tab titles. Then initView creates both fragments
 * with that name as their argument, passes them to the adapter in order, and links the tabs to the
 * pager.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.titrationpump.TempLiquidContract;
import com.sysato.labapp.presenter.equipment.titrationpump.TempLiquidPresenter;
import com.sysato.labapp.ui.equipment.titrationpump.adapter.TempLiquidAdapter;
import com.sysato.labapp.ui.equipment.titrationpump.fragment.TitrationLiquidFragment;
import com.sysato.labapp.ui.equipment.titrationpump.fragment.TitrationTempFragment;
import com.sysato.labapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TempLiquidActivity extends BaseActivity<TempLiquidPresenter> implements TempLiquidContract.View {
    String mName;
    /**
     * Page order: index 0 is the level fragment and index 1 the temperature fragment, matching
     * tabTitle.
     */
    List<Fragment> fragments = new ArrayList<>();
    String[] tabTitle;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    TitrationLiquidFragment titrationLiquidFragment;
    TitrationTempFragment titrationTempFragment;
    TempLiquidAdapter mAdapter;

    @Override
    public void showCircleProgress(int msgResId, int retry) {
        showProgressDialog(this,msgResId);
        dismissDelayDialog(retry);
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
        mName = getIntent().getStringExtra("name");
        initMainToolBar(getString(R.string.state));
        // Must be filled before initView, which reads both titles; index 0 is level and index 1 is
        // temperature.
        tabTitle= new String[]{ getString(R.string.level), getString(R.string.temp)};
        initView();
    }

    private void initView(){
        titrationLiquidFragment = new TitrationLiquidFragment();
        titrationTempFragment = new TitrationTempFragment();
        // One Bundle is shared by both fragments, so both get the same name.
        Bundle bundle = new Bundle();
        bundle.putString("name",mName);
        titrationLiquidFragment.setArguments(bundle);
        titrationTempFragment.setArguments(bundle);
        fragments.add(titrationLiquidFragment);
        fragments.add(titrationTempFragment);
        mAdapter = new TempLiquidAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(mAdapter);
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle[1]));
        // setupWithViewPager rebuilds the tabs from the adapter and replaces the two added above,
        // so the titles are set again on the rebuilt tabs afterward.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(tabTitle[0]);
        tabLayout.getTabAt(1).setText(tabTitle[1]);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_templiquid_activity;
    }
}
