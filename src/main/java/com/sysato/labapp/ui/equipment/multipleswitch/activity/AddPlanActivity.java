/*
 * Screen for creating or editing one timed plan. It takes the start time, end time, repeat pattern
 * and work mode from the launching intent, lets the user change them, and hands the result back.
 * Tapping a time opens an hour/minute/second picker preset to the current value. Tapping the
 * repeat row starts a selection screen for a result, and onActivityResult stores the returned
 * pattern and relabels it through setRepeat. Save checks the network, that both times are present,
 * that a pattern is present unless work mode is 3, and that the end is strictly after the start.
 * It then returns the times and, except in mode 3, the converted pattern with RESULT_OK.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.model.bean.CommonMsgBean;
import com.sysato.labapp.ui.common.activity.SelectContentActiviy;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AddPlanActivity extends SimpleActivity {
    @BindView(R.id.btn_add)
    TextView saveTxt;
    @BindView(R.id.repeat_method_txt)
    TextView repeatTxt;
    @BindView(R.id.start_time_txt)
    TextView starttimeTxt;
    @BindView(R.id.end_time_txt)
    TextView endtimeTxt;

    @BindView(R.id.repeat_method_layout)
    LinearLayout repeatLayout;
    /**
     * Times are held as "HH:mm:ss" strings. The separate hour/minute/second fields are filled only
     * by the pickers. cycle is the eight-character repeat string read by setRepeat.
     */
    String starttime, cycle, endtime, starthour, startminute, startsecond, endhour, endminute, endsecond;
    /**
     * Work mode 3 turns off everything about repeating: the row is hidden, no pattern is required,
     * and none is returned.
     */
    int workmode;
    boolean isEdit;
    /**
     * Pickers format the chosen Date with this pattern, so a picked time always has three
     * two-digit fields separated by colons.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

    @Override
    protected void initEventAndData() {
        // Extra keys must match the ones the caller sets; the same keys are used again for the
        // result intent.
        cycle = getIntent().getStringExtra("repeat_week");
        starttime = getIntent().getStringExtra("startTime");
        workmode = getIntent().getIntExtra("workMode", 0);
        endtime = getIntent().getStringExtra("end_time");
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        if (!TextUtils.isEmpty(starttime)) {
            starttimeTxt.setText(starttime + "");
        }
        if (!TextUtils.isEmpty(endtime)) {
            endtimeTxt.setText(endtime + "");
        }

        // Only an edit shows the incoming repeat pattern. A new plan leaves the repeat label as
        // the layout defines it until the user picks a pattern.
        if (isEdit) {
            setRepeat();
        }
        initMainToolBar(getString(R.string.add_plan));
        saveTxt.setVisibility(View.VISIBLE);
        saveTxt.setText(getString(R.string.save));
        if (workmode == 3) {
            repeatLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_add_plan_activity;
    }

    @OnClick({R.id.start_time_txt, R.id.end_time_txt, R.id.repeat_method_layout
            , R.id.btn_add})
    public void Click(View view) {

        // The calendar starts at the current moment and is used only to preset a picker. Today's
        // date is kept and only its hour, minute and second are replaced.
        Calendar calendar = Calendar.getInstance();
        long time = System.currentTimeMillis();
        calendar.setTimeInMillis(time);

        switch (view.getId()) {
            case R.id.btn_add:

                // Without a network the save is refused with a toast and the screen stays open.
                if (!SystemUtil.isNetworkConnected()) {
                    ToastUtil.show(getString(R.string.network_is_not_available));
                    break;
                }
                if (TextUtils.isEmpty(starttime)) {
                    ToastUtil.show(getString(R.string.start_time_is_null));
                    return;
                }
                if (TextUtils.isEmpty(endtime)) {
                    ToastUtil.show(getString(R.string.end_time_is_null));
                    return;
                }

                // A repeat pattern is required except in work mode 3.
                if (workmode != 3) {
                    if (TextUtils.isEmpty(cycle)) {
                        ToastUtil.show(getString(R.string.cycle_is_null));
                        return;
                    }
                }

                // Converts "H:M:S" to seconds since midnight, for example "08:30:15" gives 8*3600
                // + 30*60 + 15 = 30615. Each time must have three integer fields separated by
                // colons, or the parse throws.
                long startime = Integer.parseInt(starttime.split(":")[0]) * 60 * 60 + Integer.parseInt(starttime.split(":")[1]) * 60 + Integer.parseInt(starttime.split(":")[2]);

                long endtim = Integer.parseInt(endtime.split(":")[0]) * 60 * 60 + Integer.parseInt(endtime.split(":")[1]) * 60 + Integer.parseInt(endtime.split(":")[2]);

                // Equal times are rejected too, so a plan must last at least one second and cannot
                // run past midnight. For example, "23:00:00" to "01:00:00" gives 82800 >= 3600 and
                // is refused.
                if (startime >= endtim) {
                    ToastUtil.show(getString(R.string.end_time_must_be_greater_than_start_time));
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("startTime", starttime);
                intent.putExtra("end_time", endtime);
                if (workmode != 3) {
                    // The stored pattern is passed through AppUtils.changeBase(cycle, 2) before it
                    // is returned; the caller gets that converted value, not the raw string.
                    intent.putExtra("repeat_week", AppUtils.changeBase(cycle, 2));
                }

                // The caller reads the result from onActivityResult under the same keys it used to
                // start this screen.
                setResult(RESULT_OK, intent);
                finish();
                break;

            case R.id.start_time_txt:

                // The listener runs only when the user confirms. It rebuilds starttime from the
                // formatted date so it keeps the same "HH:mm:ss" form the save check parses.
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        String monitor_timer = simpleDateFormat.format(date);
                        starthour = monitor_timer.split(":")[0];
                        startminute = monitor_timer.split(":")[1];
                        startsecond = monitor_timer.split(":")[2];
                        starttime = starthour
                                + ":" + startminute
                                + ":" + startsecond;
                        starttimeTxt.setText(starttime);
                    }
                })
                        .setType(new boolean[]{false, false, false, true, true, true})
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.sure))
                        .setContentTextSize(18)
                        .setTitleSize(20)
                        .setTitleText("")
                        .setSubCalSize(17)
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setSubmitColor(Color.parseColor("#00aeff"))
                        .setCancelColor(Color.parseColor("#00aeff"))
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .setTitleBgColor(0xffffffff)
                        .setLabel("", "", "", getString(R.string.hour), getString(R.string.minute), getString(R.string.second))
                        .isCenterLabel(false)
                        .isDialog(false)
                        .build();
                // Presets the wheels to the current start time when one exists; otherwise the
                // picker opens at the present time.
                if (starttime != null && starttime.contains(":")) {
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                            , Integer.parseInt(starttime.split(":")[0]), Integer.parseInt(starttime.split(":")[1])
                            , Integer.parseInt(starttime.split(":")[2]));
                    pvTime.setDate(calendar);
                }
                pvTime.show();
                break;
            case R.id.end_time_txt:
                // Same picker as for the start time, writing endtime and its label instead.
                TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String monitor_timer = simpleDateFormat.format(date);
                        endhour = monitor_timer.split(":")[0];
                        endminute = monitor_timer.split(":")[1];
                        endsecond = monitor_timer.split(":")[2];

                        endtime = endhour
                                + ":" + endminute + ":" + endsecond;
                        endtimeTxt.setText(endtime);
                    }
                })
                        .setType(new boolean[]{false, false, false, true, true, true})
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.sure))
                        .setContentTextSize(18)
                        .setTitleSize(20)
                        .setTitleText("")
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setSubmitColor(Color.parseColor("#00aeff"))
                        .setCancelColor(Color.parseColor("#00aeff"))
                        .setTextColorCenter(Color.parseColor("#333333"))
                        .setTitleBgColor(0xffffffff)
                        .setLabel("", "", "", getString(R.string.hour), getString(R.string.minute), getString(R.string.second))
                        .isCenterLabel(false)
                        .isDialog(false)
                        .build();
                // Presets the end picker from the stored end time the same way.
                if (endtime != null && endtime.contains(":")) {
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                            , Integer.parseInt(endtime.split(":")[0]), Integer.parseInt(endtime.split(":")[1]
                            ), Integer.parseInt(endtime.split(":")[2]));
                    timePickerView.setDate(calendar);
                }
                timePickerView.show();
                break;

            case R.id.repeat_method_layout:

                // Builds the options for the selection screen. The first entry, run once, has no
                // checkbox. The next seven are weekday entries with checkboxes, in the order one
                // to six and then week_seven.
                List<CommonMsgBean> mList = new ArrayList<>();

                CommonMsgBean mCommonMsgBean1 = new CommonMsgBean();
                mCommonMsgBean1.setShowCheck(false);
                mCommonMsgBean1.setCheck(false);
                mCommonMsgBean1.setContent(getString(R.string.run_once));
                mList.add(mCommonMsgBean1);

                CommonMsgBean mCommonMsgBean2 = new CommonMsgBean();
                mCommonMsgBean2.setShowCheck(true);
                mCommonMsgBean2.setContent(getString(R.string.every_week) + getString(R.string.one));
                mList.add(mCommonMsgBean2);

                CommonMsgBean mCommonMsgBean3 = new CommonMsgBean();
                mCommonMsgBean3.setShowCheck(true);
                mCommonMsgBean3.setContent(getString(R.string.every_week) + getString(R.string.two));
                mList.add(mCommonMsgBean3);

                CommonMsgBean mCommonMsgBean4 = new CommonMsgBean();
                mCommonMsgBean4.setShowCheck(true);
                mCommonMsgBean4.setContent(getString(R.string.every_week) + getString(R.string.three));
                mList.add(mCommonMsgBean4);

                CommonMsgBean mCommonMsgBean5 = new CommonMsgBean();
                mCommonMsgBean5.setShowCheck(true);
                mCommonMsgBean5.setContent(getString(R.string.every_week) + getString(R.string.four));
                mList.add(mCommonMsgBean5);

                CommonMsgBean mCommonMsgBean6 = new CommonMsgBean();
                mCommonMsgBean6.setShowCheck(true);
                mCommonMsgBean6.setContent(getString(R.string.every_week) + getString(R.string.five));
                mList.add(mCommonMsgBean6);

                CommonMsgBean mCommonMsgBean7 = new CommonMsgBean();
                mCommonMsgBean7.setShowCheck(true);
                mCommonMsgBean7.setContent(getString(R.string.every_week) + getString(R.string.six));
                mList.add(mCommonMsgBean7);

                CommonMsgBean mCommonMsgBean8 = new CommonMsgBean();
                mCommonMsgBean8.setShowCheck(true);

                mCommonMsgBean8.setContent(getString(R.string.every_week) + getString(R.string.week_seven));
                mList.add(mCommonMsgBean8);

                Intent intent1 = new Intent(this, SelectContentActiviy.class);
                intent1.putExtra("title", getString(R.string.repeat));

                // The list is sent as a Serializable extra, so every entry must stay serialisable.
                // The selection screen is expected to send back a "repeat_week" string, which
                // onActivityResult reads.
                intent1.putExtra("content_list", (Serializable) mList);
                startActivityForResult(intent1, AppConstants.TO_SELECT_CONTENT_ACT);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pattern is changed only when the selection screen finished with RESULT_OK and
        // returned data; a cancel keeps the previous pattern and label.
        if (resultCode == RESULT_OK && requestCode == AppConstants.TO_SELECT_CONTENT_ACT && data != null) {
            cycle = data.getStringExtra("repeat_week");
            setRepeat();
        }
    }

    /**
     * Turns the eight-character cycle string into the repeat label. Four exact strings map to
     * fixed labels: run once, weekend, every day and work day. Any other string is listed day by
     * day. An empty or null cycle leaves the label unchanged.
     */
    void setRepeat() {
        if (!TextUtils.isEmpty(cycle)) {
            if (cycle.equals("10000000")) {
                repeatTxt.setText(getString(R.string.run_once));
            } else if (cycle.equals("01000001")) {
                repeatTxt.setText(getString(R.string.weekend));
            } else if (cycle.equals("01111111")) {
                repeatTxt.setText(getString(R.string.every_day));
            } else if (cycle.equals("00111110")) {
                repeatTxt.setText(getString(R.string.work_day));
            } else {
                // reverse the bit string so index 0 is Sunday
                int[] bits = new int[8];
                // After the reversal, bits[0] comes from the last character and means week_seven,
                // and bits[1] to bits[6] come from the seventh to the second character and mean
                // days one to six. The first character lands in bits[7], which is never read. Each
                // character must be a digit, or parseInt throws.
                for (int i = 0; i < 8; i++) {
                    bits[8 - i - 1] = Integer.parseInt(cycle.charAt(i)
                            + "");
                }
                String weeks = "";
                // Example: "00000110" sets bits[1] and bits[2], so weeks becomes the "one" string
                // plus "、" plus the "two" string plus "、". The week prefix is then added and the
                // trailing separator is dropped.
                if (bits[0] == 1)
                    weeks = weeks + getString(R.string.week_seven) + "、";
                if (bits[1] == 1)
                    weeks = weeks + getString(R.string.one) + "、";
                if (bits[2] == 1)
                    weeks = weeks + getString(R.string.two) + "、";
                if (bits[3] == 1)
                    weeks = weeks + getString(R.string.three) + "、";
                if (bits[4] == 1)
                    weeks = weeks + getString(R.string.four) + "、";
                if (bits[5] == 1)
                    weeks = weeks + getString(R.string.five) + "、";
                if (bits[6] == 1)
                    weeks = weeks + getString(R.string.six) + "、";
                // If no day bit is set, for example "00000000", weeks stays empty and the label is
                // cleared.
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
