/*
 * Binds one power channel reading to a list row, choosing the icon, value text, unit label and
 * name label from the channel's type code. Codes 1 to 6 each have their own case, and any other
 * code sets nothing on the row. Most cases format the live value with a fixed number of decimals.
 * Type 4 prints the raw double text instead, and type 6 sets no unit text.
 */
package com.sysato.labapp.ui.equipment.power.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.PowerValueModel;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.List;

/**
 * power adapter
 */
public class PowerUnitAdapter extends BaseQuickAdapter<PowerValueModel.DetailBean.ChansBean, BaseViewHolder> {

    /**
     * Patterns with a zero per decimal always keep that many digits, so "0.00" formats 3.5 as
     * "3.50" and "0.000" formats 1.23456 as "1.235".
     */
    DecimalFormat df1 = new DecimalFormat("0.0");
    DecimalFormat df2 = new DecimalFormat("0.00");
    DecimalFormat df3 = new DecimalFormat("0.000");
    public PowerUnitAdapter(int layoutResId, @Nullable List<PowerValueModel.DetailBean.ChansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PowerValueModel.DetailBean.ChansBean chansBean) {
        Logger.i("chansBean.getType():" + chansBean.getType());
        // The type code alone decides the icon, the unit and the precision. Energy, carbon and
        // power factor use three decimals, voltage and current use two.
        switch (chansBean.getType()) {
            case 1:
                //电量
                baseViewHolder.setImageResource(R.id.imageView, R.mipmap.electricity);
                baseViewHolder.setText(R.id.value_txt, df3.format(chansBean.getLive()));
                baseViewHolder.setText(R.id.value_unit_txt, "kw.h");
                baseViewHolder.setText(R.id.channel_name_txt, R.string.sum_of_use_electricity);
                break;
            case 2:
                //电压
                baseViewHolder.setImageResource(R.id.imageView, R.mipmap.voltage);
                baseViewHolder.setText(R.id.value_txt, df2.format(chansBean.getLive()));
                baseViewHolder.setText(R.id.value_unit_txt, "v");
                baseViewHolder.setText(R.id.channel_name_txt, R.string.voltage);
                break;
            case 3:
                //电流
                baseViewHolder.setImageResource(R.id.imageView, R.mipmap.electric_current);
                baseViewHolder.setText(R.id.value_txt, df2.format(chansBean.getLive()));
                baseViewHolder.setText(R.id.value_unit_txt, "A");
                baseViewHolder.setText(R.id.channel_name_txt, R.string.current);
                break;
            case 4:
                //功率
                baseViewHolder.setImageResource(R.id.imageView, R.mipmap.power);
                // Dividing by 1d forces a double, so the text is Java's default double string with
                // no fixed decimals. A live value of 220 shows as "220.0".
                baseViewHolder.setText(R.id.value_txt, chansBean.getLive()/1d + "");
                baseViewHolder.setText(R.id.value_unit_txt, "w");
                baseViewHolder.setText(R.id.channel_name_txt, R.string.power);
                break;
            case 5:
                //碳排放量
                baseViewHolder.setImageResource(R.id.imageView, R.mipmap.carbon_emission);
                baseViewHolder.setText(R.id.value_txt, df3.format(chansBean.getLive()));
                baseViewHolder.setText(R.id.value_unit_txt, "kg");
                baseViewHolder.setText(R.id.channel_name_txt, R.string.carbon_emissions);
                break;
            case 6:
                //功率因数
                baseViewHolder.setImageResource(R.id.imageView, R.mipmap.power_factor);
                // Power factor has no unit, so value_unit_txt is left unset on this path.
                baseViewHolder.setText(R.id.value_txt, df3.format(chansBean.getLive()));
                baseViewHolder.setText(R.id.channel_name_txt, R.string.power_factor);
                break;
        }
    }
}
