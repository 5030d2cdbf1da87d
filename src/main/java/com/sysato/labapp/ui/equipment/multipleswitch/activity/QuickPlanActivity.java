/*
 * Lets the user generate a batch of evenly spaced timed runs and returns them to the calling
 * screen as comma-joined JSON-style objects. The start and end times come from time pickers and
 * are kept in minutes since midnight. The interval is kept in minutes and the single run length in
 * seconds. judgeResult checks how these values relate, and setData expands them into
 * "HH:mm:ss-HH:mm:ss" entries in previewPlans. Preview shows those entries, while save rebuilds
 * them, asks for confirmation and finishes with a "plans" extra. A weekday cycle picked in
 * SelectContentActiviy is shown by setRepeat and added to each entry unless change-water mode is
 * on, which also hides the repeat row.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.activity;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.model.bean.CommonMsgBean;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.rxtools.dialogs.RxDialogSureCancel;
import com.sysato.labapp.ui.common.activity.SelectContentActiviy;
import com.sysato.labapp.ui.equipment.multipleswitch.adapter.QuickPlanAdapter;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class QuickPlanActivity extends SimpleActivity {
    @BindView(R.id.line_repeat)
    View lineRpeat;
    @BindView(R.id.start_time_txt)
    TextView startTimetxt;
    @BindView(R.id.end_time_txt)
    TextView endTimeTxt;
    @BindView(R.id.repeat_txt)
    TextView repeatTxt;
    @BindView(R.id.single_working_time_txt)
    TextView singleWorkTimeTxt;
    @BindView(R.id.interval_length_txt)
    TextView intervalLenTxt;
    @BindView(R.id.single_working_time_layout)
    LinearLayout singleWorkTimeLayout;
    @BindView(R.id.single_work_txt)
    TextView singleWorkTxt;
    @BindView(R.id.time_search)
    ImageView previewImg;
    @BindView(R.id.plan_preview_txt)
    TextView planpreviewTxt;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.repeat_layout)
    LinearLayout repeatLayout;
    @BindView(R.id.btn_add)
    TextView btnSave;
    @BindView(R.id.starttime_layout)
    LinearLayout starttimeLayout;
    @BindView(R.id.endtime_layout)
    LinearLayout endtimeLayout;
    @BindView(R.id.interval_length_layout)
    LinearLayout intervalLenLayout;

    /**
     * Start of the planning window in minutes since midnight. It defaults to 0, and the time
     * picker resets it.
     */
    int starttime;
    /**
     * End of the planning window in minutes since midnight. It defaults to 1440, so by default the
     * window spans the whole day.
     */
    int endtime;
    /**
     * Gap between the starts of consecutive runs, in minutes. The interval dialog keeps it above
     * zero and below the window length.
     */
    int intervaltime;
    /**
     * Length of each run in seconds. setData adds it to a seconds count, and it is capped at
     * intervaltime * 60.
     */
    int singleworktime;

    /**
     * True while the preview list is on screen. Each tap on the time_search icon flips it.
     */
    boolean isPreview;
    List<String> previewPlans;
    QuickPlanAdapter mAdapter;

    /**
     * Eight '0'/'1' characters. setRepeat ignores the first one and decodes the other seven as
     * days. The default "01111111" selects all seven days.
     */
    String cycle = "01111111";
    /**
     * Taken from the launching intent. It switches the labels, hides the repeat row, passes an
     * extra flag to the adapter and leaves the c field out of saved entries.
     */
    boolean isFromChangeWater;
    /**
     * Zero-padded two-digit strings written by the time pickers. Only the minute totals in
     * starttime and endtime feed the plan.
     */
    String starthour;
    String startminute;
    String endhour;
    String endminute;
    String chanName;

    @Override
    protected int getLayout() {
        return R.layout.view_quick_plan_activity;
    }

    /**
     * Reads the mode flag before choosing labels and visibility, and calls initView last so the
     * adapter is built for the same mode.
     */
    @Override
    protected void initEventAndData() {
        previewImg.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
        previewImg.setBackgroundResource(R.mipmap.preview_plan);
        btnSave.setText(getString(R.string.save));

        isFromChangeWater = getIntent().getBooleanExtra("is_change_water_quick_plan", false);
        chanName = getIntent().getStringExtra("ChannelName");

        starthour = "00";
        startminute = "00";
        endhour = "23";
        endminute = "59";

        // Defaults give one 10-second run per hour over the whole day. setData turns this into
        // 1440 / 60 = 24 runs with no remainder, which is exactly the limit.
        starttime = 0;
        endtime = 24 * 60;
        intervaltime = 60;
        singleworktime = 10;
        if (isFromChangeWater) {
            initMainToolBar(getString(R.string.quick_plan));
            lineRpeat.setVisibility(View.GONE);
            repeatLayout.setVisibility(View.GONE);
            singleWorkTxt.setText(getString(R.string.single_drain_time));
        } else {
            initMainToolBar(getString(R.string.quick_set));
            lineRpeat.setVisibility(View.VISIBLE);
            repeatLayout.setVisibility(View.VISIBLE);
            singleWorkTxt.setText(getString(R.string.single_working_time));
        }

        initView();
    }

    /**
     * Creates previewPlans and hands it to the adapter, so it must run before any click handler
     * calls setData.
     */
    private void initView() {
        previewPlans = new ArrayList<>();

        if (isFromChangeWater) {
            mAdapter = new QuickPlanAdapter(R.layout.view_quick_plan_adapter_item, previewPlans,true);
        } else {
            mAdapter = new QuickPlanAdapter(R.layout.view_quick_plan_adapter_item, previewPlans);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Save and preview both validate with judgeResult before setData rebuilds previewPlans, so the
     * entries always match the current settings.
     */
    @OnClick({R.id.btn_add, R.id.time_search, R.id.starttime_layout, R.id.endtime_layout, R.id.interval_length_layout, R.id.single_working_time_layout,
            R.id.repeat_layout})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                if (judgeResult()) {
                    if (setData()) {
                        RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(mContext);
                        rxDialogSureCancel.setContent(getString(R.string.muti_switch_quick_plan_set_hint));
                        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each "start-end" entry is split on '-' into an object with keys
                                // s and e. Outside change-water mode it also gets c: the cycle
                                // passed through AppUtils.changeBase with 2, written unquoted. For
                                // example "01:00:00-01:00:10" becomes
                                // {"s":"01:00:00","e":"01:00:10"}. The objects are joined by
                                // commas with no enclosing brackets.
                                String plans = "";
                                // Only a list of more than one run is returned. With a single run
                                // the dialog just closes and the screen stays open.
                                if (previewPlans.size() > 1) {
                                    for (int i = 0; i < previewPlans.size(); i++) {
                                        if (previewPlans.get(i).contains("-")) {
                                            if (isFromChangeWater) {
                                                plans += "{\"s\":\"" + previewPlans.get(i).split("-")[0] + "\",\"e\":\"" +
                                                        previewPlans.get(i).split("-")[1] + "\"},";
                                            } else {
                                                plans += "{\"s\":\"" + previewPlans.get(i).split("-")[0] + "\",\"e\":\"" +
                                                        previewPlans.get(i).split("-")[1] + "\",\"c\":" +
                                                        AppUtils.changeBase(cycle, 2) + "},";
                                            }

                                        }
                                    }

                                    // Removes the trailing comma left after the last object.
                                    if (plans.contains(",")) {
                                        plans = plans.substring(0, plans.length() - 1);
                                    }
                                    Logger.i("PLANS:" + plans);
                                    Intent intent = new Intent();
                                    intent.putExtra("plans", plans);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                                rxDialogSureCancel.dismiss();
                            }
                        });
                        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxDialogSureCancel.dismiss();
                            }
                        });
                        rxDialogSureCancel.show();
                    }
                }
                break;
            case R.id.time_search:
                // Turning preview on switches to the selected icon first. The icon goes back to
                // normal only when judgeResult rejects the settings.
                if (!isPreview) {
                    previewImg.setBackgroundResource(R.mipmap.preview_plan_select);
                    if (judgeResult()) {
                        if (setData()) {
                            isPreview = true;
                            planpreviewTxt.setVisibility(View.VISIBLE);
                            mAdapter.setNewData(previewPlans);
                        }
                    } else {
                        previewImg.setBackgroundResource(R.mipmap.preview_plan);
                    }
                } else {
                    previewImg.setBackgroundResource(R.mipmap.preview_plan);
                    isPreview = false;
                    planpreviewTxt.setVisibility(View.GONE);
                    // Hides the entries by giving the adapter a fresh empty list, so previewPlans
                    // itself is left for the next setData to clear.
                    List<String> mList = new ArrayList<>();
                    mAdapter.setNewData(mList);

                }
                break;
            case R.id.starttime_layout:
                // The picker always opens at 00:00 in 24-hour mode, not at the current start.
                TimePickerDialog timePickerDialog1 = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Pads hour and minute to two digits so the label reads like 09:05. The
                        // padded strings are then parsed back into minutes, so 9:05 gives 9 * 60 +
                        // 5 = 545.
                        if (hourOfDay >= 10) {
                            starthour = "" + hourOfDay;
                        } else {
                            starthour = "0" + hourOfDay;
                        }
                        if (minute >= 10) {
                            startminute = "" + minute;
                        } else {
                            startminute = "0" + minute;
                        }
                        startTimetxt.setText(starthour + ":" + startminute);
                        starttime = Integer.parseInt(starthour) * 60 + Integer.parseInt(startminute);
                    }
                }, 0, 0, true);
                timePickerDialog1.show();
                break;
            case R.id.endtime_layout:
                // Same padding and minute arithmetic as the start picker. judgeResult later
                // requires this end to be greater than starttime.
                TimePickerDialog timePickerDialog2 = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // For example, 23:59 gives "23" and "59", so endtime becomes 23 * 60 + 59
                        // = 1439.
                        if (hourOfDay >= 10) {
                            endhour = "" + hourOfDay;
                        } else {
                            endhour = "0" + hourOfDay;
                        }
                        if (minute >= 10) {
                            endminute = "" + minute;
                        } else {
                            endminute = "0" + minute;
                        }
                        endTimeTxt.setText(endhour + ":" + endminute);
                        endtime = Integer.parseInt(endhour) * 60 + Integer.parseInt(endminute);
                    }
                }, 0, 0, true);
                timePickerDialog2.show();
                break;
            case R.id.interval_length_layout:
                // The allowed interval depends on the window length, so the interval cannot be set
                // until the end is after the start.
                if (endtime <= starttime) {
                    ToastUtil.show(getString(R.string.end_time_must_be_greater_than_start_time));
                } else {
                    RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext, 2, 0);
                    rxDialogEditSureCancel.setTitle(getString(R.string.set_interval_length));
                    rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The window is read when Sure is pressed. The entry must be non-zero
                            // and strictly less than the window: 08:00 to 10:00 gives 120, so 1 to
                            // 119 minutes are accepted. After a rejected entry the dialog stays
                            // open.
                            int interval = endtime - starttime;
                            String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.show(getString(R.string.input_content_is_null));
                            } else {
                                if (Integer.parseInt(content) >= interval) {
                                    ToastUtil.show(getString(R.string.interval_time_too_large) + interval);
                                } else {
                                    if (Integer.parseInt(content) == 0) {
                                        ToastUtil.show(getString(R.string.interval_time_is_zero));
                                    } else {
                                        intervaltime = Integer.parseInt(content);
                                        intervalLenTxt.setText(intervaltime + "");
                                        rxDialogEditSureCancel.dismiss();
                                    }
                                }
                            }
                        }
                    });
                    rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogEditSureCancel.dismiss();
                        }
                    });
                    rxDialogEditSureCancel.show();
                }
                break;
            case R.id.single_working_time_layout:
                // The entry here is in seconds, unlike the interval dialog, which takes minutes.
                RxDialogEditSureCancel editDialogSingle = new RxDialogEditSureCancel(mContext, 2, 0);
                if (isFromChangeWater) {
                    editDialogSingle.setTitle(getString(R.string.single_drain_time));
                } else {
                    editDialogSingle.setTitle(getString(R.string.single_working_time));
                }
                editDialogSingle.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        editDialogSingle.dismiss();
                    }
                });
                editDialogSingle.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String result = editDialogSingle.getEditText().getText().toString().trim();
                        if (result != null && !result.equals("")) {
                            // The run may not be longer than one interval in seconds, so the
                            // default 60-minute interval gives a cap of 3600. Zero is rejected
                            // too, and the dialog stays open until a valid value is entered.
                            if (Integer.parseInt(result) > (intervaltime * 60)) {
                                if (isFromChangeWater) {
                                    ToastUtil.show(getString(R.string.single_drain_time_is_too_large));
                                } else {
                                    ToastUtil.show(getString(R.string.single_work_time_is_too_large));
                                }
                            } else {
                                if (Integer.parseInt(result) == 0) {
                                    if (isFromChangeWater) {
                                        ToastUtil.show(getString(R.string.single_drain_time_is_zero));
                                    } else {
                                        ToastUtil.show(getString(R.string.single_work_time_is_zero));
                                    }
                                } else {
                                    singleworktime = Integer.parseInt(result);
                                    singleWorkTimeTxt.setText(singleworktime + "");
                                    editDialogSingle.dismiss();
                                }
                            }
                        } else {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        }
                    }
                });
                editDialogSingle.show();
                break;
            case R.id.repeat_layout:
                // Builds one run-once row without a checkbox, then seven weekday rows with
                // checkboxes, in the order one to six and then week_seven. The chosen days come
                // back as repeat_week in onActivityResult.
                List<CommonMsgBean> mList = new ArrayList<>();
                CommonMsgBean bean = new CommonMsgBean();
                bean.setShowCheck(false);
                bean.setCheck(false);
                bean.setContent(getString(R.string.run_once));
                mList.add(bean);
                for (int i = 0; i < 7; i++) {
                    CommonMsgBean bean2 = new CommonMsgBean();
                    bean2.setShowCheck(true);
                    switch (i) {
                        case 0:
                            bean2.setContent(getString(R.string.every_week) + getString(R.string.one));
                            break;
                        case 1:
                            bean2.setContent(getString(R.string.every_week) + getString(R.string.two));
                            break;
                        case 2:
                            bean2.setContent(getString(R.string.every_week) + getString(R.string.three));
                            break;
                        case 3:
                            bean2.setContent(getString(R.string.every_week) + getString(R.string.four));
                            break;
                        case 4:
                            bean2.setContent(getString(R.string.every_week) + getString(R.string.five));
                            break;
                        case 5:
                            bean2.setContent(getString(R.string.every_week) + getString(R.string.six));
                            break;
                        case 6:
                            bean2.setContent(getString(R.string.every_week) + getString(R.string.week_seven));
                            break;
                    }
                    mList.add(bean2);

                }
                Intent intent = new Intent(this, SelectContentActiviy.class);
                intent.putExtra("title", getString(R.string.repeat));
                intent.putExtra("content_list", (Serializable) mList);
                startActivityForResult(intent, AppConstants.TO_SELECT_CONTENT_ACT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case AppConstants.TO_SELECT_CONTENT_ACT:
                    if (data != null) {
                        // Replaces the whole cycle and redraws its label. A cancelled pick or null
                        // data leaves the old cycle unchanged.
                        cycle = data.getStringExtra("repeat_week");
                        setRepeat();
                    }
                    break;
            }
        }
    }

    /**
     * Rechecks all three limits because start or end may have moved after the interval or run
     * length was accepted. For example, a 60-minute interval stays set if the window later shrinks
     * to 30 minutes. It shows the toast for the first rule that fails and returns false.
     */
    private boolean judgeResult() {
        if (starttime >= endtime) {
            ToastUtil.show(getString(R.string.end_time_must_be_greater_than_start_time));
            return false;
        } else {
            int interval = endtime - starttime;
            if (intervaltime >= interval) {
                ToastUtil.show(getString(R.string.interval_time_too_large) + interval);
                return false;
            } else {
                if (singleworktime > (intervaltime * 60)) {
                    ToastUtil.show(getString(R.string.single_work_time_is_too_large));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shared by every setData call, which sets its zone before formatting.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * Clears previewPlans and then counts the runs that fit: one per whole interval, plus one more
     * when the leftover minutes, converted to seconds, still hold a full run. For example, 00:00
     * to 01:40 with a 30-minute interval and 10-second runs gives 100 / 30 = 3 with 10 minutes
     * left over. Since 600 >= 10, the count becomes 4. More than 24 runs returns false with a
     * toast and leaves the list empty.
     */
    private boolean setData() {
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        previewPlans.clear();
        int num = (endtime - starttime) / intervaltime;
        // This evaluates as ((end - start) % interval) * 60, because % and * have equal precedence
        // and bind from the left.
        if ((endtime - starttime) % intervaltime * 60 >= singleworktime) {
            num = num + 1;
        }
        if (num > 24) {
            ToastUtil.show(getString(R.string.plan_num_limit_24));
            return false;
        } else {
            // A count of zero leaves the header text as it was.
            if (num > 0) {
                planpreviewTxt.setText(getString(R.string.plan_preview) + "," + getString(R.string.total) + " " + num + " " + getString(R.string.s_plan));
                planpreviewTxt.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < num; i++) {
                // Run i starts i intervals after the window start, counted in seconds. With the
                // defaults, i = 1 starts at 3600 and ends at 3610, which format as 01:00:00 and
                // 01:00:10.
                long startseconds = (long) (starttime * 60 + intervaltime * 60 * i);
                long endseconds = startseconds + singleworktime;
                // Formatted in UTC, so the seconds since the epoch read as seconds since midnight.
                // The "HH:mm:ss" pattern wraps at 24 hours, so a run whose seconds pass midnight
                // shows an early-morning time.
                String start = simpleDateFormat.format(new Date(startseconds * 1000));
                String end = simpleDateFormat.format(new Date(endseconds * 1000));
                previewPlans.add(start + "-" + end);
            }

            return true;
        }
    }

    /**
     * Three exact patterns get named labels: run_once, weekend and work_day. Any other cycle is
     * listed day by day.
     */
    void setRepeat() {
        if (cycle.equals("10000000")) {
            repeatTxt.setText(getString(R.string.run_once));
        } else {
            if (cycle.equals("01000001")) {
                repeatTxt.setText(getString(R.string.weekend));
            } else {
                if (cycle.equals("00111110")) {
                    repeatTxt.setText(getString(R.string.work_day));
                } else {
                    // Reverses the string into bits, so bits[0] is the last character and bits[7],
                    // the first character, is never read. Character 7 maps to week_seven, and
                    // characters 6 down to 1 map to one through six. So "01000001" is six plus
                    // week_seven, and "00111110" is one through five.
                    int[] bits = new int[8];
                    for (int i = 0; i < 8; i++) {
                        bits[8 - i - 1] = Integer.parseInt(cycle.charAt(i) + "");
                    }

                    // Appends week_seven first and then one to six, each followed by the 、
                    // separator. The last separator is then dropped and the week prefix added. For
                    // example "00000110" gives week + one、two. If no day bit is set, the label
                    // becomes empty.
                    String weeks = "";
                    if (bits[0] == 1) {
                        weeks += getString(R.string.week_seven) + "、";
                    }
                    if (bits[1] == 1) {
                        weeks += getString(R.string.one) + "、";
                    }
                    if (bits[2] == 1) {
                        weeks += getString(R.string.two) + "、";
                    }
                    if (bits[3] == 1) {
                        weeks += getString(R.string.three) + "、";
                    }
                    if (bits[4] == 1) {
                        weeks += getString(R.string.four) + "、";
                    }
                    if (bits[5] == 1) {
                        weeks += getString(R.string.five) + "、";
                    }
                    if (bits[6] == 1) {
                        weeks += getString(R.string.six) + "、";
                    }
                    if (!weeks.equals("")) {
                        if (weeks.contains("、")) {
                            weeks = getString(R.string.week) + weeks.substring(0, weeks.length() - 1);
                        }
                    }
                    repeatTxt.setText(weeks);
                }
            }
        }

    }
}
