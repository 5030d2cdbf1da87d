/*
 * Binds one row per titration pump channel showing its nickname and its daily dose line, and
 * forwards taps on the row layout to the adapter's item child click listener.
 */
package com.sysato.labapp.ui.equipment.titrationpump.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.TitrationChannelModel;

import java.util.List;

public class TitrationPlanModeAdapter extends BaseQuickAdapter<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean,BaseViewHolder> {
    public TitrationPlanModeAdapter(int layoutResId, @Nullable List<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TitrationChannelModel.DetailBean.TitrationPumpChannelsBean titrationPumpChannelsBean) {
        baseViewHolder.setText(R.id.channel_name, titrationPumpChannelsBean.getNickname());
        // The day value is joined by plain string conversion, not a one-decimal formatter, and
        // always suffixed with ml; the label and the number are separated by one space.
        baseViewHolder.setText(R.id.channel_liquid,MyApplication.getInstance().getString(R.string.day_add_liquid)+" "+ titrationPumpChannelsBean.getDayValue()+"ml");
        baseViewHolder.addOnClickListener(R.id.layout);
    }
}
