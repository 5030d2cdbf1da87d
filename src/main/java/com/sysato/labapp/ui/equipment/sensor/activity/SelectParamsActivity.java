/*
 * Loads the sensors of one unit through the presenter and lets the user tick any of them. It then
 * sends the ticked names, together with the group name, to the presenter's addGroup. The presenter
 * answers with refreshView to fill the list and with backView once the group is stored. backView
 * hands the group name back as the activity result and closes the screen.
 */
package com.sysato.labapp.ui.equipment.sensor.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sensor.SelectParamContract;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.presenter.equipment.sensor.SelectParamPresenter;
import com.sysato.labapp.ui.equipment.sensor.adapter.SelectParamAdapter;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the ungrouped sensors of a sensor unit ("name") that go into the new group ("groups");
 * on success the group name is returned to AddSetNameActivity.
 */
public class SelectParamsActivity extends BaseActivity<SelectParamPresenter> implements SelectParamContract.View {

    /**
     * Looked up with findViewById in initEventAndData rather than bound, so they stay null until
     * that method runs.
     */
    RecyclerView recyclerView;
    TextView saveTxt;
    TextView groupTxt;
    TextView emptyTxt;
    SelectParamAdapter mAdapter;
    String unitName;
    String groupName;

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
        return R.layout.view_select_params_activity;
    }

    @Override
    protected void initEventAndData() {
        unitName = getIntent().getStringExtra("name");
        groupName = getIntent().getStringExtra("groups");
        initMainToolBar(getString(R.string.dev_select_params_title));
        recyclerView = findViewById(R.id.recyclerView);
        saveTxt = findViewById(R.id.btn_add);
        groupTxt = findViewById(R.id.select_params_group_txt);
        emptyTxt = findViewById(R.id.select_params_empty_txt);
        groupTxt.setText(groupName);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SelectParamAdapter(R.layout.item_select_param, null);
        recyclerView.setAdapter(mAdapter);
        // A tap on the row and a tap on one of its child views both call toggle for the same
        // position, so either flips that sensor's check mark.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                toggle(position);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggle(position);
            }
        });

        saveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        // The list stays empty until the presenter answers with refreshView.
        mPresenter.searchSensor(unitName);
    }

    /**
     * Positions outside the current data are ignored. Otherwise isCheck is flipped on the bean
     * held in the adapter's list, and only that row is redrawn.
     */
    private void toggle(int position) {
        List<SensorChannleBean.DetailBean.SensorsBean> data = mAdapter.getData();
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.get(position).setCheck(!data.get(position).isCheck());
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Joins one JSON object per ticked sensor, each followed by a comma; for example, ticking
     * sensors a and c gives {"name":"a"},{"name":"c"}, after the last comma is cut below.
     */
    private void save() {
        String sensors = "";
        for (SensorChannleBean.DetailBean.SensorsBean bean : mAdapter.getData()) {
            if (bean.isCheck()) {
                sensors += "{\"name\":\"" + bean.getName() + "\"},";
            }
        }
        // Every ticked sensor adds a comma, so a string without one means nothing is ticked. This
        // is checked before the network, so an empty selection is reported first.
        if (!sensors.contains(",")) {
            ToastUtil.show(getString(R.string.dev_no_sensor_selected));
            return;
        }
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return;
        }
        // Cuts the trailing comma; sensors is known to be non-empty at this point.
        sensors = sensors.substring(0, sensors.length() - 1);
        mPresenter.addGroup(groupName, sensors);
    }

    @Override
    public void refreshView(List<SensorChannleBean.DetailBean.SensorsBean> data) {
        // Copies the list so the adapter's data is separate from the caller's list. An empty list
        // shows the empty-text view instead of a blank screen.
        mAdapter.setNewData(new ArrayList<>(data));
        emptyTxt.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void backView() {
        // group_name returns the group this screen was opened with, unchanged; the caller receives
        // RESULT_OK only through this path.
        Intent intent = new Intent();
        intent.putExtra("group_name", groupName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
