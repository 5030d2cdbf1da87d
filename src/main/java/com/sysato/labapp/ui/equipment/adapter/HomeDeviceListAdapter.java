/*
 * Renders each added device unit as a row, choosing between an add-device placeholder and a device
 * card, then picking the card's image and online state. An item whose nickname equals the
 * localized smart-monitor string gets the monitor image, takes its online state from the online
 * flag and may show an update hint. Any other item picks its image from the first character of its
 * name, its device type and the dot-separated parts of its name, and takes its online state from
 * the real-time state. In both cases the state text, both colours and the status icon are written
 * on every bind, so reused rows show current values.
 */
package com.sysato.labapp.ui.equipment.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.AddedDeivceModel;
import com.sysato.labapp.model.bean.MonitorInfoBean;
import com.sysato.labapp.util.AppUtils;

import java.util.List;

public class HomeDeviceListAdapter extends BaseQuickAdapter<AddedDeivceModel.DetailBean.UnitsBean, BaseViewHolder> {
    public HomeDeviceListAdapter(int layoutResId, @Nullable List<AddedDeivceModel.DetailBean.UnitsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddedDeivceModel.DetailBean.UnitsBean item) {
        List<MonitorInfoBean> mList = MyApplication.getMonitorInfoBeanList();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getMoitorId().equals(AppUtils.getControllerID())) {
                mList.get(i).getScene();
            }
        }
        helper.setText(R.id.device_name, item.getNickname());
        // A placeholder named add_device_name hides the device card and shows the add layout; the
        // rest of the binding still runs for it. The name must be non-null here and in the
        // branches below, or this call throws.
        if (item.getName().equals("add_device_name")) {
            helper.setVisible(R.id.relayout, false);
            helper.setVisible(R.id.add_layout, true);
        } else {
            helper.setVisible(R.id.relayout, true);
            helper.setVisible(R.id.add_layout, false);
        }
        // The nickname is null-checked and compared with a string resource, so which items count
        // as monitors depends on the current locale's value of that resource.
        if (item.getNickname() != null && item.getNickname().equals(MyApplication.getInstance().getString(R.string.smart_monintor))) {
            helper.setBackgroundRes(R.id.image_device, R.mipmap.monitor);
            if (item.isOnline()) {
                helper.setText(R.id.device_state, MyApplication.getInstance().getString(R.string.device_is_online));
                helper.setTextColor(R.id.device_state, Color.parseColor("#00aeff"));
                helper.setTextColor(R.id.device_name, Color.parseColor("#333333"));
                helper.setImageResource(R.id.offlineImg, R.mipmap.device_online);
            } else {
                helper.setImageResource(R.id.offlineImg, R.mipmap.off_line);
                helper.setTextColor(R.id.device_state, Color.parseColor("#ff8f00"));
                helper.setTextColor(R.id.device_name, Color.parseColor("#888888"));
                helper.setText(R.id.device_state, MyApplication.getInstance().getString(R.string.device_is_offline));
            }
            // BaseViewHolder.setGone treats its boolean as "visible", so the update hint shows
            // only when an update is needed and is removed from layout otherwise; this hint is
            // only touched for monitor rows.
            if (item.isNeedUpdate()) {
                helper.setGone(R.id.ver_update_hint, true);
            } else {
                helper.setGone(R.id.ver_update_hint, false);
            }
        } else {
            // An empty name makes substring throw. Names starting with 7 are matched by device
            // type alone, for example a name starting with 7 and type 6 gets the electricity
            // image, and unlisted types get the accent colour.
            if (item.getName().substring(0, 1).equals("7")) {
                if (item.getDeviceType() == 5) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.rainforest_sensorunit);
                } else if (item.getDeviceType() == 6) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.rainforest_electricity);
                } else if (item.getDeviceType() == 2) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.rainforest_socket);
                } else {
                    helper.setBackgroundRes(R.id.image_device, R.color.colorAccent);
                }

            } else if (item.getDeviceType() == 1) {
                // The dot is escaped because split takes a regex. Exactly three parts gives
                // x4_dosing; with four or more parts the fourth part chooses the image, for
                // example a.b.c.2 gives f4_dosing. A name with no dot or another fourth part such
                // as 4 sets no background in this call.
                if (item.getName().contains(".") && item.getName().split("\\.").length == 3) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.x4_dosing);
                }
                else if (item.getName().contains(".") && item.getName().split("\\.").length > 3 && item.getName().split("\\.")[3].equals("1")) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.x4_dosing_pump);
                }
                else if (item.getName().contains(".") && item.getName().split("\\.").length > 3 && item.getName().split("\\.")[3].equals("2")) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.f4_dosing);
                } else if (item.getName().contains(".") && item.getName().split("\\.").length > 3 && item.getName().split("\\.")[3].equals("3")) {
                    helper.setBackgroundRes(R.id.image_device, R.color.colorAccent);
                } else if (item.getName().contains(".") && item.getName().split("\\.").length > 3 && item.getName().split("\\.")[3].equals("6")) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.x2_home);
                } else if (item.getName().contains(".") && item.getName().split("\\.").length > 3 && item.getName().split("\\.")[3].equals("5")) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.x4_dosing);
                }
            } else if (item.getDeviceType() == 5) {
                // The second part is checked first, so x.6.y.1 gets khg_home whatever its other
                // fields. Otherwise a fourth part of 1, 2 or 3 picks a sensor image only when
                // indvParm is "1", and indvParm must be non-null when these tests are reached;
                // every other case gets the accent colour.
                if (item.getName().contains(".") && item.getName().split("\\.").length > 1 && item.getName().split("\\.")[1].equals("6")) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.khg_home);
                } else if (item.getName().contains(".") && item.getName().split("\\.").length > 3 && item.getName().split("\\.")[3].equals("1") && item.getIndvParm().equals("1")) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.s3_pro_sensor);
                } else if (item.getName().contains(".") && item.getName().split("\\.").length > 3 && item.getName().split("\\.")[3].equals("2") && item.getIndvParm().equals("1")) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.s3_base);
                } else if (item.getName().contains(".") && item.getName().split("\\.").length > 3 && item.getName().split("\\.")[3].equals("3") && item.getIndvParm().equals("1")) {
                    helper.setBackgroundRes(R.id.image_device, R.mipmap.s3_ec_home);
                } else {
                    helper.setBackgroundRes(R.id.image_device, R.color.colorAccent);
                }
            } else if (item.getDeviceType() == 3) {
                // These device types map to one fixed image each, with no look at the name.
                helper.setBackgroundRes(R.id.image_device, R.mipmap.e5_light);
            } else if (item.getDeviceType() == 2) {
                helper.setBackgroundRes(R.id.image_device, R.mipmap.p6_switch);
            } else if (item.getDeviceType() == 8) {
                helper.setBackgroundRes(R.id.image_device, R.mipmap.change_water_home);
            } else if (item.getDeviceType() == 9) {
                helper.setBackgroundRes(R.id.image_device, R.mipmap.sp04_home);
            } else {
                // Any device type not matched above gets the accent colour instead of an image.
                helper.setBackgroundRes(R.id.image_device, R.color.colorAccent);
            }
            // Only a real-time state of -101 shows offline, with orange state text and a grey
            // name; every other value, including 0, shows online with blue state text and a dark
            // name.
            if (item.getRtState() == -101) {
                helper.setImageResource(R.id.offlineImg, R.mipmap.off_line);
                helper.setTextColor(R.id.device_state, Color.parseColor("#ff8f00"));
                helper.setTextColor(R.id.device_name, Color.parseColor("#888888"));
                helper.setText(R.id.device_state, MyApplication.getInstance().getString(R.string.device_is_offline));
            } else {
                helper.setText(R.id.device_state, MyApplication.getInstance().getString(R.string.device_is_online));
                helper.setTextColor(R.id.device_state, Color.parseColor("#00aeff"));
                helper.setTextColor(R.id.device_name, Color.parseColor("#333333"));
                helper.setImageResource(R.id.offlineImg, R.mipmap.device_online);
            }
        }
    }
}
