/*
 * Shows a titration pump's liquid channels in a two-column grid and opens a settings screen for
 * the tapped channel. The unit name comes from the fragment arguments. It drives the F4 flag and
 * the presenter's channel query. The presenter later delivers results through refreshView. When
 * the settings screen returns RESULT_OK, the same query runs again so the grid shows the saved
 * values.
 */
package com.sysato.labapp.ui.equipment.titrationpump.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseFragment;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationLiquidContract;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationLiquidPresenter;
import com.sysato.labapp.ui.equipment.titrationpump.activity.LiquidStatusSetActivity;
import com.sysato.labapp.ui.equipment.titrationpump.adapter.TitrationLiquidAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class TitrationLiquidFragment extends BaseFragment<TitrationLiquidPresenter> implements TitrationLiquidContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    TitrationLiquidAdapter mAdapter;
    /**
     * Stays false unless the fourth dot-separated part of the unit name is "2". It is then copied
     * into every channel row and into the settings intent.
     */
    boolean isF4;
    String name;
    /**
     * Locale.US keeps the decimal separator a dot on any device locale. The "0.0" pattern gives
     * one decimal place, so 5 formats as "5.0" and 12.34 as "12.3".
     */
    DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));

    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(getActivity(), type);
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
    protected int getLayoutId() {
        return R.layout.view_titration_liquid_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        // The arguments must carry "name", because the split below runs on it directly.
        name = getArguments().getString("name");
        // For "a.b.c.2" the split gives four parts and part [3] is "2", so isF4 becomes true. For
        // "a.b.c" there are only three parts, so the flag stays false.
        if (name.split("\\.").length>3 && name.split("\\.")[3].equals("2")) {
            isF4 = true;
        }
        // The adapter starts with no data and is filled later by refreshView.
        mAdapter = new TitrationLiquidAdapter(R.layout.view_titration_liquid_fragment_adapter, null);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), LiquidStatusSetActivity.class);
                // The click position indexes the presenter's list, so that list must stay in the
                // same order as the adapter's rows.
                intent.putExtra("channel_name",mPresenter.getList().get(position).getName());
                intent.putExtra("sensor_name",mPresenter.getList().get(position).getSensorname());
                intent.putExtra("switchState",mPresenter.getList().get(position).getSensorswitchstate());
                intent.putExtra("is_f4",isF4);
                intent.putExtra("unit_name",name);
                // The volume is sent already formatted with df, as a String rather than a number.
                intent.putExtra("all_volume",df.format(mPresenter.getList().get(position).getVolume()));
                startActivityForResult(intent,AppConstants.TO_LIQUID_STATUS_SET_ACT);


            }
        });
        // The first query uses the unit name and an empty second argument. The binary literal is
        // converted from base 2 by AppUtils.changeBase.
        mPresenter.searchPumpChannel(name, "", AppUtils.changeBase("00000001000010001011",2),0);

    }



    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void refreshView(ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> mList) {
        // The F4 flag is set on each item before the adapter gets the list, so rows can render the
        // F4 variant.
        if (isF4) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setF4(true);
            }
        }
        // setNewData replaces the whole list rather than appending to it.
        mAdapter.setNewData(mList);
    }

    @Override
    public String getName() {
        // This reads the argument directly instead of the cached name field, so it also works
        // before initEventAndData runs.
        return getArguments().getString("name");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {//参数设置成功后刷新界面
            // Other request codes are ignored.
            if (requestCode == AppConstants.TO_LIQUID_STATUS_SET_ACT) {
                // This repeats the initial query exactly so the grid reloads the saved channel
                // state.
                mPresenter.searchPumpChannel(name, "", AppUtils.changeBase("00000001000010001011",2),0);
            }
        }

    }
}
