/*
 * Shows sensor alarms for the chosen scene. The presenter holds the fetched rows and sends them
 * through refreshView, which copies them into sensorList, the list the adapter shows. The alarm
 * screen calls allRead, allDelete, timeSearch and refreshMonitorId; the first three act only while
 * this page is visible, as tracked by setUserVisibleHint. Pulling down reloads, the footer
 * animation loads more, a swipe deletes one alarm, and a tap marks an alarm read and opens the
 * detail screen. A date range from SuperSearchAlarmActivity comes back through onActivityResult
 * and is kept in startday and endday. The visibility of timeperiodTxt then decides whether reads
 * and deletes use that range.
 */
package com.sysato.labapp.ui.equipment.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseFragment;
import com.sysato.labapp.base.contract.equipment.alarm.AlarmSensorContract;
import com.sysato.labapp.model.bean.AlertBean;
import com.sysato.labapp.presenter.equipment.alarm.AlarmSensorPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.equipment.activity.AlarmDeatilAcitivity;
import com.sysato.labapp.ui.equipment.activity.SuperSearchAlarmActivity;
import com.sysato.labapp.ui.equipment.adapter.AlarmAdapter;
import com.sysato.labapp.util.SnackbarUtil;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;

/**
 * Sensor alarm page of the alarm screen; the sibling of AlarmHardWareFragment. Its presenter
 * queries the first page on attach and drops replies while the page is not shown.
 */
public class AlarmSensorFragment extends BaseFragment<AlarmSensorPresenter> implements AlarmSensorContract.View {

    /**
     * The index this page gives SuperSearchAlarmActivity, which hands it back with the range.
     */
    static final int SEARCH_INDEX = 1;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initEventAndData. It is null until then, which is why refreshView checks it.
     */
    AlarmAdapter mAdapter;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    /**
     * The adapter's backing list. It is kept in the same order as the presenter's getData, either
     * by copying that data in or by removing the same row from both. Positions from the adapter
     * index into both lists.
     */
    ArrayList<AlertBean.DetailBean.AlarmsBean> sensorList = new ArrayList<>();
    @BindView(R.id.not_read_txt)
    TextView unReadTxt;
    @BindView(R.id.super_txt)
    TextView superTxt;
    @BindView(R.id.time_period_txt)
    TextView timeperiodTxt;
    /**
     * The chosen range ends. They are null before any search and "" after a reset. They count only
     * while timeperiodTxt is visible, so values left over after a scene change are ignored.
     */
    String startday;
    String endday;
    /**
     * Set by setUserVisibleHint. It gates the actions the alarm screen calls and is given to the
     * presenter through getVisible.
     */
    boolean isVisible;

    @Override
    public void showCircleProgress(int stringId, int time) {
        showProgressDialog(getActivity(), stringId);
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
        return R.layout.view_alarm_sensor_fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public void allRead() {
        if (isVisible) {
            // Local rows are marked read first so the list updates at once, before the server
            // call.
            for (int i = 0; i < sensorList.size(); i++) {
                sensorList.get(i).setIsread(1);
            }
            mAdapter.setNewData(sensorList);
            // A visible period means a range is active. Each day is widened to a whole day, so
            // start S becomes "S 00:00:00" and end E becomes "E 23:59:59". Empty strings ask for
            // the whole history.
            if (timeperiodTxt.getVisibility() == View.VISIBLE) {
                mPresenter.allRead(startday + " 00:00:00", endday + " 23:59:59");
            } else {
                mPresenter.allRead("", "");
            }
        }
    }

    public void allDelete() {
        if (isVisible) {
            final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
            // The confirmation text names the range when one is active and all alarms otherwise.
            if (timeperiodTxt.getVisibility() == View.GONE) {
                rxDialogSureCancel.setContent(getString(R.string.is_delete_all_alarm_));
            } else {
                rxDialogSureCancel.setContent(getString(R.string.is_delete_) + startday + "~" + endday + getString(R.string.between_s_alarm));
            }
            rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxDialogSureCancel.dismiss();
                }
            });
            rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is emptied on screen before the server call, and the dialog closes
                    // after the request is made.
                    sensorList.clear();
                    mAdapter.setNewData(sensorList);
                    if (timeperiodTxt.getVisibility() == View.VISIBLE) {
                        mPresenter.allDelete(startday + " 00:00:00", endday + " 23:59:59");
                    } else {
                        mPresenter.allDelete("", "");
                    }
                    rxDialogSureCancel.dismiss();
                }
            });
            rxDialogSureCancel.show();
        }
    }

    /**
     * Passes the current range to the search screen. Its answer comes back through
     * onActivityResult.
     */
    public void timeSearch() {
        if (isVisible) {
            Intent intent = new Intent(getActivity(), SuperSearchAlarmActivity.class);
            intent.putExtra("index", SEARCH_INDEX);
            intent.putExtra("start_day", startday);
            intent.putExtra("end_day", endday);
            startActivityForResult(intent, AppConstants.TO_SUPER_SEARCH_ACT);
        }
    }

    public void refreshMonitorId(String id) {
        // Changing scene drops the date filter from view and resets the search text color.
        // startday and endday stay but are no longer used.
        timeperiodTxt.setVisibility(View.GONE);
        superTxt.setTextColor(getActivity().getResources().getColor(R.color.text_black));
        mPresenter.refreshMonitorId(id);
        // A hidden page does not load now. setUserVisibleHint loads it when the page comes into
        // view.
        if (isVisible) {
            mPresenter.refreshData();
        }
    }

    /**
     * Replies that arrive while this page is hidden are dropped by the presenter, so the list is
     * asked for again whenever the page comes into view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // This hint can arrive before injection or view binding, so both must exist before a
        // reload.
        if (isVisibleToUser && mPresenter != null && refreshLayout != null) {
            mPresenter.refreshData();
        }
    }

    @Override
    protected void initEventAndData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AlarmAdapter(R.layout.view_alarm_adapter_layout, sensorList);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#19000000")));
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader refreshHeader, float v, int i, int i1, int i2) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader refreshHeader, int i, int i1) {
                // With no network the pull ends at once, instead of leaving the header spinning
                // until a reply.
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                    refreshLayout.finishRefresh();
                } else {
                    mPresenter.refreshData();
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader refreshHeader, float v, int i, int i1, int i2) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader refreshHeader, int i, int i1) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader refreshHeader, boolean b) {
                // The done message shows only when connected, so the offline toast above is not
                // followed by a success note.
                if (SystemUtil.isNetworkConnected()) {
                    SnackbarUtil.showShort(mView, getString(R.string.alarm_refresh_done));
                }
            }

            @Override
            public void onFooterPulling(RefreshFooter refreshFooter, float v, int i, int i1, int i2) {

            }

            @Override
            public void onFooterReleased(RefreshFooter refreshFooter, int i, int i1) {

            }

            @Override
            public void onFooterReleasing(RefreshFooter refreshFooter, float v, int i, int i1, int i2) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter refreshFooter, int i, int i1) {
                // More rows are requested when the footer animation starts. onLoadmore below only
                // logs.
                Logger.i("onFooterStartAnimator");
                mPresenter.loadMoreData();
            }

            @Override
            public void onFooterFinish(RefreshFooter refreshFooter, boolean b) {
                Logger.i("onFooterFinish");
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                Logger.i("onLoadmore");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Logger.i("onRefresh");
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState refreshState, RefreshState refreshState1) {

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                    return;
                }
                // The row comes from the presenter's data at the tapped position, which matches
                // sensorList because the two lists share their order.
                AlertBean.DetailBean.AlarmsBean alarm = mPresenter.getData().get(i);
                Intent intent = new Intent(getActivity(), AlarmDeatilAcitivity.class);
                Bundle bundle = new Bundle();
                // If the alarm has no usable threshold description, any exception from these reads
                // leaves "description" as "". The detail screen then shows no threshold rows.
                try {
                    bundle.putDouble("low", alarm.getDescription().getLow());
                    bundle.putDouble("high", alarm.getDescription().getHigh());
                    bundle.putDouble("live", alarm.getDescription().getLive());
                    bundle.putString("description", "1");
                    bundle.putInt("isSensorAlert", 1);
                } catch (Exception e) {
                    bundle.putString("description", "");
                }
                bundle.putInt("id", alarm.getId());
                bundle.putInt("type", alarm.getChanType());
                bundle.putInt("alarmType", alarm.getAlarmType());
                bundle.putInt("unit_type", alarm.getUnitType());
                bundle.putString("time", alarm.getCreateTime());
                bundle.putString("unitName", alarm.getUnitName());
                bundle.putString("nickname", alarm.getUnitNick());
                bundle.putString("chanNick", alarm.getChanNick());
                intent.putExtras(bundle);
                // The presenter marks the row read, and its data is copied back into sensorList so
                // the read state shows before the detail screen opens.
                mPresenter.readAlarm(i);
                sensorList.clear();
                sensorList.addAll(mPresenter.getData());
                mAdapter.setNewData(sensorList);
                // Request code 203 makes onActivityResult reload the list when the detail screen
                // reports a delete with RESULT_OK.
                startActivityForResult(intent, 203);
            }
        });
    }

    @OnClick({R.id.not_read_txt, R.id.super_txt})
    public void Click(View view) {
        // Both filters query the server, so neither runs offline.
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return;
        }
        switch (view.getId()) {
            case R.id.not_read_txt:
                // The text color holds the filter state: black means off. A tap turns the unread
                // filter on with the selected color and 1, or back off with black and 0.
                if (unReadTxt.getCurrentTextColor() == getActivity().getResources().getColor(R.color.text_black)) {
                    unReadTxt.setTextColor(getActivity().getResources().getColor(R.color.common_text_sel));
                    mPresenter.searchUnreadMsg(1);
                } else {
                    unReadTxt.setTextColor(getActivity().getResources().getColor(R.color.text_black));
                    mPresenter.searchUnreadMsg(0);
                }
                break;
            case R.id.super_txt:
                // Unlike timeSearch, this opens the search screen without the current range.
                Intent intent = new Intent(getActivity(), SuperSearchAlarmActivity.class);
                intent.putExtra("index", SEARCH_INDEX);
                startActivityForResult(intent, AppConstants.TO_SUPER_SEARCH_ACT);
                break;
        }
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Each row gets one red delete item, 75 dp wide, on its right side.
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackground(R.color.red)
                    .setWidth(SystemUtil.dp2px(75))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(16);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            if (!SystemUtil.isNetworkConnected()) {
                ToastUtil.show(getString(R.string.net_is_disconnected));
                return;
            }
            int adapterPosition = menuBridge.getAdapterPosition();
            // The row is taken out of sensorList by position and out of the presenter's data as
            // the same object, so both lists keep the same order. The server is then asked to
            // delete it by id.
            menuBridge.closeMenu();
            AlertBean.DetailBean.AlarmsBean alarm = sensorList.remove(adapterPosition);
            mPresenter.getData().remove(alarm);
            mPresenter.deleteAlarm(alarm.getId());
            mAdapter.setNewData(sensorList);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results change nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 201:
            case 203:
                // Request codes 201 and 203 both reload the list from the presenter.
                mPresenter.refreshData();
                break;
            case AppConstants.TO_SUPER_SEARCH_ACT:
                // A result is ignored if it has no data, if its index is not SEARCH_INDEX (that
                // is, it belongs to the other page) or if this page is hidden.
                if (data == null || data.getIntExtra("index", 0) != SEARCH_INDEX || !isVisible) {
                    break;
                }
                // A new search turns the unread filter's color back off.
                unReadTxt.setTextColor(getActivity().getResources().getColor(R.color.text_black));
                // A reset clears the range and hides the period text. Otherwise start S and end E
                // are stored, the search text shows the selected color and the period text reads
                // "S~E".
                if (data.getBooleanExtra("is_reset", false)) {
                    superTxt.setTextColor(getActivity().getResources().getColor(R.color.text_black));
                    mPresenter.superSearch("", "");
                    startday = "";
                    endday = "";
                    timeperiodTxt.setVisibility(View.GONE);
                } else {
                    startday = data.getStringExtra("start_day");
                    endday = data.getStringExtra("end_day");
                    superTxt.setTextColor(getActivity().getResources().getColor(R.color.common_text_sel));
                    mPresenter.superSearch(startday, endday);
                    timeperiodTxt.setVisibility(View.VISIBLE);
                    timeperiodTxt.setText(startday + "~" + endday);
                }
                // The progress dialog covers the search and is handed 1500 for its delayed
                // dismiss.
                showCircleProgress(0, 1500);
                break;
        }
    }

    @Override
    public void refreshView(ArrayList<AlertBean.DetailBean.AlarmsBean> mlist) {
        // Both the refresh header and the load-more footer are stopped, because either one may
        // have started this reply.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (mAdapter != null) {
            sensorList.clear();
            sensorList.addAll(mlist);
            mAdapter.setNewData(sensorList);
        }
    }

    @Override
    public boolean getVisible() {
        return isVisible;
    }
}
