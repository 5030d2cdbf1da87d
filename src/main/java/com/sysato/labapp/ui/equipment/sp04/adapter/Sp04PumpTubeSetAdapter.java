/*
 * Binds each pump tube channel to a row that shows its nickname, its accumulated working time and
 * its set life, with each duration scaled to minutes or hours. Taps on the clear icon and on the
 * life layout go to the adapter's item-child click listener.
 */
package com.sysato.labapp.ui.equipment.sp04.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.TubeParmModel;

import java.text.DecimalFormat;
import java.util.List;

public class Sp04PumpTubeSetAdapter extends BaseQuickAdapter<TubeParmModel.ChansBean, BaseViewHolder> {
    DecimalFormat decimalFormat = new DecimalFormat("0.0");

    public Sp04PumpTubeSetAdapter(int layoutResId, @Nullable List<TubeParmModel.ChansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TubeParmModel.ChansBean chansBean) {
        baseViewHolder.setText(R.id.pump_nick, chansBean.getNick());
        // Both values are treated as seconds: below 3600 they are divided by 60 and labelled min,
        // otherwise divided by 3600 and labelled h.
        long workHours = chansBean.getWorkHours();
        long life = chansBean.getLife();
        if (workHours < 3600) {
            // Dividing by 60.0 keeps the fraction, so 90 shows as "1.5min" instead of "1min"; 1800
            // gives "30.0min".
            baseViewHolder.setText(R.id.pump_tube_work_time_txt, decimalFormat.format(workHours / 60.0) + "min");
        } else {
            // At 3600 and above hours are used, e.g. 5400 gives "1.5h" and exactly 3600 gives
            // "1.0h".
            baseViewHolder.setText(R.id.pump_tube_work_time_txt, decimalFormat.format(workHours / 3600.0) + "h");
        }

        if (life < 3600) {
            baseViewHolder.setText(R.id.set_pump_tube_life_txt, decimalFormat.format(life / 60.0) + "min");
        } else {
            baseViewHolder.setText(R.id.set_pump_tube_life_txt, decimalFormat.format(life / 3600.0) + "h");

        }


        // The hosting screen tells the two clicks apart by view id and handles both clear and
        // set-life actions.
        baseViewHolder.addOnClickListener(R.id.clear_img);
        baseViewHolder.addOnClickListener(R.id.set_pump_tube_life_layout);
    }
}
