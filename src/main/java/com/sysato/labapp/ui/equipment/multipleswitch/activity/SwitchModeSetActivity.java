/*
 * Lets the user edit one switch channel's remark, work mode, sensor conditions and time plans, and
 * sends each change to a presenter. Intent extras give the channel key, remark, cycle length,
 * cycle start date, switch state and work mode; setAllView then shows the matching sections and
 * asks the presenter for the sensor list or the plan list. The presenter answers through
 * refreshSensorView and refreshPlanView, which fill detailList and planModeList; the two swipe
 * lists are drawn from these. Dialogs and pickers store values in fields that the save button
 * turns into a hand-built JSON string. Plan and condition editors are other activities, and their
 * results come back through onActivityResult, which uses the isModify/sensorPosition and
 * isEditPlan/editPosition pairs set just before each launch.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.multipleswitch.SwitchModeSetContract;
import com.sysato.labapp.model.bean.CommonMsgBean;
import com.sysato.labapp.model.bean.MutiSwitchChannelInfoModel;
import com.sysato.labapp.model.bean.MutiSwitchPlanInfoModel;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.presenter.equipment.multipleswitch.SwitchModeSetPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.ui.common.activity.SelectContentActiviy;
import com.sysato.labapp.ui.equipment.multipleswitch.adapter.SwitchPlanModeAdapter;
import com.sysato.labapp.ui.equipment.multipleswitch.adapter.SwitchSensorModeAdapter;
import com.sysato.labapp.ui.equipment.sensor.activity.ChannelParamListActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The View side of SwitchModeSetContract: it reaches the presenter through mPresenter, and the
 * presenter calls back through setAllView, the refresh methods, changeMode, backBiew and the
 * progress and message methods.
 */
public class SwitchModeSetActivity extends BaseActivity<SwitchModeSetPresenter> implements SwitchModeSetContract.View {

    @BindView(R.id.remark_info_txt)
    TextView remarkInfoTxt;

    @BindView(R.id.switch_state_txt)
    TextView switchstateTxt;
    @BindView(R.id.switch_power_state_img)
    ImageView powerStateImg;

    @BindView(R.id.work_mode_txt)
    TextView workmodeTxt;
    @BindView(R.id.delay_time_txt)
    TextView delaytimeTxt;
    @BindView(R.id.out_time_txt)
    TextView outtimeTxt;
    @BindView(R.id.repeat_detection_txt)
    TextView repeatDetectionTxt;
    @BindView(R.id.crcle_days_txt)
    TextView crcledaysTxt;
    @BindView(R.id.save_btn)
    TextView btnSave;
    @BindView(R.id.add_plan_btn)
    TextView btnAddPlan;
    @BindView(R.id.quick_plan_btn)
    TextView btnQuickPlan;

    /**
     * Sensor-condition list: swiping a row removes it, and tapping a row edits that condition's
     * range.
     */
    @BindView(R.id.recyclerView_sensor)
    SwipeMenuRecyclerView recyclerViewSensor;
    /**
     * Plan list: swiping a row deletes the plan on the server, and tapping a row reopens it in
     * AddPlanActivity.
     */
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerViewPlan;

    /**
     * Both adapters start empty and are redrawn only through setNewData whenever the backing lists
     * below change.
     */
    SwitchSensorModeAdapter sensorAdapter;
    SwitchPlanModeAdapter planAdapter;

    /**
     * Working copy of the sensor conditions. Save serialises this list, add-condition caps its
     * size at three, and sensorPosition indexes into it when a condition is edited.
     */
    List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> detailList = new ArrayList<>();
    /**
     * Local mirror of the channel's plans in adapter row order, so tap positions, swipe positions
     * and editPosition index straight into it.
     */
    List<MutiSwitchPlanInfoModel.DetailBean.PlansBean> planModeList = new ArrayList<>();


    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;
    @BindView(R.id.change_state_layout)
    LinearLayout changestateLayout;
    @BindView(R.id.change_state_before_delay_layout)
    LinearLayout delaytimeLayout;
    @BindView(R.id.change_state_after_out_layout)
    LinearLayout outtimeLayout;
    @BindView(R.id.work_mode_layout)
    LinearLayout workmodeLayout;
    @BindView(R.id.sensor_mode_layout)
    LinearLayout sensormodeLayout;
    @BindView(R.id.plan_mode_layout)
    LinearLayout planmodeLayout;
    @BindView(R.id.cycle_days_select_layout)
    LinearLayout cycledaysLayout;
    @BindView(R.id.repeat_detection_layout)
    LinearLayout repeatLayout;
    @BindView(R.id.conditional_approach_layout)
    LinearLayout conditionalLayout;
    @BindView(R.id.conditional_approach_txt)
    TextView conditionalTxt;
    @BindView(R.id.add_condition_layout)
    LinearLayout addconditionLayout;
    @BindView(R.id.next_plan_date_txt)
    TextView nextplandateTxt;

    /**
     * Removes the swiped condition from detailList only. The device hears of the change only when
     * the save button sends the whole list again.
     */
    SwipeMenuItemClickListener sensorMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The adapter position is read first because it is the index into detailList, which
            // matches the adapter rows one to one.
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.closeMenu();
            detailList.remove(adapterPosition);
            sensorAdapter.setNewData(detailList);
            int direction = menuBridge.getDirection(); // 获取左侧还是右侧菜单。
            int menuPosition = menuBridge.getAdapterPosition(); // 获取菜单的Item的Position。
            int position = menuBridge.getPosition();
        }
    };
    /**
     * Asks the presenter to delete the swiped plan by id, then drops it locally at once. It does
     * not wait for the server reply, since refreshDelet does nothing.
     */
    SwipeMenuItemClickListener planMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.closeMenu();
            // The payload is a one-field JSON object, e.g. a plan with id 12 gives {"id":12}.
            String plans = "{\"id\":" + planModeList.get(adapterPosition).getId() + "}";
            mPresenter.deleteChannelPlan(name, plans);
            // The row is removed only after the payload is built, because the id is read from the
            // element at this index.
            planModeList.remove(adapterPosition);
            planAdapter.setNewData(planModeList);
            int direction = menuBridge.getDirection(); // 获取左侧还是右侧菜单。
            int menuPosition = menuBridge.getAdapterPosition(); // 获取菜单的Item的Position。
            int position = menuBridge.getPosition();
        }
    };

    /**
     * Gives every sensor row one red delete button on the right, 75dp wide and as tall as the row;
     * sensorMenuItemClickListener handles the tap.
     */
    private SwipeMenuCreator sensorMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).setBackground(R.color.red)
                    .setWidth(SystemUtil.dp2px(75.0F)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setText(getString(R.string.delete)) // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setTextSize(16); // 文字大小。
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Same single delete button as the sensor list, attached to the plan list and handled by
     * planMenuItemClickListener.
     */
    private SwipeMenuCreator planMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).setBackground(R.color.red)
                    .setWidth(SystemUtil.dp2px(75.0F)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setText(getString(R.string.delete)) // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setTextSize(16); // 文字大小。
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };


    /**
     * Shows the progress dialog of the given type, then passes time to dismissDelayDialog so the
     * dialog closes on its own later.
     */
    @Override
    public void showCircleProgress(int type, int time) {
        showProgressDialog(SwitchModeSetActivity.this, type);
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

    /**
     * name is the channel key passed to every presenter call, nick is the remark shown in the
     * toolbar and remark row, and unitname goes to the condition picker only when isRainforest is
     * true.
     */
    String name;
    String nick;
    String unitname;
    /**
     * Cycle length in days. It defaults to 0, and getDateRange treats 0 as 1.
     */
    int circleday;
    /**
     * Cycle start date. getDateRange parses it as yyyy-MM-dd to work out the days until the next
     * run.
     */
    String cycleStart;
    /**
     * True when name's first character is "7". It picks the sensor list type in setAllView, is
     * passed to the condition picker, and is returned by getSwitchType.
     */
    boolean isRainforest;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Reads the extras and builds both lists before calling setAllView, so the adapters exist
     * before any presenter response arrives.
     */
    @Override
    protected void initEventAndData() {
        unitname = getIntent().getStringExtra("unit_name");
        name = getIntent().getStringExtra("name");
        nick = getIntent().getStringExtra("nick");
        // A missing cycle extra gives 0 here; getDateRange later uses 1 in its place.
        circleday = getIntent().getIntExtra("cycle", 0);
        cycleStart = getIntent().getStringExtra("cycler_start");
        initMainToolBar(nick);
        // When switchState is absent it defaults to 0, and setAllView then shows the disabled
        // layout whatever workMode says.
        switchstate = getIntent().getIntExtra("switchState", 0);
        workmode = getIntent().getIntExtra("workMode", 0);
        remarkInfoTxt.setText("" + nick);
        // The isEmpty check runs first because substring(0, 1) would throw on an empty string.
        if (!TextUtils.isEmpty(name) && name.substring(0, 1).equals("7")) {
            isRainforest = true;
        } else {
            isRainforest = false;
        }
        // Vertical manager with vertical scrolling turned off, so the plan list never scrolls on
        // its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {//禁止滑动
                return false;
            }
        };


        // Created with no data and the current workmode; setAllView keeps the adapter's mode in
        // step through setMode.
        planAdapter = new SwitchPlanModeAdapter(R.layout.view_switch_plan_mode_adapter_item, null, workmode);
        recyclerViewPlan.setLayoutManager(linearLayoutManager);// 布局管理器。
        recyclerViewPlan.setSwipeMenuCreator(planMenuCreator);
        recyclerViewPlan.setSwipeMenuItemClickListener(planMenuItemClickListener);
        recyclerViewPlan.setAdapter(planAdapter);
        // Opens AddPlanActivity filled in with the tapped plan. isEditPlan and editPosition tell
        // onActivityResult to overwrite this row rather than add a new one.
        planAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(SwitchModeSetActivity.this, AddPlanActivity.class);
                intent.putExtra("startTime", planModeList.get(i).getS());
                intent.putExtra("end_time", planModeList.get(i).getE());
                intent.putExtra("workMode", workmode);
                if (workmode == 2) {
                    // In plan mode the plan's c value goes through AppUtils.changeBase and is
                    // left-padded with zeros to eight characters, e.g. "101" becomes "00000101". A
                    // result that is already eight or more characters long is passed unchanged.
                    String cyc = AppUtils.changeBase(planModeList.get(i).getC());
                    if (cyc.length() < 8) {
                        int num = 8 - cyc.length();
                        for (int j = 0; j < num; j++) {
                            cyc = "0" + cyc;
                        }
                    }
                    intent.putExtra("repeat_week", cyc);
                }
                Logger.i("编辑传递的cycle:" + planModeList.get(i).getC());
                intent.putExtra("is_edit", true);
                isEditPlan = true;
                editPosition = i;
                startActivityForResult(intent, AppConstants.TO_ADD_PLAN_ACT);

            }
        });
        // Unlike the plan list, the sensor list uses a default layout manager with scrolling left
        // on.
        sensorAdapter = new SwitchSensorModeAdapter(R.layout.view_switch_sensor_mode_adapter_item, null);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        recyclerViewSensor.setLayoutManager(linearLayoutManager2);// 布局管理器。
        recyclerViewSensor.setSwipeMenuCreator(sensorMenuCreator);
        recyclerViewSensor.setSwipeMenuItemClickListener(sensorMenuItemClickListener);
        recyclerViewSensor.setAdapter(sensorAdapter);
        // Opens SelectContentActiviy with the choices that fit the condition's type: type 1 gets
        // two state options, and every other type gets three range options. isModify and
        // sensorPosition make the request-261 result update this row instead of adding one.
        sensorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(SwitchModeSetActivity.this, SelectContentActiviy.class);
                CommonMsgBean msgBean = new CommonMsgBean();
                List<CommonMsgBean> msgList = new ArrayList<>();
                if (detailList.get(i).getType() == 1) {
                    msgList.clear();
                    msgBean.setContent(getString(R.string.normal));
                    // Only the first option is built with setShowCheck(false); the others keep
                    // CommonMsgBean's default.
                    msgBean.setShowCheck(false);
                    msgList.add(msgBean);
                    // A new bean is needed here, because adding msgBean again would put the same
                    // object in the list twice.
                    msgBean = new CommonMsgBean();
                    msgBean.setContent(getString(R.string.alert));
                    msgList.add(msgBean);
                } else {
                    msgList.clear();
                    msgBean.setContent(getString(R.string.less_than_a_cetain_value));
                    msgBean.setShowCheck(false);
                    msgList.add(msgBean);
                    CommonMsgBean msgBean1 = new CommonMsgBean();
                    msgBean1.setContent(getString(R.string.in_two_value_center));
                    msgList.add(msgBean1);
                    CommonMsgBean msgBean2 = new CommonMsgBean();
                    msgBean2.setContent(getString(R.string.greater_than_a_certain_value));
                    msgList.add(msgBean2);
                }

                intent.putExtra("title", getString(R.string.modify_value));
                intent.putExtra("type", detailList.get(i).getType());
                intent.putExtra("content_list", (Serializable) msgList);
                intent.putExtra("Hierarchy", 1);
                sensorPosition = i;
                isModify = true;
                // Request code 261 is shared with the add-condition path, so isModify, set above,
                // is what tells the two cases apart on return.
                startActivityForResult(intent, 261);
            }
        });
        setAllView(switchstate, workmode);
    }

    /**
     * Checks switchstate first and workmode second. State 0 hides both mode sections. Mode 1 shows
     * the sensor section and fetches sensors. Modes 2 and 3 show the plan section and fetch plans,
     * and mode 3 also shows the cycle-day row and the next-run text. Any other mode with a
     * non-zero state changes nothing on screen.
     */
    @Override
    public void setAllView(final int switchstate, int workmode) {
        // Stored before the branches, so later plan intents and onActivityResult use the new mode.
        this.workmode = workmode;
        if (switchstate == 0) {
            workmodeTxt.setText(getString(R.string.disabled_mode));
            sensormodeLayout.setVisibility(View.GONE);
            planmodeLayout.setVisibility(View.GONE);
            planAdapter.setMode(workmode);
        } else if (workmode == 1) {
            workmodeTxt.setText(getString(R.string.sensor_mode));
            sensormodeLayout.setVisibility(View.VISIBLE);
            planmodeLayout.setVisibility(View.GONE);
            if (isRainforest) {
                // The sensor list type passed to the presenter is 4 or 1, chosen by isRainforest.
                mPresenter.searSensorList(4);
            } else {
                mPresenter.searSensorList(1);
            }
            planAdapter.setMode(workmode);
        } else if (workmode == 2) {
            workmodeTxt.setText(getString(R.string.plan_mode));
            sensormodeLayout.setVisibility(View.GONE);
            cycledaysLayout.setVisibility(View.GONE);
            planmodeLayout.setVisibility(View.VISIBLE);
            // The quick-plan button is shown only in plan mode and hidden in circle mode.
            btnQuickPlan.setVisibility(View.VISIBLE);
            mPresenter.searPlanList(name);
            planAdapter.setMode(workmode);
        } else if (workmode == 3) {
            workmodeTxt.setText(getString(R.string.circle_mode));
            cycledaysLayout.setVisibility(View.VISIBLE);
            sensormodeLayout.setVisibility(View.GONE);
            planmodeLayout.setVisibility(View.VISIBLE);
            btnQuickPlan.setVisibility(View.GONE);
            mPresenter.searPlanList(name);
            planAdapter.setMode(workmode);
            crcledaysTxt.setText(getString(R.string.circle_time) + " " + circleday + getString(R.string._day));
            getDateRange();
        }
    }

    /**
     * Works out how many days remain until the plans next run, counting whole days from cycleStart
     * to today. Example: a 7-day cycle that started 10 days ago gives between 10, 10 % 7 = 3 and
     * remain 7 - 3 = 4, so the text shows 4 days. On the start day, or on any exact multiple of
     * the cycle, remain stays 0 and the run-today text is shown.
     */
    void getDateRange() {
        String nowTime = AppUtils.getCurrentTime("yyyy-MM-dd");
        int cycledays = circleday;
        // 0 is replaced by 1 so the modulo below never divides by zero; with a 1-day cycle remain
        // is always 0.
        if(circleday==0){
            cycledays=1;
        }

        try {
            // Both dates are parsed with the same day-only pattern, so their millisecond
            // difference divides by 86400000, the milliseconds in a day, into whole days.
            Date now = new SimpleDateFormat("yyyy-MM-dd").parse(nowTime);
            Date begin = new SimpleDateFormat("yyyy-MM-dd").parse(cycleStart);
            long between = (now.getTime() - begin.getTime()) / 86400000;
            long remain = 0;
            if(between!=0&&between%cycledays>0){
                remain=cycledays-between % cycledays;
            }
            Logger.i("周期：" + cycledays + "--:" + remain);
            if (remain == 0) {
                nextplandateTxt.setText(getString(R.string.today_run_all_plan));
            } else {
                nextplandateTxt.setText(remain + getString(R.string.after_xx_day_run_all_plan));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Gives the returned id to the pending plansBean, built in the add branch of onActivityResult,
     * and appends it to the list. Nothing happens if no plan is pending.
     */
    @Override
    public void refreshAddPlan(String name, int id) {
        if (plansBean != null) {
            plansBean.setId(id);
            planModeList.add(plansBean);
            planAdapter.setNewData(planModeList);
        }
    }

    @Override
    public void refreshDelet(String name) {

    }

    /**
     * The edited row was already changed in planModeList before modifyChannelPlan was sent, so a
     * redraw is all that is left to do.
     */
    @Override
    public void refreshModifyPlan() {
        planAdapter.setNewData(planModeList);
    }

    /**
     * Reports RESULT_OK to the calling screen and closes this one.
     */
    @Override
    public void backBiew() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_switch_mode_set_actvitiy;
    }

    /**
     * Sensor-mode settings that save sends to the device. refreshSensorView fills them, and the
     * dialogs and pickers in Click change them one at a time.
     */
    int combinationMode;
    int action;
    int keeptime;
    int outtime;
    int repeattime;
    /**
     * Current switch state and work mode; setAllView, the plan intents and onActivityResult all
     * read these.
     */
    int switchstate;
    int workmode;
    /**
     * On a request-261 result, isModify chooses between editing detailList at sensorPosition and
     * appending a new condition.
     */
    boolean isModify;
    int sensorPosition;

    /**
     * One handler for every tappable row. Most cases only open a dialog or picker whose callback
     * stores a field and updates its label. The remark, work-mode, cycle-day and save cases also
     * call the presenter.
     */
    @OnClick({R.id.remark_layout, R.id.conditional_approach_layout, R.id.add_condition_layout,
            R.id.save_btn, R.id.work_mode_layout, R.id.change_state_layout, R.id.change_state_before_delay_layout,
            R.id.change_state_after_out_layout, R.id.repeat_detection_layout, R.id.cycle_days_select_layout, R.id.add_plan_btn, R.id.quick_plan_btn})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.remark_layout:
                //弹出修改通道备注dialog
                RxDialogEditSureCancel dialogNick = new RxDialogEditSureCancel(mContext);
                // The sure handler rejects empty input and single-character names, showing a toast
                // and leaving the dialog open.
                dialogNick.setTxtNumLimt(10);
                dialogNick.setTitle(getString(R.string.modify_the_note_name));
                dialogNick.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String newName = dialogNick.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(newName)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else if (newName.length() == 1) {
                            ToastUtil.show(getString(R.string.name_is_too_short));
                        } else {
                            // The label changes before the presenter call and does not wait for
                            // its result.
                            remarkInfoTxt.setText(newName);
                            mPresenter.setChannelNick(name, newName);
                            dialogNick.dismiss();
                        }
                    }
                });

                dialogNick.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogNick.dismiss();
                    }
                });
                dialogNick.showKey(mContext);
                dialogNick.show();
                break;
            case R.id.conditional_approach_layout:
                //弹出框选择条件组合方式
                final ChoosePickerDialog dialogState = new ChoosePickerDialog(mContext, false, getString(R.string.all_conditions),
                        getString(R.string.any_condition));
                dialogState.setClick(new ChoosePickerDialog.OnClickListener() {
                    @Override
                    public void sure(int wheelSelectPosition) {
                        // Wheel index 0 maps to combinationMode 1 and index 1 to 0, the reverse of
                        // list order. refreshSensorView reads values back with the same mapping.
                        if (wheelSelectPosition == 0) {
                            combinationMode = 1;
                            conditionalTxt.setText(getString(R.string.all_conditions));
                        } else if (wheelSelectPosition == 1) {
                            combinationMode = 0;
                            conditionalTxt.setText(getString(R.string.any_condition));
                        }
                        dialogState.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialogState.dismiss();
                    }
                });
                dialogState.show();
                break;
            case R.id.add_condition_layout:
                //添加条件
                if (detailList.size() > 2) {
                    // With three conditions already in the list, size() > 2 holds, so only a toast
                    // appears and no picker opens.
                    ToastUtil.show(getString(R.string.max_value_is_3));
                    return;
                }
                Intent intent1 = new Intent(SwitchModeSetActivity.this, ChannelParamListActivity.class);
                if (isRainforest) {
                    intent1.putExtra("unit_name", unitname);
                }
                intent1.putExtra("is_rainforest", isRainforest);
                intent1.putExtra("title", getString(R.string.add_condition));
                // Names already in use are passed as name_list so the picker can see which sensors
                // are taken.
                List<String> nameListt = new ArrayList<>();
                for (int i = 0; i < detailList.size(); i++) {
                    nameListt.add(detailList.get(i).getName());
                }
                // Cleared so the request-261 result appends a new condition instead of overwriting
                // the row at sensorPosition.
                isModify = false;
                intent1.putExtra("is_switch", true);
                intent1.putExtra("name_list", (Serializable) nameListt);
                startActivityForResult(intent1, 261);
                break;
            case R.id.save_btn:
                //保存数据
                String s = "[";
                // Each condition becomes an object followed by a comma, e.g. two conditions give
                // "[{...},{...}," before the trim below.
                for (int i = 0; i < detailList.size(); i++) {
                    s = s + "{\"name\":\"" + detailList.get(i).getName() + "\""
                            + ",\"conditionMode\":" + detailList.get(i).getConditionMode() + ""
                            + ",\"pri\":" + detailList.get(i).getPri() + ""
                            + ",\"low\":" + detailList.get(i).getLow() + ""
                            + ",\"high\":" + detailList.get(i).getHigh() + ""
                            + ",\"type\":" + detailList.get(i).getType() + ""
                            + "},";
                }
                // Only a non-empty list adds commas, so this check finds a trailing comma to cut;
                // an empty list ends up as "[]".
                if (s.contains(",")) {
                    s = s.substring(0, s.length() - 1);
                }
                s = s + "]";
                // The outer object sends keeptime from the delay picker, timeout from outtime and
                // rpttime from repeattime, with the array above as detail.
                String param = "{\"combinationMode\":" + combinationMode + ""
                        + ",\"action\":" + action + ""
                        + ",\"keeptime\":" + keeptime + ""
                        + ",\"timeout\":" + outtime + ""
                        + ",\"rpttime\":" + repeattime + ""
                        + ",\"detail\":" + s + "}";
                mPresenter.setSensorModeParams(name, param);

                break;
            case R.id.work_mode_layout:
                //弹出框选择工作模式
                final ChoosePickerDialog dialogWorkMode = new ChoosePickerDialog(mContext, false, getString(R.string.plan_mode),
                        getString(R.string.sensor_mode), getString(R.string.circle_mode), getString(R.string.disabled_mode));
                dialogWorkMode.setClick(new ChoosePickerDialog.OnClickListener() {
                    @Override
                    public void sure(int wheelSelectPosition) {
                        if (wheelSelectPosition == 0) {
                            // Wheel order is plan, sensor, circle, disabled, mapped to work modes
                            // 2, 1 and 3. Disabled sets switch state 0 instead of a work mode, and
                            // this screen does not redraw here.
                            mPresenter.setWorkMode(name, 2);
                        } else if (wheelSelectPosition == 1) {
                            mPresenter.setWorkMode(name, 1);
                        } else if (wheelSelectPosition == 2) {
                            mPresenter.setWorkMode(name, 3);
                        } else if (wheelSelectPosition == 3) {
                            mPresenter.setSwitchState(name, 0);
                        }
                        dialogWorkMode.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialogWorkMode.dismiss();
                    }
                });
                dialogWorkMode.show();
                break;
            case R.id.change_state_layout:
                //弹出框选择状态
                final ChoosePickerDialog dialogState2 = new ChoosePickerDialog(mContext, false, getString(R.string.power_up),
                        getString(R.string.power_off));
                dialogState2.setClick(new ChoosePickerDialog.OnClickListener() {
                    @Override
                    public void sure(int wheelSelectPosition) {
                        if (wheelSelectPosition == 0) {
                            powerStateImg.setBackgroundResource(R.mipmap.switch_power_on);
                            switchstateTxt.setText(getString(R.string.power_up));
                            // action 1 means power on and 0 means power off, the same values
                            // refreshSensorView reads back.
                            action = 1;
                        } else if (wheelSelectPosition == 1) {
                            powerStateImg.setBackgroundResource(R.mipmap.switch_power_off);
                            switchstateTxt.setText(getString(R.string.power_off));
                            action = 0;
                        }
                        dialogState2.dismiss();
                    }

                    @Override
                    public void cancel() {
                        dialogState2.dismiss();
                    }
                });
                dialogState2.show();
                break;
            case R.id.change_state_before_delay_layout:
                //调用pickerview弹出延时时间选择
                List<String> delayList = new ArrayList<>();
                // Delay choices run from 0 to 60 seconds, so the picker index is the value itself,
                // e.g. index 15 stores keeptime 15.
                for (int i = 0; i < 61; i++) {
                    String s1 = i + "";
                    delayList.add(s1);
                }
                OptionsPickerView pvDelay = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        keeptime = Integer.parseInt(delayList.get(options1));
                        delaytimeTxt.setText(delayList.get(options1) + "s");
                    }
                }).setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.finish))
                        .setContentTextSize(20)
                        .setSubCalSize(17)
                        .setOutSideCancelable(true)
                        .setCyclic(true, true, true)
                        .setSubmitColor(Color.parseColor("#00aeff"))
                        .setCancelColor(Color.parseColor("#00aeff"))
                        .setTitleBgColor(Color.WHITE)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .build();
                pvDelay.setPicker(delayList);
                pvDelay.show();
                break;
            case R.id.change_state_after_out_layout:
                List<String> outList = new ArrayList<>();
                // Timeout choices run from 0 to 120 seconds; as with the delay picker, the index
                // equals the stored value.
                for (int i = 0; i < 121; i++) {
                    String s1 = i + "";
                    outList.add(s1);
                }
                OptionsPickerView pvOut = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        outtime = Integer.parseInt(outList.get(options1));
                        outtimeTxt.setText(outList.get(options1) + "s");
                    }
                })
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.finish))
                        .setContentTextSize(20)
                        .setSubCalSize(17)
                        .setOutSideCancelable(true)
                        .setSubmitColor(Color.parseColor("#00aeff"))
                        .setCancelColor(Color.parseColor("#00aeff"))
                        .setTitleBgColor(Color.WHITE)
                        .setCyclic(true, true, true)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .build();
                pvOut.setPicker(outList);
                pvOut.show();
                break;
            case R.id.repeat_detection_layout:
                // The sure handler rejects empty input and values above 65535, e.g. 70000 shows a
                // toast and keeps the dialog open.
                RxDialogEditSureCancel repDialog = new RxDialogEditSureCancel(mContext, 2, 0);
                repDialog.setTxtNumLimt(10);
                repDialog.setTitle(getString(R.string.overtime_detection_time));
                repDialog.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = repDialog.getEditText().getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        } else if (Long.parseLong(content) > 65535) {
                            ToastUtil.show(getString(R.string.value_is_large_then_65535));
                        } else {
                            repeatDetectionTxt.setText(content + "s");
                            // Parsed as an int only after the 65535 bound check has passed.
                            repeattime = Integer.parseInt(content);
                            repDialog.dismiss();
                        }
                    }
                });

                repDialog.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        repDialog.dismiss();
                    }
                });
                repDialog.showKey(mContext);
                repDialog.show();
                break;
            case R.id.cycle_days_select_layout:
                List<String> cycleDaysList = new ArrayList<>();
                // Cycle lengths run from 1 to 31, so index 0 stores 1 and this picker never sets
                // circleday to 0.
                for (int i = 1; i <= 31; i++) {
                    String s1 = i + "";
                    cycleDaysList.add(s1);
                }
                OptionsPickerView pvDays = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        circleday = Integer.parseInt(cycleDaysList.get(options1));
                        crcledaysTxt.setText(getString(R.string.circle_time) + " " + circleday + getString(R.string._day));
                        if (circleday == 0) {
                            nextplandateTxt.setText(getString(R.string.today_run_all_plan));
                        } else {
                            nextplandateTxt.setText(getString(R.string.today_run_all_plan));
                        }

                        // The new cycle length goes to the presenter right away, without waiting
                        // for the save button.
                        mPresenter.setCyclerDay(name, circleday);
                    }
                })
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.finish))
                        .setContentTextSize(20)
                        .setSubCalSize(17)
                        .setOutSideCancelable(true)
                        .setCyclic(true, true, true)
                        .setSubmitColor(Color.parseColor("#00aeff"))
                        .setCancelColor(Color.parseColor("#00aeff"))
                        .setTitleBgColor(Color.WHITE)
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .build();
                pvDays.setPicker(cycleDaysList);
                pvDays.show();
                break;
            case R.id.add_plan_btn:
                //添加计划任务
                Intent intent = new Intent(SwitchModeSetActivity.this, AddPlanActivity.class);
                intent.putExtra("is_edit", false);
                intent.putExtra("workMode", workmode);
                // Cleared so the AddPlanActivity result creates a new plan rather than overwriting
                // the row at editPosition.
                isEditPlan = false;
                startActivityForResult(intent, AppConstants.TO_ADD_PLAN_ACT);
                break;
            case R.id.quick_plan_btn:
                //快速添加计划
                Intent intentQuickPlan = new Intent(SwitchModeSetActivity.this, QuickPlanActivity.class);
                // The plans string that comes back is passed unchanged to quickAddPlan in
                // onActivityResult.
                startActivityForResult(intentQuickPlan, AppConstants.TO_QUCIK_SET_PLAN_ACT);
                break;
        }
    }

    /**
     * Accessors the presenter can use to read this channel's unit name, key and type flag.
     */
    @Override
    public String getUnitName() {
        return unitname;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean getSwitchType() {
        return isRainforest;
    }

    @Override
    public void refreshSensorView(int combinationMode, int action, int keeptime, int timeout, int rpttime, List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> detailList) {
        this.combinationMode = combinationMode;
        this.action = action;
        this.keeptime = keeptime;
        this.outtime = timeout;
        this.repeattime = rpttime;
        if (combinationMode == 0) {
            conditionalTxt.setText(getString(R.string.any_condition));
        } else if (combinationMode == 1) {
            conditionalTxt.setText(getString(R.string.all_conditions));
        }
        if (action == 1) {
            powerStateImg.setBackgroundResource(R.mipmap.switch_power_on);
            switchstateTxt.setText(getString(R.string.power_up));
        } else if (action == 0) {
            powerStateImg.setBackgroundResource(R.mipmap.switch_power_off);
            switchstateTxt.setText(getString(R.string.power_off));
        }
        delaytimeTxt.setText(keeptime + "s");
        outtimeTxt.setText(timeout + "s");
        repeatDetectionTxt.setText(rpttime + "s");
        // The field keeps its own list and receives a copy, while the adapter is handed the
        // parameter list. Later edits call setNewData with the field, which puts the adapter back
        // on it.
        this.detailList.clear();
        this.detailList.addAll(detailList);
        sensorAdapter.setNewData(detailList);
    }

    @Override
    public void refreshPlanView(List<MutiSwitchPlanInfoModel.DetailBean.PlansBean> planlist) {
        this.planModeList.clear();
        this.planModeList.addAll(planlist);
        planAdapter.setNewData(planlist);
    }

    @Override
    public void changeMode(int state, int mode) {
        if (state == 0) {
            workmodeTxt.setText(getString(R.string.disabled_mode));
        } else if (workmode == 1) {
            workmodeTxt.setText(getString(R.string.sensor_mode));
        } else if (workmode == 2) {
            workmodeTxt.setText(getString(R.string.plan_mode));
        } else if (workmode == 3) {
            workmodeTxt.setText(getString(R.string.circle_mode));
        }
    }

    /**
     * Records which plan an AddPlanActivity result belongs to. plansBean holds a new plan until
     * refreshAddPlan gives it an id.
     */
    boolean isEditPlan;
    int editPosition;
    MutiSwitchPlanInfoModel.DetailBean.PlansBean plansBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 261 is the sensor condition picker. Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 261) {
                if (data != null) {

                    // Missing extras default to 0, so a result without a range gives low and high
                    // of 0.
                    int con = data.getIntExtra("conditionMode", 0);
                    double high = data.getDoubleExtra("high", 0);
                    double low = data.getDoubleExtra("low", 0);
                    Logger.i("返回：con:" + con + "low:" + low + "high:" + high);
                    SensorChannleBean.DetailBean.SensorsBean sensorinfo = (SensorChannleBean.DetailBean.SensorsBean) data.getSerializableExtra("sensorinfo");
                    MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean detailBean = new MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean();
                    // An edit keeps the row's name and type and replaces only its condition mode
                    // and range, so sensorinfo is needed only when adding.
                    if (isModify) {
                        detailList.get(sensorPosition).setConditionMode(con);
                        detailList.get(sensorPosition).setLow(low);
                        detailList.get(sensorPosition).setHigh(high);
                    } else {
                        // A new condition that comes back without sensorinfo is not added.
                        if (sensorinfo != null) {
                            detailBean.setConditionMode(con);
                            detailBean.setType(sensorinfo.getType());
                            detailBean.setNick(sensorinfo.getNickname());
                            detailBean.setHigh(high);
                            detailBean.setLow(low);
                            detailBean.setName(sensorinfo.getName());
                            detailList.add(detailBean);
                        }
                    }

                    sensorAdapter.setNewData(detailList);
                }
            } else if (requestCode == AppConstants.TO_ADD_PLAN_ACT) {
                if (data != null) {
                    String starttime = data.getStringExtra("startTime");
                    String endtime = data.getStringExtra("end_time");
                    // repeat_week defaults to 0. In circle mode c is set to 256 whatever the
                    // editor returned.
                    int c = data.getIntExtra("repeat_week", 0);
                    if (workmode == 3) {
                        c = 256;
                    }
                    try {
                        if (isEditPlan) {
                            // The edit is skipped if editPosition no longer falls inside
                            // planModeList.
                            if (planModeList.size() > editPosition) {
                                planModeList.get(editPosition).setE(endtime);
                                planModeList.get(editPosition).setS(starttime);
                                planModeList.get(editPosition).setC(c);
                                // The edit payload carries the plan id plus s, e and c, e.g. id 3
                                // with c 5 gives {"id":3,"s":"<start>","e":"<end>","c":5}.
                                String plans = "{\"id\":" + planModeList.get(editPosition).getId() + ",\"s\":" + "\"" + starttime + "\"" + ",\"e\":" + "\"" + endtime + "\"" + ",\"c\":" + c + "}";
                                mPresenter.modifyChannelPlan(name, plans);
                            }
                        } else {
                            // The new plan waits in plansBean and is not added to planModeList
                            // yet; refreshAddPlan appends it once it has an id.
                            plansBean = new MutiSwitchPlanInfoModel.DetailBean.PlansBean();
                            plansBean.setC(c);
                            plansBean.setS(starttime);
                            plansBean.setE(endtime);
                            String plans = "{\"s\":" + "\"" + starttime + "\"" + ",\"e\":" + "\"" + endtime + "\"" + ",\"c\":" + c + "}";
                            // The add payload has no id field, and the 0 argument is passed
                            // through as it is.
                            mPresenter.addChannelPlan(name, 0, plans);
                        }
                    } catch (Exception e) {
                    }
                }
            } else if (requestCode == AppConstants.TO_QUCIK_SET_PLAN_ACT) {
                if (data != null) {
                    // Quick-plan results are passed on unchanged; planModeList is not touched
                    // here.
                    String plans = data.getStringExtra("plans");
                    mPresenter.quickAddPlan(name, plans);
                }
            }
        }


    }
}
