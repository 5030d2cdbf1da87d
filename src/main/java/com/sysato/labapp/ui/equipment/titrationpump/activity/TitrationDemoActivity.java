/*
 * Drives titration pumps from one screen in one of two layouts, chosen by the integer "type"
 * extra: 6 shows a two-pump panel and 5 shows a panel for one selected channel, with stirring,
 * suck-back, direction, speed and dose time. Setup asks the presenter to search channels. The
 * presenter then calls refreshNick, refreshView and refreshManualState with channel lists and a
 * JSON array of per-channel dose data, and these fill the views and the time and state fields.
 * Click handlers read those fields and the presenter's lists, build small JSON strings by
 * concatenation and pass them to presenter methods. Button label text doubles as run state:
 * handlers compare labels with on_working or on_run to refuse edits while a pump runs.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationDemoContract;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.model.bean.TitrationChannelSwitchParam;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationDemoPresenter;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * View side of TitrationDemoContract. The presenter is injected in initInject and reached through
 * the inherited mPresenter, which owns the channel lists that every handler indexes into.
 */
public class TitrationDemoActivity extends BaseActivity<TitrationDemoPresenter> implements TitrationDemoContract.View {

    /**
     * Pump name labels for the two-pump layout, filled from the nicknames at list index 0 and 1
     * whenever a list of exactly two arrives.
     */
    @BindView(R.id.pump1_txt)
    TextView pump1Txt;
    @BindView(R.id.pump2_txt)
    TextView pump2Ttx;
    @BindView(R.id.pump1_worktimes_txt)
    TextView pump1worktimeTxt;
    @BindView(R.id.pump2_worktimes_txt)
    TextView pump2worktimeTxt;
    /**
     * Speed labels for the two pumps. The pump 1 speed dialog builds its pwm JSON from this
     * label's text after setting it, so the label must hold a plain integer.
     */
    @BindView(R.id.pump1_pwm_txt)
    TextView pump1pwmTxt;
    @BindView(R.id.pump2_pwm_txt)
    TextView pump2pwmTxt;

    /**
     * Start buttons for the two pumps. Their label text is the only record of whether a pump is
     * running; the other pump's dialogs check it before opening.
     */
    @BindView(R.id.btn_start1)
    TextView btnStart1;
    @BindView(R.id.btn_start2)
    TextView btnStart2;
    /**
     * Bound to btn_add but labelled settings in setup; tapping it opens the settings screen for a
     * result.
     */
    @BindView(R.id.btn_add)
    TextView setTxt;

    /**
     * Two-pump panel, made visible only when type is 6.
     */
    @BindView(R.id.x2_layout)
    LinearLayout x2Layout;

    /**
     * Single-channel panel, made visible only when type is 5.
     */
    @BindView(R.id.x4_layout)
    LinearLayout x4Layout;

    /**
     * Tapping these rows opens numeric edit dialogs, which are refused while the other pump's
     * start button reads on_working.
     */
    @BindView(R.id.pump1_worktime_layout)
    LinearLayout pump1worktimeLayout;
    @BindView(R.id.pump1_speed_layout)
    LinearLayout pump1speedLayout;
    @BindView(R.id.pump2_worktime_layout)
    LinearLayout pump2worktimeLayout;
    @BindView(R.id.pump2_speed_layout)
    LinearLayout pump2speedLayout;

    /**
     * Dose durations for the two pumps, 9 until refreshManualState or an edit dialog overwrites
     * them; passed as the duration argument of manualAddLiquid when a pump starts.
     */
    int x2pump1Time = 9;
    int x2pump2Time = 9;
    /**
     * Hold the doseState values from the presenter's array: 0 labels the start button start, 1
     * labels it on_working, and any other value leaves the label unchanged.
     */
    int x2pump1MixState;
    int x2pump2MixState;

    // x4
    @BindView(R.id.x4_speed_txt)
    TextView x4speedTxt;
    /**
     * The click handler undoes a tap on this toggle while the single-channel start button reads
     * on_run.
     */
    @BindView(R.id.magnetic_stirring_tgb)
    ToggleButton magneticTgb;
    @BindView(R.id.suck_back_tgb)
    ToggleButton syckbackTgb;
    @BindView(R.id.direction_txt)
    TextView directionTxt;
    @BindView(R.id.x4_worktime1_txt)
    TextView x4worktimeTxt1;
    @BindView(R.id.x4_worktime2_txt)
    TextView x4worktime2Txt;
    @BindView(R.id.x4_worktime3_txt)
    TextView x4worktime3Txt;
    /**
     * Shows the nickname of the channel at x4position; tapping its row opens the channel picker.
     */
    @BindView(R.id.select_pump_txt)
    TextView selectpumpTxt;
    @BindView(R.id.x4_worktime2)
    TextView x4Worktime2Name;
    @BindView(R.id.x4_start_btn)
    TextView x4startBtn;

    @BindView(R.id.magnetic_stirring)
    TextView magneticTxt;
    /**
     * Its label text (start_stirring or on_stirring) decides whether the next tap starts or stops
     * manual mixing.
     */
    @BindView(R.id.stirring_txt)
    TextView stirringTxt;
    @BindView(R.id.x4_worktime1_layout)
    LinearLayout x4worktimeLayout1;
    @BindView(R.id.x4_worktime1)
    TextView x4worktimeName1;
    @BindView(R.id.x4_worktime3_layout)
    LinearLayout x4worktime3Layout;
    @BindView(R.id.x4_worktime2_layout)
    LinearLayout x4worktime2Layout;
    @BindView(R.id.select_pump_layout)
    LinearLayout selectPumpLayout;
    @BindView(R.id.stirring_layout)
    LinearLayout stirringLayout;
    @BindView(R.id.suck_back_layout)
    LinearLayout suckbackLayout;
    @BindView(R.id.direction_layout)
    LinearLayout directionLayout;
    @BindView(R.id.speed_layout)
    LinearLayout speedLayout;


    /**
     * Index of the selected channel, 0 until the picker changes it. It is used with three separate
     * collections, the switch-param list, the channel-info list and the manual-add array, each
     * guarded by its own size check.
     */
    int x4position;
    /**
     * Dose state for the single-channel panel, always read from element 0 of the presenter's
     * manual-add array whatever channel is selected; 1 labels the start button on_run.
     */
    int x4state;// 状态
    /**
     * Mixing period in seconds, loaded from getMixPeriod and used as the duration when manual
     * stirring starts.
     */
    long x4time1;
    /**
     * Suck-back time, loaded from getBfTime and sent through setsuckBackTime when edited.
     */
    long x4time2;
    /**
     * Dose duration for the single-channel panel, sent with manualAddLiquid on both start and
     * stop.
     */
    long x4time3;
    /**
     * Copied from the intent; 5 and 6 select a layout. Any other value leaves both panels'
     * visibility unchanged and makes the refresh callbacks do nothing.
     */
    int type;
    /**
     * Set true in onDestroy after the superclass has run.
     */
    boolean isDestory;
    /**
     * Both come from the launching intent and are forwarded unchanged to the settings screen; name
     * also keys the channel search.
     */
    String name;
    String nickname;

    /**
     * Shows the progress dialog of the given type and schedules its dismissal after time, so
     * callers need no matching dismissProgress.
     */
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

    /**
     * Reads the extras first because type decides the toolbar title, the visible panel and the
     * final search argument.
     */
    @Override
    protected void initEventAndData() {
        name = getIntent().getStringExtra("name");
        nickname = getIntent().getStringExtra("nickname");
        type = getIntent().getIntExtra("type", 0);
        setTxt.setText(getString(R.string.settings));
        setTxt.setVisibility(View.VISIBLE);
        if (type == 6) {
            initMainToolBar(getString(R.string.x2_titration_demo));
            x2Layout.setVisibility(View.VISIBLE);
            x4Layout.setVisibility(View.GONE);

        } else if (type == 5) {
            initMainToolBar(getString(R.string.x4_titration_demo));
            x2Layout.setVisibility(View.GONE);
            x4Layout.setVisibility(View.VISIBLE);
        }
        // Starts the data flow: results come back through refreshNick, refreshView and
        // refreshManualState. Only name and type vary here; the other arguments are fixed.
        mPresenter.searchChannel(name, "", AppUtils.changeBase("00000000000000000001", 2), 0, type);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_titration_demo_activity;
    }

    /**
     * Acts only when exactly two channels arrive; any other size leaves the pump labels as they
     * were.
     */
    @Override
    public void refreshNick(ArrayList<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> mList) {
        if (mList.size() == 2) {
            pump1Txt.setText(mList.get(0).getNickname());
            pump2Ttx.setText(mList.get(1).getNickname());
        }
    }

    /**
     * For type 5, shows the entry at x4position from the switch-param list. An empty or short list
     * changes nothing. The picker also calls this after a new channel is chosen, so every field of
     * the newly selected channel is redrawn.
     */
    @Override
    public void refreshView(ArrayList<TitrationChannelSwitchParam.DetailBean.ChannelsBean> mList) {
        if (type == 5) {
            if (mList.size() > x4position) {
                selectpumpTxt.setText(mList.get(x4position).getNickname());// 泵通道显示条目
                // Only a mixSwitch of exactly 1 checks the toggle; any other value unchecks it.
                if (mList.get(x4position).getMixSwitch() == 1) {
                    magneticTgb.setChecked(true);
                } else {
                    magneticTgb.setChecked(false);
                }
                x4worktimeTxt1.setText(mList.get(x4position).getMixPeriod() + "s");
                x4time1 = mList.get(x4position).getMixPeriod();
                // A bfSwitch of 1 checks suck-back and uses the darker text colours. Anything else
                // draws the time row in the pale #e5e5e5, matching the suck-back toggle handler,
                // and the time dialog then refuses to open.
                if (mList.get(x4position).getBfSwitch() == 1) {
                    syckbackTgb.setChecked(true);
                    x4Worktime2Name.setTextColor(Color.parseColor("#555555"));
                    x4worktime2Txt.setTextColor(Color.parseColor("#b2b2b2"));
                } else {
                    syckbackTgb.setChecked(false);
                    x4Worktime2Name.setTextColor(Color.parseColor("#e5e5e5"));
                    x4worktime2Txt.setTextColor(Color.parseColor("#e5e5e5"));
                }
                x4worktime2Txt.setText(mList.get(x4position).getBfTime() + "s");
                x4time2 = mList.get(x4position).getBfTime();
                // Direction 1 shows counterclockwise and 0 shows clockwise, the same mapping the
                // direction picker sends. Other values leave the previous text.
                if (mList.get(x4position).getDir() == 1) {
                    directionTxt.setText(getString(R.string.counterclockwise));
                } else if (mList.get(x4position).getDir() == 0) {
                    directionTxt.setText(getString(R.string.clockwise));
                }
                x4speedTxt.setText(mList.get(x4position).getPwm() + "");
                // If the presenter has no manual-add array, or it has no entry at x4position, the
                // method stops here and the dose time and start label keep their old values.
                if (mPresenter.getmanualAddLiquid() == null || mPresenter.getmanualAddLiquid().length() <= x4position) {
                    return;
                }
                try {
                    // The time comes from the selected channel's entry, but the run state comes
                    // from element 0. With x4position 2 and entry 0 holding doseState 1, channel 2
                    // still shows on_run.
                    x4time3 = mPresenter.getmanualAddLiquid().getJSONObject(x4position).getInt("time");
                    x4state = mPresenter.getmanualAddLiquid().getJSONObject(0).getInt("doseState");
                    x4worktime3Txt.setText(x4time3 + "");
                    if (x4state == 1) {
                        x4startBtn.setText(getString(R.string.on_run));
                    } else {
                        x4startBtn.setText(getString(R.string.start));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else if (type == 6) {
            // For type 6, acts only on exactly two channels: index 0 feeds the pump 1 views and
            // index 1 feeds the pump 2 views.
            if (mList.size() == 2) {
                pump1Txt.setText(mList.get(0).getNickname());
                pump2Ttx.setText(mList.get(1).getNickname());
                // Any exception while writing the speeds is swallowed, leaving the speed labels
                // unchanged while the names are already updated.
                try {
                    pump1pwmTxt.setText(mList.get(0).getPwm() + "");
                    pump2pwmTxt.setText(mList.get(1).getPwm() + "");
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Receives the manual-add array of time and doseState objects. For type 6 it needs at least
     * two entries. For example [{"time":12,"doseState":1},{"time":9,"doseState":0}] gives pump 1
     * "12s" and on_working, and pump 2 "9s" and start.
     */
    @Override
    public void refreshManualState(JSONArray jsonArray) {
        if (type == 6) {
            if (jsonArray.length() > 1) {
                try {
                    // A JSONException partway through keeps whatever was already assigned, so pump
                    // 1 can update while pump 2 does not.
                    x2pump1Time = jsonArray.getJSONObject(0).getInt("time");
                    pump1worktimeTxt.setText(x2pump1Time + "s");
                    x2pump1MixState = jsonArray.getJSONObject(0).getInt("doseState");

                    x2pump2Time = jsonArray.getJSONObject(1).getInt("time");
                    pump2worktimeTxt.setText(x2pump2Time + "s");
                    x2pump2MixState = jsonArray.getJSONObject(1).getInt("doseState");

                    if (x2pump1MixState == 0) {
                        btnStart1.setText(getString(R.string.start));
                    } else if (x2pump1MixState == 1) {
                        btnStart1.setText(getString(R.string.on_working));
                    }
                    if (x2pump2MixState == 0) {
                        btnStart2.setText(getString(R.string.start));
                    } else if (x2pump2MixState == 1) {
                        btnStart2.setText(getString(R.string.on_working));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (type == 5) {
            // For type 5, an array with no entry at x4position is ignored.
            if (jsonArray.length() <= x4position) {
                return;
            }
            try {
                x4time3 = jsonArray.getJSONObject(x4position).getInt("time");
                x4worktime3Txt.setText(x4time3 + "");
                // The time comes from the argument, but doseState comes from the presenter's
                // stored array at element 0, so that array must not be null when this branch runs.
                x4state = mPresenter.getmanualAddLiquid().getJSONObject(0).getInt("doseState");
                if (x4state == 1) {
                    x4startBtn.setText(getString(R.string.on_run));
                } else {
                    x4startBtn.setText(getString(R.string.start));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Part of the contract; this screen does nothing with it.
     */
    @Override
    public void refeshX4MixState(JSONArray jsonArray) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestory = true;
    }

    /**
     * One handler for every bound view, dispatched on view id. Editing branches return early while
     * the relevant start label shows a running state, so settings stay fixed during a run.
     */
    @OnClick({R.id.btn_add, R.id.btn_start1, R.id.pump1_worktime_layout, R.id.pump1_speed_layout, R.id.btn_start2, R.id.pump2_worktime_layout, R.id.pump2_speed_layout
            , R.id.select_pump_layout, R.id.magnetic_stirring_tgb, R.id.x4_worktime1_layout, R.id.stirring_layout, R.id.suck_back_tgb, R.id.x4_worktime2_layout, R.id.x4_worktime3_layout,R.id.direction_layout,R.id.speed_layout,R.id.x4_start_btn})
    public void Click(final View view) {
        {
            switch (view.getId()) {
                // Opens the settings screen with the same name, type and nickname this screen
                // received. The request code lets onActivityResult recognise its result.
                case R.id.btn_add:
                    Intent intent = new Intent(this, TitrationDemoSetActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("type", type);
                    intent.putExtra("nickname", nickname);
                    startActivityForResult(intent,AppConstants.TO_TITRATION_DEMO_SET_ACT);
                    break;
                case R.id.pump1_worktime_layout:
                    // Pump 1's duration cannot be edited while pump 2's button reads on_working.
                    if (btnStart2.getText().equals(getString(R.string.on_working))) {
                        return;
                    }
                    final RxDialogEditSureCancel rxDialogEditSureCancel2 = new RxDialogEditSureCancel(mContext, 2, 0);
                    rxDialogEditSureCancel2.setTitle(getString(R.string.set_work_time));
                    // A five-character limit keeps input at most 99999, so the Integer.parseInt
                    // that stores the value cannot overflow after the Long check passes.
                    rxDialogEditSureCancel2.setTxtNumLimt(5);
                    rxDialogEditSureCancel2.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            rxDialogEditSureCancel2.dismiss();

                        }
                    });
                    rxDialogEditSureCancel2.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = rxDialogEditSureCancel2.getEditText().getText().toString().trim();
                            // Empty and zero input only show a toast and leave the dialog open.
                            // The value is kept locally and sent only when pump 1 starts. A
                            // non-numeric string makes parseLong throw NumberFormatException,
                            // which nothing here catches.
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.input_content_is_null));
                            } else if (Long.parseLong(content) == 0){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.value_is_zero));
                            }else {
                                // Both the label and the stored int come from the same text, so
                                // "0012" shows as "12s" and stores 12.
                                pump1worktimeTxt.setText(Long.parseLong(content) + "s");
                                x2pump1Time = Integer.parseInt(content);
                                rxDialogEditSureCancel2.dismiss();
                            }
                        }
                    });
                    rxDialogEditSureCancel2.show();
                    break;
                case R.id.pump1_speed_layout:
                    // Pump 1's speed is locked while pump 2 runs.
                    if (btnStart2.getText().equals(getString(R.string.on_working))) {
                        return;
                    }
                    final RxDialogEditSureCancel rxDialogEditSureCancel3 = new RxDialogEditSureCancel(mContext, 2, 0);
                    // Three characters allow up to 999; values above 100 and zero are rejected
                    // with a toast, so accepted speeds are 1 to 100.
                    rxDialogEditSureCancel3.setTxtNumLimt(3);
                    rxDialogEditSureCancel3.setTitle(getString(R.string.set_speed));
                    rxDialogEditSureCancel3.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogEditSureCancel3.dismiss();
                        }
                    });
                    rxDialogEditSureCancel3.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = rxDialogEditSureCancel3.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.input_content_is_null));
                            } else if (Integer.parseInt(content) == 0){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.value_is_zero));
                            } else if (Integer.parseInt(content)>100){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.value_is_large_then_100));
                            } else {
                                // The label is set first and then reread into the JSON, so input
                                // "055" becomes 55 in the label and {"name":"<channel 0
                                // name>","pwm":55} in the request.
                                pump1pwmTxt.setText(Integer.parseInt(content) + "");
                                // The request is sent only when the presenter knows at least two
                                // channels. Otherwise only the label changes, and the dialog still
                                // closes.
                                if (mPresenter.getChannelInfoList().size() > 1) {
                                    String channels = "{\"name\":\"" + mPresenter.getChannelInfoList().get(0).getName() + "\",\"pwm\":" + pump1pwmTxt.getText().toString() + "}";
                                    mPresenter.setPWM(channels);
                                }
                                rxDialogEditSureCancel3.dismiss();
                            }
                        }
                    });
                    rxDialogEditSureCancel3.show();
                    break;
                case R.id.btn_start1:
                    // Needs at least one channel. The label decides the action: start switches it
                    // to on_working and sends state 1 with x2pump1Time, and any other label sends
                    // state 0 with duration 0.
                    if (mPresenter.getChannelInfoList().size() > 0) {
                        if (btnStart1.getText().toString().equals(getString(R.string.start))) {
                            btnStart1.setText(getString(R.string.on_working));
                            // A zero duration only warns; the start request is still sent with 0.
                            if (x2pump1Time==0){
                                ToastUtil.show(getString(R.string.manual_add_liquid_zero_hint));
                            }
                            mPresenter.manualAddLiquid(mPresenter.getChannelInfoList().get(0).getName(), 1, x2pump1Time);
                            // Pump 2's button is relabelled start so both pumps never show as
                            // working together; only the label changes, and no stop request is
                            // sent for pump 2.
                            btnStart2.setText(getString(R.string.start));
                        } else {
                            btnStart1.setText(getString(R.string.start));
                            mPresenter.manualAddLiquid(mPresenter.getChannelInfoList().get(0).getName(), 0, 0);
                        }
                    }
                    break;
                case R.id.pump2_worktime_layout:
                    // Mirrors the pump 1 duration dialog, but is blocked while pump 1 reads
                    // on_working and stores into x2pump2Time.
                    if (btnStart1.getText().equals(getString(R.string.on_working))) {
                        return;
                    }
                    final RxDialogEditSureCancel rxDialogEditSureCancel21 = new RxDialogEditSureCancel(mContext, 2, 0);
                    rxDialogEditSureCancel21.setTitle(getString(R.string.set_work_time));
                    rxDialogEditSureCancel21.setTxtNumLimt(5);
                    rxDialogEditSureCancel21.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogEditSureCancel21.dismiss();

                        }
                    });
                    rxDialogEditSureCancel21.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = rxDialogEditSureCancel21.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.input_content_is_null));
                            } else if (Long.parseLong(content) == 0){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.value_is_zero));
                            }else {
                                pump2worktimeTxt.setText(Long.parseLong(content) + "s");
                                x2pump2Time = Integer.parseInt(content);
                                rxDialogEditSureCancel21.dismiss();
                            }
                        }
                    });
                    rxDialogEditSureCancel21.show();
                    break;
                case R.id.pump2_speed_layout:
                    // Mirrors the pump 1 speed dialog for channel index 1, blocked while pump 1
                    // runs.
                    if (btnStart1.getText().equals(getString(R.string.on_working))) {
                        return;
                    }
                    final RxDialogEditSureCancel rxDialogEditSureCancel4 = new RxDialogEditSureCancel(mContext, 2, 0);
                    rxDialogEditSureCancel4.setTitle(getString(R.string.set_speed));
                    rxDialogEditSureCancel4.setTxtNumLimt(3);
                    rxDialogEditSureCancel4.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogEditSureCancel4.dismiss();
                        }
                    });
                    rxDialogEditSureCancel4.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = rxDialogEditSureCancel4.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.input_content_is_null));

                            } else if (Integer.parseInt(content) == 0){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.value_is_zero));
                            } else if (Integer.parseInt(content)>100){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.value_is_large_then_100));
                            } else {
                                pump2pwmTxt.setText(Integer.parseInt(content) + "");
                                if (mPresenter.getChannelInfoList().size() > 1) {
                                    String channels = "{\"name\":\"" + mPresenter.getChannelInfoList().get(1).getName() + "\",\"pwm\":" + pump2pwmTxt.getText().toString() + "}";
                                    mPresenter.setPWM(channels);
                                }
                                rxDialogEditSureCancel4.dismiss();
                            }
                        }
                    });
                    rxDialogEditSureCancel4.show();
                    break;
                case R.id.btn_start2:
                    // Pump 2 uses channel index 1, so it needs more than one channel. Otherwise
                    // the tap does nothing.
                    if (mPresenter.getChannelInfoList().size() > 1) {
                        if (btnStart2.getText().toString().equals(getString(R.string.start))) {
                            btnStart2.setText(getString(R.string.on_working));
                            if (x2pump2Time==0){
                                ToastUtil.show(getString(R.string.manual_add_liquid_zero_hint));
                            }
                            mPresenter.manualAddLiquid(mPresenter.getChannelInfoList().get(1).getName(), 1, x2pump2Time);
                            // Resets pump 1's label to start so the two labels stay exclusive.
                            btnStart1.setText(getString(R.string.start));
                        } else {
                            btnStart2.setText(getString(R.string.start));
                            mPresenter.manualAddLiquid(mPresenter.getChannelInfoList().get(1).getName(), 0, 0);
                        }
                    }
                    break;
                case R.id.select_pump_layout:
                    // With no switch-param entries there is nothing to pick, so the tap is
                    // ignored.
                    if (mPresenter.getSwitchParamList().size() == 0) {
                        return;
                    }
                    List<String> strings = new ArrayList<>();
                    for (int i = 0; i < mPresenter.getSwitchParamList().size(); i++) {
                        strings.add(mPresenter.getSwitchParamList().get(i).getNickname());
                    }
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // The picker index is the list index because the strings are built in
                            // list order. refreshView then redraws every single-channel field for
                            // the new selection.
                            x4position = options1;
                            selectpumpTxt.setText(mPresenter.getSwitchParamList().get(options1).getNickname());
                            refreshView(mPresenter.getSwitchParamList());
                        }
                    }).setCancelText(getString(R.string.cancel))
                            .setSubmitText(getString(R.string.sure))
                            .setContentTextSize(20)
                            .setSubCalSize(17)
                            .setOutSideCancelable(true)
                            .setSubmitColor(Color.parseColor("#00aeff"))
                            .setCancelColor(Color.parseColor("#00aeff"))
                            .setTitleBgColor(0xFFFFFFFF)
                            .setTextColorCenter(Color.parseColor("#333333"))
                            .build();
                    pvOptions.setPicker(strings);
                    pvOptions.show();
                    break;
                case R.id.magnetic_stirring_tgb:
                    // A ToggleButton has already flipped its checked state when this click
                    // arrives, so while running the flip is undone and no request is sent.
                    if (x4startBtn.getText().equals(getString(R.string.on_run))) {
                        magneticTgb.setChecked(!magneticTgb.isChecked());
                        return;
                    }
                    // The new checked state is sent as switch 1 or 0 for the selected channel, for
                    // example {"name":"<channel name>","switch":1}. If the list is too short, the
                    // toggle stays flipped and nothing is sent.
                    if (((ToggleButton) view).isChecked()) {
                        if (mPresenter.getSwitchParamList().size() > x4position) {
                            String channels = "{\"name\":\"" + mPresenter.getSwitchParamList().get(x4position).getName() + "\",\"switch\":" + 1 + "}";
                            mPresenter.openAutoStirring(channels);
                        }
                    } else {
                        if (mPresenter.getSwitchParamList().size() > x4position) {
                            String channels = "{\"name\":\"" + mPresenter.getSwitchParamList().get(x4position).getName() + "\",\"switch\":" + 0 + "}";
                            mPresenter.openAutoStirring(channels);
                        }
                    }
                    break;
                case R.id.x4_worktime1_layout:
                    // The mixing period can only change while the start button does not read
                    // on_run.
                    if (x4startBtn.getText().equals(getString(R.string.on_run))) {
                        return;
                    }
                    final RxDialogEditSureCancel rxDialogEditSureCancel5 = new RxDialogEditSureCancel(mContext, 2, 0);
                    rxDialogEditSureCancel5.setTitle(getString(R.string.set_work_time));
                    rxDialogEditSureCancel5.setTxtNumLimt(5);
                    rxDialogEditSureCancel5.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogEditSureCancel5.dismiss();

                        }
                    });
                    rxDialogEditSureCancel5.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = rxDialogEditSureCancel5.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.input_content_is_null));
                            } else if (Long.parseLong(content) == 0){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.value_is_zero));
                            }else {
                                // Stored and shown before the request is built, so the label
                                // changes even when no request can be sent for a missing channel.
                                x4time1 = Long.parseLong(content);
                                x4worktimeTxt1.setText(x4time1 + "s");
                                if (mPresenter.getSwitchParamList().size() > x4position) {
                                    String channels = "{\"name\":\"" + mPresenter.getSwitchParamList().get(x4position).getName() + "\",\"time\":" + x4time1 + "}";
                                    mPresenter.setmagneticForceTime(channels);
                                }
                                rxDialogEditSureCancel5.dismiss();
                            }
                        }
                    });
                    rxDialogEditSureCancel5.show();
                    break;
                case R.id.stirring_layout:
                    // Only the label start lets stirring change. on_run returns here, and any
                    // other label does nothing.
                    if (x4startBtn.getText().equals(getString(R.string.on_run)))
                        return;
                    if (x4startBtn.getText().toString().equals(getString(R.string.start))) {
                        if (stirringTxt.getText().toString().equals(getString(R.string.start_stirring))) {
                            if (mPresenter.getSwitchParamList().size() > x4position) {
                                // A zero stirring period only warns; mixing is still started with
                                // 0.
                                if (x4time1==0){
                                    ToastUtil.show(getString(R.string.keep_stirring));
                                }
                                stirringTxt.setText(getString(R.string.on_stirring));
                                // Stirring runs for x4time1. The stop branch sends state 0 with
                                // duration 0, chosen by the stirring label rather than any state
                                // from the presenter.
                                mPresenter.manualMix(mPresenter.getSwitchParamList().get(x4position).getName(), 1, x4time1);
                            }
                        } else {
                            if (mPresenter.getSwitchParamList().size() > x4position) {
                                stirringTxt.setText(getString(R.string.start_stirring));
                                mPresenter.manualMix(mPresenter.getSwitchParamList().get(x4position).getName(), 0, 0);
                            }
                        }
                    }
                    break;
                case R.id.suck_back_tgb:
                    // Same undo pattern as the stirring toggle: a tap during a run is flipped back
                    // and ignored.
                    if (x4startBtn.getText().equals(getString(R.string.on_run))) {
                        syckbackTgb.setChecked(!syckbackTgb.isChecked());
                        return;
                    }
                    if (((ToggleButton) view).isChecked()) {
                        if (mPresenter.getSwitchParamList().size() > x4position) {
                            String channels = "{\"name\":\"" + mPresenter.getSwitchParamList().get(x4position).getName() + "\",\"switch\":" + 1 + "}";
                            mPresenter.setSuckBackSwitch(channels);
                        }
                        // The colour change happens even when the request is skipped for a missing
                        // channel, so the time row's look follows the toggle and not the confirmed
                        // device state.
                        x4Worktime2Name.setTextColor(Color.parseColor("#555555"));
                        x4worktime2Txt.setTextColor(Color.parseColor("#b2b2b2"));
                    } else {
                        if (mPresenter.getSwitchParamList().size() > x4position) {
                            String channels = "{\"name\":\"" + mPresenter.getSwitchParamList().get(x4position).getName() + "\",\"switch\":" + 0 + "}";
                            mPresenter.setSuckBackSwitch(channels);
                        }
                        x4Worktime2Name.setTextColor(Color.parseColor("#e5e5e5"));
                        x4worktime2Txt.setTextColor(Color.parseColor("#e5e5e5"));
                    }
                    break;
                case R.id.x4_worktime2_layout:
                    // Suck-back time is editable only while suck-back is checked and the channel
                    // is not running.
                    if (x4startBtn.getText().equals(getString(R.string.on_run)) || !syckbackTgb.isChecked()) {
                        return;
                    }
                    final RxDialogEditSureCancel rxDialogEditSureCancel6 = new RxDialogEditSureCancel(mContext, 2, 0);
                    rxDialogEditSureCancel6.setTitle(getString(R.string.set_work_time));
                    rxDialogEditSureCancel6.setTxtNumLimt(5);
                    rxDialogEditSureCancel6.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            rxDialogEditSureCancel6.dismiss();
                        }
                    });
                    rxDialogEditSureCancel6.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = rxDialogEditSureCancel6.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.input_content_is_null));
                            } else if (Long.parseLong(content) == 0){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.value_is_zero));
                            }else {
                                x4time2 = Long.parseLong(content);
                                x4worktime2Txt.setText(x4time2 + "s");
                                if (mPresenter.getSwitchParamList().size() > x4position) {
                                    String channels = "{\"name\":\"" + mPresenter.getSwitchParamList().get(x4position).getName() + "\",\"time\":" + x4time2 + "}";
                                    mPresenter.setsuckBackTime(channels);
                                }
                                rxDialogEditSureCancel6.dismiss();
                            }
                        }
                    });
                    rxDialogEditSureCancel6.show();
                    break;
                case R.id.x4_worktime3_layout:
                    // The dose time is kept only locally and is sent as the duration when the
                    // single-channel start button is pressed.
                    if (x4startBtn.getText().equals(getString(R.string.on_run))) {
                        return;
                    }
                    final RxDialogEditSureCancel rxDialogEditSureCancel7 = new RxDialogEditSureCancel(mContext, 2, 0);
                    rxDialogEditSureCancel7.setTitle(getString(R.string.set_work_time));
                    rxDialogEditSureCancel7.setTxtNumLimt(5);
                    rxDialogEditSureCancel7.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            rxDialogEditSureCancel7.dismiss();
                        }
                    });

                    rxDialogEditSureCancel7.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = rxDialogEditSureCancel7.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.input_content_is_null));
                            } else if (Long.parseLong(content) == 0){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.value_is_zero));
                            }else {
                                x4time3 = Long.parseLong(content);
                                x4worktime3Txt.setText(x4time3 + "s");
                                rxDialogEditSureCancel7.dismiss();

                            }
                        }
                    });
                    rxDialogEditSureCancel7.show();
                    break;
                case R.id.direction_layout:
                    if (x4startBtn.getText().equals(getString(R.string.on_run))) {
                        return;
                    }
                    // Picker order fixes the mapping: index 0 is clockwise and 1 is
                    // counterclockwise. The index is sent as dir, matching how refreshView reads
                    // getDir.
                    List<String> olist = new ArrayList<>();
                    olist.add(getString(R.string.clockwise));
                    olist.add(getString(R.string.counterclockwise));

                    OptionsPickerView pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int option3, View v) {

                            if (options1 == 0) {
                                directionTxt.setText(getString(R.string.clockwise));
                            } else if (options1 == 1) {
                                directionTxt.setText(getString(R.string.counterclockwise));
                            }
                            if (mPresenter.getSwitchParamList().size() > x4position) {
                                String channels = "{\"name\":\"" + mPresenter.getSwitchParamList().get(x4position).getName() + "\",\"dir\":" + options1 + "}";
                                mPresenter.setChanneltitrationDirection(channels);
                            }
                        }
                    }).setCancelText(getString(R.string.cancel))
                            .setSubmitText(getString(R.string.sure))
                            .setContentTextSize(20)
                            .setSubCalSize(17)
                            .setOutSideCancelable(true)
                            .setSubmitColor(Color.parseColor("#00aeff"))
                            .setCancelColor(Color.parseColor("#00aeff"))
                            .setTitleBgColor(0xFFFFFFFF)
                            .setTextColorCenter(Color.parseColor("#333333"))
                            .build();
                    pvOptions2.setPicker(olist);
                    pvOptions2.show();
                    break;
                case R.id.x4_start_btn:
                    // This guard checks the channel-info list, while the other single-channel
                    // handlers check the switch-param list; the same x4position indexes both.
                    if (mPresenter.getChannelInfoList().size() > x4position) {
                        if (x4startBtn.getText().toString().equals(getString(R.string.start))) {
                            // Starting relabels the button on_run, which locks every
                            // single-channel edit, resets the stirring label and draws it pale.
                            x4startBtn.setText(getString(R.string.on_run));
                            mPresenter.manualAddLiquid(mPresenter.getChannelInfoList().get(x4position).getName(), 1, x4time3);
                            stirringTxt.setText(getString(R.string.start_stirring));
                            stirringTxt.setTextColor(Color.parseColor("#e5e5e5"));
                        } else if (x4startBtn.getText().toString().equals(getString(R.string.on_run))) {
                            // Stopping sends state 0 but still passes x4time3 as the duration,
                            // then restores the start label and the stirring label's blue colour.
                            mPresenter.manualAddLiquid(mPresenter.getChannelInfoList().get(x4position).getName(), 0, x4time3);
                            x4startBtn.setText(getString(R.string.start));
                            stirringTxt.setText(getString(R.string.start_stirring));
                            stirringTxt.setTextColor(Color.parseColor("#00afff"));
                        }
                    }
                    break;

                case R.id.speed_layout:
                    // Same 1 to 100 range as the two-pump speed dialogs. The label is updated only
                    // when a request is sent for the selected channel, yet the dialog closes
                    // either way.
                    if (x4startBtn.getText().equals(getString(R.string.on_run))) {
                        return;
                    }
                    final RxDialogEditSureCancel rxDialogEditSureCancel8 = new RxDialogEditSureCancel(mContext, 2, 0);
                    rxDialogEditSureCancel8.setTitle(getString(R.string.set_speed));
                    rxDialogEditSureCancel8.setTxtNumLimt(3);
                    rxDialogEditSureCancel8.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            rxDialogEditSureCancel8.dismiss();
                        }
                    });
                    rxDialogEditSureCancel8.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = rxDialogEditSureCancel8.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.input_content_is_null));
                            } else if (Integer.parseInt(content) == 0){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.value_is_zero));
                            }else if (Integer.parseInt(content)>100){
                                ToastUtil.show(MyApplication.getInstance().getString(R.string.value_is_large_then_100));
                            } else {
                                if (mPresenter.getSwitchParamList().size() > x4position) {
                                    String channels = "{\"name\":\"" + mPresenter.getSwitchParamList().get(x4position).getName() + "\",\"pwm\":" + Integer.parseInt(content) + "}";
                                    x4speedTxt.setText(content);
                                    mPresenter.setPWM(channels);
                                }
                                rxDialogEditSureCancel8.dismiss();
                            }
                        }
                    });
                    rxDialogEditSureCancel8.show();
                    break;
            }
        }
    }

    /**
     * The settings screen's RESULT_OK finishes this screen too. Other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case AppConstants.TO_TITRATION_DEMO_SET_ACT:
                    finish();
                    break;
            }
        }
    }
}
