/*
 * Lists the channels of one multi-switch unit and keeps their live on/off state up to date.
 * getSwitchChannel copies the channels into mList and asks the presenter for live states of the
 * enabled ones. refreshData then merges the returned live values into mList by name and redraws. A
 * pull-to-refresh repeats the same query from mList. Tapping a row's switch flips its live state
 * locally and sends a manual switch command. Tapping any other child opens the settings screen,
 * and an OK result makes the presenter reload. Every handler reads or writes the shared mList, and
 * click positions index into it.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseFragment;
import com.sysato.labapp.base.contract.equipment.multipleswitch.CommonSwitchContract;
import com.sysato.labapp.model.bean.MutiSwitchChannelInfoModel;
import com.sysato.labapp.presenter.equipment.multipleswitch.CommonSwitchPresenter;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.SwitchModeSetActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.adapter.CommonSwitchAdapter;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonSwitchFragment extends BaseFragment<CommonSwitchPresenter> implements CommonSwitchContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CommonSwitchAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The fragment's own channel list; it is cleared and refilled by getSwitchChannel and changed
     * in place by refreshData and the switch toggle.
     */
    List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> mList=new ArrayList<>();
    /**
     * Rebuilt from empty before each live-state query as comma-separated objects without brackets;
     * enabled channels A and B give {"name":"A"},{"name":"B"}.
     */
    String names="";
    boolean isVisible;
    String name;
    /**
     * Shows the dialog, then has the base class dismiss it after the given time, so it closes even
     * if no reply arrives.
     */
    @Override
    public void showCircleProgress(int type,int time) {
        showProgressDialog(getActivity(),type);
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
        return R.layout.view_common_switch_fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            isVisible = true;
        }else{
            isVisible = false;
        }
    }

    @Override
    protected void initEventAndData() {
         // The fragment must be created with an arguments bundle, otherwise getArguments() returns
         // null and this line throws; the unit name is later passed on to the settings screen.
         name = getArguments().getString("unit_name");

        Logger.i("name:"+name);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; rows appear only after getSwitchChannel or refreshData
        // supplies data.
        mAdapter = new CommonSwitchAdapter(R.layout.view_common_switch_adapter_item, null);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                // When offline the pull only shows a toast and sends no query.
                if (!SystemUtil.isNetworkConnected()) {

                    ToastUtil.show( getString(R.string.net_is_disconnected));

                } else {
                    // collect enabled channels as a JSON object list to query their live state
                    names = "";
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getSwitchState() == 1) {

                            names += "{\"name\":\"" + mList.get(i).getName() + "\"" + "},";
                        }

                    }
                    // A comma is present only when at least one channel is enabled; with none, the
                    // list is shown as is and the progress dialog is closed.
                    if (names.contains(",")) {
                        names = names.substring(0, names.length() - 1);
                        mPresenter.searchSwitchLiveState(names);
                    } else {
                        mAdapter.setNewData(mList);
                        dismissProgress();
                    }
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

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
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
                Logger.i("onFooterStartAnimator");
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                Logger.i("onFooterFinish");
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                Logger.i("onLoadmore");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Logger.i("onRefresh");
                // The live-state query shows its own progress, so the pull ends here; otherwise
                // the layout stays refreshing and takes no further pull.
                refreshlayout.finishRefresh();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.i("view.getId():" + view.getId());
                // The toggle acts only for a position still in mList and a channel whose
                // switchState is not 0; liveState flips before the command is sent, so the row
                // redraws at once without waiting for a reply.
                if (view.getId() == R.id.switch_state) {
                    if (mList.size() > position && mList.get(position).getSwitchState() != 0) {
                        if (mList.get(position).getLiveState() == 0) {
                            mList.get(position).setLiveState(1);
                            mPresenter.manualSwitch(mList.get(position).getName(),1);
                        } else {
                            mList.get(position).setLiveState(0);
                            mPresenter.manualSwitch(mList.get(position).getName(),0);
                        }
                        mAdapter.setNewData(mList);

                    }

                }else {
                    // Any child view other than the switch opens the settings screen; like the
                    // toggle branch, a position the list no longer holds is ignored.
                    if (mList.size() <= position) {
                        return;
                    }
                    Intent intent=new Intent(getActivity(),SwitchModeSetActivity.class);
                    intent.putExtra("name",mList.get(position).getName());
                    intent.putExtra("switchState",mList.get(position).getSwitchState());
                    intent.putExtra("workMode",mList.get(position).getWorkMode());
                    intent.putExtra("cycle",mList.get(position).getCycleDays());
                    intent.putExtra("cycler_start",mList.get(position).getCycleStart());
                    intent.putExtra("nick",mList.get(position).getNickname());
                    intent.putExtra("unit_name",name);
                    // TO_SWITCH_MODE_SET_ACT is matched in onActivityResult to reload the channel
                    // list after settings are saved.
                    startActivityForResult(intent,AppConstants.TO_SWITCH_MODE_SET_ACT);
                }
            }
        });

        // Whole-row clicks do nothing; only child views react, through the child click listener
        // above.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    /**
     * mList is filled with the same channels as data, so later clicks and merges work on mList. If
     * any channel is enabled, the rows are drawn later by refreshData. Otherwise data is shown at
     * once and the progress dialog is closed.
     */
    public void getSwitchChannel(List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> data){
        mList.clear();
        mList.addAll(data);
        names = "";
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSwitchState() == 1) {

                names += "{\"name\":\"" + data.get(i).getName() + "\"" + "},";
            }

        }

        if (names.contains(",")) {
            names = names.substring(0, names.length() - 1);
            mPresenter.searchSwitchLiveState(names);
        } else {
            mAdapter.setNewData(data);
            dismissProgress();
        }
    }

    @Override
    protected void initInject() {

        getFragmentComponent().inject(this);

    }

    /**
     * Each returned object is matched by name against every channel, and its "live" value is
     * copied into liveState; [{"name":"A","live":1}] sets channel A to 1. Names with no match
     * change nothing.
     */
    @Override
    public void refreshData(JSONArray array) {
        // With an empty mList nothing is merged or redrawn; an empty array also redraws nothing,
        // because the redraw sits inside the outer loop.
        if(mList.size()>0){
            for (int i=0;i<array.length();i++){
                for (int j=0;j<mList.size();j++){

                    try {
                        if(mList.get(j).getName().equals(array.getJSONObject(i).getString("name"))){
                            mList.get(j).setLiveState(array.getJSONObject(i).getInt("live"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                mAdapter.setNewData(mList);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the settings screen triggers a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.TO_SWITCH_MODE_SET_ACT) {

            mPresenter.refreshData();

        }

    }

}
