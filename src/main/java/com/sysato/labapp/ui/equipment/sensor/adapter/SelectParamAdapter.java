/*
 * Binds each sensor bean into a BaseQuickAdapter row that shows a checkbox, the sensor's nickname
 * and a type-based icon. The bean's check flag drives the checkbox, and the real-time state picks
 * between the normal and the off image. Checkbox taps are registered as child clicks, so the
 * screen that owns the adapter handles selection through its child-click listener.
 */
package com.sysato.labapp.ui.equipment.sensor.adapter;

import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.util.AppUtils;

import java.util.List;

public class SelectParamAdapter extends BaseQuickAdapter<SensorChannleBean.DetailBean.SensorsBean,BaseViewHolder> {
    public SelectParamAdapter(int layoutResId, @Nullable List<SensorChannleBean.DetailBean.SensorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SensorChannleBean.DetailBean.SensorsBean sensorsBean) {

        // Both branches set the checkbox explicitly because rows are recycled and would otherwise
        // keep the previous bean's state.
        if(sensorsBean.isCheck()){
            baseViewHolder.setChecked(R.id.checkbox,true);
        }else {
            baseViewHolder.setChecked(R.id.checkbox,false);
        }
        baseViewHolder.setText(R.id.sensor_name,sensorsBean.getNickname());
        // A real-time state of 0 picks the normal icon for the type; any other value, such as
        // -124, picks the off icon.
        if(sensorsBean.getRtState()==0){
            baseViewHolder.setImageResource(R.id.sensor_img,AppUtils.getSensorImg(sensorsBean.getType()));
        }else {
            baseViewHolder.setImageResource(R.id.sensor_img,AppUtils.getSensorImgOff(sensorsBean.getType()));
        }

        baseViewHolder.addOnClickListener(R.id.checkbox);

        baseViewHolder.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
    }
}
