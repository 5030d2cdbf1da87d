/*
 * Binds one DC switch channel to a list row, following the same enabled, sensor-mode and plan-mode
 * rules as the common switch adapter. It differs by using dc12 icons, showing no position label
 * and changing no label colors. On the holder, setGone(id, true) shows a view and setGone(id,
 * false) hides it. The row and the switch button are registered as child clicks for the hosting
 * screen to handle.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.MutiSwitchChannelInfoModel;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SensorUnit;
import com.orhanobut.logger.Logger;

import java.util.List;

public class DCSwitchAdapter extends BaseQuickAdapter<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean, BaseViewHolder> {
    public DCSwitchAdapter(int layoutResId, @Nullable List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> data) {
        super(layoutResId, data);
    }

    /**
     * This runs on every bind, including recycled holders, so each branch resets the visibility
     * and text it controls.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean channelsBean) {
        int switchstate = channelsBean.getSwitchState();
        int workMode = channelsBean.getWorkMode();
        baseViewHolder.setText(R.id.switch_name, channelsBean.getNickname());
        baseViewHolder.addOnClickListener(R.id.relayout);
        // Both branches set image resources, so a recycled view shows only the current state.
        if (switchstate == 0) {
            // This removes the button listener that an earlier enabled bind attached. It also
            // hides both mode sections and shows the disabled one.
            baseViewHolder.getView(R.id.switch_state).setOnClickListener(null);
            baseViewHolder.setGone(R.id.disabled_mode_layout, true);
            baseViewHolder.setGone(R.id.sensor_mode_layout, false);
            baseViewHolder.setGone(R.id.plan_mode_layout, false);
            baseViewHolder.setTextColor(R.id.switch_name, Color.parseColor("#888888"));
            baseViewHolder.setImageResource(R.id.switch_img, R.mipmap.dc12_disabled);

            baseViewHolder.setImageResource(R.id.switch_state, R.mipmap.switch_disabled_btn);
        } else {
            // This restores the button click that a disabled bind cleared.
            baseViewHolder.addOnClickListener(R.id.switch_state);
            // Live state 1 uses the dc12 on icon and on button, and live state 0 uses the off
            // pair.
            if (channelsBean.getLiveState() == 1) {
                baseViewHolder.setImageResource(R.id.switch_img, R.mipmap.dc12_on);

                baseViewHolder.setImageResource(R.id.switch_state, R.mipmap.switch_on_btn);
            } else if (channelsBean.getLiveState() == 0) {
                baseViewHolder.setImageResource(R.id.switch_img, R.mipmap.dc12_off);

                baseViewHolder.setImageResource(R.id.switch_state, R.mipmap.switch_off_btn);
            }
            baseViewHolder.setTextColor(R.id.switch_name, Color.parseColor("#555555"));

            baseViewHolder.setGone(R.id.disabled_mode_layout, false);
            if (workMode == 1) {
                // Sensor mode reads getSensorMode() and its detail list without null checks, so
                // both must be present when workMode is 1.
                int size = channelsBean.getSensorMode().getDetail().size();
                baseViewHolder.setGone(R.id.sensor_mode_layout, true);
                baseViewHolder.setGone(R.id.plan_mode_layout, false);
                // With no conditions, only the sensor view remains; the condition, marker, power
                // and delay rows are hidden.
                if (size == 0) {
                    baseViewHolder.setGone(R.id.sensor_layout, false);
                    baseViewHolder.setGone(R.id.omitted, false);
                    baseViewHolder.setGone(R.id.sensor, true);
                    baseViewHolder.setGone(R.id.switch_power_layout, false);
                    baseViewHolder.setGone(R.id.delay_time_layout, false);
                } else {
                    baseViewHolder.setGone(R.id.sensor, false);
                    baseViewHolder.setGone(R.id.switch_power_layout, true);
                    // Only the first condition drives the icon and the threshold text. A list
                    // longer than one adds the omitted marker.
                    int type = channelsBean.getSensorMode().getDetail().get(0).getType();
                    int conditionMode = channelsBean.getSensorMode().getDetail().get(0).getConditionMode();
                    if (size == 1) {
                        baseViewHolder.setGone(R.id.sensor_layout, true);
                        baseViewHolder.setGone(R.id.omitted, false);

                    } else if (size > 1) {
                        baseViewHolder.setGone(R.id.sensor_layout, true);
                        baseViewHolder.setGone(R.id.omitted, true);

                    }

                    baseViewHolder.setImageResource(R.id.sensor_img, SensorUnit.getSwitchSensorImg(type));
                    // Type 1 reads as alert for modes 0 and 2 and as normal for mode 1. Other
                    // types show "<low", "low~high" or ">high" plus the unit, so mode 2 with high
                    // 35 gives ">35" and the unit.
                    if (type == 1) {
                        if (conditionMode == 0) {
                            baseViewHolder.setText(R.id.sensor_threshold, MyApplication.getInstance().getString(R.string.alert));

                        } else if (conditionMode == 1) {
                            baseViewHolder.setText(R.id.sensor_threshold, MyApplication.getInstance().getString(R.string.normal));

                        } else if (conditionMode == 2) {
                            baseViewHolder.setText(R.id.sensor_threshold, MyApplication.getInstance().getString(R.string.alert));

                        }
                    } else {
                        if (conditionMode == 0) {
                            baseViewHolder.setText(R.id.sensor_threshold, "<" + channelsBean.getSensorMode().getDetail().get(0).getLow() + AppUtils.getSensorUnit(type));

                        } else if (conditionMode == 1) {
                            baseViewHolder.setText(R.id.sensor_threshold, channelsBean.getSensorMode().getDetail().get(0).getLow() + "~"
                                    + channelsBean.getSensorMode().getDetail().get(0).getHigh() + AppUtils.getSensorUnit(type));

                        } else if (conditionMode == 2) {
                            baseViewHolder.setText(R.id.sensor_threshold, ">" + channelsBean.getSensorMode().getDetail().get(0).getHigh() + AppUtils.getSensorUnit(type));

                        }
                    }

                }

                if (channelsBean.getSensorMode().getAction() == 1) {
                    // The size guard keeps the delay row hidden after the empty-list branch hid
                    // it. With no conditions, action 1 still sets the power and delay text, but
                    // inside rows that stay hidden.
                    if (size > 0) {
                        baseViewHolder.setGone(R.id.delay_time_layout, true);
                    }
                    baseViewHolder.setImageResource(R.id.switch_power, R.mipmap.switch_power_on);
                    baseViewHolder.setText(R.id.switch_power_state, MyApplication.getInstance().getString(R.string.power_up));
                    baseViewHolder.setText(R.id.switch_delay_time, MyApplication.getInstance().getString(R.string.delay) + " " + channelsBean.getSensorMode().getKeeptime() + "s");
                } else if (channelsBean.getSensorMode().getAction() == 0) {
                    // Action 0 hides the delay row and shows the power-off icon and text.
                    baseViewHolder.setGone(R.id.delay_time_layout, false);
                    baseViewHolder.setImageResource(R.id.switch_power, R.mipmap.switch_power_off);
                    baseViewHolder.setText(R.id.switch_power_state, MyApplication.getInstance().getString(R.string.power_off));
                }
            } else if (workMode == 2) {
                // Plan mode shows "start~end" from the next plan. It falls back to the plan text
                // when the plan or either end is null.
                baseViewHolder.setGone(R.id.sensor_mode_layout, false);
                MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.NextPlanBean nextPlan = channelsBean.getNextPlan();

                baseViewHolder.setGone(R.id.plan_mode_layout, true);
                if (nextPlan != null) {
                    baseViewHolder.setGone(R.id.plan_mode_layout, true);
                    String start = nextPlan.getS();
                    String end = nextPlan.getE();
                    if (start != null && end != null) {
                        baseViewHolder.setText(R.id.time_range, start + "~" + end);
                    } else {
                        baseViewHolder.setText(R.id.time_range, MyApplication.getInstance().getString(R.string.plan));
                    }
                } else {
                    baseViewHolder.setText(R.id.time_range, MyApplication.getInstance().getString(R.string.plan));
                }
            } else if (workMode == 3) {
                // Circle mode uses the circle icon and falls back to the circle text under the
                // same null rules as plan mode.
                baseViewHolder.setGone(R.id.sensor_mode_layout, false);
                baseViewHolder.setGone(R.id.plan_mode_layout, true);
                baseViewHolder.setBackgroundRes(R.id.plan_img, R.mipmap.home_circle);
                MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.NextPlanBean nextPlan = channelsBean.getNextPlan();
                Logger.i("nextPlan：" + nextPlan);
                if (nextPlan != null) {
                    String start = nextPlan.getS();
                    String end = nextPlan.getE();
                    if (start != null && end != null) {
                        baseViewHolder.setText(R.id.time_range, start + "~" + end);
                    } else {
                        baseViewHolder.setText(R.id.time_range, MyApplication.getInstance().getString(R.string.circle));
                    }
                } else {

                    baseViewHolder.setText(R.id.time_range, MyApplication.getInstance().getString(R.string.circle));
                }
            }

        }
    }
}
