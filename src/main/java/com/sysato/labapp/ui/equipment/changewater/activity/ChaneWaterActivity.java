/*
 * Shows and controls one water-changing unit, named by the "unit_name" intent extra. At start the
 * activity asks the presenter for the unit bean and the live sensor and pump state; the presenter
 * answers through refreshHeadView, refrshLive and refreshPlan, which redraw the header, the tank
 * waves and the plan list. In manual mode (workMode 0), taps on three images switch the drain,
 * sea-water and fresh-water pumps through manualControlPump, and each pump has its own Handler
 * counting seconds. In auto mode (workMode 1), a status line is built from the change cycle and
 * the plans, and refreshPlan reads the isCurrentDay flag that refreshHeadView sets. Settings,
 * quick-plan and plan-editor screens return through onActivityResult, which turns their results
 * into presenter calls.
 */
package com.sysato.labapp.ui.equipment.changewater.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.clans.fab.FloatingActionMenu;
import com.john.waveview.WaveView;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.changewater.ChangeWaterContract;
import com.sysato.labapp.model.bean.AWCLiveParamBean;
import com.sysato.labapp.model.bean.ChangeWaterBean;
import com.sysato.labapp.model.bean.ChangeWaterPlanBean;
import com.sysato.labapp.presenter.equipment.changewater.ChangeWaterPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.ui.equipment.changewater.adapter.ChangeWaterCycleAdapter;
import com.sysato.labapp.ui.equipment.multipleswitch.activity.QuickPlanActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the change-water contract's View, so the presenter pushes data in through the refresh
 * methods and reads the unit name back through getName.
 */
public class ChaneWaterActivity extends BaseActivity<ChangeWaterPresenter> implements ChangeWaterContract.View {
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.maintoolbar_title)
    TextView titleTxt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.wastewater_high)
    Button wastewaterBtn;
    @BindView(R.id.drain_img)
    ImageView drainImg;
    @BindView(R.id.mode_img)
    ImageView modeImg;
    @BindView(R.id.add_sea_water_img)
    ImageView addseawaterImg;
    @BindView(R.id.add_fresh_water_img)
    ImageView addfreshwaterImg;
    @BindView(R.id.add_float)
    FloatingActionMenu addFloat;

    @BindView(R.id.manual_mode_layout)
    RelativeLayout manualLayout;
    @BindView(R.id.auto_mode_layout)
    LinearLayout automodeLayout;
    @BindView(R.id.drain_wave)
    WaveView drainWave;
    @BindView(R.id.drain_high_level)
    Button drainHighBtn;
    @BindView(R.id.drain_low_level)
    Button drainLowBtn;
    @BindView(R.id.drain_pump)
    Button drainPump;
    @BindView(R.id.drain_time_txt)
    TextView draintimeTxt;
    @BindView(R.id.wastewater_wave)
    WaveView wastewaterWave;
    @BindView(R.id.add_sea_water_wave)
    WaveView addseaWave;
    @BindView(R.id.add_sea_water_txt)
    TextView addseawaterTxt;
    @BindView(R.id.add_fresh_water_wave)
    WaveView addFreshWave;
    @BindView(R.id.add_fresh_water_txt)
    TextView addfreshwaterTxt;

    @BindView(R.id.mode_select)
    LinearLayout modeSelectLayout;
    @BindView(R.id.set)
    TextView setTxt;
    @BindView(R.id.state_des_txt)
    TextView stateDesTxt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.change_water_cycle_layout)
    LinearLayout changewaterCycleLayout;
    @BindView(R.id.change_water_cycyle_txt)
    TextView cycleTxt;
    @BindView(R.id.water_sae_level)
    Button watersealevelBtn;
    @BindView(R.id.water_fresh_level)
    Button waterFreshlevelBtn;
    @BindView(R.id.water_fresh_pump)
    Button waterFreshpumpBtn;
    @BindView(R.id.water_sea_pump)
    Button waterseapumpBtn;
    @BindView(R.id.no_add_plan)
    TextView notAddPlanTxt;


    /**
     * Created with no data in initEventAndData and filled only by refreshPlan through setNewData.
     */
    ChangeWaterCycleAdapter mAdapter;
    /**
     * Unit name read from the intent once and passed with every presenter request; it is null if
     * the extra was not supplied.
     */
    String name;
    /**
     * One Handler per manual counter, so each Runnable can be posted and removed without touching
     * the other two.
     */
    Handler mHandler1 = new Handler();
    Handler mHandler2 = new Handler();
    Handler mHandler3 = new Handler();
    /**
     * A true flag means that counter is paused: its Runnable still reposts itself every second but
     * does not increment. Click toggles each flag together with the matching pump.
     */
    boolean isStopCount1 = true;
    boolean isStopCount2 = true;
    boolean isStopCount3 = true;
    /**
     * Seconds counted by each manual counter, reset to 0 whenever its pump is switched off from
     * the screen.
     */
    int time1;
    int time2;
    int time3;
    String des;
    String hintContent;
    String title;
    boolean isStop;
    /**
     * Set by refreshHeadView in auto mode and read by refreshPlan to choose between the per-plan
     * status and the days-until-next-change status.
     */
    boolean isCurrentDay;
    int mAlign;
    RelativeLayout mParentLayout;


    /**
     * Reposts itself every 1000 ms until removeCallbacks is called, so it keeps running while
     * paused. Once the drain pump is on, the label reads 1s, 2s, 3s on successive ticks.
     */
    private Runnable TimerRunnable1 = new Runnable() {
        @Override
        public void run() {
            if (!isStopCount1) {
                time1++;
                draintimeTxt.setText(time1 + "s");
            }
            mHandler1.postDelayed(this, 1000);
        }
    };
    /**
     * Same ticking scheme as TimerRunnable1, driving the sea-water seconds label through time2.
     */
    private Runnable TimerRunnable2 = new Runnable() {
        @Override
        public void run() {
            if (!isStopCount2) {
                time2++;
                addseawaterTxt.setText(time2 + "s");
            }
            mHandler2.postDelayed(this, 1000);
        }
    };
    /**
     * Same ticking scheme as TimerRunnable1, driving the fresh-water seconds label through time3.
     */
    private Runnable TimerRunnable3 = new Runnable() {
        @Override
        public void run() {
            if (!isStopCount3) {
                time3++;
                addfreshwaterTxt.setText(time3 + "s");
            }
            mHandler3.postDelayed(this, 1000);
        }
    };
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Shows a progress dialog with the given message and schedules its dismissal after delay
     * through the base activity's helpers.
     */
    @Override
    public void showCircleProgress(int msg,int delay) {
        showProgressDialog(this,msg);
        dismissDelayDialog(delay);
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
        getActivityComponent().inject(ChaneWaterActivity.this);
    }

    /**
     * Wires the pull-to-refresh, app bar and toolbar listeners, reads the unit name, attaches the
     * plan adapter and fires the first unit and live-state requests. Plans are not requested
     * directly here; pull-to-refresh asks for them.
     */
    @Override
    protected void initEventAndData() {
        // Lets a touch outside the floating menu close it, so the add and quick-plan buttons do
        // not stay open.
        addFloat.setClosedOnTouchOutside(true);
        //下拉刷新数据
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                // Pull-to-refresh reloads only the live state and the plans, not the unit bean.
                // The refresh is ended here when there is no network, otherwise in refrshLive, so
                // with no reply it is never finished.
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                    refreshLayout.finishRefresh();
                } else {
                    mPresenter.searhLiveState(name,0);
                    mPresenter.searchPlan(name);
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                if (!SystemUtil.isNetworkConnected()) {
                }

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

            // Only warns when offline; no load-more request is made from this listener.
            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
                Logger.i("onFooterStartAnimator");
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.net_is_disconnected));
                }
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
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            }

        });
        // A collapsed bar is one whose absolute offset equals the total scroll range. With a range
        // of 300, an offset of -300 gives the white toolbar with dark icons and blue text, while
        // -299 keeps the transparent look with white icons. The null check keeps the listener from
        // acting on a toolbar that is not bound.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    //折叠状态
                    if (toolbar != null) {
                        toolbar.setBackgroundResource(R.color.white);
                        toolbar.setNavigationIcon(R.mipmap.back);
                        titleTxt.setTextColor(Color.parseColor("#333333"));
                        setTxt.setTextColor(Color.parseColor("#00afff"));
                        modeImg.setBackgroundResource(R.mipmap.switching_blue);
                    }
                } else {
                    if (toolbar != null) {
                        toolbar.setBackgroundResource(R.color.transparent);
                        toolbar.setNavigationIcon(R.mipmap.back_white);
                        titleTxt.setTextColor(Color.WHITE);
                        setTxt.setTextColor(Color.WHITE);
                        modeImg.setBackgroundResource(R.mipmap.switching_white);
                    }

                }
            }
        });
        // Starts with the white back icon to match the expanded, transparent toolbar.
        toolbar.setNavigationIcon(R.mipmap.back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports RESULT_OK to the caller before going back, so the caller's result
                // handler runs.
                setResult(RESULT_OK);
                onBackPressedSupport();
            }
        });

        name = getIntent().getStringExtra("unit_name");
        mAdapter = new ChangeWaterCycleAdapter(R.layout.view_change_water_cycle_adapter, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // First load of the unit bean and live state; their callbacks draw the header and the
        // tanks.
        mPresenter.searchChangeWater(name,0,0);
        mPresenter.searhLiveState(name,0);
        // Opens the plan editor for a tapped row. The position indexes mPresenter.getPlanList(),
        // not the adapter's own data, and the editor receives the plan id, the start as "HH:mm"
        // and the work time in seconds.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intentP = new Intent(ChaneWaterActivity.this, AddChangeWaterPlanActivity.class);
                intentP.putExtra("id", mPresenter.getPlanList().get(position).getId());
                String start = mPresenter.getPlanList().get(position).getS();
                long time;
                long starttime = 0;
                long endtime = 0;

                // Converts "HH:mm:ss" to seconds since midnight, so it needs three colon parts.
                // For "08:30:15", the first step gives 8*3600 + 30*60 = 30600, the second adds 15
                // to give 30615, and the start passed on is trimmed to "08:30".
                if (!TextUtils.isEmpty(mPresenter.getPlanList().get(position).getS())) {
                    time = Integer.parseInt(mPresenter.getPlanList().get(position).getS().split(":")[0]) * 3600 + Integer.parseInt(mPresenter.getPlanList().get(position).getS().split(":")[1]) * 60;
                    starttime = time + Integer.parseInt(mPresenter.getPlanList().get(position).getS().split(":")[2]);
                    // Trims seconds only when there are exactly three parts, so a start stored in
                    // another shape is passed on unchanged.
                    if (start.contains(":") && start.split(":").length == 3) {
                        start= start.split(":")[0] + ":" + start.split(":")[1];
                    }
                }
                // An end earlier than the start means the plan crosses midnight, so a day is
                // added. A start of 23:00:00 (82800) and an end of 01:00:00 (3600) give 3600 +
                // 86400 = 90000, a work time of 7200 s.
                if (!TextUtils.isEmpty(mPresenter.getPlanList().get(position).getE())) {
                    time = Integer.parseInt(mPresenter.getPlanList().get(position).getE().split(":")[0]) * 3600 + Integer.parseInt(mPresenter.getPlanList().get(position).getE().split(":")[1]) * 60;
                    endtime = time + Integer.parseInt(mPresenter.getPlanList().get(position).getE().split(":")[2]);
                    if (endtime < starttime) {
                        endtime += 24 * 3600;
                    }
                }
                intentP.putExtra("startTime", start);
                // Work time is end minus start in seconds. With an empty start, starttime stays 0
                // and the work time equals the end's seconds; with an empty end, endtime stays 0
                // and the result is minus the start.
                int rang = Integer.parseInt(""+(endtime - starttime));
                Logger.i("编辑计划-工作时间："+start+"-"+(endtime - starttime));
                intentP.putExtra("work_time", rang);

                // The editor's result is handled in the TO_ADD_PLAN_ACT branch of
                // onActivityResult.
                startActivityForResult(intentP, AppConstants.TO_ADD_PLAN_ACT);

            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.view_change_water_activity;
    }

    /**
     * Switches the header between manual (workMode 0) and auto (workMode 1) layouts; any other
     * mode value leaves the screen as it was.
     */
    @Override
    public void refreshHeadView(ChangeWaterBean.DetailBean.UnitsBean bean) {
        if (bean.getWorkMode() == 0) {
            manualLayout.setVisibility(View.VISIBLE);
            automodeLayout.setVisibility(View.GONE);
            addFloat.setVisibility(View.GONE);
            titleTxt.setText(getString(R.string.manual_mode));
            stateDesTxt.setVisibility(View.GONE);
            //手动模式点击数字开始自加
            mHandler1.removeCallbacks(TimerRunnable1);
            // Removing before posting keeps exactly one pending Runnable per handler when this
            // method is called again; a second post would make the counter tick twice per second.
            mHandler2.removeCallbacks(TimerRunnable2);
            mHandler3.removeCallbacks(TimerRunnable3);
            mHandler1.postDelayed(TimerRunnable1, 1000);
            mHandler2.postDelayed(TimerRunnable2, 1000);
            mHandler3.postDelayed(TimerRunnable3, 1000);

            // Starting pump images come from the last live state; before any live state arrives,
            // all three show the off image.
            if(mPresenter.getLiveValue() != null && mPresenter.getLiveValue().getSaltOut() == 1){
                drainImg.setBackgroundResource(R.mipmap.on_drain);
            }else{
                drainImg.setBackgroundResource(R.mipmap.drain);
            }

            if(mPresenter.getLiveValue() != null && mPresenter.getLiveValue().getSaltIn() == 1){
                addseawaterImg.setBackgroundResource(R.mipmap.on_add_sea_water);
            }else{
                addseawaterImg.setBackgroundResource(R.mipmap.add_sea_water);
            }

            if(mPresenter.getLiveValue() != null && mPresenter.getLiveValue().getFreshIn() == 1){
                addfreshwaterImg.setBackgroundResource(R.mipmap.on_add_fresh_water);
            }else{
                addfreshwaterImg.setBackgroundResource(R.mipmap.add_fresh_water);
            }

        } else if (bean.getWorkMode() == 1) {
            //自动模式
            mHandler1.removeCallbacks(TimerRunnable1);
            // Auto mode stops all three manual counters.
            mHandler2.removeCallbacks(TimerRunnable2);
            mHandler3.removeCallbacks(TimerRunnable3);
            manualLayout.setVisibility(View.GONE);
            stateDesTxt.setVisibility(View.VISIBLE);
            automodeLayout.setVisibility(View.VISIBLE);
            addFloat.setVisibility(View.VISIBLE);

            // Cycle length in days, followed by the localized day unit in brackets.
            cycleTxt.setText(bean.getCycleDays() + "(" + getString(R.string._day) + ")");
            titleTxt.setText(getString(R.string.auto_mode));
            // Today is a change day when the whole-day difference between today and cycleStart is
            // a multiple of cycleDays, or when the cycle is 1 day. A start six days back with a
            // 3-day cycle gives -6 % 3 = 0, so true; five days back gives -2, so false. A
            // cycleDays of 0 makes the % throw ArithmeticException, which is not caught, and a
            // ParseException leaves isCurrentDay unchanged.
            String now = AppUtils.getCurrentTime("yyyy-MM-dd");
            try {
                Date d1 = new SimpleDateFormat("yyyy-MM-dd").parse(now);
                Date d2 = new SimpleDateFormat("yyyy-MM-dd").parse(bean.getCycleStart());
                long days = (d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24);
                if (days % bean.getCycleDays() == 0 || bean.getCycleDays() == 1) {
                    isCurrentDay = true;
                } else {
                    isCurrentDay = false;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void refreshPlan(List<ChangeWaterPlanBean.DetailBean.PlansBean> list) {
        // With no plans, only the hint and the mode text are shown; the adapter keeps whatever
        // rows it already held, since setNewData runs only in the non-empty branch.
        if (list.size() == 0) {
            notAddPlanTxt.setVisibility(View.VISIBLE);
            stateDesTxt.setText(getString(R.string.change_water_model));
        } else {
            notAddPlanTxt.setVisibility(View.GONE);
            if (isCurrentDay) {
                // The first plan's start is compared with the current "HH:mm:ss" through
                // AppUtils.ContrastTime; when that returns false, the status reads the today-start
                // message.
                if (!AppUtils.ContrastTime(AppUtils.getCurrentTime("HH:mm:ss"), list.get(0).getS())) {
                    stateDesTxt.setText(getString(R.string.today_start_change_water));
                }
            // Loops over the presenter's list size but also indexes the given list, so the given
            // list must be at least as long. Each match overwrites the status text, so the last
            // matching plan decides what is shown, numbered from 1.
            for (int i = 0; i < mPresenter.getPlanList().size(); i++) {
                mPresenter.getPlanList().get(i).setCurrentDay(true);
                list.get(i).setCurrentDay(true);
                if (AppUtils.ContrastTime(AppUtils.getCurrentTime("HH:mm:ss"), list.get(i).getS()) && AppUtils.ContrastTime(list.get(i).getE(), AppUtils.getCurrentTime("HH:mm:ss"))) {
                    stateDesTxt.setText(getString(R.string.now_run) + getString(R.string.plan) + (i + 1));
                } else {
                    // For plans after the first, the time between the previous plan's end and this
                    // plan's start, as judged by AppUtils.CompareTime, yields the "to be
                    // implemented, plan i+1" status.
                    if (i > 0) {
                        if (AppUtils.CompareTime(AppUtils.getCurrentTime("HH:mm:ss"), list.get(i - 1).getE()) && AppUtils.CompareTime(list.get(i).getS(), AppUtils.getCurrentTime("HH:mm:ss"))) {
                            //后一个开始时间大于当前时间
                            stateDesTxt.setText(getString(R.string.to_be_implement) + getString(R.string.plan) + (i + 1));
                        }
                    }
                }
            }
            } else {
                // Off-cycle days clear the current-day mark on every plan, in both the presenter's
                // list and the given list.
                for(int i=0;i<mPresenter.getPlanList().size();i++){
                    mPresenter.getPlanList().get(i).setCurrentDay(false);
                    list.get(i).setCurrentDay(false);
                }
                String now = AppUtils.getCurrentTime("yyyy-MM-dd");
                // Without a unit bean, or with a cycle of 0 or less, days stays 0 and the status
                // line is left unchanged.
                int days=0;
                if(mPresenter.getChangeWaterBean() != null){
                    days = mPresenter.getChangeWaterBean().getCycleDays();
                }
                if (days > 0) {
                try {
                    Date d1 = new SimpleDateFormat("yyyy-MM-dd").parse(now);
                    // The change water bean is non-null here, since days stays 0 while it is null;
                    // only ParseException is caught here.
                    Date d2 = new SimpleDateFormat("yyyy-MM-dd").parse(mPresenter.getChangeWaterBean().getCycleStart());
                     long diff = (d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24);
                     long range;
                     // Days until the next change. Example: days 3, diff -5 gives -5 % 3 = -2,
                     // not > 0, so range = 3 + (-2) = 1. Java's % keeps the sign of diff, which
                     // is why the past-start case goes through the else branch.
                     if(diff % days > 0){
                         range = days - diff % days;
                     }else{
                         range =  days + diff % days;
                     }
                    Logger.i("周期："+days+"--:"+range);
                    // Shows range days followed by the localized day unit.
                    stateDesTxt.setText(getString(R.string.until_change_the_water_next_time_) + range + getString(R.string._day));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                }
            }
            // The given list becomes the adapter's data after its current-day flags have been set
            // above.
            mAdapter.setNewData(list);

        }
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Ends the pull-to-refresh and maps the live codes to wave heights and button drawables. For
     * each sensor and pump, code 0 selects the normal drawable, 1 the alarm drawable (or the
     * normal one for pumps) and 2 the error drawable; other codes leave the button as it was.
     */
    @Override
    public void refrshLive(AWCLiveParamBean.DetailBean bean) {
        refreshLayout.finishRefresh();
        // Waste tank wave: levelOut 0 gives 40, 1 gives 70, and any other value gives 0.
        if (bean.getLevelOut() == 0) {
            wastewaterWave.setProgress(40);
        } else if (bean.getLevelOut() == 1) {
            wastewaterWave.setProgress(70);
        } else {
            wastewaterWave.setProgress(0);
        }
        // Drain tank wave: levelLow 1 gives 30; levelLow 0 with levelHigh 0 gives 55; levelLow 0
        // with levelHigh 1 gives 85. Any other pair, such as a code of 2, gives 0.
        if (bean.getLevelLow() == 1) {
            drainWave.setProgress(30);
        } else if (bean.getLevelLow() == 0 && bean.getLevelHigh() == 0) {
            drainWave.setProgress(55);
        } else if (bean.getLevelLow() == 0 && bean.getLevelHigh() == 1) {
            drainWave.setProgress(85);
        } else {
            drainWave.setProgress(0);
        }

        // Pump images follow the live state only in manual mode with a known unit bean; in auto
        // mode they are left untouched.
        if(mPresenter.getChangeWaterBean() != null && mPresenter.getChangeWaterBean().getWorkMode() == 0){
            if(bean.getSaltOut() == 1){
                drainImg.setBackgroundResource(R.mipmap.on_drain);
            }else{
                drainImg.setBackgroundResource(R.mipmap.drain);
            }

            if(bean.getSaltIn() == 1){
                addseawaterImg.setBackgroundResource(R.mipmap.on_add_sea_water);
            }else{
                addseawaterImg.setBackgroundResource(R.mipmap.add_sea_water);
            }

            if(bean.getFreshIn() == 1){
                addfreshwaterImg.setBackgroundResource(R.mipmap.on_add_fresh_water);
            }else{
                addfreshwaterImg.setBackgroundResource(R.mipmap.add_fresh_water);
            }

        }

        if (bean.getSaltOut() == 0 || bean.getSaltOut() == 1) {
            drainPump.setBackgroundResource(R.drawable.drain_pump);
        }
        if (bean.getSaltOut() == 2) {
            drainPump.setBackgroundResource(R.drawable.drain_pump_error);
        }
        if(bean.getLevelHigh() == 0){
            drainHighBtn.setBackgroundResource(R.drawable.drain_low_level);
        }else if (bean.getLevelHigh() == 1) {
            drainHighBtn.setBackgroundResource(R.drawable.drain_low_level_alarm);
        } else if (bean.getLevelHigh() == 2) {
            drainHighBtn.setBackgroundResource(R.drawable.drain_low_level_error);
        }

        if(bean.getLevelLow() == 0){
            drainLowBtn.setBackgroundResource(R.drawable.drain_high_level);
        }else if (bean.getLevelLow() == 1) {
            drainLowBtn.setBackgroundResource(R.drawable.drain_high_level_alarm);
        } else if (bean.getLevelLow() == 2) {
            drainLowBtn.setBackgroundResource(R.drawable.drain_high_level_error);
        }

        if (bean.getLevelOut() == 0) {
            wastewaterBtn.setBackgroundResource(R.drawable.wastewater_high_level);
        } else if (bean.getLevelOut() == 1) {
            wastewaterBtn.setBackgroundResource(R.drawable.wastewater_high_level_alarm);
        } else if (bean.getLevelOut() == 2) {
            wastewaterBtn.setBackgroundResource(R.drawable.wastewater_high_level_error);
        }

        // unitState picks the active supply side. With 1, the sea-water side shows the live inlet
        // level, and the fresh side is drawn at 80 with a normal pump and its level button hidden.
        // For example, unitState 1 with levelIn 1 gives a sea wave of 40 and the alarm drawable.
        if (bean.getUnitState() == 1) {
            addFreshWave.setProgress(80);
            waterFreshlevelBtn.setVisibility(View.GONE);
            watersealevelBtn.setVisibility(View.VISIBLE);
            if (bean.getLevelIn() == 1) {
                addseaWave.setProgress(40);
            } else if (bean.getLevelIn() == 0) {
                addseaWave.setProgress(80);
            } else {
                addseaWave.setProgress(0);
            }
            waterFreshpumpBtn.setBackgroundResource(R.drawable.water_pump);
            if (bean.getSaltIn() == 0 || bean.getSaltIn() == 1) {
                waterseapumpBtn.setBackgroundResource(R.drawable.water_pump);
            } else if (bean.getSaltIn() == 2) {
                waterseapumpBtn.setBackgroundResource(R.drawable.water_pump_error);
            }
            if (bean.getLevelIn() == 0) {
                watersealevelBtn.setBackgroundResource(R.drawable.wastewater_high_level);
            } else if (bean.getLevelIn() == 1) {
                watersealevelBtn.setBackgroundResource(R.drawable.wastewater_high_level_alarm);
            } else if (bean.getLevelIn() == 2) {
                watersealevelBtn.setBackgroundResource(R.drawable.wastewater_high_level_error);
            }
        } else if (bean.getUnitState() == 0) {
            // unitState 0 mirrors the case above: the fresh-water side shows levelIn and freshIn,
            // while the sea side is drawn at 80 with a normal pump. Any other unitState changes
            // neither side.
            addseaWave.setProgress(80);
            watersealevelBtn.setVisibility(View.GONE);
            waterFreshlevelBtn.setVisibility(View.VISIBLE);
            if (bean.getLevelIn() == 1) {
                addFreshWave.setProgress(40);
            } else if (bean.getLevelIn() == 0) {
                addFreshWave.setProgress(80);
            } else {
                addFreshWave.setProgress(0);
            }
            waterseapumpBtn.setBackgroundResource(R.drawable.water_pump);
            if (bean.getFreshIn() == 0 || bean.getFreshIn() == 1) {
                waterFreshpumpBtn.setBackgroundResource(R.drawable.water_pump);
            } else if (bean.getFreshIn() == 2) {
                waterFreshpumpBtn.setBackgroundResource(R.drawable.water_pump_error);
            }
            if (bean.getLevelIn() == 0) {
                waterFreshlevelBtn.setBackgroundResource(R.drawable.wastewater_high_level);
            } else if (bean.getLevelIn() == 1) {
                waterFreshlevelBtn.setBackgroundResource(R.drawable.wastewater_high_level_alarm);
            } else if (bean.getLevelIn() == 2) {
                waterFreshlevelBtn.setBackgroundResource(R.drawable.wastewater_high_level_error);
            }

        }

    }

    @OnClick({R.id.mode_select, R.id.set, R.id.change_water_cycle_layout, R.id.drain_img, R.id.add_sea_water_img, R.id.add_fresh_water_img
            , R.id.wastewater_high, R.id.drain_high_level, R.id.drain_low_level, R.id.drain_pump, R.id.water_sae_level, R.id.water_sea_pump
            , R.id.water_fresh_level, R.id.water_fresh_pump, R.id.add_plan_float, R.id.quick_plan_float})

    public void Click(View view) {
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
        } else {
            switch (view.getId()) {
                case R.id.wastewater_high:
                    title = getString(R.string.waste_water_tank_full_sensor);
                    // A sensor tap before the first live-state response is ignored, as
                    // getLiveValue() is still null then.
                    if (mPresenter.getLiveValue() != null) {
                        showPopUp(0, mPresenter.getLiveValue().getLevelOut(), title, wastewaterBtn);
                    }
                    break;
                case R.id.drain_high_level:
                    title = getString(R.string.bottom_tank_prevent_over_sensor);
                    if (mPresenter.getLiveValue() != null) {
                        showPopUp(1, mPresenter.getLiveValue().getLevelHigh(), title, drainHighBtn);
                    }
                    break;
                case R.id.drain_low_level:
                    title = getString(R.string.s1_hydration_sensor);
                    if (mPresenter.getLiveValue() != null) {
                        showPopUp(2, mPresenter.getLiveValue().getLevelLow(), title, drainLowBtn);
                    }
                    break;
                case R.id.drain_pump:
                    title = getString(R.string.drain_waste_water_pump);
                    if (mPresenter.getLiveValue() != null) {
                        showPopUp(3, mPresenter.getLiveValue().getSaltOut(), title, drainPump);
                    }
                    break;
                case R.id.water_sae_level:
                    // Sea-side buttons react only when unitState is 1, the state in which
                    // refrshLive shows that side's level button.
                    if (mPresenter.getLiveValue() != null && mPresenter.getLiveValue().getUnitState() == 1) {
                        title = getString(R.string.low_level_sensor);
                        showPopUp(4, mPresenter.getLiveValue().getLevelIn(), title, watersealevelBtn);
                    }
                    break;
                case R.id.water_sea_pump:
                    if (mPresenter.getLiveValue() != null && mPresenter.getLiveValue().getUnitState() == 1) {
                        title = getString(R.string.supply_sea_water_pump);
                        showPopUp(5, mPresenter.getLiveValue().getSaltIn(), title, waterseapumpBtn);
                    }
                    break;
                case R.id.water_fresh_level:
                    // Fresh-side buttons react only when unitState is 0, matching the visibility
                    // set in refrshLive.
                    if (mPresenter.getLiveValue() != null && mPresenter.getLiveValue().getUnitState() == 0) {
                        title = getString(R.string.fresh_water_tank_empty_sensor);
                        showPopUp(6, mPresenter.getLiveValue().getLevelIn(), title, waterFreshlevelBtn);
                    }
                    break;
                case R.id.water_fresh_pump:
                    if (mPresenter.getLiveValue() != null && mPresenter.getLiveValue().getUnitState() == 0) {
                        title = getString(R.string.supply_fresh_waterpump);
                        showPopUp(7, mPresenter.getLiveValue().getFreshIn(), title, waterFreshpumpBtn);
                    }
                    break;
                case R.id.mode_select:
                    // Picker position 0 is auto and maps to setWorkMode(..., 1); position 1 is
                    // manual and maps to 0, so positions and mode values are reversed. The live
                    // state is requested again after either choice.
                    String[] strings = {getString(R.string.auto_mode), getString(R.string.manual_mode)};
                    ChoosePickerDialog choosePickerDialog = new ChoosePickerDialog(mContext, false, strings);
                    choosePickerDialog.setClick(new ChoosePickerDialog.OnClickListener() {
                        @Override
                        public void sure(int position) {
                            if (position == 0) {
                                //自动模式
                                mPresenter.setWorkMode(0, name, 1);
                            } else if (position == 1) {
                                //手动模式
                                appBarLayout.setExpanded(true);

                                mPresenter.setWorkMode(0, name, 0);
                            }

                            mPresenter.searhLiveState(name,0);

                            choosePickerDialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            choosePickerDialog.dismiss();
                        }
                    });
                    choosePickerDialog.show();

                    break;
                case R.id.set:
                    // Settings always receives the unit name; the nickname and the fresh and salt
                    // delay and timeout values are added only once the unit bean has loaded.
                    Intent intentS = new Intent(ChaneWaterActivity.this, ChangeWaterSetActivity.class);
                    intentS.putExtra("name", name);
                    if(mPresenter.getChangeWaterBean() != null ){
                        intentS.putExtra("nick", mPresenter.getChangeWaterBean().getNickname());
                        intentS.putExtra("freshDelay", mPresenter.getChangeWaterBean().getFreshDelay());
                        intentS.putExtra("freshTimeout", mPresenter.getChangeWaterBean().getFreshTimeout());
                        intentS.putExtra("saltDelay", mPresenter.getChangeWaterBean().getSaltDelay());
                        intentS.putExtra("saltTimeout", mPresenter.getChangeWaterBean().getSaltTimeout());
                    }
                    startActivityForResult(intentS, AppConstants.TO_CHANGE_WATER_SET_ACT);
                    break;
                case R.id.change_water_cycle_layout:
                    // Offers cycles of 1 to 31 days; the chosen index plus 1 is the day count.
                    List<String> mList = new ArrayList<>();
                    for (int i = 1; i <= 31; i++) {
                        mList.add(i + " " + getString(R.string._day));
                    }

                    OptionsPickerView pvOptions = new OptionsPickerBuilder(ChaneWaterActivity.this,
                            new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置

                                    String cycle = AppUtils.getCurrentTime("yyyy-MM-dd");
                                    if(mPresenter.getChangeWaterBean() != null){
                                        // Sends the new cycle with today as its start and the
                                        // unit's current mode, then updates the local bean so
                                        // later refreshPlan runs use the new values. With no bean
                                        // loaded, the selection does nothing.
                                        mPresenter.setCycleDay(name, options1 + 1, cycle, mPresenter.getChangeWaterBean().getWorkMode());
                                        mPresenter.getChangeWaterBean().setCycleDays(options1 + 1);
                                        mPresenter.getChangeWaterBean().setCycleStart(cycle);
                                    }
                                }
                            })
                            .setCancelText(getString(R.string.cancel))//取消按钮文字
                            .setSubmitText(getString(R.string.sure))//确认按钮文字
                            .setContentTextSize(20)
                            .setSubCalSize(17)
                            .setOutSideCancelable(true)//点击外部dismiss, true可以取消，false不能被取消,只有点击按钮才能取消
                            .setSubmitColor(Color.parseColor("#00aeff"))//确定按钮文字颜色
                            .setCancelColor(Color.parseColor("#00aeff"))//取消按钮文字颜色
                            .setTitleBgColor(Color.WHITE)//标题背景颜色

                            .setTextColorCenter(Color.parseColor("#333333"))
                            .build();

                    pvOptions.setPicker(mList);
                    pvOptions.show();
                    break;
                case R.id.drain_img://手动模式-排废水
                    // First tap starts the counter and sends the drain pump on (last argument 1);
                    // the next tap pauses it, resets the label to "0s" and sends off. The second
                    // argument picks the pump: 0 drain, 1 sea, 2 fresh. The image changes at once,
                    // and a later live update may redraw it.
                    if (isStopCount1) {
                        isStopCount1 = false;
                        //开
                        mPresenter.manualControlPump(name, 0, 0, 1);
                        drainImg.setBackgroundResource(R.mipmap.on_drain);
                    } else {
                        isStopCount1 = true;
                        time1 = 0;
                        draintimeTxt.setText(time1 + "s");
                        mPresenter.manualControlPump(name, 0, 0, 0);
                        drainImg.setBackgroundResource(R.mipmap.drain);
                    }

                    break;
                case R.id.add_sea_water_img://手动模式-加海水
                    if (isStopCount2) {
                        isStopCount2 = false;
                        mPresenter.manualControlPump(name, 1, 0, 1);
                        addseawaterImg.setBackgroundResource(R.mipmap.on_add_sea_water);
                    } else {
                        isStopCount2 = true;
                        time2 = 0;
                        addseawaterTxt.setText(time2 + "s");
                        addseawaterImg.setBackgroundResource(R.mipmap.add_sea_water);
                        mPresenter.manualControlPump(name, 1, 0, 0);
                    }

                    break;
                case R.id.add_fresh_water_img:
                    if (isStopCount3) {
                        isStopCount3 = false;
                        addfreshwaterImg.setBackgroundResource(R.mipmap.on_add_fresh_water);
                        mPresenter.manualControlPump(name, 2, 0, 1);
                    } else {
                        isStopCount3 = true;
                        time3 = 0;
                        addfreshwaterTxt.setText(time3 + "s");
                        addfreshwaterImg.setBackgroundResource(R.mipmap.add_fresh_water);
                        mPresenter.manualControlPump(name, 2, 0, 0);
                    }

                    break;
                case R.id.quick_plan_float:
                    // The quick-plan screen is told it serves change-water plans; the plans it
                    // returns are sent on in onActivityResult.
                    Intent intentQ = new Intent(this, QuickPlanActivity.class);
                    intentQ.putExtra("is_change_water_quick_plan", true);
                    startActivityForResult(intentQ, AppConstants.TO_QUICK_PLAN_ACT);
                    addFloat.close(true);

                    break;
                case R.id.add_plan_float:
                    addFloat.close(true);
                    // At 24 plans a new one is refused with a toast; below that, the editor opens
                    // in add mode.
                    if (mPresenter.getPlanList().size() == 24) {
                        ToastUtil.show(getString(R.string.change_water_plan_max_24));
                    } else {
                        Intent intentP = new Intent(this, AddChangeWaterPlanActivity.class);
                        intentP.putExtra("isadd", true);
                        startActivityForResult(intentP, AppConstants.TO_ADD_PLAN_ACT);
                    }

                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Popup and its views are built once, on the first showPopUp, and reused for every later
     * sensor or pump tap.
     */
    PopupWindow popupWindow;
    LinearLayout bgLayout;
    TextView poptitleTxt;
    TextView desTxt;

    /**
     * Fills and shows the shared popup below the given anchor button. If the popup is already
     * open, it is dismissed and then shown again with the new content.
     */
    private void showPopUp(int index, int type, String title, Button wastewaterBtn) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else if (popupWindow == null) {
            View mView = getLayoutInflater().inflate(R.layout.view_change_water_popup_bg, null);
            popupWindow = new PopupWindow(mView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that outside touches can dismiss the popup, which
            // some platform versions need.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
            bgLayout = (LinearLayout) mView.findViewById(R.id.change_water_popup_bg);
            poptitleTxt = (TextView) mView.findViewById(R.id.title);
            desTxt = (TextView) mView.findViewById(R.id.des_info);
        }
        poptitleTxt.setText(title);
        // Code 0 reads "stop" for pumps (indices 3, 5, 7) and "normal work" for sensors. Code 1
        // reads "normal work" for pumps; for sensors it is an alarm, with overflow for indices 0
        // and 1 and water shortage otherwise. Code 2 reads malfunction. Any other code updates
        // only the title.
        if (type == 0) {
            bgLayout.setBackgroundResource(R.mipmap.normal_frame);
            desTxt.setTextColor(Color.parseColor("#00afff"));
            if (index == 3 || index == 5 || index == 7) {
                desTxt.setText(getString(R.string.stop));
            } else {
                desTxt.setText(getString(R.string.normal_work));
            }

        } else if (type == 1) {

            if (index == 3 || index == 5 || index == 7) {
                bgLayout.setBackgroundResource(R.mipmap.normal_frame);
                desTxt.setText(getString(R.string.normal_work));
                desTxt.setTextColor(Color.parseColor("#00afff"));
            } else {
                //报警
                bgLayout.setBackgroundResource(R.mipmap.alarm_frame);
                if (index == 0 || index == 1) {
                    desTxt.setText(getString(R.string.overflow_alarm));
                } else {
                    desTxt.setText(getString(R.string.water_shortage));
                }
                desTxt.setTextColor(Color.RED);
            }

        } else if (type == 2) {
            bgLayout.setBackgroundResource(R.mipmap.error_frame);
            desTxt.setText(getString(R.string.malfunction));
            desTxt.setTextColor(Color.parseColor("#dff08300"));
        }
        // Drops the popup below the anchor, offset 5 px down.
        popupWindow.showAsDropDown(wastewaterBtn, 0, 5);

    }

    @Override
    protected void onDestroy() {
        // Pending timer Runnables are removed so they stop reposting themselves and writing to
        // views after the activity is destroyed.
        isStop = true;
        mHandler1.removeCallbacks(TimerRunnable1);
        mHandler2.removeCallbacks(TimerRunnable2);
        mHandler3.removeCallbacks(TimerRunnable3);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From settings, a result carrying data (the unit was deleted) closes this screen with
        // RESULT_OK so that the home list reloads, while one without data reloads this screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppConstants.TO_CHANGE_WATER_SET_ACT) {
                if (data != null) {
                    setResult(RESULT_OK);
                    finish();
                }else{
                    mPresenter.searchChangeWater(name,0,0);
                }
            } else if (requestCode == AppConstants.TO_QUICK_PLAN_ACT) {
                if (data != null) {
                    // The quick-plan screen's plans string is passed unchanged to the presenter.
                    String plans = data.getStringExtra("plans");
                    //添加plan
                    mPresenter.quickAddPlan(name, plans);
                }
            } else if (requestCode == AppConstants.TO_ADD_PLAN_ACT) {
                if (data != null) {
                    boolean isDelete = data.getBooleanExtra("is_delete", false);
                    // The plan id defaults to 0 when the editor sent none, as in add mode.
                    int id = data.getIntExtra("id", 0);
                    if (isDelete) {
                        //删除计划
                        mPresenter.deletePlan(name, id);
                    } else {
                        //添加或修改计划
                        boolean isAdd = data.getBooleanExtra("isadd", false);
                        String starttime = data.getStringExtra("startTime");
                        int worktime = data.getIntExtra("work_time", 0);

                        // The editor returns the start as "HH:mm" and the work time in seconds,
                        // and the end is rebuilt from them.
                        String endtime = getEndTime(starttime, worktime);

                        if (isAdd) {
                            //添加
                            verPlan(starttime, true,id);
                            // ":00" is appended so the start sent matches the stored "HH:mm:ss"
                            // form.
                            mPresenter.addPlan(name, 0, starttime + ":00", endtime);
                        } else {
                            //修改
                            verPlan(starttime, false,id);
                            mPresenter.setPlan(name, id, starttime + ":00", endtime);
                        }
                    }

                }

            }
        }

    }

    //根据开始时间和工作时长得到结束时间
    private String getEndTime(String starttime, int worktime) {
        // Puts today's date in front of "HH:mm:00", adds worktime seconds and formats the result
        // as "HH:mm:ss", so a plan past midnight wraps around. For example, "23:30" with 3600
        // gives "00:30:00". An empty start, a start without a colon or a parse failure returns
        // null.
        if (!TextUtils.isEmpty(starttime) && starttime.contains(":")) {
            SimpleDateFormat formata = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Logger.i("starttime:" + starttime);
            String start = AppUtils.getCurrentTime("yyyy-MM-dd") + " " + starttime + ":00";
            Date d1s = null;
            try {
                d1s = formata.parse(start);
                Long time = d1s.getTime() + worktime * 1000;
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                return format.format(new Date(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Shows a toast naming the 1-based number of any existing plan whose start equals the new one.
     * When editing, the plan with the same id is skipped, so an unchanged start does not match
     * itself.
     */
    private void verPlan(String starttime, boolean isAdd,int id) {
        boolean flag = true;
        if (isAdd) {
            for (int i = 0; i < mPresenter.getPlanList().size(); i++) {
                // The new start is "HH:mm" while stored plan starts carry seconds, so ":00" is
                // added before comparing.
                if ((starttime + ":00").equals(mPresenter.getPlanList().get(i).getS())) {
                    ToastUtil.show(getString(R.string.added_plan_is_) + getString(R.string.plan) + (i + 1) + getString(R.string.repeat));
                    flag = false;
                    return;
                }
            }
        } else {
            for (int i = 0; i < mPresenter.getPlanList().size(); i++) {
                if(mPresenter.getPlanList().get(i).getId() != id) {
                    if ((starttime + ":00").equals(mPresenter.getPlanList().get(i).getS())) {
                        ToastUtil.show(getString(R.string.modify_plan_is_) + getString(R.string.plan) + (i + 1) + getString(R.string.repeat));
                        flag = false;
                        break;
                    }
                }
            }
        }
    }


}
