/*
 * Lets the user pick a start and end date for an alarm search and hands them back to the calling
 * screen as an activity result. initEventAndData reads any earlier range and an index from the
 * launching intent and works out today's date to seed the pickers. Click opens a date picker for
 * either end, stores the picked day in startday or endday as yyyy-MM-dd text and shows it. The
 * confirm button checks both dates and their order before returning them with is_reset false,
 * while the reset button returns the current values unchecked with is_reset true. Both results
 * carry index back unchanged.
 */
package com.sysato.labapp.ui.equipment.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

import java.text.ParseException;
import java.util.Date;

public class SuperSearchAlarmActivity extends SimpleActivity {

    /**
     * Bound to btn_add but used as the reset action; initEventAndData makes it visible and gives
     * it the reset label.
     */
    @BindView(R.id.btn_add)
    TextView btnReset;
    @BindView(R.id.btn_sure)
    TextView btnSure;

    @BindView(R.id.start_time_layout)
    LinearLayout startLayout;
    @BindView(R.id.end_time_layout)
    LinearLayout endLayout;

    @BindView(R.id.start_time)
    TextView startTimeTxt;
    @BindView(R.id.end_time)
    TextView endTimeTxt;
    /**
     * year, month and day seed every picker; initEventAndData fills them with the month already
     * shifted for the picker.
     */
    int year;
    int month;
    int day;
    /**
     * startday and endday hold the chosen dates as yyyy-MM-dd strings, or whatever the caller
     * passed, which may be null.
     */
    String startday;
    String endday;
    /**
     * Received from the caller and returned untouched in both results.
     */
    int index;
    DatePickerDialog datePickerDialog = null;

    @OnClick({R.id.start_time_layout, R.id.end_time_layout, R.id.btn_sure, R.id.btn_add})
    public void Click(View view) {
        switch (view.getId()){
            case R.id.start_time_layout:
                // The listener writes startday only when a date is confirmed; dismissing the
                // dialog leaves the old value in place.
                datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int dayOfMonth) {
                        int year = 0;
                        int month = 0;

                        // The picker reports months from 0, so one is added; March arrives as 2
                        // and becomes 3.
                        if (selectedMonth+1 > 12) {
                            month = 1;
                            year = selectedYear+1;
                        }else{
                            month = selectedMonth +1;
                            year = selectedYear;
                        }

                        // Zero padding keeps the fixed yyyy-MM-dd layout: year Y, month 3, day 7
                        // gives "Y-03-07".
                        String smonth = month < 10 ? "0"+month : ""+month;

                        String sday = dayOfMonth < 10 ? "0"+dayOfMonth : ""+dayOfMonth;

                        startday = year + "-" + smonth + "-" + sday;
                        startTimeTxt.setText(startday);

                    }
                }, year, month, day);
                // Caps the picker at the current moment so no future day can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
                break;
            case R.id.end_time_layout:
                // Same flow as the start picker, but the result goes to endday and the end text
                // view.
                datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int dayOfMonth) {
                        int year = 0;
                        int month = 0;

                        if (selectedMonth+1 > 12) {
                            month = 1;
                            year = selectedYear + 1;
                        }else{
                            month = selectedMonth +1;
                            year = selectedYear;
                        }

                        String smonth = month < 10 ? "0"+month : ""+month;

                        String sday = dayOfMonth < 10 ? "0"+dayOfMonth : ""+dayOfMonth;

                        endday = year + "-" + smonth + "-" + sday;
                        endTimeTxt.setText(endday);

                    }
                }, year, month , day);
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();

                break;

            case R.id.btn_add:

                // Returns the current range without any checks, flagged as a reset so the caller
                // can tell the two buttons apart.
                Intent intentreset = new Intent();
                intentreset.putExtra("start_day",startday);
                intentreset.putExtra("end_day",endday);
                intentreset.putExtra("is_reset",true);
                intentreset.putExtra("index",index);
                setResult(RESULT_OK,intentreset);
                finish();
                break;
            case R.id.btn_sure:
                try {
                    // Checks run in order: missing start, missing end, then order; each failure
                    // shows a toast and returns, keeping the screen open.
                    if (TextUtils.isEmpty(startday)) {
                        ToastUtil.show(getString(R.string.start_day_is_null));
                        return;
                    }
                    if (TextUtils.isEmpty(endday)) {
                        ToastUtil.show(getString(R.string.end_day_is_null));
                        return;
                    }
                    // Equal dates pass even when Compare returns true, so a single-day range is
                    // accepted.
                    if (AppUtils.Compare(startday,endday) && !startday.equals(endday)) {
                        ToastUtil.show(getString(R.string.startdate_large_then_enddate));
                        return;
                    }

                    Intent intent = new Intent();
                    intent.putExtra("start_day",startday);
                    intent.putExtra("end_day",endday);
                    intent.putExtra("is_reset",false);
                    intent.putExtra("index",index);
                    setResult(RESULT_OK,intent);
                    finish();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            }


    }

    @Override
    protected int getLayout() {
        return R.layout.view_super_search_alarm_activity;
    }

    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.msg_search));
        btnReset.setVisibility(View.VISIBLE);
        btnReset.setText(getString(R.string.reset_time));
        startday=getIntent().getStringExtra("start_day");
        endday=getIntent().getStringExtra("end_day");
        // Falls back to 0 when the caller sent no index.
        index=getIntent().getIntExtra("index",0);
        String nowday= AppUtils.getCurrentTime("yyyy-MM-dd");

        // Today's date is split on "-" into year, month and day; if getCurrentTime gives null or
        // text without a dash, all three stay 0.
        if (nowday != null && nowday.contains("-")) {
            year = Integer.parseInt(nowday.split("-")[0]);
            month = Integer.parseInt(nowday.split("-")[1]);
            day = Integer.parseInt(nowday.split("-")[2]);
        }
        // DatePickerDialog expects a zero-based month
        if (month - 1 == 0) {
            year = year - 1;
            month = 12;
        }else
            month = month -1;

        // Shows a range passed in by the caller; both texts are set once startday is present.
        if (startday!=null){
            startTimeTxt.setText(""+startday);
            endTimeTxt.setText(""+endday);
        }

    }
}
