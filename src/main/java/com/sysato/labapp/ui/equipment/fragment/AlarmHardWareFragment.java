/*
 * Shows hardware alarms in a pull-to-refresh list with swipe-to-delete, and hands each user action
 * to an injected presenter. The presenter loads data and calls refreshView back with the list to
 * show. hardList backs the adapter: refreshView refills it, while mark-all-read, delete-all and
 * swipe delete edit it locally at once and then pass the same request to the presenter. allRead,
 * allDelete and timeSearch do nothing unless isVisible is set, and setUserVisibleHint keeps that
 * flag in step with the page being shown. A date range chosen on the search screen returns through
 * onActivityResult and is kept in startday and endday. It is also shown in timeperiodTxt, whose
 * visibility later decides whether actions send that range.
 */
package com.sysato.labapp.ui.equipment.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseFragment;
import com.sysato.labapp.base.contract.equipment.alarm.AlarmHardWareContract;
import com.sysato.labapp.model.bean.AlertBean;
import com.sysato.labapp.presenter.equipment.alarm.AlarmHardWarePresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.equipment.activity.AlarmActivity;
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
 * Keeps a public no-argument constructor, which Android uses when it recreates fragments; the lint
 * check on the extra constructor is suppressed.
 */
@SuppressLint("ValidFragment")
public class AlarmHardWareFragment extends BaseFragment<AlarmHardWarePresenter> implements AlarmHardWareContract.View{

    /**
     * Host activity given to the second constructor; it stays null when the no-argument
     * constructor is used.
     */
    AlarmActivity alarmActivity;

    public AlarmHardWareFragment() {
        super();
    }

    @SuppressLint("ValidFragment")
    public AlarmHardWareFragment(AlarmActivity alarmActivity) {
        super();
        this.alarmActivity = alarmActivity;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    AlarmAdapter mAdapter;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Backing list of the adapter. The adapter is built on it and most setNewData calls pass it
     * back, and it is cleared and refilled in place rather than reassigned.
     */
    ArrayList<AlertBean.DetailBean.AlarmsBean> hardList = new ArrayList<>();
    @BindView(R.id.not_read_txt)
    TextView unReadTxt;
    @BindView(R.id.super_txt)
    TextView superTxt;
    /**
     * Visible only while a date range from the search screen is active; allRead and allDelete read
     * its visibility to decide whether to send the range.
     */
    @BindView(R.id.time_period_txt)
    TextView timeperiodTxt;
    /**
     * Day strings from the search screen, with no time of day, and empty after a reset. Actions
     * append " 00:00:00" to startday and " 23:59:59" to endday so that both end days are covered
     * whole.
     */
    String startday;
    String endday;

    /**
     * Shows a progress dialog with the given string resource and asks the base class to dismiss it
     * after time; onActivityResult passes 1500.
     */
    @Override
    public void showCircleProgress(int stringId, int time) {
        showProgressDialog(getActivity(),stringId);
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
        return R.layout.view_alarm_hardware_fragment;
    }
    /**
     * True while the page is shown to the user, as last reported to setUserVisibleHint; false
     * until the first such call.
     */
    boolean isVisible;
    /**
     * Marks every local row read first so the row colours change at once, then sends the same
     * request to the presenter. The request carries the active range, or two empty strings when no
     * range is shown.
     */
    public void allRead(){
        if (isVisible) {
            for (int i=0;i<hardList.size();i++){
                //先手动改变一下颜色
                hardList.get(i).setIsread(1);
            }
            mAdapter.setNewData(hardList);
            if (timeperiodTxt.getVisibility() == View.VISIBLE) {
                mPresenter.allRead(startday + " 00:00:00", endday + " 23:59:59");
            } else {
                mPresenter.allRead("", "");
            }
        }
    }
    /**
     * Asks for confirmation in a dialog whose text names the active range, or all alarms when no
     * range is shown; only the sure button clears the list and sends the delete.
     */
    public void allDelete(){
        if (isVisible) {
            RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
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
                    // The local list is emptied before the presenter request so that the screen
                    // updates at once.
                    hardList.clear();
                    mAdapter.setNewData(hardList);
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
     * Opens the search screen with the current range; TO_SUPER_SEARCH_ACT is handled in
     * onActivityResult.
     */
    public void timeSearch(){
        if (isVisible) {
            Intent intent = new Intent(getActivity(), SuperSearchAlarmActivity.class);
            intent.putExtra("index", 2);
            intent.putExtra("start_day", startday);
            intent.putExtra("end_day", endday);
            startActivityForResult(intent, AppConstants.TO_SUPER_SEARCH_ACT);
        }
    }
    /**
     * Hides the range label so later actions send no range. The presenter gets the new id whatever
     * the visibility, but data is reloaded only while the page is shown.
     */
    public void refreshMonitorId(String id){
        timeperiodTxt.setVisibility(View.GONE);
        mPresenter.refreshMonitorId(id);
        if (isVisible) {
            mPresenter.refreshData();
        }
    }
    /**
     * Mirrors the pager's visibility hint into isVisible, which gates the public actions above and
     * is returned by getVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
        }else {
            isVisible = false;
        }

    }

    /**
     * Wires up the list. The adapter is created on hardList, and the swipe menu creator and its
     * click handler are attached. Refresh callbacks and row clicks are then set, and a first load
     * is requested last.
     */
    @Override
    protected void initEventAndData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AlarmAdapter(R.layout.view_alarm_adapter_layout, hardList);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#19000000")));
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader refreshHeader, float v, int i, int i1, int i2) {

            }
            // Refresh starts here when the pull is released. When offline, the header is closed at
            // once, since refreshView, which normally ends the refresh, will not be called.
            @Override
            public void onHeaderReleased(RefreshHeader refreshHeader, int i, int i1) {
                if (!SystemUtil.isNetworkConnected()){
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                    refreshLayout.finishRefresh();
                }else {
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
                if(SystemUtil.isNetworkConnected()){
                    SnackbarUtil.showShort(mView, "刷新完成，加载数据");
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

            // Paging is triggered when the footer animation starts; refreshView closes the
            // load-more state once the presenter returns data.
            @Override
            public void onFooterStartAnimator(RefreshFooter refreshFooter, int i, int i1) {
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
        // Reads the clicked alarm from the presenter's list by adapter position, so that list and
        // the adapter rows must stay in the same order. Offline, only a toast is shown.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (!SystemUtil.isNetworkConnected()){
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                }else {
                    switch (view.getId()) {
                        case R.id.common_layout:
                            String time = mPresenter.getData().get(i).getCreateTime();
                            String unitNick = mPresenter.getData().get(i).getUnitNick();
                            String unitName = mPresenter.getData().get(i).getUnitName();
                            int type = mPresenter.getData().get(i).getChanType();
                            int alarmType = mPresenter.getData().get(i).getAlarmType();
                            int unitType = mPresenter.getData().get(i).getUnitType();
                            Intent intent = new Intent(getActivity(), AlarmDeatilAcitivity.class);
                            Bundle bundle = new Bundle();
                            // Description values are read inside try; any exception stores an
                            // empty description instead of "1", and the doubles not yet put are
                            // left out.
                            try {
                                double low = mPresenter.getData().get(i).getDescription().getLow();
                                double high = mPresenter.getData().get(i).getDescription().getHigh();
                                double live = mPresenter.getData().get(i).getDescription().getLive();
                                bundle.putDouble("low", low);
                                bundle.putDouble("high", high);
                                bundle.putDouble("live", live);
                                bundle.putString("description", "1");
                                bundle.putInt("isSensorAlert", 0);
                            } catch (Exception e) {
                                bundle.putString("description", "");
                            }
                            int id = mPresenter.getData().get(i).getId();
                            bundle.putInt("id", id);
                            bundle.putInt("type", type);
                            bundle.putInt("alarmType", alarmType);
                            bundle.putInt("unit_type", unitType);
                            bundle.putString("time", time);
                            bundle.putString("unitName", unitName);
                            // Both branches store unitNick, so nickname is the same whether or not
                            // unitName is empty.
                            if (!TextUtils.isEmpty(unitName)) {
                                bundle.putString("nickname", unitNick);
                            } else {
                                bundle.putString("nickname", unitNick);
                            }
                            intent.putExtras(bundle);
                            // The alarm is marked read and the presenter's list is redrawn before
                            // the detail screen opens; an OK result from that screen reloads the
                            // list.
                            mPresenter.readAlarm(i);
                            mAdapter.setNewData(mPresenter.getData());
                            startActivityForResult(intent, AppConstants.HARDWARE_TO_ALERT_DETAIL);
                            break;
                    }
                }
            }
        });
        mPresenter.refreshData();
    }
    /**
     * Offline, both buttons only show a toast. The unread button toggles by its current text
     * colour: black turns to the selected colour and calls searchUnreadMsg(1), and the selected
     * colour turns back to black and calls it with 0.
     */
    @OnClick({R.id.not_read_txt,R.id.super_txt})
    public void Click(View view) {
        if (!SystemUtil.isNetworkConnected()){
            ToastUtil.show(getString(R.string.net_is_disconnected));
        }else {
            switch (view.getId()) {
                case R.id.not_read_txt:
                    if (unReadTxt.getCurrentTextColor() == getActivity().getResources().getColor(R.color.text_black)) {
                        unReadTxt.setTextColor(getActivity().getResources().getColor(R.color.common_text_sel));
                        mPresenter.searchUnreadMsg(1);
                    } else if (unReadTxt.getCurrentTextColor() == getActivity().getResources().getColor(R.color.common_text_sel)) {
                        unReadTxt.setTextColor(getActivity().getResources().getColor(R.color.text_black));
                        mPresenter.searchUnreadMsg(0);
                    }
                    break;
                // Opens the search screen without the current range, unlike timeSearch.
                case R.id.super_txt:
                    Intent intent = new Intent(getActivity(), SuperSearchAlarmActivity.class);
                    intent.putExtra("index", 2);
                    startActivityForResult(intent, AppConstants.TO_SUPER_SEARCH_ACT);
                    break;
            }
        }

    }
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**菜单创建器*/
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            //添加右侧按钮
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
    /**菜单项click监听器*/
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            if (!SystemUtil.isNetworkConnected()){
                ToastUtil.show(getString(R.string.net_is_disconnected));
            }else {
                int adapterPosition = menuBridge.getAdapterPosition();
                menuBridge.closeMenu();
                ToastUtil.show(getString(R.string.delete_success));
                mPresenter.deleteAlarm(hardList.get(adapterPosition).getId());
                // Removal from the presenter list is by object and has to come before
                // hardList.remove, because hardList.get still needs the index here.
                mPresenter.getData().remove(hardList.get(adapterPosition));
                hardList.remove(adapterPosition);
                //手动刷新界面
                mAdapter.setNewData(hardList);
                int direction = menuBridge.getDirection();  //左侧或者右侧
                int menuPosition = menuBridge.getAdapterPosition(); //菜单在RecyclerView的Item中的Position
                int position = menuBridge.getPosition();    //菜单项左侧或者右侧位置
            }
        }
    };

    /**
     * Handles the screens started from here: an OK return from the detail screen reloads the list,
     * and one from the search screen applies or clears a date range.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; the search branch reads extras from data, which a result
        // without an intent would leave null.
        if (resultCode== Activity.RESULT_OK) {
            switch (requestCode) {
                case AppConstants.HARDWARE_TO_ALERT_DETAIL:
                    mPresenter.refreshData();
                    break;
                case AppConstants.TO_SUPER_SEARCH_ACT:
                    int index = data.getIntExtra("index", 0);
                    boolean isReset = data.getBooleanExtra("is_reset", false);
                    // Index 2 matches the extra sent when this page opened the search screen.
                    // Results with another index, or arriving while the page is hidden, change
                    // nothing.
                    if (index == 2) {
                        Logger.i("Super返回HardWare");
                        if (isVisible) {
                            unReadTxt.setTextColor(getActivity().getResources().getColor(R.color.text_black));
                            // A reset clears the range: black search label, empty days, hidden
                            // range label, and a search with empty strings.
                            if (isReset) {
                                superTxt.setTextColor(getActivity().getResources().getColor(R.color.text_black));
                                mPresenter.superSearch("", "");
                                this.startday = "";
                                this.endday = "";
                                timeperiodTxt.setVisibility(View.GONE);
                                showCircleProgress(0, 1500);
                            } else {
                                // These locals shadow the fields; they are copied into the fields
                                // only after the search is sent and the label is shown.
                                String startday = data.getStringExtra("start_day");//开始时间
                                String endday = data.getStringExtra("end_day");//结束时间
                                superTxt.setTextColor(getActivity().getResources().getColor(R.color.common_text_sel));
                                mPresenter.superSearch(startday, endday);
                                timeperiodTxt.setVisibility(View.VISIBLE);
                                timeperiodTxt.setText(startday + "~" + endday);
                                this.startday = startday;
                                this.endday = endday;
                                showCircleProgress(0, 1500);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Closes both the refresh and load-more indicators, then refills hardList in place. Before
     * initEventAndData has created the adapter, the list is left untouched.
     */
    @Override
    public void refreshView(ArrayList<AlertBean.DetailBean.AlarmsBean> mlist) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadmore();
        if (mAdapter!=null){
            hardList.clear();
            hardList.addAll(mlist);
            mAdapter.setNewData(hardList);
        }
    }

    /**
     * Exposes isVisible through the contract's View interface.
     */
    @Override
    public boolean getVisible() {
        return isVisible;
    }
}
