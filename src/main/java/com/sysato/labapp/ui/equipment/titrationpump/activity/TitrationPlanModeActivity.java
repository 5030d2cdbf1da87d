/*
 * Shows the channels of one titration pump, named by the name extra, and lets the user switch the
 * pump's plan mode between standard and custom. initEventAndData builds the list, asks the
 * presenter for the channel plans and wires the mode row to a selection screen. Results come back
 * through refreshView and refreshMode, which set both the label and the mode field. Picking a
 * channel opens TitrationPumpChannelActivity with the current mode. onActivityResult either
 * reloads the plans after a channel edit or sends a newly chosen mode to the presenter.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPlanModeContract;
import com.sysato.labapp.model.bean.CommonMsgBean;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPlanModePresenter;
import com.sysato.labapp.ui.common.activity.SelectContentActiviy;
import com.sysato.labapp.ui.equipment.titrationpump.adapter.TitrationPlanModeAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TitrationPlanModeActivity extends BaseActivity<TitrationPlanModePresenter> implements TitrationPlanModeContract.View {


    @BindView(R.id.planningModelLayout)
    LinearLayout planmodeLayout;
    @BindView(R.id.planningModelText)
    TextView planmodeTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    TitrationPlanModeAdapter mAdapter;
    String mName;
    /**
     * This is the plan mode: 0 shows as standard and any other value as custom. It is passed on to
     * the channel screen.
     */
    int mode;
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
    protected int getLayout() {
        return R.layout.view_titration_plan_mode_activity;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        mName = getIntent().getStringExtra("name");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initMainToolBar(getString(R.string.plan_setting));
        // The adapter starts with no data and is filled later by refreshView through setNewData.
        mAdapter = new TitrationPlanModeAdapter(R.layout.view_titration_plan_mode_adapter, null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(TitrationPlanModeActivity.this, TitrationPumpChannelActivity.class);
                intent.putExtra("mode",mode);
                intent.putExtra("name",mName);
                // The adapter position indexes the presenter's own list, so that list must stay in
                // the same order as the adapter's rows.
                intent.putExtra("channel_name",mPresenter.getData().get(position).getName());
                intent.putExtra("nick",mPresenter.getData().get(position).getNickname());
                // TO_TITRATION_CHANNEL_ACT is checked in onActivityResult to reload the channel
                // plans after a channel is edited.
                startActivityForResult(intent,AppConstants.TO_TITRATION_CHANNEL_ACT);
            }
        });
        // The reload in onActivityResult uses the same arguments, so a change to one should be
        // made to both.
        mPresenter.searchPumpPlan(mName, "", AppUtils.changeBase("00000000000010011001", 2), 0);

        planmodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the two choices, standard and custom, with no check marks. The returned
                // conditionMode is read as 0 for standard and any other value as custom.
                List<CommonMsgBean> mList = new ArrayList<>();
                CommonMsgBean bean = new CommonMsgBean();
                bean.setShowCheck(false);
                bean.setContent(getString(R.string.standard));
                mList.add(bean);
                CommonMsgBean bean1 = new CommonMsgBean();
                bean1.setShowCheck(false);
                bean1.setContent(getString(R.string.customer));
                mList.add(bean1);
                Intent intent = new Intent(TitrationPlanModeActivity.this, SelectContentActiviy.class);
                intent.putExtra("title",getString(R.string.set_plan_mode));
                intent.putExtra("content_list",(Serializable)mList);
                // The selection screen returns the chosen mode through the conditionMode extra.
                startActivityForResult(intent,AppConstants.TO_SELECT_CONTENT_ACT);
            }
        });
    }

    @Override
    public void refreshView(List<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> mList) {
       // Only the first channel's isUseCustom sets the mode: 0 gives standard, and 1 gives custom.
       // An empty list leaves the label and mode unchanged but still empties the adapter.
       if(mList.size()>0) {
           int isUseCustom = mList.get(0).getIsUseCustom();
           if(isUseCustom==0){
               planmodeTxt.setText(getString(R.string.standard));
           }else{
               planmodeTxt.setText(getString(R.string.customer));
           }
           mode = isUseCustom;
       }
        mAdapter.setNewData(mList);
    }

    @Override
    public void refreshMode(int mode) {
        // Sets the field as well as the label, so a later channel click passes this mode on.
        this.mode = mode;
        if(mode==0){
            planmodeTxt.setText(getString(R.string.standard));
        }else{
            planmodeTxt.setText(getString(R.string.customer));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled screen, are ignored.
        if(resultCode== RESULT_OK){
            if(requestCode==AppConstants.TO_TITRATION_CHANNEL_ACT){
                mPresenter.searchPumpPlan(mName, "", AppUtils.changeBase("00000000000010011001", 2), 0);
            }else if(requestCode==AppConstants.TO_SELECT_CONTENT_ACT){
                if(data==null) return;
                // A missing extra defaults to 0, which is standard. The field changes here, before
                // the presenter has applied the new mode.
                mode = data.getIntExtra("conditionMode",0);
                if(mode==0){
                    // Any nonzero mode is sent as 1. The target is the name with a -0 suffix, so
                    // name P1 gives P1-0.
                    mPresenter.setPlanMode(mName+"-0",0);
                }else{
                    mPresenter.setPlanMode(mName+"-0",1);
                }

            }
        }
    }
}
