/*
 * Shows and edits one pump channel whose bean, sp04Model, comes in through the intent; every
 * method reads and changes that bean in place. refreshView redraws the whole screen from it: it
 * first adopts a confirmed mode change, fills in missing parameter beans, and then shows only the
 * panel of the current work mode. Dialogs and child activities write into the current mode's bean
 * and call refreshView, but nothing goes to the device until save sends the JSON that
 * buildWorkParams builds. Start, stop, restart, direction and counter reset go to the presenter at
 * once and update the bean locally before the redraw.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.sp04.Sp04PumpChannelContract;
import com.sysato.labapp.model.bean.CommonMsgBean;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.model.bean.Sp04PumpModel;
import com.sysato.labapp.presenter.equipment.sp04.Sp04PumpChannelPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.common.activity.SelectContentActiviy;
import com.sysato.labapp.ui.equipment.sensor.activity.ChannelParamListActivity;
import com.sysato.labapp.ui.equipment.sp04.adapter.Sp04PumpChannelSensorAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.sysato.labapp.widget.RxProgressBar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One SP04 channel: picks its work mode (1 single, 2 sensor, 3 time, 4 volume), edits that mode's
 * parameters, runs or stops it, sets the direction and resets the run counter. Times are in
 * seconds; speedMode 1 stores a flow (ml/min) and 2 a rotation speed (rpm).
 */
public class Sp04PumpChannelActivity extends BaseActivity<Sp04PumpChannelPresenter> implements Sp04PumpChannelContract.View {

    /**
     * These codes are compared with the bean's workMode and sent in the JSON; a workMode of 0
     * matches none of them, which hides the run status and every mode panel.
     */
    static final int MODE_SINGLE = 1;
    static final int MODE_SENSOR = 2;
    static final int MODE_TIME = 3;
    static final int MODE_VOLUME = 4;

    /**
     * Says which field a TimerSelectActivity result belongs to. openTimer stores one in
     * timerTarget before starting the picker, because the returned intent carries only the
     * seconds.
     */
    static final int TIMER_SINGLE_RUN = 1;
    static final int TIMER_TIME_RUN = 2;
    static final int TIMER_STOP = 3;
    static final int TIMER_SENSOR_RUN = 4;

    @BindView(R.id.maintoolbar_title)
    TextView titleTxt;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mode_name_txt)
    TextView modenameTxt;
    @BindView(R.id.arrow)
    ImageView imgArrow;
    @BindView(R.id.copy_volume_img)
    LinearLayout copyVolumeImg;
    @BindView(R.id.circle_direction_img)
    ImageView circleDirImg;
    @BindView(R.id.volume_rotate_speed_layout)
    LinearLayout volumeRotateSpeedLayout;
    @BindView(R.id.volume_velocity_layout)
    LinearLayout volumeVelocityLayout;
    @BindView(R.id.volume_layout)
    LinearLayout volumeLayout;
    @BindView(R.id.volume_processbar)
    RxProgressBar volumeProgressBar;
    @BindView(R.id.volume_value_txt)
    TextView volumeValueTxt;
    @BindView(R.id.volume_value_des_txt)
    TextView volumeValueDesTxt;
    @BindView(R.id.volume_time_txt)
    TextView volumeTimeTxt;
    @BindView(R.id.total_work_times_layout)
    LinearLayout totalWorkTimesLayout;
    @BindView(R.id.cycle_times_layout)
    LinearLayout cycletimesLayout;
    @BindView(R.id.cumulative_work_times_txt)
    TextView totalWorkTimesTxt;
    @BindView(R.id.volume_rotate_speed_txt)
    TextView volumeRotateSppedTxt;
    @BindView(R.id.volume_velocity_value)
    TextView volumeVelocityVlueTxt;
    @BindView(R.id.set_work_times_txt)
    TextView setworkTimesTxt;
    @BindView(R.id.volume_cycles_num_txt)
    TextView volumeCycleNumTxt;
    @BindView(R.id.btn_restart)
    Button btnRestart;
    @BindView(R.id.volume_donutprogress)
    DonutProgress volumeProgress;
    @BindView(R.id.btn_volume_start)
    Button btnVolumeStart;
    @BindView(R.id.manual_layout)
    LinearLayout manualLayout;
    @BindView(R.id.manual_work_time_txt)
    TextView manualWorkTimeTxt;
    @BindView(R.id.manual_add_volume_txt)
    TextView manualAddVolumeTxt;
    @BindView(R.id.manual_rotating_speed_value)
    TextView manualRotateSpeedTxt;
    @BindView(R.id.manual_rotate_speed_layout)
    LinearLayout manualRotateSpeedLayout;
    @BindView(R.id.manual_velocity_layout)
    LinearLayout manualVelocitySpeedLayout;
    @BindView(R.id.manual_switch_time_volume)
    ImageView switchTimeOrVolumeImg;
    @BindView(R.id.manual_velocity_value)
    TextView manualVelocityTxt;
    @BindView(R.id.buttom_layout)
    LinearLayout buttomLayout;
    @BindView(R.id.cover_view)
    View coverView;
    @BindView(R.id.sensor_mode_layout)
    LinearLayout sensorModeLayout;
    @BindView(R.id.snesor_mode_switch)
    ToggleButton sensorModeTgb;
    @BindView(R.id.rotating_speed_txt)
    TextView ratateSpeedTxt;
    @BindView(R.id.velocity_txt)
    TextView velocityValueTxt;
    @BindView(R.id.select_mode_layout)
    LinearLayout selectModeLayout;
    @BindView(R.id.conditional_approach_layout)
    LinearLayout conditionLayout;
    @BindView(R.id.conditional_approach_txt)
    TextView conditionApproachTxt;
    @BindView(R.id.recyclerView_sensor)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.add_condition_layout)
    LinearLayout addConditionLayout;
    @BindView(R.id.add_liquids_by_layout)
    LinearLayout addLiquidByLayout;
    @BindView(R.id.sensor_rotate_speed_layout)
    LinearLayout sensorRotateSpeedLayout;
    @BindView(R.id.sensor_velocity_layout)
    LinearLayout sensorVelocityLayout;
    @BindView(R.id.by_time_or_volume_txt)
    TextView byTimeOrVolumeTxt;
    @BindView(R.id.by_time_txt)
    TextView byTimeTxt;
    @BindView(R.id.intervals_layout)
    LinearLayout intervalLayout;
    @BindView(R.id.intervals_txt)
    TextView intervalsTxt;
    @BindView(R.id.save_btn)
    LinearLayout saveBtn;

    /**
     * Found with findViewById in initEventAndData rather than bound, so they are null until it
     * runs.
     */
    TextView directionTxt;
    TextView runStateTxt;
    View runStatusLayout;
    View sensorRunLayout;

    /**
     * The channel being edited. It is set once from the sp04_pump_model extra and returned by
     * getSp04Model, so the contract's other side reads the same object this screen changes.
     */
    Sp04PumpModel.DetailBeanX.ChannelsBean sp04Model;
    Sp04PumpChannelSensorAdapter sensorAdapter;
    /**
     * Shows one decimal; for example 7 prints as 7.0 and 12.34 as 12.3.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * True when single mode runs up to a volume rather than a time. It decides which value is
     * highlighted, which one is sent (the other is sent as 0) and how progress is computed. It is
     * derived from the bean on start and when single mode is adopted, and changed directly by the
     * user.
     */
    boolean singleByVolume;
    /**
     * Set only by openTimer and read only in onActivityResult; a new openTimer call overwrites the
     * previous target.
     */
    int timerTarget;
    /**
     * Both add and modify use TO_SELECT_CONTENT_ACT, so this flag tells onActivityResult whether
     * to edit the entry at sensorPosition (true, set in modifyCondition) or to append a new
     * condition (false, set in addCondition).
     */
    boolean isModify;
    int sensorPosition;
    /**
     * Mode asked for with setWorkMode; it becomes the channel's mode once the reply has replaced
     * that mode's parameter bean (pendingModeBean is the bean seen before the request).
     */
    int pendingMode;
    Object pendingModeBean;

    /**
     * Gives every sensor row one red delete item, 75dp wide and full height, in the right-hand
     * swipe menu.
     */
    SwipeMenuCreator sensorMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).setBackground(R.color.red)
                    .setWidth(SystemUtil.dp2px(75.0F)).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setText(getString(R.string.delete))
                    .setTextColor(Color.WHITE)
                    .setTextSize(16);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Removes the swiped condition from the bean's own detail list, so the delete stays local
     * until save. The menu closes before the running check, so a refused delete doesn't leave the
     * menu open.
     */
    SwipeMenuItemClickListener sensorMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            int position = menuBridge.getAdapterPosition();
            menuBridge.closeMenu();
            if (isRunning()) {
                ToastUtil.show(getString(R.string.dev_not_while_running));
                return;
            }
            List<Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> detail = sensorDetail();
            // The adapter position may no longer match the list, so only an index inside detail is
            // removed.
            if (position >= 0 && position < detail.size()) {
                detail.remove(position);
                sensorAdapter.setNewData(detail);
            }
        }
    };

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
        return R.layout.view_sp04_pump_channel_activity;
    }

    @Override
    protected void initEventAndData() {
        // With no channel there is nothing to show, so the activity closes here; every other
        // method assumes sp04Model is non-null after this point.
        sp04Model = (Sp04PumpModel.DetailBeanX.ChannelsBean) getIntent().getSerializableExtra("sp04_pump_model");
        if (sp04Model == null) {
            ToastUtil.show(getString(R.string.no_channel));
            finish();
            return;
        }
        // Must run before the next lines, which read the nickname and the single-mode bean without
        // null checks.
        ensureModeBeans();
        initMainToolBar(sp04Model.getNickname() == null ? "" : sp04Model.getNickname());
        directionTxt = findViewById(R.id.sp04_direction_txt);
        runStateTxt = findViewById(R.id.sp04_run_state_txt);
        runStatusLayout = findViewById(R.id.sp04_run_status_layout);
        sensorRunLayout = findViewById(R.id.sp04_sensor_run_layout);

        Sp04PumpModel.DetailBeanX.ChannelsBean.SingleModeBean single = sp04Model.getSingleMode();
        // A single run counts as by-volume only when no time is set but a volume is: runTime 0
        // with runVol 30 gives true, and runTime 60 with runVol 30 gives false.
        singleByVolume = single.getRunTime() <= 0 && single.getRunVol() > 0;

        sensorAdapter = new Sp04PumpChannelSensorAdapter(R.layout.item_sp04_pump_channel_sensor, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setSwipeMenuCreator(sensorMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(sensorMenuItemClickListener);
        recyclerView.setAdapter(sensorAdapter);
        // A tap on a condition row or on one of its child views opens the same editor for that
        // position.
        sensorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                modifyCondition(position);
            }
        });
        sensorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                modifyCondition(position);
            }
        });
        // The cover lies over the editable area while the channel runs and takes every tap,
        // turning it into the not-while-running toast.
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(getString(R.string.dev_not_while_running));
            }
        });

        // The first redraw uses the bean as it came in. Nicknames are asked for only in sensor
        // mode, where the condition list shows them. searchLibe then asks for the channel's
        // current state by name.
        refreshView();
        if (sp04Model.getWorkMode() == MODE_SENSOR) {
            querySensorNicks();
        }
        mPresenter.searchLibe(nameJson());
    }

    @Override
    public Sp04PumpModel.DetailBeanX.ChannelsBean getSp04Model() {
        return sp04Model;
    }

    /**
     * Returns RESULT_OK with no data, so the caller learns only that the channel was changed.
     */
    @Override
    public void backView() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Redraws the conditions from the bean's own list, for example after the presenter has filled
     * in sensor nicknames.
     */
    @Override
    public void refreshSensorList() {
        sensorAdapter.setNewData(sensorDetail());
    }

    @Override
    public void refreshView() {
        // The order matters: the pending mode must be adopted before mode is read below, and
        // ensureModeBeans must fill any null beans before the show methods use them.
        applyPendingMode();
        ensureModeBeans();
        int mode = sp04Model.getWorkMode();
        boolean running = isRunning();

        modenameTxt.setText(modeName(mode));
        // dir 0 means clockwise and any other value counterclockwise; a scaleX of -1 mirrors the
        // arrow image for the reverse direction.
        directionTxt.setText(getString(sp04Model.getDir() == 0 ? R.string.clockwise : R.string.counterclockwise));
        circleDirImg.setScaleX(sp04Model.getDir() == 0 ? 1f : -1f);

        // Single mode shows the manual panel with the donut; time and volume modes share the
        // volume panel, the cycle bar and the restart button; only volume mode adds the copy
        // button. Sensor mode has no start button, because its toggle starts and stops it.
        manualLayout.setVisibility(mode == MODE_SINGLE ? View.VISIBLE : View.GONE);
        volumeLayout.setVisibility(mode == MODE_TIME || mode == MODE_VOLUME ? View.VISIBLE : View.GONE);
        copyVolumeImg.setVisibility(mode == MODE_VOLUME ? View.VISIBLE : View.GONE);
        sensorModeLayout.setVisibility(mode == MODE_SENSOR ? View.VISIBLE : View.GONE);
        sensorRunLayout.setVisibility(mode == MODE_SENSOR ? View.VISIBLE : View.GONE);
        runStatusLayout.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        volumeProgress.setVisibility(mode == MODE_SINGLE ? View.VISIBLE : View.GONE);
        volumeProgressBar.setVisibility(mode == MODE_TIME || mode == MODE_VOLUME ? View.VISIBLE : View.GONE);
        btnVolumeStart.setVisibility(mode == MODE_SINGLE || mode == MODE_TIME || mode == MODE_VOLUME ? View.VISIBLE : View.GONE);
        btnRestart.setVisibility(mode == MODE_TIME || mode == MODE_VOLUME ? View.VISIBLE : View.GONE);
        coverView.setVisibility(running ? View.VISIBLE : View.GONE);

        runStateTxt.setText(getString(running ? R.string.on_run : R.string.not_run));
        btnVolumeStart.setText(getString(running ? R.string.stop : R.string.start));
        // The toggle shows on only for sensor mode while running, so leaving sensor mode always
        // shows it off.
        sensorModeTgb.setChecked(mode == MODE_SENSOR && running);
        totalWorkTimesTxt.setText(String.valueOf(sp04Model.getTotalTimes()));

        switch (mode) {
            case MODE_SINGLE:
                showSingleMode(running);
                break;
            case MODE_TIME:
                showTimeMode();
                break;
            case MODE_VOLUME:
                showVolumeMode();
                break;
            case MODE_SENSOR:
                showSensorMode();
                break;
            default:
                break;
        }
    }

    private void showSingleMode(boolean running) {
        Sp04PumpModel.DetailBeanX.ChannelsBean.SingleModeBean single = sp04Model.getSingleMode();
        manualWorkTimeTxt.setText(getString(R.string.dev_run_time) + "\n" + AppUtils.geTCountdown(single.getRunTime()));
        manualAddVolumeTxt.setText(getString(R.string.dev_run_volume) + "\n" + decimalFormat.format(single.getRunVol()));
        // The active value is drawn in blue and the other in grey; for example, by volume greys
        // the run time.
        manualWorkTimeTxt.setTextColor(singleByVolume ? Color.parseColor("#c1c1c1") : Color.parseColor("#1E88E5"));
        manualAddVolumeTxt.setTextColor(singleByVolume ? Color.parseColor("#1E88E5") : Color.parseColor("#c1c1c1"));
        // Only one speed is stored, together with its speedMode; rotation and flow are both
        // derived from it, so editing either one updates both displays.
        manualRotateSpeedTxt.setText(decimalFormat.format(rotateOf(single.getSpeedMode(), single.getSpeed())));
        manualVelocityTxt.setText(decimalFormat.format(flowOf(single.getSpeedMode(), single.getSpeed())));

        int percent = 0;
        if (running) {
            // By time, remainTime is divided by 1000 to compare with runTime in seconds: runTime
            // 120 and remainTime 30000 give done = 90 and percent = 75. By volume, runVol 50 and
            // remainVol 20 give percent = 60.
            if (!singleByVolume && single.getRunTime() > 0) {
                long done = single.getRunTime() - sp04Model.getRemainTime() / 1000;
                percent = (int) (done * 100 / single.getRunTime());
            } else if (single.getRunVol() > 0) {
                percent = (int) ((single.getRunVol() - sp04Model.getRemainVol()) * 100 / single.getRunVol());
            }
        }
        // Clamped to 0–100 so a remaining value above the target, or a finished run, can't push
        // the donut out of range; when not running it shows 0.
        volumeProgress.setProgress(Math.max(0, Math.min(100, percent)));
    }

    /**
     * Time mode fills the shared volume panel with a run time instead of a volume; both times are
     * formatted by AppUtils.geTCountdown.
     */
    private void showTimeMode() {
        Sp04PumpModel.DetailBeanX.ChannelsBean.TimeModeBean time = sp04Model.getTimeMode();
        volumeValueDesTxt.setText(getString(R.string.dev_run_time));
        volumeValueTxt.setText(AppUtils.geTCountdown(time.getRunTime()));
        volumeTimeTxt.setText(AppUtils.geTCountdown(time.getStopTime()));
        volumeCycleNumTxt.setText(String.valueOf(time.getCycles()));
        volumeRotateSppedTxt.setText(decimalFormat.format(rotateOf(time.getSpeedMode(), time.getSpeed())));
        volumeVelocityVlueTxt.setText(decimalFormat.format(flowOf(time.getSpeedMode(), time.getSpeed())));
        showCycleProgress(time.getCycles());
    }

    /**
     * Volume mode reuses the same panel as time mode; the value line shows the run volume with an
     * ml suffix, and the pause between cycles is still a time.
     */
    private void showVolumeMode() {
        Sp04PumpModel.DetailBeanX.ChannelsBean.VolModeBean vol = sp04Model.getVolMode();
        volumeValueDesTxt.setText(getString(R.string.dev_run_volume));
        volumeValueTxt.setText(decimalFormat.format(vol.getRunVol()) + "ml");
        volumeTimeTxt.setText(AppUtils.geTCountdown(vol.getStopTime()));
        volumeCycleNumTxt.setText(String.valueOf(vol.getCycles()));
        volumeRotateSppedTxt.setText(decimalFormat.format(rotateOf(vol.getSpeedMode(), vol.getSpeed())));
        volumeVelocityVlueTxt.setText(decimalFormat.format(flowOf(vol.getSpeedMode(), vol.getSpeed())));
        showCycleProgress(vol.getCycles());
    }

    private void showCycleProgress(int cycles) {
        // The maximum is kept at least 1, so cycles of 0 still give a usable bar. The progress is
        // the channel's runTimes, and the text reads, for example, 2/5.
        volumeProgressBar.setMaxProgress(Math.max(cycles, 1));
        volumeProgressBar.setProgress(sp04Model.getRunTimes());
        volumeProgressBar.setProgressText(sp04Model.getRunTimes() + "/" + cycles);
    }

    private void showSensorMode() {
        Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean sensor = sp04Model.getSensroMode();
        // condsMode 1 means all conditions must hold; any other value is shown as any condition.
        conditionApproachTxt.setText(getString(sensor.getCondsMode() == 1 ? R.string.all_conditions : R.string.any_condition));
        // actMode 2 means the run is by volume; any other value, normally 1 after ensureModeBeans,
        // is by time.
        if (sensor.getActMode() == 2) {
            byTimeOrVolumeTxt.setText(getString(R.string.by_volume));
            byTimeTxt.setText(decimalFormat.format(sensor.getRunVol()) + "ml");
        } else {
            byTimeOrVolumeTxt.setText(getString(R.string.by_time));
            byTimeTxt.setText(AppUtils.geTCountdown(sensor.getRunTime()));
        }
        ratateSpeedTxt.setText(decimalFormat.format(rotateOf(sensor.getSpeedMode(), sensor.getSpeed())));
        velocityValueTxt.setText(decimalFormat.format(flowOf(sensor.getSpeedMode(), sensor.getSpeed())));
        // rpttime is shown as a plain count of seconds with an s suffix.
        intervalsTxt.setText(sensor.getRpttime() + "s");
        sensorAdapter.setNewData(sensorDetail());
    }

    /**
     * One handler serves every listed id. Speed and cycle ids from different panels share a case,
     * and the helper they call picks the bean from the current workMode.
     */
    @OnClick({R.id.copy_volume_img, R.id.circle_direction_img, R.id.volume_rotate_speed_layout, R.id.volume_velocity_layout,
            R.id.volume_value_txt, R.id.volume_time_txt, R.id.total_work_times_layout, R.id.cycle_times_layout,
            R.id.btn_restart, R.id.btn_volume_start, R.id.manual_work_time_txt, R.id.manual_add_volume_txt,
            R.id.manual_rotate_speed_layout, R.id.manual_velocity_layout, R.id.manual_switch_time_volume,
            R.id.snesor_mode_switch, R.id.select_mode_layout, R.id.conditional_approach_layout,
            R.id.add_condition_layout, R.id.add_liquids_by_layout, R.id.sensor_rotate_speed_layout,
            R.id.sensor_velocity_layout, R.id.intervals_layout, R.id.save_btn})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.select_mode_layout:
                selectMode();
                break;
            case R.id.circle_direction_img:
                changeDirection();
                break;
            case R.id.copy_volume_img:
                // The copy screen gets the whole bean, so it is blocked while running like every
                // other edit.
                if (isRunning()) {
                    ToastUtil.show(getString(R.string.dev_not_while_running));
                    return;
                }
                Intent intent = new Intent(this, Sp04CopyVolumeActivity.class);
                intent.putExtra("sp04_pump_model", sp04Model);
                startActivityForResult(intent, AppConstants.TO_SP04_PUMP_COPY_VOLUME_ACT);
                break;
            case R.id.volume_rotate_speed_layout:
            case R.id.manual_rotate_speed_layout:
            case R.id.sensor_rotate_speed_layout:
                showSpeedDialog(false);
                break;
            case R.id.volume_velocity_layout:
            case R.id.manual_velocity_layout:
            case R.id.sensor_velocity_layout:
                showSpeedDialog(true);
                break;
            // The same text holds the run time in time mode and the run volume in volume mode, so
            // the mode decides between the timer and the volume dialog.
            case R.id.volume_value_txt:
                if (sp04Model.getWorkMode() == MODE_TIME) {
                    openTimer(TIMER_TIME_RUN);
                } else {
                    showVolumeDialog(MODE_VOLUME);
                }
                break;
            case R.id.volume_time_txt:
                // The stop time belongs to the time or the volume bean; onActivityResult makes
                // that choice from the mode when the result comes back.
                openTimer(TIMER_STOP);
                break;
            case R.id.cycle_times_layout:
                showCyclesDialog();
                break;
            case R.id.total_work_times_layout:
                zeroTotalTimes();
                break;
            case R.id.manual_work_time_txt:
                // The flag is switched and the screen redrawn before the picker opens, so the
                // highlight moves at once; it stays by time even if the picker is cancelled.
                singleByVolume = false;
                refreshView();
                openTimer(TIMER_SINGLE_RUN);
                break;
            case R.id.manual_add_volume_txt:
                singleByVolume = true;
                refreshView();
                showVolumeDialog(MODE_SINGLE);
                break;
            case R.id.manual_switch_time_volume:
                singleByVolume = !singleByVolume;
                refreshView();
                break;
            case R.id.btn_volume_start:
                if (checkNet()) {
                    // Stops the channel when it runs and starts it otherwise; isClear 0 keeps the
                    // cycle count.
                    runMode(isRunning() ? 0 : 1, 0);
                }
                break;
            case R.id.btn_restart:
                if (checkNet()) {
                    // Restart always starts, and isClear 1 also resets the cycle count to zero.
                    runMode(1, 1);
                }
                break;
            case R.id.snesor_mode_switch:
                if (checkNet()) {
                    // A ToggleButton has already flipped its checked state when the click arrives,
                    // so isChecked is the state asked for; when offline the toggle is set back to
                    // match the bean.
                    runMode(sensorModeTgb.isChecked() ? 1 : 0, 0);
                } else {
                    sensorModeTgb.setChecked(isRunning());
                }
                break;
            case R.id.conditional_approach_layout:
                selectConditionMode();
                break;
            case R.id.add_condition_layout:
                addCondition();
                break;
            case R.id.add_liquids_by_layout:
                selectActMode();
                break;
            case R.id.intervals_layout:
                showIntervalDialog();
                break;
            case R.id.save_btn:
                save();
                break;
            default:
                break;
        }
    }

    private void selectMode() {
        if (isRunning()) {
            ToastUtil.show(getString(R.string.dev_not_while_running));
            return;
        }
        // This order must match the picker labels below: position 0 is single, 1 time, 2 volume, 3
        // sensor.
        final int[] modes = {MODE_SINGLE, MODE_TIME, MODE_VOLUME, MODE_SENSOR};
        final ChoosePickerDialog dialog = new ChoosePickerDialog(this, false, getString(R.string.single_mode),
                getString(R.string.time_mode), getString(R.string.volume_mode), getString(R.string.sensor_mode));
        dialog.setClick(new ChoosePickerDialog.OnClickListener() {
            @Override
            public void sure(int position) {
                dialog.dismiss();
                // Out-of-range positions and the current mode are ignored, so no request is sent
                // for a no-op.
                if (position < 0 || position >= modes.length || modes[position] == sp04Model.getWorkMode()) {
                    return;
                }
                if (checkNet()) {
                    // The mode is not set here; it is only remembered together with its current
                    // bean, and applyPendingMode adopts it once that bean has been replaced. A
                    // request with workMode 3 looks like {"name":"ch1","workMode":3}.
                    pendingMode = modes[position];
                    pendingModeBean = modeBean(pendingMode);
                    mPresenter.setWorkMode(pendingMode, "{\"name\":\"" + sp04Model.getName() + "\",\"workMode\":" + pendingMode + "}");
                }
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void changeDirection() {
        if (isRunning()) {
            ToastUtil.show(getString(R.string.dev_not_while_running));
            return;
        }
        if (!checkNet()) {
            return;
        }
        // Flips 0 to 1 and anything else to 0, and writes the bean before sending, so the redraw
        // shows the new direction without waiting for a reply.
        int dir = sp04Model.getDir() == 0 ? 1 : 0;
        sp04Model.setDir(dir);
        mPresenter.setYunPumpChannelDir("{\"name\":\"" + sp04Model.getName() + "\",\"dir\":" + dir + "}");
        refreshView();
    }

    /**
     * state 1 starts and 0 stops; isClear 1 also tells the device to clear the count. The bean is
     * updated before any reply, so the screen changes at once. searchLibe then reads back the
     * channel's real state.
     */
    private void runMode(int state, int isClear) {
        mPresenter.sensorModeSwitch(sp04Model.getName(), state, isClear);
        sp04Model.setIsModeRun(state);
        if (isClear == 1) {
            sp04Model.setRunTimes(0);
        }
        refreshView();
        mPresenter.searchLibe(nameJson());
    }

    private void zeroTotalTimes() {
        final RxDialogSureCancel dialog = new RxDialogSureCancel(mContext);
        dialog.setTitle(getString(R.string.dev_total_times));
        dialog.setContent(getString(R.string.dev_zero_total_times));
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The counter is zeroed locally only when the request is actually sent, that is, only when
        // the network is up.
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (checkNet()) {
                    mPresenter.ClearTotalWorkTimes(sp04Model.getName());
                    sp04Model.setTotalTimes(0);
                    refreshView();
                }
            }
        });
        dialog.show();
    }

    /**
     * Only one timer request can be pending; the picker returns seconds under time1, and
     * onActivityResult places them by timerTarget.
     */
    private void openTimer(int target) {
        timerTarget = target;
        startActivityForResult(new Intent(this, TimerSelectActivity.class), AppConstants.TO_TIME_DOUNTER_ACT);
    }

    /**
     * Flow is stored with speedMode 1 and rotation with speedMode 2. Invalid input leaves the
     * dialog open, because parsePositive has already shown a toast and returned -1.
     */
    private void showSpeedDialog(final boolean isFlow) {
        final RxDialogEditSureCancel dialog = new RxDialogEditSureCancel(mContext, RxDialogEditSureCancel.MODE_DECIMAL);
        dialog.setTitle(getString(isFlow ? R.string.set_flow_rate_ : R.string.set_rotate_speed_));
        dialog.setContent(getString(isFlow ? R.string.set_flow_rate_hint : R.string.set_sesnormode_rotate_speed_hint));
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double value = parsePositive(dialog.getEditText().getText().toString().trim());
                if (value > 0) {
                    setSpeed(isFlow ? 1 : 2, value);
                    refreshView();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Writes to the bean of the current mode only. runSpeed is always stored as a rotation, so a
     * flow of 10 with a coeff of 0.5 gives runSpeed 20. Mode 0 returns early and leaves runSpeed
     * untouched.
     */
    private void setSpeed(int speedMode, double speed) {
        switch (sp04Model.getWorkMode()) {
            case MODE_SINGLE:
                sp04Model.getSingleMode().setSpeedMode(speedMode);
                sp04Model.getSingleMode().setSpeed(speed);
                break;
            case MODE_SENSOR:
                sp04Model.getSensroMode().setSpeedMode(speedMode);
                sp04Model.getSensroMode().setSpeed(speed);
                break;
            case MODE_TIME:
                sp04Model.getTimeMode().setSpeedMode(speedMode);
                sp04Model.getTimeMode().setSpeed(speed);
                break;
            case MODE_VOLUME:
                sp04Model.getVolMode().setSpeedMode(speedMode);
                sp04Model.getVolMode().setSpeed(speed);
                break;
            default:
                return;
        }
        sp04Model.setRunSpeed(rotateOf(speedMode, speed));
    }

    /**
     * mode chooses the bean. For MODE_SENSOR, a valid volume also switches actMode to 2, so
     * cancelling the dialog leaves the sensor run by time.
     */
    private void showVolumeDialog(final int mode) {
        final RxDialogEditSureCancel dialog = new RxDialogEditSureCancel(mContext, RxDialogEditSureCancel.MODE_DECIMAL);
        dialog.setTitle(getString(R.string.dev_set_volume));
        dialog.setContent(getString(R.string.please_input_add_volume_));
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double value = parsePositive(dialog.getEditText().getText().toString().trim());
                if (value <= 0) {
                    return;
                }
                if (mode == MODE_SINGLE) {
                    sp04Model.getSingleMode().setRunVol(value);
                } else if (mode == MODE_VOLUME) {
                    sp04Model.getVolMode().setRunVol(value);
                } else if (mode == MODE_SENSOR) {
                    sp04Model.getSensroMode().setRunVol(value);
                    sp04Model.getSensroMode().setActMode(2);
                }
                refreshView();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showCyclesDialog() {
        // MODE_INTEGER with setTxtNumLimt(5) keeps input to whole numbers of at most five
        // characters. The value is cast to int and stored in the time bean in time mode, otherwise
        // in the volume bean.
        final RxDialogEditSureCancel dialog = new RxDialogEditSureCancel(mContext, RxDialogEditSureCancel.MODE_INTEGER);
        dialog.setTitle(getString(R.string.dev_set_cycles));
        dialog.setTxtNumLimt(5);
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double value = parsePositive(dialog.getEditText().getText().toString().trim());
                if (value <= 0) {
                    return;
                }
                if (sp04Model.getWorkMode() == MODE_TIME) {
                    sp04Model.getTimeMode().setCycles((int) value);
                } else {
                    sp04Model.getVolMode().setCycles((int) value);
                }
                refreshView();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showIntervalDialog() {
        // The repeat interval, in seconds, applies only to sensor mode; it is written to the
        // sensor bean whatever the current mode.
        final RxDialogEditSureCancel dialog = new RxDialogEditSureCancel(mContext, RxDialogEditSureCancel.MODE_INTEGER);
        dialog.setTitle(getString(R.string.dev_set_repeat_interval));
        dialog.setTxtNumLimt(5);
        dialog.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double value = parsePositive(dialog.getEditText().getText().toString().trim());
                if (value <= 0) {
                    return;
                }
                sp04Model.getSensroMode().setRpttime((long) value);
                refreshView();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void selectConditionMode() {
        final ChoosePickerDialog dialog = new ChoosePickerDialog(this, false, getString(R.string.all_conditions),
                getString(R.string.any_condition));
        dialog.setClick(new ChoosePickerDialog.OnClickListener() {
            @Override
            public void sure(int position) {
                // Position 0 (all conditions) is stored as condsMode 1 and position 1 (any
                // condition) as 0, matching how showSensorMode reads it back.
                if (position == 0) {
                    sp04Model.getSensroMode().setCondsMode(1);
                } else if (position == 1) {
                    sp04Model.getSensroMode().setCondsMode(0);
                }
                refreshView();
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void selectActMode() {
        final ChoosePickerDialog dialog = new ChoosePickerDialog(this, false, getString(R.string.by_time),
                getString(R.string.by_volume));
        dialog.setClick(new ChoosePickerDialog.OnClickListener() {
            @Override
            public void sure(int position) {
                dialog.dismiss();
                // The choice alone changes nothing: actMode becomes 1 only when the timer returns
                // seconds, and 2 only when the volume dialog accepts a value.
                if (position == 0) {
                    openTimer(TIMER_SENSOR_RUN);
                } else if (position == 1) {
                    showVolumeDialog(MODE_SENSOR);
                }
            }

            @Override
            public void cancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void addCondition() {
        List<Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> detail = sensorDetail();
        // Allows at most three conditions: with three entries, size 3 is above 2 and the add is
        // refused.
        if (detail.size() > 2) {
            ToastUtil.show(getString(R.string.max_value_is_3));
            return;
        }
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < detail.size(); i++) {
            nameList.add(detail.get(i).getName());
        }
        isModify = false;
        Intent intent = new Intent(this, ChannelParamListActivity.class);
        intent.putExtra("title", getString(R.string.add_condition));
        intent.putExtra("is_switch", true);
        // The names already used are passed along with the request; an ArrayList is Serializable,
        // so the cast holds.
        intent.putExtra("name_list", (Serializable) nameList);
        startActivityForResult(intent, AppConstants.TO_SELECT_CONTENT_ACT);
    }

    /**
     * Opens the value editor for one condition. Type 1 sensors get two states, normal and alert;
     * every other type gets below, between and above a value.
     */
    private void modifyCondition(int position) {
        List<Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> detail = sensorDetail();
        if (position < 0 || position >= detail.size()) {
            return;
        }
        if (isRunning()) {
            ToastUtil.show(getString(R.string.dev_not_while_running));
            return;
        }
        int type = detail.get(position).getType();
        List<CommonMsgBean> msgList = new ArrayList<>();
        CommonMsgBean first = new CommonMsgBean();
        first.setShowCheck(false);
        if (type == 1) {
            first.setContent(getString(R.string.normal));
            msgList.add(first);
            CommonMsgBean alert = new CommonMsgBean();
            alert.setContent(getString(R.string.alert));
            msgList.add(alert);
        } else {
            first.setContent(getString(R.string.less_than_a_cetain_value));
            msgList.add(first);
            CommonMsgBean between = new CommonMsgBean();
            between.setContent(getString(R.string.in_two_value_center));
            msgList.add(between);
            CommonMsgBean greater = new CommonMsgBean();
            greater.setContent(getString(R.string.greater_than_a_certain_value));
            msgList.add(greater);
        }
        Intent intent = new Intent(this, SelectContentActiviy.class);
        intent.putExtra("title", getString(R.string.modify_value));
        intent.putExtra("type", type);
        intent.putExtra("content_list", (Serializable) msgList);
        intent.putExtra("Hierarchy", 1);
        // sensorPosition and isModify are set just before starting, so onActivityResult edits this
        // entry.
        sensorPosition = position;
        isModify = true;
        startActivityForResult(intent, AppConstants.TO_SELECT_CONTENT_ACT);
    }

    private void save() {
        if (isRunning()) {
            ToastUtil.show(getString(R.string.dev_not_while_running));
            return;
        }
        // Validation runs before the network check, so missing values are reported first; checkNet
        // is reached only when params is non-null.
        String params = buildWorkParams();
        if (params != null && checkNet()) {
            mPresenter.setWorkParam(params);
        }
    }

    /**
     * The chans entry for the current mode, or null (with a toast) when a value is missing.
     */
    private String buildWorkParams() {
        // The shared prefix ends in a comma; each case appends its mode object and the closing
        // brace of the outer object.
        String name = "{\"name\":\"" + sp04Model.getName() + "\",\"workMode\":" + sp04Model.getWorkMode() + ",";
        switch (sp04Model.getWorkMode()) {
            case MODE_SINGLE: {
                Sp04PumpModel.DetailBeanX.ChannelsBean.SingleModeBean single = sp04Model.getSingleMode();
                if (!checkSpeed(single.getSpeed())) {
                    return null;
                }
                if (singleByVolume && single.getRunVol() <= 0) {
                    ToastUtil.show(getString(R.string.volume_is_zero));
                    return null;
                }
                if (!singleByVolume && single.getRunTime() <= 0) {
                    ToastUtil.show(getString(R.string.single_work_time_is_zero));
                    return null;
                }
                // Only the chosen target is sent; the other is 0. For example, by volume with
                // runVol 25.0, speedMode 1 and speed 10.0 gives
                // "singleMode":{"runTime":0,"runVol":25.0,"speedMode":1,"speed":10.0}.
                return name + "\"singleMode\":{\"runTime\":" + (singleByVolume ? 0 : single.getRunTime())
                        + ",\"runVol\":" + (singleByVolume ? single.getRunVol() : 0)
                        + ",\"speedMode\":" + single.getSpeedMode()
                        + ",\"speed\":" + single.getSpeed() + "}}";
            }
            case MODE_TIME: {
                Sp04PumpModel.DetailBeanX.ChannelsBean.TimeModeBean time = sp04Model.getTimeMode();
                if (!checkSpeed(time.getSpeed())) {
                    return null;
                }
                if (time.getRunTime() <= 0) {
                    ToastUtil.show(getString(R.string.single_work_time_is_zero));
                    return null;
                }
                if (time.getCycles() <= 0) {
                    ToastUtil.show(getString(R.string.cycle_is_null));
                    return null;
                }
                return name + "\"timeMode\":{\"runTime\":" + time.getRunTime()
                        + ",\"stopTime\":" + time.getStopTime()
                        + ",\"cycles\":" + time.getCycles()
                        + ",\"speedMode\":" + time.getSpeedMode()
                        + ",\"speed\":" + time.getSpeed() + "}}";
            }
            case MODE_VOLUME: {
                Sp04PumpModel.DetailBeanX.ChannelsBean.VolModeBean vol = sp04Model.getVolMode();
                if (!checkSpeed(vol.getSpeed())) {
                    return null;
                }
                if (vol.getRunVol() <= 0) {
                    ToastUtil.show(getString(R.string.volume_is_zero));
                    return null;
                }
                if (vol.getCycles() <= 0) {
                    ToastUtil.show(getString(R.string.cycle_is_null));
                    return null;
                }
                return name + "\"volMode\":{\"runVol\":" + vol.getRunVol()
                        + ",\"stopTime\":" + vol.getStopTime()
                        + ",\"cycles\":" + vol.getCycles()
                        + ",\"speedMode\":" + vol.getSpeedMode()
                        + ",\"speed\":" + vol.getSpeed() + "}}";
            }
            case MODE_SENSOR: {
                Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean sensor = sp04Model.getSensroMode();
                List<Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> detail = sensorDetail();
                // Conditions are checked first, then speed, then the run target for the current
                // actMode, then the interval; the first failure shows its toast and stops.
                if (detail.isEmpty()) {
                    ToastUtil.show(getString(R.string.dev_no_condition));
                    return null;
                }
                if (!checkSpeed(sensor.getSpeed())) {
                    return null;
                }
                if (sensor.getActMode() == 2 && sensor.getRunVol() <= 0) {
                    ToastUtil.show(getString(R.string.volume_is_zero));
                    return null;
                }
                if (sensor.getActMode() != 2 && sensor.getRunTime() <= 0) {
                    ToastUtil.show(getString(R.string.single_work_time_is_zero));
                    return null;
                }
                if (sensor.getRpttime() <= 0) {
                    ToastUtil.show(getString(R.string.interval_time_is_zero));
                    return null;
                }
                String conds = "";
                for (int i = 0; i < detail.size(); i++) {
                    conds += "{\"name\":\"" + detail.get(i).getName() + "\""
                            + ",\"cond\":" + detail.get(i).getCond()
                            + ",\"pri\":" + detail.get(i).getPri()
                            + ",\"low\":" + detail.get(i).getLow()
                            + ",\"high\":" + detail.get(i).getHigh()
                            + ",\"type\":" + detail.get(i).getType() + "},";
                }
                // Cuts the trailing comma; detail is non-empty here, so conds has at least one
                // entry.
                conds = conds.substring(0, conds.length() - 1);
                return name + "\"sensorMode\":{\"condsMode\":" + sensor.getCondsMode()
                        + ",\"actMode\":" + sensor.getActMode()
                        + ",\"runTime\":" + (sensor.getActMode() == 2 ? 0 : sensor.getRunTime())
                        + ",\"runVol\":" + (sensor.getActMode() == 2 ? sensor.getRunVol() : 0)
                        + ",\"speedMode\":" + sensor.getSpeedMode()
                        + ",\"speed\":" + sensor.getSpeed()
                        + ",\"rpttime\":" + sensor.getRpttime()
                        + ",\"detail\":[" + conds + "]}}";
            }
            default:
                return null;
        }
    }

    private boolean checkSpeed(double speed) {
        if (speed <= 0) {
            ToastUtil.show(getString(R.string.set_speed));
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child activity or a missing data intent changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == AppConstants.TO_TIME_DOUNTER_ACT) {
            long seconds = data.getLongExtra("time1", 0);
            // Zero or missing seconds are ignored, so a cleared picker can't set a zero time.
            if (seconds <= 0) {
                return;
            }
            switch (timerTarget) {
                case TIMER_SINGLE_RUN:
                    sp04Model.getSingleMode().setRunTime(seconds);
                    singleByVolume = false;
                    break;
                case TIMER_TIME_RUN:
                    sp04Model.getTimeMode().setRunTime(seconds);
                    break;
                case TIMER_STOP:
                    if (sp04Model.getWorkMode() == MODE_TIME) {
                        sp04Model.getTimeMode().setStopTime(seconds);
                    } else {
                        sp04Model.getVolMode().setStopTime(seconds);
                    }
                    break;
                case TIMER_SENSOR_RUN:
                    sp04Model.getSensroMode().setRunTime(seconds);
                    // Choosing a time for the sensor run also makes it run by time.
                    sp04Model.getSensroMode().setActMode(1);
                    break;
                default:
                    break;
            }
            refreshView();
        } else if (requestCode == AppConstants.TO_SP04_PUMP_COPY_VOLUME_ACT) {
            // Each value falls back to the current one when its extra is missing, so a partial
            // result keeps the other settings.
            sp04Model.getVolMode().setSpeedMode(data.getIntExtra("speed_mode", sp04Model.getVolMode().getSpeedMode()));
            sp04Model.getVolMode().setSpeed(data.getDoubleExtra("speed", sp04Model.getVolMode().getSpeed()));
            sp04Model.setRunSpeed(data.getDoubleExtra("rotate_value", sp04Model.getRunSpeed()));
            refreshView();
        } else if (requestCode == AppConstants.TO_SELECT_CONTENT_ACT) {
            // The same three extras serve both adding and editing a condition; missing ones become
            // 0.
            int cond = data.getIntExtra("conditionMode", 0);
            double high = data.getDoubleExtra("high", 0);
            double low = data.getDoubleExtra("low", 0);
            List<Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> detail = sensorDetail();
            if (isModify) {
                // Guards against the list having shrunk since modifyCondition, for example after a
                // swipe delete.
                if (sensorPosition < detail.size()) {
                    detail.get(sensorPosition).setCond(cond);
                    detail.get(sensorPosition).setLow(low);
                    detail.get(sensorPosition).setHigh(high);
                }
            } else {
                SensorChannleBean.DetailBean.SensorsBean sensorInfo = (SensorChannleBean.DetailBean.SensorsBean) data.getSerializableExtra("sensorinfo");
                if (sensorInfo != null) {
                    Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean bean = new Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean();
                    bean.setName(sensorInfo.getName());
                    bean.setNick(sensorInfo.getNickname());
                    bean.setType(sensorInfo.getType());
                    bean.setCond(cond);
                    bean.setLow(low);
                    bean.setHigh(high);
                    // Priorities follow the order in which conditions are added: the first added
                    // gets pri 1, the second pri 2.
                    bean.setPri(detail.size() + 1);
                    detail.add(bean);
                }
            }
            sensorAdapter.setNewData(detail);
        }
    }

    private void applyPendingMode() {
        // Compares by identity, not equals: after selectMode asks for mode 3, a redraw before the
        // reply still finds the same TimeModeBean and keeps the old mode. Once the bean has been
        // replaced, mode 3 is adopted, and switching into single mode derives singleByVolume
        // again.
        if (pendingMode != 0 && modeBean(pendingMode) != pendingModeBean) {
            sp04Model.setWorkMode(pendingMode);
            if (pendingMode == MODE_SINGLE) {
                Sp04PumpModel.DetailBeanX.ChannelsBean.SingleModeBean single = sp04Model.getSingleMode();
                singleByVolume = single.getRunTime() <= 0 && single.getRunVol() > 0;
            }
            pendingMode = 0;
            pendingModeBean = null;
        }
    }

    /**
     * Returns the bean object itself, so applyPendingMode can compare references; unknown modes
     * give null.
     */
    private Object modeBean(int mode) {
        switch (mode) {
            case MODE_SINGLE:
                return sp04Model.getSingleMode();
            case MODE_SENSOR:
                return sp04Model.getSensroMode();
            case MODE_TIME:
                return sp04Model.getTimeMode();
            case MODE_VOLUME:
                return sp04Model.getVolMode();
            default:
                return null;
        }
    }

    /**
     * Fills every missing mode bean and the condition list so the rest of the screen can use them
     * without null checks. An actMode of 0 is treated as unset and becomes 1, by time.
     */
    private void ensureModeBeans() {
        if (sp04Model.getSingleMode() == null) {
            sp04Model.setSingleMode(new Sp04PumpModel.DetailBeanX.ChannelsBean.SingleModeBean());
        }
        if (sp04Model.getTimeMode() == null) {
            sp04Model.setTimeMode(new Sp04PumpModel.DetailBeanX.ChannelsBean.TimeModeBean());
        }
        if (sp04Model.getVolMode() == null) {
            sp04Model.setVolMode(new Sp04PumpModel.DetailBeanX.ChannelsBean.VolModeBean());
        }
        if (sp04Model.getSensroMode() == null) {
            sp04Model.setSensroMode(new Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean());
        }
        if (sp04Model.getSensroMode().getActMode() == 0) {
            sp04Model.getSensroMode().setActMode(1);
        }
        sensorDetail();
    }

    /**
     * Creates the list on first use and returns the bean's own list, so adding or removing entries
     * in the result changes the bean and what save sends.
     */
    private List<Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> sensorDetail() {
        Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean sensor = sp04Model.getSensroMode();
        if (sensor.getDetail() == null) {
            sensor.setDetail(new ArrayList<Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean>());
        }
        return sensor.getDetail();
    }

    /**
     * Sends a comma-joined list of name objects, for example {"name":"a"},{"name":"b"}; with no
     * conditions there is no comma and no request.
     */
    private void querySensorNicks() {
        String names = "";
        for (Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean bean : sensorDetail()) {
            names += "{\"name\":\"" + bean.getName() + "\"},";
        }
        if (names.contains(",")) {
            mPresenter.getSensorNick(names.substring(0, names.length() - 1));
        }
    }

    private String modeName(int mode) {
        switch (mode) {
            case MODE_SINGLE:
                return getString(R.string.single_mode);
            case MODE_SENSOR:
                return getString(R.string.sensor_mode);
            case MODE_TIME:
                return getString(R.string.time_mode);
            case MODE_VOLUME:
                return getString(R.string.volume_mode);
            default:
                return "";
        }
    }

    /**
     * A stored flow (speedMode 1) becomes a rotation by dividing by coeff: flow 10 with coeff 0.5
     * gives 20. A coeff of 0 or less gives 0 instead of dividing by zero. Other modes already hold
     * a rotation.
     */
    private double rotateOf(int speedMode, double speed) {
        if (speedMode == 1) {
            return sp04Model.getCoeff() > 0 ? speed / sp04Model.getCoeff() : 0;
        }
        return speed;
    }

    /**
     * A stored rotation becomes a flow by multiplying by coeff: rotation 20 with coeff 0.5 gives
     * 10.
     */
    private double flowOf(int speedMode, double speed) {
        if (speedMode == 1) {
            return speed;
        }
        return speed * sp04Model.getCoeff();
    }

    /**
     * The entered number, or -1 after a toast when it is empty, not a number or not above zero.
     */
    private double parsePositive(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(getString(R.string.input_content_is_null));
            return -1;
        }
        double value;
        try {
            value = Double.parseDouble(content);
        } catch (NumberFormatException e) {
            ToastUtil.show(getString(R.string.input_format_error));
            return -1;
        }
        // -1 can serve as the failure value because every caller accepts only results above zero.
        if (value <= 0) {
            ToastUtil.show(getString(R.string.value_is_zero));
            return -1;
        }
        return value;
    }

    /**
     * Only isModeRun 1 counts as running; any other value is treated as stopped.
     */
    private boolean isRunning() {
        return sp04Model.getIsModeRun() == 1;
    }

    private boolean checkNet() {
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return false;
        }
        return true;
    }

    /**
     * For example, a channel named ch1 gives {"name":"ch1"}; the name is inserted as it is.
     */
    private String nameJson() {
        return "{\"name\":\"" + sp04Model.getName() + "\"}";
    }
}
