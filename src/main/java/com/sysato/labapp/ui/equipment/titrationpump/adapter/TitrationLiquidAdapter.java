/*
 * Binds one titration pump channel per row into a liquid-level card: remaining and total volume, a
 * fill percentage with a wave view, the estimated days left in auto mode and a sensor level alarm.
 * All values come from the channel bean, strings are read from the application instance, and every
 * number goes through the shared one-decimal formatter.
 */
package com.sysato.labapp.ui.equipment.titrationpump.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.john.waveview.WaveView;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.TitrationChannelModel;
import com.sysato.labapp.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

public class TitrationLiquidAdapter extends BaseQuickAdapter<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean,BaseViewHolder> {
    /**
     * One-decimal pattern shared by every number text below and by the wave progress round trip;
     * 12.345 formats as "12.3".
     */
    DecimalFormat df = new DecimalFormat("0.0");

    public TitrationLiquidAdapter(int layoutResId, @Nullable List<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TitrationChannelModel.DetailBean.TitrationPumpChannelsBean bean) {
        // df.parse throws a checked ParseException; any exception during the bind is caught and
        // its message toasted, leaving the row partly filled.
        try {
            baseViewHolder.setText(R.id.pump_name,bean.getNickname()+"");
            double remainVolume=bean.getSurplusVolume();
            // A remaining volume above the total is shown as 0, so the percent and days figures
            // below start from 0 too.
            if(remainVolume>bean.getVolume()){
                remainVolume=0;
            }
            baseViewHolder.setText(R.id.txt_surplus,df.format(remainVolume)+"ml");
            baseViewHolder.setText(R.id.all_volume,df.format(bean.getVolume())+"ml");
            WaveView waveView = (WaveView) baseViewHolder.getView(R.id.gridview_waveview);
            // With no positive total volume only name and volumes are set; percent, wave, days,
            // alarm and the click listener are all skipped.
            if (bean.getVolume() > 0) {
                baseViewHolder.setText(R.id.liquid_percent, df.format(100 * remainVolume / bean.getVolume()) + "%");
                // The percentage is formatted to one decimal, parsed back and truncated to int:
                // 37.5 ml left of 50 gives "75.0", so progress 75.
                waveView.setProgress((int) df.parse(df.format(100 * remainVolume / bean.getVolume())).doubleValue());
                // Truncates toward zero: 25 ml left at 10 ml per day gives 2 days, which the check
                // below colors red; only 3 days or more stay black.
                int days = (int) (remainVolume / bean.getDayValue());
                if(bean.getAutoModeSwitchState()==1) {
                    if (bean.getDayValue() > 0) {
                        // Less than one day's dose left shows 0 days.
                        if(bean.getDayValue()> remainVolume){
                            baseViewHolder.setText(R.id.could_use_days,  MyApplication.getInstance().getString(R.string.can_use)+0+MyApplication.getInstance().getString(R.string._day));
                        }else {
                            baseViewHolder.setText(R.id.could_use_days, MyApplication.getInstance().getString(R.string.can_use)+days+MyApplication.getInstance().getString(R.string._day));
                        }
                    } else {
                        // A daily value of zero or below means no estimate, so the text reads
                        // not_use.
                        baseViewHolder.setText(R.id.could_use_days, MyApplication.getInstance().getString(R.string.not_use));
                    }
                    if (days > 2) {
                        baseViewHolder.setTextColor(R.id.could_use_days, Color.BLACK);
                    } else {
                        baseViewHolder.setTextColor(R.id.could_use_days, Color.RED);
                    }
                }else {
                    baseViewHolder.setText(R.id.could_use_days, MyApplication.getInstance().getString(R.string.not_use));
                    baseViewHolder.setTextColor(R.id.could_use_days, Color.BLACK);
                }
                // The alarm line is shown only when the channel switch is 1. It reads the alert
                // text in red when the live sensor value lies outside the low to high range,
                // otherwise normal in black.
                if(bean.getSwitchState()==1){
                    if (bean.getSensorLive() > bean.getSensorHigh() || bean.getSensorLive() < bean.getSensorLow()){//液位报警
                        baseViewHolder.setText(R.id.liquid_alarm,  MyApplication.getInstance().getString(R.string.liquid_level_alert));
                        baseViewHolder.setVisible(R.id.liquid_alarm,true);
                        baseViewHolder.setTextColor(R.id.liquid_alarm, Color.RED);
                    } else {
                        baseViewHolder.setText(R.id.liquid_alarm, MyApplication.getInstance().getString(R.string.normal));
                        baseViewHolder.setVisible(R.id.liquid_alarm,true);
                        baseViewHolder.setTextColor(R.id.liquid_alarm, Color.BLACK);
                    }
                }else {
                    baseViewHolder.setVisible(R.id.liquid_alarm,false);
                }
                // isF4 hides the alarm line even after the checks above made it visible.
                if(bean.isF4()){
                    baseViewHolder.setVisible(R.id.liquid_alarm,false);
                }
                // Taps on the layout reach the adapter's item child click listener.
                baseViewHolder.addOnClickListener(R.id.layout);
            }
        }catch (Exception e){
            ToastUtil.show(e.getMessage());
        }
    }

}
