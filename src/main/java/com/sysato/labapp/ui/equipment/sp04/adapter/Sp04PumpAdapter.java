/*
 * Renders one row per pump channel and picks its content by work mode, where modes 1 to 4 match
 * the single, sensor, time and volume mode labels. Every mode shows the speed both as flow and as
 * rotating speed, converting between the two with the channel coefficient. It then shows either an
 * idle summary with the mode name and a "not running" icon, or the live details for that mode.
 * Sensor mode builds one small inflated view per sensor condition inside a container. Each bind
 * starts by hiding the optional sections so a recycled row shows only what the current channel
 * needs.
 */
package com.sysato.labapp.ui.equipment.sp04.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.Sp04PumpModel;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SensorUnit;

import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.util.List;

public class Sp04PumpAdapter extends BaseQuickAdapter<Sp04PumpModel.DetailBeanX.ChannelsBean, BaseViewHolder> {
    /**
     * Shared by every row: pattern "0.0" rounds to one decimal and always keeps at least one
     * integer digit, using the default locale's symbols.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.0");
    /**
     * Built once from the constructor's context and used only to inflate the per-sensor views in
     * sensor mode.
     */
    LayoutInflater layoutInflater;

    public Sp04PumpAdapter(int layoutResId, @Nullable List<Sp04PumpModel.DetailBeanX.ChannelsBean> data, Context context) {
        super(layoutResId, data);
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Sp04PumpModel.DetailBeanX.ChannelsBean channelsBean) {


        // In BaseQuickAdapter, setGone(id, false) sets the view to GONE and true makes it VISIBLE,
        // so these three calls hide every optional section before a branch turns on the ones it
        // needs; without this, a recycled row would keep sections from a channel in another mode.
        baseViewHolder.setText(R.id.nick_txt, channelsBean.getNickname());
        baseViewHolder.setGone(R.id.manual_volume_layout, false);
        baseViewHolder.setGone(R.id.time_volume_layout, false);
        baseViewHolder.setGone(R.id.sensor_layout, false);
        if (channelsBean.getWorkMode() == 1) {
            // Holds the flow rate at one decimal and is read only by the running estimates in this
            // branch, so it stays 0.0 in no case that reaches them.
            double speed = 0.0;
            //速度模式是流量
            if (channelsBean.getSingleMode().getSpeedMode() == 1) {
                // Speed mode 1 means the stored speed is a flow, so rotating speed is flow divided
                // by the coefficient, e.g. speed 12.0 and coeff 0.4 give 30.0; a coeff of 0 yields
                // an infinite double, which DecimalFormat prints with its infinity symbol.
                baseViewHolder.setText(R.id.velocity_txt, "" + decimalFormat.format(channelsBean.getSingleMode().getSpeed()));
                // Rounded through the formatter first, so the estimates use the same one-decimal
                // speed the user sees. The text is parsed back with the same formatter, so the
                // default locale's decimal separator is accepted.
                speed = decimalFormat.parse(decimalFormat.format(channelsBean.getSingleMode().getSpeed()), new ParsePosition(0)).doubleValue();
                baseViewHolder.setText(R.id.rotating_speed_txt, "" + decimalFormat.format(channelsBean.getSingleMode().getSpeed() / channelsBean.getCoeff()));
            }
            //速度模式是转速
            else {
                // Here the stored speed is a rotating speed, so flow is speed times the
                // coefficient, e.g. 30.0 × 0.4 = 12.0, rounded and parsed back so the estimates
                // match the shown flow.
                speed = decimalFormat.parse(decimalFormat.format(channelsBean.getSingleMode().getSpeed() * channelsBean.getCoeff()), new ParsePosition(0)).doubleValue();
                baseViewHolder.setText(R.id.rotating_speed_txt, "" + decimalFormat.format(channelsBean.getSingleMode().getSpeed()));
                baseViewHolder.setText(R.id.velocity_txt, "" + decimalFormat.format(channelsBean.getSingleMode().getSpeed() * channelsBean.getCoeff()));
            }
            //未运行
            if (channelsBean.getIsModeRun() == 0) {
                baseViewHolder.setGone(R.id.time_volume_layout, true);
                baseViewHolder.setGone(R.id.butom_layout,true);
                baseViewHolder.setGone(R.id.current_process_value_txt, false);
                baseViewHolder.setText(R.id.current_process_txt, mContext.getString(R.string.single_mode));
                baseViewHolder.setBackgroundRes(R.id.time_volume_img, R.mipmap.sp04_manual_mode_notrun);

            } else {
                // Running channel: shows the manual block with remaining time and volume, derived
                // so that volume = time × flow / 60 and time = volume × 60 / flow are inverses.
                baseViewHolder.setGone(R.id.manual_volume_layout, true);
                //剩余时间
                if (channelsBean.getRemainTime() >= 0) {
                    baseViewHolder.setText(R.id.manual_time_txt, AppUtils.geTCountdown(channelsBean.getRemainTime() / 1000));
                    baseViewHolder.setText(R.id.manual_volume_txt, decimalFormat.format((channelsBean.getRemainTime() / 1000) * speed / 60) + "ml");
                }
                //剩余体积
                else {
                    // Negative remaining time means the volume drives the row: remainVol 18 at
                    // flow 12.0 gives (long) 90.0 = 90; the cast truncates fractions, and by
                    // Java's rules an infinite result from flow 0 becomes Long.MAX_VALUE while NaN
                    // from 0/0 becomes 0.
                    baseViewHolder.setText(R.id.manual_time_txt, AppUtils.geTCountdown((long) (channelsBean.getRemainVol() * 60 / speed)));
                    baseViewHolder.setText(R.id.manual_volume_txt, decimalFormat.format(channelsBean.getRemainVol()) + "ml");
                }
            }
        } else if (channelsBean.getWorkMode() == 2) {
            // Same flow/rotation conversion as mode 1, but the sensor-mode speed is only displayed
            // and never used for estimates.
            if (channelsBean.getSensroMode().getSpeedMode() == 1) {
                baseViewHolder.setText(R.id.velocity_txt, "" + decimalFormat.format(channelsBean.getSensroMode().getSpeed()));
                baseViewHolder.setText(R.id.rotating_speed_txt, "" + decimalFormat.format(channelsBean.getSensroMode().getSpeed() / channelsBean.getCoeff()));
            } else {
                baseViewHolder.setText(R.id.rotating_speed_txt, "" + decimalFormat.format(channelsBean.getSensroMode().getSpeed()));
                baseViewHolder.setText(R.id.velocity_txt, "" + decimalFormat.format(channelsBean.getSensroMode().getSpeed() * channelsBean.getCoeff()));
            }
            //未运行
            if (channelsBean.getIsModeRun() == 0) {
                baseViewHolder.setGone(R.id.time_volume_layout, true);
                baseViewHolder.setGone(R.id.butom_layout,true);
                baseViewHolder.setGone(R.id.current_process_value_txt, false);
                baseViewHolder.setText(R.id.current_process_txt, mContext.getString(R.string.sensor_mode));
                baseViewHolder.setBackgroundRes(R.id.time_volume_img, R.mipmap.sp04_sensor_mode_notrun);
            } else {
                // A running channel with no sensor conditions falls back to the idle summary; the
                // null check comes first so size() is never called on null.
                if (channelsBean.getSensroMode().getDetail() == null || channelsBean.getSensroMode().getDetail().size() == 0) {
                    baseViewHolder.setGone(R.id.time_volume_layout, true);
                    baseViewHolder.setGone(R.id.butom_layout,true);
                    baseViewHolder.setGone(R.id.current_process_value_txt, false);
                    baseViewHolder.setText(R.id.current_process_txt, mContext.getString(R.string.sensor_mode));
                    baseViewHolder.setBackgroundRes(R.id.time_volume_img, R.mipmap.sp04_sensor_mode_notrun);
                } else {
                    // With conditions present, the sensor block is shown and the summary block
                    // stays hidden.
                    baseViewHolder.setGone(R.id.sensor_layout, true);
                    baseViewHolder.setGone(R.id.time_volume_layout, false);
                    LinearLayout view = baseViewHolder.getView(R.id.sensor_item_layout);
                    // Act mode 1 shows the by-time label and 2 the by-volume label; other values
                    // leave whatever text the recycled view already held.
                    if (channelsBean.getSensroMode().getActMode() == 1) {
                        baseViewHolder.setText(R.id.by_volume_txt, mContext.getString(R.string.by_time));
                    } else if (channelsBean.getSensroMode().getActMode() == 2) {
                        baseViewHolder.setText(R.id.by_volume_txt, mContext.getString(R.string.by_volume));
                    }
                    // The container belongs to a recycled row, so the previous bind's sensor views
                    // must be removed first or they would pile up on each rebind.
                    view.removeAllViews();
                    for (int i = 0; i < channelsBean.getSensroMode().getDetail().size(); i++) {

                        // Inflating with a null parent drops the layout attributes on the item's
                        // root, so addView gives it the LinearLayout's default wrap-content
                        // parameters.
                        View sensorItem = layoutInflater.inflate(R.layout.view_sp04_sensor_item, null);
                        ImageView sensorImg = sensorItem.findViewById(R.id.sensor1_img);
                        TextView sensorValueTxt = sensorItem.findViewById(R.id.sensor1_value_txt);
                        sensorImg.setBackgroundResource(SensorUnit.getSwitchSensorImg(channelsBean.getSensroMode().getDetail().get(i).getType()));
                        // Cond 0 means below the low threshold, 1 between low and high, and 2
                        // above high; sensor type 1 shows words instead of numbers, alert for 0
                        // and 2 and normal for 1, while other types show thresholds with the unit
                        // for that type, e.g. "<6.5" plus unit.
                        if (channelsBean.getSensroMode().getDetail().get(i).getCond() == 0) {
                            if (channelsBean.getSensroMode().getDetail().get(i).getType() == 1) {
                                sensorValueTxt.setText(mContext.getString(R.string.alert));
                            } else {
                                sensorValueTxt.setText("<" + channelsBean.getSensroMode().getDetail().get(i).getLow() + AppUtils.getSensorUnit(channelsBean.getSensroMode().getDetail().get(i).getType()));
                            }

                        } else if (channelsBean.getSensroMode().getDetail().get(i).getCond() == 1) {
                            if (channelsBean.getSensroMode().getDetail().get(i).getType() == 1) {
                                sensorValueTxt.setText(mContext.getString(R.string.normal));
                            } else {
                                sensorValueTxt.setText(channelsBean.getSensroMode().getDetail().get(i).getLow() + "~" + channelsBean.getSensroMode().getDetail().get(i).getHigh() + AppUtils.getSensorUnit(channelsBean.getSensroMode().getDetail().get(i).getType()));
                            }
                        } else if (channelsBean.getSensroMode().getDetail().get(i).getCond() == 2) {
                            if (channelsBean.getSensroMode().getDetail().get(i).getType() == 1) {
                                sensorValueTxt.setText(mContext.getString(R.string.alert));
                            } else {
                                sensorValueTxt.setText(">" + channelsBean.getSensroMode().getDetail().get(i).getHigh() + AppUtils.getSensorUnit(channelsBean.getSensroMode().getDetail().get(i).getType()));
                            }
                        }
                        view.addView(sensorItem);
                    }

                    // Appends the repeat time from the sensor settings, followed by "s", to the
                    // interval label, e.g. rpttime 30 gives the label then "30s".
                    baseViewHolder.setText(R.id.time_range_txt, mContext.getString(R.string.interval) + channelsBean.getSensroMode().getRpttime() + "s");
                }

            }

        } else if (channelsBean.getWorkMode() == 3) {
            // Time mode keeps the summary block visible whether or not the channel runs; only the
            // icon and the progress counter change.
            baseViewHolder.setGone(R.id.time_volume_layout, true);
            if (channelsBean.getTimeMode().getSpeedMode() == 1) {
                baseViewHolder.setText(R.id.velocity_txt, "" + decimalFormat.format(channelsBean.getTimeMode().getSpeed()));
                baseViewHolder.setText(R.id.rotating_speed_txt, "" + decimalFormat.format(channelsBean.getTimeMode().getSpeed() / channelsBean.getCoeff()));

            } else {
                baseViewHolder.setText(R.id.rotating_speed_txt, "" + decimalFormat.format(channelsBean.getTimeMode().getSpeed()));
                baseViewHolder.setText(R.id.velocity_txt, "" + decimalFormat.format(channelsBean.getTimeMode().getSpeed() * channelsBean.getCoeff()));
            }
            //未运行
            if (channelsBean.getIsModeRun() == 0) {
                baseViewHolder.setGone(R.id.current_process_value_txt, false);
                baseViewHolder.setText(R.id.current_process_txt, mContext.getString(R.string.time_mode));
                baseViewHolder.setBackgroundRes(R.id.time_volume_img, R.mipmap.sp04_time_mode_notrun);
            } else {

                baseViewHolder.setGone(R.id.current_process_value_txt, true);
                // Shows completed runs over configured cycles, e.g. runTimes 2 and cycles 5 give
                // "2/5".
                baseViewHolder.setText(R.id.current_process_value_txt, channelsBean.getRunTimes() + "/" + channelsBean.getTimeMode().getCycles());
                baseViewHolder.setText(R.id.current_process_txt, mContext.getString(R.string.time_mode));
                baseViewHolder.setBackgroundRes(R.id.time_volume_img, R.mipmap.sp04_time_mode);
            }
        } else if (channelsBean.getWorkMode() == 4) {
            baseViewHolder.setGone(R.id.time_volume_layout, true);
            if (channelsBean.getVolMode().getSpeedMode() == 1) {
                baseViewHolder.setText(R.id.velocity_txt, "" + decimalFormat.format(channelsBean.getVolMode().getSpeed()));
                baseViewHolder.setText(R.id.rotating_speed_txt, "" + decimalFormat.format(channelsBean.getVolMode().getSpeed() / channelsBean.getCoeff()));
            } else {
                baseViewHolder.setText(R.id.rotating_speed_txt, "" + decimalFormat.format(channelsBean.getVolMode().getSpeed()));
                baseViewHolder.setText(R.id.velocity_txt, "" + decimalFormat.format(channelsBean.getVolMode().getSpeed() * channelsBean.getCoeff()));
            }
            //未运行
            if (channelsBean.getIsModeRun() == 0) {
                baseViewHolder.setGone(R.id.current_process_value_txt, false);
                baseViewHolder.setText(R.id.current_process_txt, mContext.getString(R.string.volume_mode));
                baseViewHolder.setBackgroundRes(R.id.time_volume_img, R.mipmap.sp04_volume_mode_notrun);
            } else {

                baseViewHolder.setGone(R.id.current_process_value_txt, true);
                baseViewHolder.setText(R.id.current_process_txt, mContext.getString(R.string.volume_mode));
                baseViewHolder.setBackgroundRes(R.id.time_volume_img, R.mipmap.sp04_volume_mode);
                baseViewHolder.setText(R.id.current_process_value_txt, channelsBean.getRunTimes() + "/" + channelsBean.getVolMode().getCycles());
            }
        }
        // Both child clicks are registered in every mode, and the hosting screen tells them apart
        // by view id in its item-child click listener.
        baseViewHolder.addOnClickListener(R.id.relayout);
        baseViewHolder.addOnClickListener(R.id.mick_set);
    }
}
