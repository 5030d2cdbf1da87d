/*
 * Lets the user pick a duration on an hour, minute and second wheel and sends it back to the
 * caller. An incoming "time" extra is shown as it is and parsed into seconds. Picking a time
 * updates both the text and tims. Save returns the text as "time" and the seconds as "time1" with
 * RESULT_OK. tims is the state shared by the incoming text, the picker callback and the save
 * button.
 */
package com.sysato.labapp.ui.equipment.sp04.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.sysato.labapp.R;
import com.sysato.labapp.base.SimpleActivity;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TimerSelectActivity extends SimpleActivity {

    @BindView(R.id.btn_add)
    TextView saveTxt;
    @BindView(R.id.time_txt)
    TextView timeTxt;

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
    String timeDes;
    OptionsPickerView pvOptions;

    @Override
    protected int getLayout() {
        return R.layout.view_timer_select_activity;
    }

    /**
     * Seconds to return; stays 0 when nothing is picked and the incoming text is absent or cannot
     * be parsed.
     */
    long tims = 0;
    @Override
    protected void initEventAndData() {
        initMainToolBar(getString(R.string.by_time_add));
        saveTxt.setText(getString(R.string.save));
        saveTxt.setVisibility(View.VISIBLE);
        timeDes = getIntent().getStringExtra("time");
        if (!TextUtils.isEmpty(timeDes)) {
            // A non-empty incoming time is shown as passed, and its seconds are kept for saving.
            timeTxt.setText(timeDes);
            tims = parseSeconds(timeDes);
        }
        final List<String> hourList = new ArrayList();
        final List<String> minList = new ArrayList();
        // The hour wheel runs 00 to 99, zero-padded so that the text it builds matches what
        // parseSeconds reads back.
        for (int i = 0; i < 100; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }
        // Serves both the minute and the second wheel, 00 to 59.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minList.add("0" + i);
            } else {
                minList.add("" + i);
            }
        }
        timeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap of the time text.
                pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // All wheels at zero are refused, and tims and the text stay unchanged.
                        if (options1 == 0 && options2 == 0 && options3 == 0){
                            ToastUtil.show(getString(R.string.can_not_set_00_00_00));
                        }else {
                            // A wheel index equals its padded value: indexes 1, 30 and 5 give 3600
                            // + 1800 + 5 = 5405 seconds and the text 01h 30min 05s.
                            tims = (options1*3600 + options2*60 + options3);
                            timeTxt.setText(hourList.get(options1) + "h " + minList.get(options2) + "min " + minList.get(options3) + "s");
                        }
                    }
                }).setCancelText(getString(R.string.cancel)).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView descriptionTxt = (TextView) v.findViewById(R.id.description_txt);
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                        descriptionTxt.setText(getString(R.string.can_not_set_00_00_00));
                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel positions to the select
                                // listener above, so the zero check runs before the picker closes.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                }).setSubmitText(getString(R.string.sure)).setContentTextSize(23).setSubCalSize(17).setTitleText(getString(R.string.set_work_times)).setOutSideCancelable(true).setLabels("h", "min", "s").setSubmitColor(Color.parseColor("#00aeff")).setCancelColor(Color.parseColor("#00aeff")).setTitleBgColor(Color.WHITE).setTextColorCenter(Color.parseColor("#333333")).build();
                // The second wheel reuses minList.
                pvOptions.setNPicker(hourList, minList, minList);
                pvOptions.show();
            }
        });

        saveTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeTxt.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("time",timeTxt.getText().toString());
                // Both extras are sent even when no time was chosen; time1 is then 0.
                intent.putExtra("time1",tims);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    /**
     * Reverses the picker's text: "01h 30min 05s" loses its unit letters, splits into 01, 30 and
     * 05, and yields 3600 + 1800 + 5 = 5405. Any other number of parts, or a part that is not a
     * number, gives 0.
     */
    private long parseSeconds(String text) {
        String[] parts = text.replace("min", "").replace("h", "").replace("s", "").trim().split("\\s+");
        if (parts.length != 3) {
            return 0;
        }
        try {
            return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


}
