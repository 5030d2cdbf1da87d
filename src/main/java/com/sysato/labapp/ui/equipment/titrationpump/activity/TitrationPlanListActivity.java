/*
 * Lists a titration pump channel's dosing plans and lets the user add, edit, delete and save them.
 * The plan list lives in the presenter: searchChannel fills it and refreshView shows it. Add and
 * row clicks open AddChangeWaterPlanActivity, and onActivityResult changes that list in place,
 * rejects clashing start times and calls the presenter's sort. Save turns the list into a JSON
 * array and sends it with the channel name through addPlan. Leaving through back or backView sets
 * RESULT_OK.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPlanListContract;
import com.sysato.labapp.model.bean.CustomerModel;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPlanListPresenter;
import com.sysato.labapp.ui.equipment.changewater.activity.AddChangeWaterPlanActivity;
import com.sysato.labapp.ui.equipment.titrationpump.adapter.TitrationPlanAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class TitrationPlanListActivity extends BaseActivity<TitrationPlanListPresenter> implements TitrationPlanListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.headerText)
    TextView headerText;

    /**
     * Created with null data; refreshView supplies the list.
     */
    TitrationPlanAdapter mAdapter;
    String name;
    /**
     * Channel name from the Intent; it keys both the initial search and the save.
     */
    String channame;

    @Override
    public void showCircleProgress(int alllen, int dirlen) {
        showProgressDialog(this, alllen);
        dismissDelayDialog(dirlen);
    }

    @Override
    public void dismissProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMsg(String errMsg) {
        ToastUtil.show(errMsg);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.set_plan));
        name = getIntent().getStringExtra("name");
        channame = getIntent().getStringExtra("channel_name");
        mAdapter = new TitrationPlanAdapter(R.layout.view_titration_plan_adapter, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Loads this channel's plans; the third argument is AppUtils.changeBase applied to a
        // base-2 string, and the result comes back in refreshView.
        mPresenter.searchChannel(name, channame, AppUtils.changeBase("01000000000011101011", 2), 0);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the editor in edit mode (isadd false). position indexes the presenter's
                // list, so it must line up with the adapter's rows for the right plan to open.
                Intent intent = new Intent(TitrationPlanListActivity.this, AddChangeWaterPlanActivity.class);
                intent.putExtra("type", 1);
                // Each row opens the editor with its existing values.
                intent.putExtra("startTime", mPresenter.getPlanList().get(position).getstartTime());
                intent.putExtra("index", mPresenter.getPlanList().get(position).getIndex());
                intent.putExtra("add_liquid", mPresenter.getPlanList().get(position).getFluid());
                intent.putExtra("isadd", false);
                startActivityForResult(intent, AppConstants.TO_ADD_PLAN_ACT);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.view_titration_plan_list_activity;
    }

    @OnClick({R.id.add_layout,R.id.btnSave})
    public void Click(View v) {
        switch (v.getId()){
            case R.id.add_layout:
                // Caps the list at 24 plans here; onActivityResult does not check the count again.
                if (mPresenter.getPlanList().size() == 24) {
                    ToastUtil.show(getString(R.string.plan_max_24));
                } else {
                    Intent intent = new Intent(this, AddChangeWaterPlanActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("isadd", true);
                    startActivityForResult(intent, AppConstants.TO_ADD_PLAN_ACT);
                }
                break;
            case R.id.btnSave:
                // Builds the JSON by hand: each plan becomes {"index":i,"startTime":"t","fluid":f}
                // with commas between items, so two plans give [{…},{…}] and an empty list gives
                // []. Only startTime is quoted, and no value is escaped.
                StringBuffer sbf = new StringBuffer();
                sbf.append("[");
                for (int i = 0; i < mPresenter.getPlanList().size(); i++) {
                    if (i == mPresenter.getPlanList().size() - 1) {
                        sbf.append("{\"index\":" + mPresenter.getPlanList().get(i).getIndex() + ",\"startTime\":" + "\"" + mPresenter.getPlanList().get(i).getstartTime() + "\"" + ",\"fluid\":" + mPresenter.getPlanList().get(i).getFluid() + "}");
                    } else {
                        sbf.append("{\"index\":" + mPresenter.getPlanList().get(i).getIndex() + ",\"startTime\":" + "\"" + mPresenter.getPlanList().get(i).getstartTime() + "\"" + ",\"fluid\":" + mPresenter.getPlanList().get(i).getFluid() + "},");
                    }
                }
                sbf.append("]");
                // Sent with whatever the list holds, although refreshView hides this button when
                // the list is empty.
                mPresenter.addPlan(channame, sbf.toString());
                break;
        }
    }

    @Override
    public void refreshView(ArrayList<CustomerModel> mList) {
        // The save button shows only while at least one plan is listed.
        if (mList.size() > 0) {
            btnSave.setVisibility(View.VISIBLE);
        } else {
            btnSave.setVisibility(View.GONE);
        }
        Logger.i("刷新计划：" + mList.size());
        mAdapter.setNewData(mList);
    }

    @Override
    public void backView() {
        // Goes through onBackPressedSupport so this path also sets RESULT_OK.
        onBackPressedSupport();
    }

    @Override
    public void onBackPressedSupport() {
        setResult(RESULT_OK);
        super.onBackPressedSupport();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled editors and results without data.
        if (resultCode == RESULT_OK && requestCode == AppConstants.TO_ADD_PLAN_ACT
                && data != null) {
            boolean isDelete = data.getBooleanExtra("is_delete", false);
            // Identifies the plan being edited or deleted; 0 when the extra is absent.
            int index = data.getIntExtra("index", 0);

            if (!isDelete) {
                boolean isadd = data.getBooleanExtra("isadd", false);
                String starttime = data.getStringExtra("startTime");
                String fluid = data.getStringExtra("fluid");
                boolean isclick = true;
                // A new plan is refused if any existing plan has an equal startTime string; then
                // time_is_exist is shown and the list stays unchanged.
                if (isadd) {
                    for (int i = 0; i < mPresenter.getPlanList().size(); i++) {
                        if (mPresenter.getPlanList().get(i).getstartTime().equals(starttime)) {
                            showMsg(getString(R.string.time_is_exist));
                            isclick = false;
                            break;
                        }
                    }
                    if (isclick) {
                        // The new plan gets no index here; it is appended and then the presenter's
                        // sort is called.
                        CustomerModel model = new CustomerModel();
                        model.setFluid(fluid);
                        model.setstartTime(starttime);
                        mPresenter.getPlanList().add(model);
                        mPresenter.sort();
                    }
                } else {
                    // While editing, only other plans count as clashes, so keeping a plan's own
                    // start time is allowed.
                    for (int i = 0; i < mPresenter.getPlanList().size(); i++) {
                        if (mPresenter.getPlanList().get(i).getIndex() != index && mPresenter.getPlanList().get(i).getstartTime().equals(starttime)) {
                            showMsg(getString(R.string.time_is_exist));
                            isclick = false;
                            break;
                        }
                    }
                    if (isclick) {
                        // Every plan whose index equals the returned index gets the new start time
                        // and fluid.
                        for (int i = 0; i < mPresenter.getPlanList().size(); i++) {
                            if (mPresenter.getPlanList().get(i).getIndex() == index) {
                                mPresenter.getPlanList().get(i).setstartTime(starttime);
                                mPresenter.getPlanList().get(i).setFluid(fluid);
                            }
                        }
                        mPresenter.sort();
                    }
                }
            } else {
                // Delete removes the plan whose index matches the returned index, then calls the
                // presenter's sort.
                for (int i = 0; i < mPresenter.getPlanList().size(); i++) {
                    if (mPresenter.getPlanList().get(i).getIndex() == index) {
                        mPresenter.getPlanList().remove(i);
                    }
                }
                mPresenter.sort();
            }
        }
    }
}
