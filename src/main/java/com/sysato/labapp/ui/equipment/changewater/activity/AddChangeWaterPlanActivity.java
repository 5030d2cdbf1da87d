/*
 * Lets the user create or edit one scheduled plan entry: a start time in hours and minutes, plus
 * either a liquid amount in millilitres (type 1) or a drain work duration in seconds (any other
 * type). initEventAndData reads the starting values from intent extras and fills the labels. Click
 * then updates the shared fields starttime, fluid and worktime from a time picker or a number
 * dialog. The chosen values, or a delete request, go back to the caller as an Activity.RESULT_OK
 * result before the screen finishes.
 */
package com.sysato.labapp.ui.equipment.changewater.activity;

import android.app.Activity;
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
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.rxtools.dialogs.RxDialogEditSureCancel;
import com.sysato.labapp.util.ToastUtil;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AddChangeWaterPlanActivity extends SimpleActivity {


    @BindView(R.id.btn_add)
    TextView saveTxt;
    @BindView(R.id.start_time_layout)
    LinearLayout starttimeLayout;
    @BindView(R.id.start_time_txt)
    TextView starttimeTxt;
    @BindView(R.id.drain_work_time_layout)
    LinearLayout draintimeLayout;
    @BindView(R.id.drain_work_time_txt)
    TextView draintimeTxt;
    @BindView(R.id.drain_work_name)
    TextView drainmaeTxt;
    @BindView(R.id.delete_plan)
    TextView deletePlanBtn;

    /**
     * Liquid amount kept as a string of digits; it is shown with an "ml" suffix and returned under
     * the "fluid" extra.
     */
    String fluid;
    /**
     * Formats a picked time as two-digit 24-hour hour and minute, so 9:05 PM becomes "21:05", the
     * shape that the rest of the class splits on the colon.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
    /**
     * Start time as "HH:mm"; while it is null or empty, saving is refused.
     */
    String starttime;
    /**
     * Drain work duration in seconds, shown with an "s" suffix; it is 0 when the caller sends no
     * value.
     */
    int worktime;
    /**
     * True when the caller opens the screen for a new plan; it hides the delete button and decides
     * which keys the save result carries.
     */
    boolean isAdd;
    /**
     * 1 selects liquid-amount mode; any other value, including the default 0, selects
     * drain-work-time mode.
     */
    int type;
    /**
     * Neither index nor id is used here except to be sent back unchanged in the delete result and
     * in the save result of an existing plan.
     */
    int index;
    int id;

    /**
     * A non-empty startTime extra marks an existing plan, so its values are prefilled and the
     * toolbar shows a detail or edit title; otherwise it shows an add title. The delete button
     * depends on isadd, not on startTime.
     */
    @Override
    protected void initEventAndData() {
        isAdd = getIntent().getBooleanExtra("isadd",false);
        id = getIntent().getIntExtra("id",0);
        index = getIntent().getIntExtra("index",0);
        fluid = getIntent().getStringExtra("add_liquid");
        starttime = getIntent().getStringExtra("startTime");
        worktime = getIntent().getIntExtra("work_time", 0);
        type = getIntent().getIntExtra("type", 0);
        Logger.i("worktime:"+worktime);
        saveTxt.setText(getString(R.string.save));
        saveTxt.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(starttime)) {
            starttimeTxt.setText(starttime);
            if (type == 1) {
                drainmaeTxt.setText(getString(R.string.add_liquid_));
                draintimeTxt.setText(fluid + "ml");
                initMainToolBar(getString(R.string.plan_detail));
            }else {
                // Prefilling this label also passes the non-empty check on save, so an edited plan
                // can be saved without entering the value again.
                draintimeTxt.setText(worktime + "s");
                initMainToolBar(getString(R.string.edit_plan));
            }
        } else {
            if (type==1) {
                drainmaeTxt.setText(getString(R.string.add_liquid_));
                initMainToolBar(getString(R.string.add_plan));
            }else {
                initMainToolBar(getString(R.string.add_change_water_plan));
            }
        }
        // When isadd is false or missing, the delete button stays visible.
        if (isAdd)
        {
            deletePlanBtn.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.view_add_change_water_plan_activity;
    }

    /**
     * One handler for all four clickable views, picked by view id; the ButterKnife binding sends
     * their clicks here.
     */
    @OnClick({R.id.start_time_layout, R.id.drain_work_time_layout, R.id.delete_plan,R.id.btn_add})
    public void Click(View view) {
        switch (view.getId()) {
            case R.id.start_time_layout:

                // The picker opens on the current time unless a start time was already chosen.
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTimeInMillis(System.currentTimeMillis());
                // The type flags show only the hour and minute wheels. On confirm the picked Date
                // is formatted, split and joined again, so "07:45" gives "07" and "45" and is
                // stored and shown as "07:45".
                TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = simpleDateFormat.format(date);
                        String starthour = time.split(":")[0];
                        String startminute = time.split(":")[1];
                        starttime = starthour +":" +startminute;
                        starttimeTxt.setText(starttime);
                    }
                }).setType(new boolean[]{false, false, false, true, true, false})
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.sure))
                        .setContentTextSize(18)
                        .setTitleSize(20)
                        .setTitleText("")
                        .setSubCalSize(17)
                        .setOutSideCancelable(false)
                        .isCyclic(true)
                        .setSubmitColor(Color.parseColor("#00aeff"))//确定按钮文字颜色
                        .setCancelColor(Color.parseColor("#00aeff"))//取消按钮文字颜色
                        .setTextColorCenter(Color.parseColor("#333333")) //设置选中项文字颜色
                        .setTitleBgColor(Color.WHITE)//标题背景颜色
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .isDialog(false)//是否显示为对话框样式
                        .build();

                // Keeps today's date and takes the hour and minute from the stored start time, so
                // "21:05" gives hour 21, minute 5 and second 0, and reopening the picker lands on
                // the earlier choice.
                if (starttime != null && starttime.contains(":")) {
                    selectedDate.set(selectedDate.get(selectedDate.YEAR), selectedDate.get(selectedDate.MONTH)
                            , selectedDate.get(selectedDate.DAY_OF_MONTH), Integer.parseInt(starttime.split(":")[0])
                            , Integer.parseInt(starttime.split(":")[1]), 0);
                    pickerView.setDate(selectedDate);
                }
                pickerView.show();
                break;
            case R.id.drain_work_time_layout:
                // Number-entry dialog whose title follows the mode; cancel only dismisses it.
                final RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext, 2, 0);
                if ((type==1)) {
                    rxDialogEditSureCancel.setTitle(getString(R.string.add_liquid_));
                }else {
                    rxDialogEditSureCancel.setTitle(getString(R.string.drain_work_time_s));
                }
                rxDialogEditSureCancel.setTxtNumLimt(5);
                rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rxDialogEditSureCancel.dismiss();
                    }
                });
                rxDialogEditSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Input is trimmed first; if nothing is left, a toast is shown and the
                        // dialog stays open.
                        String content =  rxDialogEditSureCancel.getEditText().getText().toString().trim();
                        if (!TextUtils.isEmpty(content))
                        {
                            // Zero is refused with a toast, and returning before dismiss keeps the
                            // dialog open for another try.
                            if (Long.parseLong(content)==0)
                            {
                                ToastUtil.show(getString(R.string.value_is_zero));
                                return;
                            }
                            if (type==1)
                            {
                                // In liquid mode, values above 65535 are refused with a range
                                // toast, so "70000" is rejected while "250" passes.
                                if (Long.parseLong(content)<0.5||Long.parseLong(content)>65535)
                                {
                                    ToastUtil.show(getString(R.string.value_is_between_05_65535));
                                    return;
                                }
                            }
                            // Only the active mode's field changes: "250" in type 1 becomes fluid
                            // "250" shown as "250ml", and "30" in the other mode becomes worktime
                            // 30 shown as "30s".
                            if (type==1) {
                                fluid = Integer.parseInt(content)+"";
                                draintimeTxt.setText(fluid+ "ml");
                            }else {
                                worktime = Integer.parseInt(content);
                                draintimeTxt.setText(worktime+ "s");
                            }
                            rxDialogEditSureCancel.dismiss();
                        }else {
                            ToastUtil.show(getString(R.string.input_content_is_null));
                        }
                    }
                });
                rxDialogEditSureCancel.show();
                break;
            // Delete returns is_delete true with the id and index it was given, without checking
            // any input.
            case R.id.delete_plan:
                Intent intentD = new Intent();
                intentD.putExtra("is_delete",true);
                intentD.putExtra("id",id);
                intentD.putExtra("index",index);
                setResult(Activity.RESULT_OK,intentD);
                finish();
                break;
            case R.id.btn_add:
                // Saving needs a start time and a non-empty value label; it checks the label text,
                // not the fields, so prefilled values count.
                if (TextUtils.isEmpty(starttime)) {
                    ToastUtil.show(getString(R.string.start_time_is_null));
                }else {
                    if (TextUtils.isEmpty(draintimeTxt.getText().toString()))
                    {
                        if (type==1)
                        {
                            ToastUtil.show(getString(R.string.add_liquid_is_null));
                        }else {
                            ToastUtil.show(getString(R.string.drain_work_is_null));
                        }

                    }else {
                        // The result carries start time, work time and fluid whatever the mode. A
                        // new plan is flagged with isadd, and an existing one is named by id and
                        // index.
                        Intent intent = new Intent();
                        intent.putExtra("startTime", starttime);
                        intent.putExtra("work_time",worktime);
                        intent.putExtra("fluid",fluid);

                        if (isAdd) {
                            intent.putExtra("isadd", true);
                        }else {
                            intent.putExtra("id", id);
                            intent.putExtra("index",index);
                        }
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }
}
