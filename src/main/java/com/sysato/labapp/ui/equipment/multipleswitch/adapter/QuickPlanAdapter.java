/*
 * Fills quick-plan rows from strings. Each string is shown as is, or, in change-water mode, parsed
 * as a time span into a start time and a duration.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.util.ToastUtil;

import java.util.List;

public class QuickPlanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Only the three-argument constructor sets this; otherwise it stays false and rows show raw
     * strings.
     */
    boolean isChangeWater;

    public QuickPlanAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public QuickPlanAdapter(int layoutResId, @Nullable List<String> data, boolean isChangeWater) {
        super(layoutResId, data);
        this.isChangeWater = isChangeWater;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        if (isChangeWater) {
            // The expected format is "HH:MM:SS-HH:MM:SS", and strings without a dash leave the row
            // unbound. rang is start minus end in seconds, so "08:00:00-08:00:30" gives -30 and
            // shows "08:00" and "30s".
            if (s.contains("-")) {
                try {
                    String start = s.split("-")[0];
                    String end = s.split("-")[1];
                    int rang = (Integer.parseInt(start.split(":")[0]) * 3600 + Integer.parseInt(start.split(":")[1]) * 60 + Integer.parseInt(start.split(":")[2])) - (Integer.parseInt(end.split(":")[0]) * 3600 + Integer.parseInt(end.split(":")[1]) * 60 + Integer.parseInt(end.split(":")[2]));
                    start = start.split(":")[0] + ":" + start.split(":")[1];
                    baseViewHolder.setText(R.id.time_range_txt, start);
                    baseViewHolder.setText(R.id.time, -rang + "s");
                } catch (Exception E) {
                    ToastUtil.show(E.getMessage());
                }
            }

        } else {
            baseViewHolder.setText(R.id.time_range_txt, s);
        }

    }
}
