/*
 * Binds each live sensor reading to a row, choosing between an add-sensor placeholder and a sensor
 * card. A sensor with switch state 0 shows a closed label; otherwise st 0, or st -124 on a type 2
 * sensor, counts as readable: the type sets the icon and unit, then the value and description text
 * follow from st, type and the low and high bounds. Any other st shows the abnormal label. The
 * nickname is set last on every path.
 */
package com.sysato.labapp.ui.equipment.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.HomeSensorLiveBean;
import com.sysato.labapp.util.AppUtils;

import java.util.List;

public class HomeLiveValueAdapter extends BaseQuickAdapter<HomeSensorLiveBean.SensorsBean, BaseViewHolder> {

    List<HomeSensorLiveBean.SensorsBean> data;

    public HomeLiveValueAdapter(int layoutResId, @Nullable List<HomeSensorLiveBean.SensorsBean> data) {
        super(layoutResId, data);
        this.data = data;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final HomeSensorLiveBean.SensorsBean item) {
        // A null name makes this call throw; the placeholder row still runs the rest of the
        // binding.
        if (item.getName().equals("add_sensor_name")) {
            helper.setVisible(R.id.relayout, false);
            helper.setVisible(R.id.add_layout, true);
        } else {
            helper.setVisible(R.id.relayout, true);
            helper.setVisible(R.id.add_layout, false);
        }


        TextView liveTxt = (TextView) helper.getView(R.id.live_value);
        // The size is reset to 25 on each bind so a reused view does not keep the smaller 15 used
        // for the text-only labels below.
        liveTxt.setTextSize(25);
        // A closed sensor hides the unit and clears the description, whatever its st or value.
        if (item.getSwitchState() == 0) {//关闭
            helper.setImageResource(R.id.sensor_img, R.mipmap.is_closed);
            helper.setText(R.id.live_value, MyApplication.getInstance().getString(R.string.is_closed));
            liveTxt.setTextSize(15);
            helper.setTextColor(R.id.live_value, Color.parseColor("#b2b2b2"));
            helper.setVisible(R.id.value_unit, false);
            helper.setText(R.id.sensor_description, "");
        } else {
            helper.setTextColor(R.id.live_value, Color.parseColor("#888888"));
            helper.setVisible(R.id.value_unit, true);
            // St -124 is accepted only for type 2; a type 5 sensor with st -124, for example,
            // falls to the abnormal branch.
            if (item.getSt() == 0 || (item.getSt() == -124 && item.getType() == 2)) {//正常
                // Type 7 sets a unit but no icon, and types not listed here change neither the
                // icon nor the unit.
                switch (item.getType()) {
                    case 5://温度
                        helper.setImageResource(R.id.sensor_img, R.mipmap.temp);
                        helper.setText(R.id.value_unit, "℃");
                        break;
                    case 1://水位

                        helper.setImageResource(R.id.sensor_img, R.mipmap.level);
                        helper.setText(R.id.value_unit, "");

                        break;
                    case 2://ph

                        helper.setImageResource(R.id.sensor_img, R.mipmap.home_ph);
                        helper.setText(R.id.value_unit, "");
                        break;

                    case 7:

                        helper.setText(R.id.value_unit, "ppm");
                        break;
                    case 14://KH
                        helper.setImageResource(R.id.sensor_img, R.mipmap.home_kh);
                        helper.setText(R.id.value_unit, "dKH");
                        break;
                    case 6://ec
                        helper.setImageResource(R.id.sensor_img, R.mipmap.conductivity);
                        helper.setText(R.id.value_unit, "mS/cm");
                        break;
                    case 4://盐度
                        helper.setImageResource(R.id.sensor_img, R.mipmap.salinity_home);
                        helper.setText(R.id.value_unit, "ppt");
                        break;
                    case 8://湿度
                        helper.setImageResource(R.id.sensor_img, R.mipmap.humidity);
                        helper.setText(R.id.value_unit, "%");
                        break;
                    case 9://光照
                        helper.setImageResource(R.id.sensor_img, R.mipmap.home_light);
                        helper.setText(R.id.value_unit, "");
                        break;
                    case 3://氧化还原电位
                        helper.setImageResource(R.id.sensor_img, R.mipmap.orp);
                        helper.setText(R.id.value_unit, "mV");
                        break;

                }
                // Only type 2 can reach this case. It shows the value and the caveat text;
                // parseColor reads the eight-digit colour as alpha first, then red, green and
                // blue.
                if (item.getSt() == -124) {
                    liveTxt.setTextSize(25);
                    helper.setText(R.id.live_value, "" + AppUtils.getSensorValue(item.getLiveValue(), item.getType()));
                    helper.setText(R.id.sensor_description, MyApplication.getInstance().getString(R.string.caveat));
                    helper.setTextColor(R.id.sensor_description, Color.parseColor("#cff08300"));
                } else if (item.getType() == 1) {
                    helper.setText(R.id.sensor_description, "");
                    liveTxt.setTextSize(15);
                    if (item.getLiveValue() > item.getHigh() || item.getLiveValue() < item.getLow()) {
                        helper.setText(R.id.live_value, MyApplication.getInstance().getString(R.string.alert));
                        helper.setTextColor(R.id.live_value, Color.parseColor("#f04844"));
                    } else {
                        helper.setText(R.id.live_value, MyApplication.getInstance().getString(R.string.normal));
                        helper.setTextColor(R.id.live_value, Color.parseColor("#888888"));
                    }
                } else {
                    liveTxt.setTextSize(25);
                    // The value is formatted by type through AppUtils.getSensorValue. A value
                    // equal to a bound counts as suitable: with low 7.8 and high 8.4, a value of
                    // 8.4 gives suitable and 8.5 gives slant_high in red.
                    helper.setText(R.id.live_value, "" + AppUtils.getSensorValue(item.getLiveValue(), item.getType()));
                    if (item.getLow() > item.getLiveValue()) {
                        helper.setText(R.id.sensor_description, MyApplication.getInstance().getString(R.string.slant_low));
                        helper.setTextColor(R.id.sensor_description, Color.parseColor("#85c35f"));
                    } else if (item.getHigh() < item.getLiveValue()) {
                        helper.setText(R.id.sensor_description, MyApplication.getInstance().getString(R.string.slant_high));
                        helper.setTextColor(R.id.sensor_description, Color.parseColor("#f04844"));
                    } else {
                        helper.setText(R.id.sensor_description, MyApplication.getInstance().getString(R.string.suitable));
                        helper.setTextColor(R.id.sensor_description, Color.parseColor("#888888"));
                    }
                }


            } else {
                // Abnormal readings clear the unit and show the abnormal icon and label, so
                // neither the live value nor the bounds are shown.
                liveTxt.setTextSize(15);//异常
                helper.setText(R.id.value_unit, "");
                helper.setImageResource(R.id.sensor_img, R.mipmap.abnormal_logo);
                helper.setTextColor(R.id.live_value, Color.rgb(237, 114, 24));
                helper.setText(R.id.live_value, MyApplication.getInstance().getString(R.string.abnormal));
                helper.setText(R.id.sensor_description, "");
            }
        }
        // Set after all branches, so placeholder, closed and abnormal rows all show the sensor
        // nickname.
        helper.setText(R.id.sensor_nick, item.getNick());
    }
}
