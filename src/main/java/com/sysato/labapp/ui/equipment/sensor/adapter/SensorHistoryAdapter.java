/*
 * Binds one sensor history record per row: the hour and minute from its creation time, a formatted
 * value for types other than 1, and a status word colored by comparing the live value with the
 * record's own low and high bounds. Type 1 records show alert or normal, and other types show
 * slant high, slant low or suitable. Records with no name get blank value and status text.
 */
package com.sysato.labapp.ui.equipment.sensor.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.SensorHistoryStatusModel;
import com.sysato.labapp.util.AppUtils;

import java.util.List;

public class SensorHistoryAdapter extends BaseQuickAdapter<SensorHistoryStatusModel.DetailBean.SensorsBean,BaseViewHolder> {
    public SensorHistoryAdapter(int layoutResId, @Nullable List<SensorHistoryStatusModel.DetailBean.SensorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SensorHistoryStatusModel.DetailBean.SensorsBean sensorsBean) {

        // getCreateTime must not return null, because the contains calls below would throw.
        String date=sensorsBean.getCreateTime();
        String time="";
        // The time is taken from the second space-separated token: a token of 08:05:30 gives
        // "08:05". Without both a space and a colon, the time stays empty.
        if(date.contains(" ")&&date.contains(":")){
                time=date.split(" ")[1].split(":")[0]+":"+date.split(" ")[1].split(":")[1];
        }

        // time
        baseViewHolder.setText(R.id.time_txt,time);
        if(sensorsBean.getType()!=1){
            baseViewHolder.setGone(R.id.value_txt,true);
        }else {
            // Type 1 records get an empty value text here, and only other types have a number
            // written further down.
            baseViewHolder.setText(R.id.value_txt,"");
        }
        // A missing name marks an invalid record: the value and the status are cleared.
        if(sensorsBean.getName()==null)//Filter the invalid data
        {
            baseViewHolder.setText(R.id.value_txt,"");
            baseViewHolder.setText(R.id.state_txt,"");
            baseViewHolder.setTextColor(R.id.state_txt,Color.parseColor("#b2b2b2"));
            if(sensorsBean.getLive()==-0.001){
                baseViewHolder.setText(R.id.state_txt,"");
            }

        }
        else {
            // The bounds come from the record itself and are compared strictly, so a live value
            // equal to a bound counts as normal or suitable.
            double high = sensorsBean.getHigh();
            double low = sensorsBean.getLow();
            if(sensorsBean.getType()!=1){
                baseViewHolder.setText(R.id.value_txt,AppUtils.getSensorValue(sensorsBean.getLive(),sensorsBean.getType()));
            }
            // With low=0 and high=1, a live value of 1.5 gives a red "alert", and 0.5 gives a grey
            // "normal".
            if (sensorsBean.getType() == 1) {
                if (sensorsBean.getLive() > high) {
                    baseViewHolder.setTextColor(R.id.state_txt,Color.RED);
                    baseViewHolder.setText(R.id.state_txt,MyApplication.getInstance().getString(R.string.alert));
                } else if ((sensorsBean.getLive() < low)) {
                    baseViewHolder.setTextColor(R.id.state_txt,Color.RED);
                    baseViewHolder.setText(R.id.state_txt,MyApplication.getInstance().getString(R.string.alert));
                } else {
                    baseViewHolder.setText(R.id.state_txt,MyApplication.getInstance().getString(R.string.normal));
                    // The grey color is set again because a recycled row may still be red from an
                    // alert.
                    baseViewHolder.setTextColor(R.id.state_txt,Color.parseColor("#b2b2b2"));
                }
            } else {
                // With low=10 and high=30, a live value of 35 gives a red slant_high, 5 gives a
                // green slant_low, and 20 gives a grey suitable.
                if (sensorsBean.getLive() > high) {
                    baseViewHolder.setText(R.id.state_txt,MyApplication.getInstance().getString(R.string.slant_high));
                    baseViewHolder.setTextColor(R.id.state_txt,Color.RED);

                } else if (sensorsBean.getLive() < low) {
                    baseViewHolder.setText(R.id.state_txt,MyApplication.getInstance().getString(R.string.slant_low));
                    baseViewHolder.setTextColor(R.id.state_txt,Color.GREEN);

                } else {
                    baseViewHolder.setText(R.id.state_txt,MyApplication.getInstance().getString(R.string.suitable));
                    baseViewHolder.setTextColor(R.id.state_txt,Color.parseColor("#b2b2b2"));

                }
            }
        }

    }
}
