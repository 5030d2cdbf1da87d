/*
 * Binds each sensor condition row with the sensor's image, its nickname and a condition text. For
 * type 1 the text is a state word chosen by the condition mode. For other types it is a threshold
 * built from low or high plus the unit that AppUtils.getSensorUnit returns for the type.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.MutiSwitchChannelInfoModel;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SensorUnit;

import java.util.List;

public class SwitchSensorModeAdapter extends BaseQuickAdapter<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean, BaseViewHolder> {
    public SwitchSensorModeAdapter(int layoutResId, @Nullable List<MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MutiSwitchChannelInfoModel.DetailBeanX.ChannelsBean.SensorModeBean.DetailBean detailBean) {
        int mode=detailBean.getConditionMode();
        int type=detailBean.getType();
        double low=detailBean.getLow();
        double high=detailBean.getHigh();
        int pri=detailBean.getPri();
        // Modes 0 and 2 both show the alert text and mode 1 shows normal; any other mode sets no
        // text, so a recycled row keeps whatever it showed before.
        if (type==1){
            if (mode==0){
                baseViewHolder.setText(R.id.sensor_value_txt, MyApplication.getInstance().
                        getString(R.string.alert));
            }else if (mode==1){
                baseViewHolder.setText(R.id.sensor_value_txt,MyApplication.getInstance().
                        getString(R.string.normal));
            }else if (mode==2){
                baseViewHolder.setText(R.id.sensor_value_txt,MyApplication.getInstance().
                        getString(R.string.alert));
            }

        }
       else if (mode==0){

        baseViewHolder.setText(R.id.sensor_value_txt,"<"+low+ AppUtils.getSensorUnit(type));
       }else if (mode==1){
           baseViewHolder.setText(R.id.sensor_value_txt,low+"~"+high+ AppUtils.getSensorUnit(type));
       }else if (mode==2){
           baseViewHolder.setText(R.id.sensor_value_txt,">"+high+ AppUtils.getSensorUnit(type));
       }
        // The image and name are set for every row, whatever the type or mode.
        baseViewHolder.setImageResource(R.id.sensor_img, SensorUnit.getSwitchSensorImg(type));
        baseViewHolder.setText(R.id.sensor_name,detailBean.getNick());
    }
}
