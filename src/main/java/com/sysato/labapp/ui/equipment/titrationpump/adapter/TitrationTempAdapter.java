/*
 * Binds sensor history entries into grid cells, showing each entry's time as the title and its
 * value as the second text.
 */
package com.sysato.labapp.ui.equipment.titrationpump.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.HistorySensorBean;

import java.util.List;

public class TitrationTempAdapter extends BaseQuickAdapter<HistorySensorBean,BaseViewHolder> {
    String[] recordTimes=new String[]{"AM 00:00","PM 12:00","AM 02:00","PM 14:00","AM 04:00",
            "PM 16:00","AM 06:00","PM 18:00","AM 08:00","PM 20:00","AM 10:00","PM 22:00"};

    public TitrationTempAdapter(int layoutResId, @Nullable List<HistorySensorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HistorySensorBean bean) {
        // Both values are passed straight to setText, so they are already text; no unit or
        // rounding is added here.
        baseViewHolder.setText(R.id.gridview_title_txt,bean.getTime());
        baseViewHolder.setText(R.id.gridview_time_txt,bean.getValue());
    }
}
