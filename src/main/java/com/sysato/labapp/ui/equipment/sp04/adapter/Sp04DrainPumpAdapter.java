/*
 * Binds each pump channel to a list row that shows its nickname and one button whose label, text
 * colour and background follow the channel's run state. Clicks on that button go to the adapter's
 * item-child click listener, so the hosting screen decides what a press does.
 */
package com.sysato.labapp.ui.equipment.sp04.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.Sp04PumpModel;

import java.util.List;

public class Sp04DrainPumpAdapter extends BaseQuickAdapter<Sp04PumpModel.DetailBeanX.ChannelsBean, BaseViewHolder> {
    public Sp04DrainPumpAdapter(int layoutResId, @Nullable List<Sp04PumpModel.DetailBeanX.ChannelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Sp04PumpModel.DetailBeanX.ChannelsBean channelsBean) {
        baseViewHolder.setText(R.id.nick_txt, channelsBean.getNickname());
        // Run state 1 gets the stop label on a filled background and run state 0 gets the empty
        // label on an outlined one; any other value changes none of the button's properties.
        if (channelsBean.getRunState() == 1) {
            baseViewHolder.setText(R.id.empty_btn, mContext.getString(R.string.stop));
            baseViewHolder.setTextColor(R.id.empty_btn, Color.WHITE);
            baseViewHolder.setBackgroundRes(R.id.empty_btn, R.drawable.bg_btn_empty);

        } else if (channelsBean.getRunState() == 0) {
            baseViewHolder.setText(R.id.empty_btn, mContext.getString(R.string.empty));
            baseViewHolder.setTextColor(R.id.empty_btn, Color.parseColor("#00afff"));
            baseViewHolder.setBackgroundRes(R.id.empty_btn, R.drawable.bg_btn_empty_unselect);
        }
        baseViewHolder.addOnClickListener(R.id.empty_btn);
    }
}
