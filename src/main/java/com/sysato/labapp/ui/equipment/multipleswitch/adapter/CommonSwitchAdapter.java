/*
 * Binds one switch channel to a list row, choosing which parts of the row are visible from three
 * fields: whether the switch is enabled, its live on/off state and its work mode. Each convert
 * call rewrites colors, images and visibility, so a recycled row shows the current channel. On the
 * holder, setGone(id, true) shows a view and setGone(id, false) hides it. Taps on the row and on
 * the switch button are registered as child clicks, so the hosting screen handles them through the
 * adapter's item-child-click listener. Sensor mode shows only the first condition in the channel's
 * list, plus a marker when there are more.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.MutiSwitchChannelInfoModel;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SensorUnit;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CommonSwitchAdapter extends BaseQuickAdapter<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean, BaseViewHolder> {

    public CommonSwitchAdapter(int layoutResId, @Nullable List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The base adapter calls this on every bind, including rebinds of recycled holders. Each
     * branch therefore has to set every view it controls.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean channelsBean) {
        int switchstate = channelsBean.getSwitchState();
        int workMode = channelsBean.getWorkMode();
        baseViewHolder.setText(R.id.switch_name, channelsBean.getNickname());
        Logger.i("switch_name:" + channelsBean.getNickname());
        String name = channelsBean.getName();

        // The label is shown first. Names starting with "7" then hide it. Other names, and empty
        // or null names, show "K" plus the channel position, so position 3 gives "K3".
        baseViewHolder.setGone(R.id.switch_sn, true);
        if (!TextUtils.isEmpty(name)) {
            // The isEmpty check above guarantees at least one character, so substring(0, 1) cannot
            // throw here.
            if (name.substring(0, 1).equals("7")) {
                baseViewHolder.setGone(R.id.switch_sn, false);
            } else {
                baseViewHolder.setText(R.id.switch_sn, "K" + channelsBean.getmPosition());
            }
        } else {
            baseViewHolder.setText(R.id.switch_sn, "K" + channelsBean.getmPosition());
        }

        baseViewHolder.addOnClickListener(R.id.relayout);
        if (switchstate == 0) {
            // This clears any listener an earlier enabled bind attached, so a disabled button
            // ignores taps. It also hides both mode sections and shows only the disabled one, with
            // gray text.
            baseViewHolder.getView(R.id.switch_state).setOnClickListener(null);
            baseViewHolder.setGone(R.id.disabled_mode_layout, true);
            baseViewHolder.setGone(R.id.sensor_mode_layout, false);
            baseViewHolder.setGone(R.id.plan_mode_layout, false);
            baseViewHolder.setTextColor(R.id.switch_name, Color.parseColor("#888888"));
            baseViewHolder.setTextColor(R.id.switch_sn, Color.parseColor("#888888"));
            baseViewHolder.setImageResource(R.id.switch_img, R.mipmap.switch_disabled_state);
            baseViewHolder.setBackgroundRes(R.id.switch_sn, R.mipmap.switch_label_disabled);
            baseViewHolder.setImageResource(R.id.switch_state, R.mipmap.switch_disabled_btn);
        } else {
            // This restores the button click that a disabled bind may have cleared.
            baseViewHolder.addOnClickListener(R.id.switch_state);
            // Live state 1 draws the on images with a blue label, and 0 draws the off images with
            // a gray label. The name color is then set to the enabled gray in either case.
            if (channelsBean.getLiveState() == 1) {
                baseViewHolder.setTextColor(R.id.switch_sn, Color.parseColor("#00afff"));
                baseViewHolder.setImageResource(R.id.switch_img, R.mipmap.switch_on_state);
                baseViewHolder.setBackgroundRes(R.id.switch_sn, R.mipmap.switch_label_on);

                baseViewHolder.setImageResource(R.id.switch_state, R.mipmap.switch_on_btn);
            } else if (channelsBean.getLiveState() == 0) {
                baseViewHolder.setTextColor(R.id.switch_sn, Color.parseColor("#555555"));
                baseViewHolder.setImageResource(R.id.switch_img, R.mipmap.switch_off_state);
                baseViewHolder.setBackgroundRes(R.id.switch_sn, R.mipmap.switch_label_off);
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
                // With no conditions, only the sensor view stays visible. The condition row, the
                // overflow marker, the power row and the delay row are hidden.
                if (size == 0) {
                    baseViewHolder.setGone(R.id.sensor_layout, false);
                    baseViewHolder.setGone(R.id.omitted, false);
                    baseViewHolder.setGone(R.id.sensor, true);
                    baseViewHolder.setGone(R.id.switch_power_layout, false);
                    baseViewHolder.setGone(R.id.delay_time_layout, false);
                } else {
                    baseViewHolder.setGone(R.id.sensor, false);
                    baseViewHolder.setGone(R.id.switch_power_layout, true);
                    // Only the first condition is read. Its type picks the icon and the threshold
                    // format below.
                    int type = channelsBean.getSensorMode().getDetail().get(0).getType();
                    int conditionMode = channelsBean.getSensorMode().getDetail().get(0).getConditionMode();

                    if (size == 1) {

                        baseViewHolder.setGone(R.id.sensor_layout, true);
                        baseViewHolder.setGone(R.id.omitted, false);

                    } else if (size > 1) {

                        baseViewHolder.setGone(R.id.sensor_layout, true);
                        // More than one condition adds the omitted marker, so a list of three
                        // shows the first condition plus the marker.
                        baseViewHolder.setGone(R.id.omitted, true);

                    }

                    baseViewHolder.setImageResource(R.id.sensor_img, SensorUnit.getSwitchSensorImg(type));

                    // Type 1 shows words instead of numbers: condition modes 0 and 2 both read as
                    // the alert text, and mode 1 reads as the normal text.
                    if (type == 1) {
                        if (conditionMode == 0) {
                            baseViewHolder.setText(R.id.sensor_threshold, MyApplication.getInstance().getString(R.string.alert));

                        } else if (conditionMode == 1) {
                            baseViewHolder.setText(R.id.sensor_threshold, MyApplication.getInstance().getString(R.string.normal));

                        } else if (conditionMode == 2) {
                            baseViewHolder.setText(R.id.sensor_threshold, MyApplication.getInstance().getString(R.string.alert));

                        }
                    } else {
                        // Other types show bounds followed by the unit from getSensorUnit. Mode 0
                        // gives "<low", mode 1 gives "low~high" and mode 2 gives ">high", so low
                        // 20 and high 30 in mode 1 give "20~30" plus the unit.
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

                // This check runs after the condition branch. So action 1 shows the delay row,
                // reading "delay Ns" from getKeeptime(), even when an empty list hid it above.
                if (channelsBean.getSensorMode().getAction() == 1) {
                    baseViewHolder.setGone(R.id.delay_time_layout, true);
                    baseViewHolder.setImageResource(R.id.switch_power, R.mipmap.switch_power_on);
                    baseViewHolder.setText(R.id.switch_power_state, MyApplication.getInstance().getString(R.string.power_up));
                    baseViewHolder.setText(R.id.switch_delay_time, MyApplication.getInstance().getString(R.string.delay) + " " + channelsBean.getSensorMode().getKeeptime() + "s");
                } else if (channelsBean.getSensorMode().getAction() == 0) {
                    baseViewHolder.setGone(R.id.delay_time_layout, false);
                    baseViewHolder.setImageResource(R.id.switch_power, R.mipmap.switch_power_off);
                    baseViewHolder.setText(R.id.switch_power_state, MyApplication.getInstance().getString(R.string.power_off));
                }
            } else if (workMode == 2) {
                // Plan mode swaps in the plan section with the clock icon and shows the next plan
                // as "start~end". It falls back to the plan text when there is no next plan or
                // either end is null.
                baseViewHolder.setGone(R.id.sensor_mode_layout, false);
                baseViewHolder.setGone(R.id.plan_mode_layout, true);
                baseViewHolder.setBackgroundRes(R.id.plan_img, R.mipmap.switch_time);
                MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.NextPlanBean nextPlan = channelsBean.getNextPlan();
                Logger.i("nextPlan：" + nextPlan);
                if (nextPlan != null) {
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
                // Circle mode uses the same layout and null fallback as plan mode, but with the
                // circle icon and the circle text.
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
