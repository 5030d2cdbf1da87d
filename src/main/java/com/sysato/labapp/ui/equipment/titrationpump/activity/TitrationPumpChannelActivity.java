/*
 * Shows and edits the settings of one titration pump channel in one of two layouts chosen by the
 * intent's "mode" extra: 0 for a timed automatic setup (start, end, repeat count, daily volume)
 * and 1 for a plan-list setup. On start it reads the device name, channel name, nickname and mode,
 * hides the rows the mode does not use, and asks the presenter to look up the channel.
 * refreshView, the contract callback, fills the rows from a channel bean and caches the start and
 * end hour and minute strings. Each row tap first checks the network, then opens a picker or
 * dialog, checks the input against those cached strings, updates the row text and sends only the
 * changed value to the presenter. The repeat-count picker depends on GetTimeDifference filling
 * numlist, and results from the weekday and plan screens return through onActivityResult.
 */
package com.sysato.labapp.ui.equipment.titrationpump.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.labapp.R;
import com.sysato.labapp.app.AppConstants;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.base.BaseActivity;
import com.sysato.labapp.base.contract.equipment.titrationpump.TitrationPumpChannelContract;
import com.sysato.labapp.model.bean.CommonMsgBean;
import com.sysato.labapp.model.bean.TitrationChannelBean;
import com.sysato.labapp.presenter.equipment.titrationpump.TitrationPumpChannelPresenter;
import com.sysato.labapp.rxtools.dialogs.ChoosePickerDialog;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.ui.common.activity.SelectContentActiviy;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SystemUtil;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class TitrationPumpChannelActivity extends BaseActivity<TitrationPumpChannelPresenter> implements TitrationPumpChannelContract.View {

    @BindView(R.id.switch_layout)
    LinearLayout switchLayout;
    @BindView(R.id.start_time_layout)
    LinearLayout starttimeLayout;
    @BindView(R.id.work_time_layout)
    LinearLayout worktimeLayout;
    @BindView(R.id.end_time_layout)
    LinearLayout endtimeLayout;

    @BindView(R.id.switch_txt)
    TextView switchTxt;
    @BindView(R.id.start_time_txt)
    TextView starttimeTxt;
    @BindView(R.id.work_time_txt)
    TextView worktimeTxt;
    @BindView(R.id.end_time_txt)
    TextView endtimeTxt;
    @BindView(R.id.plan_layout)
    LinearLayout planLayout;
    @BindView(R.id.plan_txt)
    TextView planTxt;
    @BindView(R.id.week_work_time_layout)
    LinearLayout weekworktimeLayout;
    @BindView(R.id.week_work_time_txt)
    TextView weekworktimeTxt;

    @BindView(R.id.line_start_time)
    View linestarttime;
    @BindView(R.id.line_end_time)
    View lineendtime;
    @BindView(R.id.line_work_time)
    View lineworktime;
    @BindView(R.id.line_plan)
    View lineplan;
    @BindView(R.id.line_week_work_time)
    View lineweekworktime;

    @BindView(R.id.buttom_layout)
    LinearLayout buttomLayout;
    @BindView(R.id.day_add_imgarrow)
    ImageView arrowImg;
    @BindView(R.id.day_add_layout)
    LinearLayout dayAddLayout;
    @BindView(R.id.day_add_txt)
    TextView dayAddTxt;
    @BindView(R.id.cycle_layout)
    LinearLayout cyclerLayout;
    @BindView(R.id.cycle_txt)
    TextView cycleTxt;
    @BindView(R.id.hint_txt)
    TextView hintTxt;

    /**
     * Device name, channel name and display nickname from the intent; chanName is the key sent
     * with every presenter update.
     */
    String mName,chanName,nick;
    /**
     * 0 selects the automatic layout and 1 the plan layout; setView handles only these two values,
     * so any other value leaves every row visible and sends no lookup.
     */
    int mode;
    String startTime,closeTime;
    DecimalFormat df ;
    /**
     * Two-digit hour and minute strings (for example "08" and "05") cached from the time pickers
     * or from refreshView; they stay null until one of those sets them, and the time pickers and
     * the work-time row parse them to check that the end is later than the start.
     */
    String starthour,endhour,startminute,endminute;
    /**
     * Divisors of the whole-hour span between start and end, filled by GetTimeDifference and
     * offered as the repeat-count choices.
     */
    ArrayList<Integer> numlist = new ArrayList<>();

    @Override
    public void showCircleProgress(int firstTime,int delayTime) {
        showProgressDialog(this,firstTime);
        dismissDelayDialog(delayTime);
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
     * A missing "mode" extra defaults to 0, so the screen opens in automatic mode.
     */
    @Override
    protected void initEventAndData() {
        df = new DecimalFormat("0.0");
        mName = getIntent().getStringExtra("name");
        chanName = getIntent().getStringExtra("channel_name");
        nick = getIntent().getStringExtra("nick");
        mode = getIntent().getIntExtra("mode",0);

        setView();
    }

    /**
     * Hides the rows that do not belong to the current mode, sets the toolbar title from the
     * nickname, and asks the presenter for the channel with a binary string (converted through
     * AppUtils.changeBase with radix 2) that differs between the two modes. It runs again after
     * the plan list returns, which repeats the lookup and refreshes the screen.
     */
    private void setView() {
        if(mode==0) {
            initMainToolBar(nick+getString(R.string.auto_mode));
            planLayout.setVisibility(View.GONE);
            lineplan.setVisibility(View.GONE);
            weekworktimeLayout.setVisibility(View.GONE);
            lineweekworktime.setVisibility(View.GONE);
            hintTxt.setText(getString(R.string.titration_auto_hint_txt));
            // Only the automatic layout shows this arrow; the plan layout hides it, and there the
            // daily-volume row also ignores taps.
            arrowImg.setVisibility(View.VISIBLE);
            mPresenter.searchPumpChan(mName,chanName, AppUtils.changeBase("00000000011111101011",2),0);
        }else if(mode ==1){
            initMainToolBar(nick+getString(R.string.customize_mode));
            starttimeLayout.setVisibility(View.GONE);
            linestarttime.setVisibility(View.GONE);
            endtimeLayout.setVisibility(View.GONE);
            lineendtime.setVisibility(View.GONE);
            worktimeLayout.setVisibility(View.GONE);
            lineworktime.setVisibility(View.GONE);
            arrowImg.setVisibility(View.GONE);
            hintTxt.setText(getString(R.string.titration_program_hint_txt));
            mPresenter.searchPumpChan(mName,chanName, AppUtils.changeBase("01000000000011101011",2),0);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_titration_pump_channel_activity;
    }

    /**
     * Every row tap is dropped with a toast when there is no network, since each accepted change
     * goes straight to the presenter.
     */
    @OnClick({R.id.start_time_layout,R.id.end_time_layout,R.id.switch_layout,R.id.day_add_layout,
            R.id.work_time_layout,R.id.plan_layout,R.id.cycle_layout,R.id.week_work_time_layout})
    public void Click(View view) {
        if (!SystemUtil.isNetworkConnected()) {
            ToastUtil.show(getString(R.string.net_is_disconnected));
            return;
        }
        switch (view.getId()){
            case R.id.start_time_layout:
                TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Refuses a start hour at or after the cached end hour; when no end time
                        // is known yet, the empty check short-circuits so endhour and endminute
                        // are not parsed.
                        if((!TextUtils.isEmpty(endhour))&&(hourOfDay>=Integer.parseInt(endhour))){
                            ToastUtil.show(MyApplication.getInstance().getString(R.string.starthour_lessthan_endhour));
                        }else if((!TextUtils.isEmpty(endhour))&&(Integer.parseInt(endhour)-hourOfDay)==1 && Integer.parseInt(endminute)<minute){
                            ToastUtil.show(MyApplication.getInstance().getString(R.string.starthour_lessthan_endhour));
                        }else {
                            // Pads to two digits so the row reads "07:05:00" rather than "7:5:00";
                            // GetTimeDifference and refreshView later split and parse this text.
                            if(hourOfDay>=10){
                                starthour = hourOfDay+"";
                            }else {
                                starthour = "0"+hourOfDay;
                            }

                            if(minute>=10){
                                startminute = minute+"";
                            }else {
                                startminute = "0"+minute;
                            }

                            starttimeTxt.setText(starthour + ":" + startminute+":00");
                            // Sends both start and end texts together, so a change to either time
                            // resends the pair as shown.
                            mPresenter.setTitrationTime(chanName,starttimeTxt.getText().toString(),endtimeTxt.getText().toString());
                        }
                    }
                },0,0,true);
                timePickerDialog.show();
                break;
            case R.id.end_time_layout:
                new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Mirror of the start-time check: the end hour must be strictly greater
                        // than the cached start hour.
                        if((!TextUtils.isEmpty(starthour))&&(hourOfDay<=Integer.parseInt(starthour))){
                            ToastUtil.show(MyApplication.getInstance().getString(R.string.starttime_lessthan_endtime_1h));
                        }else if((!TextUtils.isEmpty(starthour))&&(hourOfDay-Integer.parseInt(starthour))==1 && minute<Integer.parseInt(startminute)){
                            ToastUtil.show(MyApplication.getInstance().getString(R.string.starthour_lessthan_endhour));
                        }else {
                            if(hourOfDay>=10){
                                endhour = hourOfDay+"";
                            }else {
                                endhour = "0"+hourOfDay;
                            }

                            if(minute>=10){
                                endminute = minute+"";
                            }else {
                                endminute = "0"+minute;
                            }

                            endtimeTxt.setText(endhour + ":" + endminute+":00");
                            mPresenter.setTitrationTime(chanName,starttimeTxt.getText().toString(),endtimeTxt.getText().toString());
                        }
                    }
                },0,0,true).show();
                break;
            case R.id.switch_layout:
                // Position 0 is the close choice and position 1 the open choice, matching the 0
                // and 1 sent to switchState.
                ChoosePickerDialog choosePickerDialog = new ChoosePickerDialog(mContext,true,getString(R.string.close),getString(R.string.open));
                choosePickerDialog.setTitle(getString(R.string.set_switch_state));
                choosePickerDialog.setClick(new ChoosePickerDialog.OnClickListener() {
                    @Override
                    public void sure(int position) {
                        if(position==0) {
                            switchTxt.setText(getString(R.string.close));
                            // Closing hides buttomLayout straight away, as refreshView does when
                            // the bean reports switch state 0.
                            buttomLayout.setVisibility(View.GONE);
                            //0：关闭自动模式   1：启动自动模式
                            mPresenter.switchState(chanName,0);
                        }else if(position==1) {
                            switchTxt.setText(getString(R.string.open));
                            //0：关闭自动模式   1：启动自动模式
                            mPresenter.switchState(chanName,1);
                            buttomLayout.setVisibility(View.VISIBLE);
                        }
                        choosePickerDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        choosePickerDialog.dismiss();
                    }
                });
                choosePickerDialog.show();
                break;
            case R.id.day_add_layout:
                // The daily-volume dialog opens only in mode 0; in mode 1 the tap does nothing.
                if(mode==0) {
                    RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext,3,0);
                    rxDialogEditSureCancel.setTitle(getString(R.string.day_add_liquid) + " (ml)");
                    rxDialogEditSureCancel.setTxtNumLimt(8);
                    rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String content = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                            // A lone "." is caught here because Double.parseDouble would throw on
                            // it.
                            if (TextUtils.isEmpty(content) || content.equals(".")) {
                                ToastUtil.show(getString(R.string.addliquid_is_empty));
                                return;
                            }else if(Double.parseDouble(content)<0.5){
                                ToastUtil.show(getString(R.string.addliquid_is_less_then_0_5));
                                return;
                            }else{
                                // The row shows Double's own text form, so an entry of "2" appears
                                // as "2.0ml".
                                dayAddTxt.setText(Double.parseDouble(content)+"ml");
                                mPresenter.setDayAddValue(chanName,Double.parseDouble(content));
                                rxDialogEditSureCancel.dismiss();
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
            case R.id.work_time_layout:
                // The repeat count depends on both times, so the row refuses to open until both
                // hours are known and the end hour comes after the start hour, the same rules the
                // time pickers apply.
                if(TextUtils.isEmpty(starthour)){
                    ToastUtil.show(getString(R.string.start_time_is_null));
                    break;
                }

                if(TextUtils.isEmpty(endhour)){
                    ToastUtil.show(getString(R.string.end_time_is_null));
                    break;
                }

                if(Integer.parseInt(endhour) <= Integer.parseInt(starthour)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.starttime_lessthan_endtime_1h));
                    break;
                }

                if(Integer.parseInt(endhour)-Integer.parseInt(starthour)==1 && Integer.parseInt(endminute)<Integer.parseInt(startminute)){
                    ToastUtil.show(MyApplication.getInstance().getString(R.string.starthour_lessthan_endhour));
                    break;
                }

                try {
                    // Rebuilds numlist from the two row texts; on an exception the catch below
                    // skips the picker, and on GetTimeDifference's early returns the list keeps
                    // whatever it held before.
                    GetTimeDifference(starttimeTxt.getText().toString(),endtimeTxt.getText().toString());
                    //条件选择器
                    final List<String> mList = new ArrayList<String>();
                    // The picker needs strings, so each divisor is copied as text; for a 6-hour
                    // span this gives "1", "2", "3", "6".
                    for(int i=0;i<numlist.size();i++) {
                        mList.add(numlist.get(i)+"");
                    }

                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            worktimeTxt.setText(mList.get(options1));
                            // The chosen text is parsed back to an int, so the value sent equals
                            // the divisor that was shown.
                            mPresenter.setWorkTime(chanName,Integer.parseInt(mList.get(options1)));
                        }
                    }).setCancelText(getString(R.string.cancel))
                            .setSubmitText(getString(R.string.sure))
                            .setContentTextSize(20)
                            .setSubCalSize(17)
                            .setOutSideCancelable(true)
                            .setSubmitColor(Color.parseColor("#00aeff"))
                            .setCancelColor(Color.parseColor("#00aeff"))
                            .setTitleBgColor(Color.WHITE)
                            .setTextColorCenter(Color.parseColor("#333333"))
                            .build();
                    pvOptions.setPicker(mList);
                    pvOptions.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.plan_layout:
                // The plan list gets the device and channel names and is started for a result so
                // that setView can reload the channel when it returns.
                Intent planIntent = new Intent(this,TitrationPlanListActivity.class);
                planIntent.putExtra("name",mName);
                planIntent.putExtra("channel_name",chanName);
                startActivityForResult(planIntent,AppConstants.TO_TITRATION_PLAN_LIST_ACT);
                break;
            case R.id.cycle_layout:
                // The four choices are ordered every day, every two days, every three days and
                // every week.
                ChoosePickerDialog chooser2 = new ChoosePickerDialog(mContext,true,
                        getString(R.string.every_day),getString(R.string.every_two_day),getString(R.string.every_three_day),getString(R.string.every_week));
                chooser2.setTitle(getString(R.string.set_switch_state));
                chooser2.setClick(new ChoosePickerDialog.OnClickListener() {
                    @Override
                    public void sure(int position) {
                        if(position==0) {
                            cycleTxt.setText(getString(R.string.every_day));
                            weekworktimeLayout.setVisibility(View.GONE);
                            lineweekworktime.setVisibility(View.GONE);
                        }else if(position==1) {
                            cycleTxt.setText(getString(R.string.every_two_day));
                            weekworktimeLayout.setVisibility(View.GONE);
                            lineweekworktime.setVisibility(View.GONE);
                        }else if(position==2) {
                            cycleTxt.setText(getString(R.string.every_three_day));
                            weekworktimeLayout.setVisibility(View.GONE);
                            lineweekworktime.setVisibility(View.GONE);
                        }else if(position==3){
                            cycleTxt.setText(getString(R.string.every_week));
                            weekworktimeLayout.setVisibility(View.VISIBLE);
                            lineweekworktime.setVisibility(View.VISIBLE);
                        }

                        // Converts the 0-based choice into the 1-to-4 work mode that refreshView
                        // reads back, so every-three-days (position 2) is sent as 3.
                        mPresenter.setWorkMode(chanName,position+1);

                        chooser2.dismiss();
                    }

                    @Override
                    public void cancel() {
                        chooser2.dismiss();
                    }
                });
                chooser2.show();
                break;
            // Builds seven unchecked, checkable entries in the order one to week_seven and hands
            // them to the selection screen; its "repeat_week" result is decoded by position in
            // onActivityResult, so this order must stay the same.
            case R.id.week_work_time_layout:
                //周几工作
                List<CommonMsgBean> mList = new ArrayList<>();
                CommonMsgBean commonMsgBean1 = new CommonMsgBean();
                commonMsgBean1.setShowCheck(true);
                commonMsgBean1.setCheck(false);
                commonMsgBean1.setContent(getString(R.string.every_week)+getString(R.string.one));
                mList.add(commonMsgBean1);

                CommonMsgBean commonMsgBean2 = new CommonMsgBean();
                commonMsgBean2.setShowCheck(true);
                commonMsgBean2.setCheck(false);
                commonMsgBean2.setContent(getString(R.string.every_week)+getString(R.string.two));
                mList.add(commonMsgBean2);

                CommonMsgBean commonMsgBean3 = new CommonMsgBean();
                commonMsgBean3.setShowCheck(true);
                commonMsgBean3.setCheck(false);
                commonMsgBean3.setContent(getString(R.string.every_week)+getString(R.string.three));
                mList.add(commonMsgBean3);

                CommonMsgBean commonMsgBean4 = new CommonMsgBean();
                commonMsgBean4.setShowCheck(true);
                commonMsgBean4.setCheck(false);
                commonMsgBean4.setContent(getString(R.string.every_week)+getString(R.string.four));
                mList.add(commonMsgBean4);

                CommonMsgBean commonMsgBean5 = new CommonMsgBean();
                commonMsgBean5.setShowCheck(true);
                commonMsgBean5.setCheck(false);
                commonMsgBean5.setContent(getString(R.string.every_week)+getString(R.string.five));
                mList.add(commonMsgBean5);

                CommonMsgBean commonMsgBean6 = new CommonMsgBean();
                commonMsgBean6.setShowCheck(true);
                commonMsgBean6.setCheck(false);
                commonMsgBean6.setContent(getString(R.string.every_week)+getString(R.string.six));
                mList.add(commonMsgBean6);

                CommonMsgBean commonMsgBean7 = new CommonMsgBean();
                commonMsgBean7.setShowCheck(true);
                commonMsgBean7.setCheck(false);
                commonMsgBean7.setContent(getString(R.string.every_week)+getString(R.string.week_seven));
                mList.add(commonMsgBean7);

                Intent intent = new Intent(this,SelectContentActiviy.class);
                intent.putExtra("title",getString(R.string.set_week_work_time));
                // The cast works because mList is an ArrayList, which is Serializable.
                intent.putExtra("content_list", (Serializable) mList);
                startActivityForResult(intent,AppConstants.TO_SELECT_CONTENT_ACT);
                break;
        }
    }

    /**
     * Computes the span between two "HH:mm:ss" texts and fills numlist with every whole-hour count
     * that divides the span evenly. Text with fewer than three parts is padded, the start with
     * ":00" and the end with ":59", so "08:00" to "10:00" becomes 08:00:00 to 10:00:59. A start
     * after or equal to the end shows a toast and returns without touching numlist.
     */
    public void GetTimeDifference(String startTime, String closeTime) throws ParseException {
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm:ss");
        if (startTime.split(":").length < 3) {
            startTime = startTime + ":00";
        }
        if (closeTime.split(":").length < 3) {
            closeTime = closeTime + ":59";
        }
        Date d1 = format1.parse(startTime);
        Date d2 = format1.parse(closeTime);

        // 毫秒ms
        if(d1.getTime()>d2.getTime()){
            ToastUtil.show(getString(R.string.starttime_lessthan_endtime));
            return;
        }else if(d1.getTime() == d2.getTime()){
            ToastUtil.show(getString(R.string.starttime_equal_endtime));
            return;
        }

        // Both times are parsed on the same reference day, so the difference stays under a day and
        // diffHours is just the whole-hour span.
        long diff = d2.getTime() - d1.getTime();

        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);

        // A span ending at 59 minutes counts as the next whole hour: 08:00:00 to 10:59:59 gives 2
        // h 59 min, so diffHours becomes 3 and numlist holds 1 and 3.
        if(diffMinutes==59){
            diffHours+=1;
        }

        // Cleared before filling so choices from an earlier span do not remain; a span under one
        // hour leaves the list empty, and the picker then has no choices.
        numlist.clear();
        for(int i=1;i<=diffHours;i++) {
            // Keeps only exact divisors: for 08:30:00 to 11:00:00 the span is 2 h 30 min,
            // diffHours is 2 and numlist becomes 1, 2.
            if(diffHours%i==0) {
                numlist.add(i);
            }
        }
    }
    /**
     * Fills the screen from the channel bean. When the switch state is 0 only the closed state is
     * shown and the cached times stay as they were, so the time checks keep their previous values.
     */
    @Override
    public void refreshView(TitrationChannelBean.DetailBean.TitrationPumpChannelsBean bean) {
        if(bean.getAutoModeSwitchState()==0){
            buttomLayout.setVisibility(View.GONE);
            switchTxt.setText(getString(R.string.close));
        }else {
            buttomLayout.setVisibility(View.VISIBLE);
            switchTxt.setText(getString(R.string.open));
            dayAddTxt.setText(bean.getDayValue()+"ml");
            if(mode==0) {
                starttimeTxt.setText(bean.getStartTime());
                worktimeTxt.setText(bean.getLoopTimes()+"");
                endtimeTxt.setText(bean.getCloseTime());

                // Caches the hour and minute parts so the pickers and the work-time row can check
                // new times against them: "08:30:00" gives starthour "08" and startminute "30".
                if (bean.getStartTime()!=null && bean.getStartTime().contains(":")) {
                    starthour = bean.getStartTime().split(":")[0];
                    startminute = bean.getStartTime().split(":")[1];
                }

                if (bean.getCloseTime()!=null && bean.getCloseTime().contains(":")) {
                    endhour = bean.getCloseTime().split(":")[0];
                    endminute = bean.getCloseTime().split(":")[1];
                }
            }else{
                // In plan mode the weekday row is hidden first; the weekly branch below shows it
                // again when the work mode is 4, so this order decides the final visibility.
                weekworktimeLayout.setVisibility(View.GONE);
                lineweekworktime.setVisibility(View.GONE);

                //计划条数  CustomParam
                try {
                    // The custom parameter is read as a JSON array, and only its entry count is
                    // shown as the number of plans; text that is not a JSON array is logged and
                    // the plan row is left unchanged.
                    JSONArray jsonArray = new JSONArray(bean.getCustomParam());
                    planTxt.setText(jsonArray.length()+getString(R.string.s_plan));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Work modes 1 to 4 match the cycle picker's positions plus one; any other value
            // leaves the cycle text as it was.
            if(bean.getWorkMode()==1){
                cycleTxt.setText(getString(R.string.every_one_day));
            }else if(bean.getWorkMode()==2){
                cycleTxt.setText(getString(R.string.every_two_day));
            }else if(bean.getWorkMode()==3){
                cycleTxt.setText(getString(R.string.every_three_day));
            }else if(bean.getWorkMode()==4){
                cycleTxt.setText(getString(R.string.every_week));
            }

            if(bean.getWorkMode()==4){
                weekworktimeLayout.setVisibility(View.VISIBLE);
                lineweekworktime.setVisibility(View.VISIBLE);
                //周几工作
                try {
                    // weekWorkMode is a space-separated list of flags, one per weekday in the
                    // order one to week_seven; a flag of 1 adds that day. For "1 0 1 0 0 0 0" the
                    // text becomes the week label followed by "one/three" with the trailing slash
                    // removed.
                    String re = bean.getWeekWorkMode();
                    String weekInfo = re;
                    String[] workWeek = weekInfo.split(" ");
                    String weeks = "";
                    for (int i=0;i<workWeek.length;i++){
                        if(Integer.parseInt(workWeek[i])==1){
                            if(i==0){
                                weeks+=getString(R.string.one)+"/";
                            }else if(i==1){
                                weeks+=getString(R.string.two)+"/";
                            }else if(i==2){
                                weeks+=getString(R.string.three)+"/";
                            }else if(i==3){
                                weeks+=getString(R.string.four)+"/";
                            }else if(i==4){
                                weeks+=getString(R.string.five)+"/";
                            }else if(i==5){
                                weeks+=getString(R.string.six)+"/";
                            }else if(i==6){
                                weeks+=getString(R.string.week_seven)+"/";
                            }
                        }
                    }

                    if(weeks==null){
                        return;
                    }
                    // With no day flagged no "/" is added, so the row keeps its previous text; a
                    // null mode or a non-number flag throws and is caught silently below.
                    if(weeks.contains("/")){
                        weeks = getString(R.string.week)+weeks.substring(0,weeks.length()-1);
                        weekworktimeTxt.setText(weeks);
                    }
                }catch (Exception e){

                }
            }
        }
    }

    /**
     * Returns the mode read from the intent through the contract interface.
     */
    @Override
    public int getMode() {
        return mode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a back press on either child screen, are ignored.
        if(resultCode==RESULT_OK) {
            if (requestCode == AppConstants.TO_SELECT_CONTENT_ACT) {
                if (data != null) {
                    // Decodes the weekday flags with the same positional rule as refreshView, so
                    // the two must keep the same order.
                    String result = data.getStringExtra("repeat_week");
                    Logger.i("REPEAT_WEEK:" + result);
                    try {
                        String weekInfo = result;
                        String[] workWeek = weekInfo.split(" ");
                        String weeks = "";
                        for (int i = 0; i < workWeek.length; i++) {
                            if (Integer.parseInt(workWeek[i]) == 1) {
                                if (i == 0) {
                                    weeks += getString(R.string.one) + "/";
                                } else if (i == 1) {
                                    weeks += getString(R.string.two) + "/";
                                } else if (i == 2) {
                                    weeks += getString(R.string.three) + "/";
                                } else if (i == 3) {
                                    weeks += getString(R.string.four) + "/";
                                } else if (i == 4) {
                                    weeks += getString(R.string.five) + "/";
                                } else if (i == 5) {
                                    weeks += getString(R.string.six) + "/";
                                } else if (i == 6) {
                                    weeks += getString(R.string.week_seven) + "/";
                                }
                            }
                        }

                        if (weeks == null) {
                            return;
                        }
                        // The flags are sent to the presenter only when at least one day is
                        // chosen; an all-zero selection changes neither the row nor the stored
                        // setting.
                        if (weeks.contains("/")) {
                            weeks = getString(R.string.week) + weeks.substring(0, weeks.length() - 1);
                            weekworktimeTxt.setText(weeks);
                            mPresenter.setWeekWorkTime(chanName,result);
                        }
                    } catch (Exception e) {

                    }
                }
            }else if(requestCode==AppConstants.TO_TITRATION_PLAN_LIST_ACT){
                // Plans may have been added or removed, so the whole view is set up again and the
                // channel is looked up again to refresh the plan count.
                setView();
            }
        }
    }
}
