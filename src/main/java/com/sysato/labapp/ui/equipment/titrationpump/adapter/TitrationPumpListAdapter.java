/*
 * Renders each channel as a name and value pair whose meaning follows the bean's mode: flow rate
 * in calibration, anti-interference time, or name and nickname. Taps on the row layout go to the
 * adapter's item child click listener.
 */
package com.sysato.labapp.ui.equipment.titrationpump.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.TitrationChannelModel;

import java.util.List;

public class TitrationPumpListAdapter extends BaseQuickAdapter<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean,BaseViewHolder> {
    public TitrationPumpListAdapter(int layoutResId, @Nullable List<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TitrationChannelModel.DetailBean.TitrationPumpChannelsBean bean) {
        baseViewHolder.setText(R.id.name_txt,  bean.getNickname());
        if(bean.getMode()==0){//校准
            // Reads the third timing entry, so the list needs at least three entries; 600000
            // divided by that time is truncated to int, so 30000 gives 20 ml/min.
            double time= bean.getControlQuantity10mlTime().get(2).getTime();
            int volum=(int) (600000/time);
            baseViewHolder.setText(R.id.value_txt,volum+"ml/min");
        }else if(bean.getMode()==1){//抗干扰
            baseViewHolder.setText(R.id.name_txt,  bean.getNickname()+"("+MyApplication.getInstance().getString(R.string.min)+")");
            baseViewHolder.setText(R.id.value_txt,  ""+bean.getPreventChemTime());
        }else if(bean.getMode()==2){//名称通道
            // Mode 2 overwrites the nickname set above with the channel name and moves the
            // nickname to the value column; any other mode leaves value_txt unchanged.
            baseViewHolder.setText(R.id.name_txt,  bean.getName());
            baseViewHolder.setText(R.id.value_txt,  bean.getNickname());
        }
        baseViewHolder.addOnClickListener(R.id.layout);
    }
}
