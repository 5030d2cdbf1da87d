/*
 * Binds one sensor condition per row, showing its nickname, an icon picked by sensor type, and a
 * value text. Type 1 sensors show a word, alert or normal; other types show their thresholds with
 * a unit. Taps on the row's sensor layout go to the adapter's item-child click listener.
 */
package com.sysato.labapp.ui.equipment.sp04.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.Sp04PumpModel;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SensorUnit;

import java.util.List;

public class Sp04PumpChannelSensorAdapter extends BaseQuickAdapter<Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean, BaseViewHolder> {
    public Sp04PumpChannelSensorAdapter(int layoutResId, @Nullable List<Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Sp04PumpModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean detailBean) {
        // Cond selects the comparison: 0 below low, 1 between low and high, 2 above high; any
        // other value leaves the value text as the recycled view last showed it.
        int cond = detailBean.getCond();
        int type = detailBean.getType();
        double low = detailBean.getLow();
        double high = detailBean.getHigh();
        detailBean.getPri();
        // Registered before any text is set, so every row forwards taps regardless of its type or
        // condition.
        baseViewHolder.addOnClickListener(R.id.sensor_layout);
        baseViewHolder.setText(R.id.sensor_name, detailBean.getNick());

        // Type 1 reads its words through the application instance, so both alert cases (0 and 2)
        // show the same string and only 1 reads normal.
        if (type == 1) {
            if (cond == 0) {
                baseViewHolder.setText(R.id.sensor_value_txt, MyApplication.getInstance().getString(R.string.alert));
            } else if (cond == 1) {
                baseViewHolder.setText(R.id.sensor_value_txt, MyApplication.getInstance().getString(R.string.normal));
            } else if (cond == 2) {
                baseViewHolder.setText(R.id.sensor_value_txt, MyApplication.getInstance().getString(R.string.alert));
            }

        } else {
            if (cond == 0) {
                // Doubles concatenate with Java's default form, so a low of 7 shows as "<7.0"
                // followed by the type's unit.
                baseViewHolder.setText(R.id.sensor_value_txt, "<" + low + AppUtils.getSensorUnit(type));
            } else if (cond == 1) {
                baseViewHolder.setText(R.id.sensor_value_txt, low + "~" + high + AppUtils.getSensorUnit(type));
            } else if (cond == 2) {
                baseViewHolder.setText(R.id.sensor_value_txt, ">" + high + AppUtils.getSensorUnit(type));
            }
        }

        // The icon is chosen only by type, so two conditions on the same sensor type share an
        // icon.
        baseViewHolder.setImageResource(R.id.sensor_img, SensorUnit.getSwitchSensorImg(type));

        baseViewHolder.setText(R.id.sensor_name, detailBean.getNick());
    }
}
