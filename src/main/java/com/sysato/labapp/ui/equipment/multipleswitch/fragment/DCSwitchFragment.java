/*
 * Shows DC switch channels in a two-column grid and keeps each channel's live state in step with
 * the presenter. getSwitchChannel copies incoming channels into mList. For channels whose switch
 * state is 1 it builds a comma-joined list of JSON name objects and asks the presenter for their
 * live states. refreshData then merges the returned live values into mList by name and redraws. A
 * pull on the refresh header repeats that query from the current list; a tap on the switch view
 * toggles live state and sends a manual switch command, and a tap on any other child view opens
 * the mode-setting screen for that channel.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseFragment;
import com.sysato.labapp.base.contract.equipment.multipleswitch.DCSwitchContract;
import com.sysato.labapp.model.bean.MutiSwitchChannelInfoModel;
import com.sysato.labapp.presenter.equipment.multipleswitch.DCSwitchPresenter;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.SwitchModeSetActivity;
import com.sysato.labapp.ui.equipment.multipleswitch.adapter.DCSwitchAdapter;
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

public class DCSwitchFragment extends BaseFragment<DCSwitchPresenter> implements DCSwitchContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Query payload built from channel names, for example channel A with switch state 1 gives
     * {"name":"A"}; it is reset to empty before each build.
     */
    String names = "";
    /**
     * Unit name read from the fragment arguments in initEventAndData and passed on to the
     * mode-setting screen as unit_name.
     */
    String name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    DCSwitchAdapter mAdapter;
    /**
     * Working copy of the channels: getSwitchChannel refills it in place, and taps and live-state
     * results change its entries before it is passed to setNewData.
     */
    List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> mList = new ArrayList<>();

    @Override
    public void showCircleProgress(int type, int time) {
        // Shows the dialog of the given type, then hands time to dismissDelayDialog;
        // initEventAndData calls this with type 0 and 2000.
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
        return R.layout.view_dc_switch_fragment;
    }

    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The adapter starts with no data, so the grid fills only once a later setNewData call
        // supplies the channels.
        mAdapter = new DCSwitchAdapter(R.layout.view_dc_switch_adapter_item, null);
        // After the adapter is set, change animations are switched off and their duration set to
        // zero, so each setNewData after a toggle redraws items without a cross-fade.
        recyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setChangeDuration(0);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Logger.i("view.getId():" + view.getId());
                // Taps on the switch view toggle live state; any other child view opens the
                // mode-setting screen.
                if (view.getId() == R.id.switch_state) {
                    // Ignores positions beyond the current list, such as a tap that arrives after
                    // the list was refilled shorter.
                    if (mList.size() > position) {
                        // Only channels with a non-zero switch state can be toggled; on a
                        // zero-state channel the tap sends no command.
                        if (mList.get(position).getSwitchState() != 0) {
                            // Live state is flipped locally before the command goes out: live 0
                            // becomes 1 and manualSwitch gets 1, while any non-zero value becomes
                            // 0 and manualSwitch gets 0.
                            if (mList.get(position).getLiveState()==0){
                                mList.get(position).setLiveState(1);
                                mPresenter.manualSwitch(mList.get(position).getName(),1);
                            }else {
                                mList.get(position).setLiveState(0);
                                mPresenter.manualSwitch(mList.get(position).getName(),0);
                            }
                            // Redraws so the toggled state shows at once, without waiting for a
                            // live-state query.
                            mAdapter.setNewData(mList);
                        }

                    }
                } else {
                    // Same bounds check as the switch branch, so an out-of-range tap opens
                    // nothing.
                    if (mList.size() <= position) {
                        return;
                    }
                    // The extras carry the channel's current settings and the unit name read in
                    // initEventAndData, so the mode-setting screen starts from them.
                    Intent intent = new Intent(getActivity(), SwitchModeSetActivity.class);
                    intent.putExtra("name", mList.get(position).getName());
                    intent.putExtra("switchState", mList.get(position).getSwitchState());
                    intent.putExtra("workMode", mList.get(position).getWorkMode());
                    intent.putExtra("nick", mList.get(position).getNickname());
                    intent.putExtra("cycle", mList.get(position).getCycleDays());
                    intent.putExtra("cycler_start", mList.get(position).getCycleStart());
                    intent.putExtra("unit_name", name);
                    // The request is not handled here, since onActivityResult only calls super.
                    startActivityForResult(intent, AppConstants.TO_SWITCH_MODE_SET_ACT);
                }
            }
        });
    }


    @Override
    protected void initEventAndData() {
        // The fragment must have arguments set before this runs; a null Bundle throws here.
        name = getArguments().getString("unit_name");
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader headerHeight, int offset, int extendHeight) {
                // With no network only a toast is shown and the list is left as it is.
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                } else {
                    // Rebuilds the payload from the current list in the same way getSwitchChannel
                    // does.
                    names = "";
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getSwitchState()==1){
                            names = names + "{\"name\":\"" + mList.get(i).getName() + "\"},";
                        }

                    }
                    // A comma means at least one channel has switch state 1; the trailing comma is
                    // dropped before querying. If there is none, the list is only redrawn and
                    // progress is closed.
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
            public void onHeaderStartAnimator(RefreshHeader headerHeight, int offset, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader headerHeight, boolean success) {

            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int offset, int extendHeight) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int offset, int extendHeight) {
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
        // Shows the loading dialog while channel data is awaited.
        showCircleProgress(0,2000);
    }

    /**
     * The parameter shadows the field: this.mList is the field and plain mList below is the
     * incoming list.
     */
    public void getSwitchChannel(List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> mList) {
        // The field is cleared and refilled rather than replaced, so any reference already held to
        // it sees the new channels.
        this.mList.clear();
        this.mList.addAll(mList);
        names = "";
        Logger.i("DC通道数："+mList.size());
        // Example: channels A (state 1), B (state 0) and C (state 1) build
        // {"name":"A"},{"name":"C"}, with a trailing comma that is trimmed at the next step.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getSwitchState()==1){
                names = names + "{\"name\":\"" + mList.get(i).getName() + "\"},";
            }

        }
        if (names.contains(",")) {
            names = names.substring(0, names.length() - 1);
            mPresenter.searchSwitchLiveState(names);
        } else {
            // The incoming list, not the field, goes to the adapter, and an empty incoming list
            // skips setNewData.
            if (mAdapter != null && mList != null && mList.size() > 0) {
                mAdapter.setNewData(mList);
            }
            // Progress is closed here only when no live-state query is sent.
            dismissProgress();
        }
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component; this must run before any method here
        // uses mPresenter.
        getFragmentComponent().inject(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshData(JSONArray jsonArray) {
        // Live results are merged only when a channel list is already present; each JSON entry's
        // name is matched against every channel, and every channel that matches takes its live
        // value.
        if (mList.size() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                for (int j = 0; j < mList.size(); j++) {
                    // A malformed entry is logged and skipped, leaving that channel's live state
                    // unchanged.
                    try {
                        if (mList.get(j).getName().equals(jsonArray.getJSONObject(i).getString("name"))) {
                            mList.get(j).setLiveState(jsonArray.getJSONObject(i).getInt("live"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The adapter is redrawn once per JSON entry, after that entry is merged.
                if (mAdapter != null) {
                    mAdapter.setNewData(mList);
                }
            }

        }

    }
}
