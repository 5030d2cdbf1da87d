/*
 * Binds each alarm record to a list row: the unit and channel nicknames joined by a space form the
 * title, the creation time fills the time view, and a circle badge on that time view marks alarms
 * whose read flag is 0.
 */
package com.sysato.labapp.ui.equipment.adapter;

import android.support.annotation.Nullable;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.AlertBean;

import java.util.List;

public class AlarmAdapter extends BaseQuickAdapter<AlertBean.DetailBean.AlarmsBean, BaseViewHolder> {
    public AlarmAdapter(int layoutResId, @Nullable List<AlertBean.DetailBean.AlarmsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AlertBean.DetailBean.AlarmsBean alarmsBean) {
        baseViewHolder.setText(R.id.txt_equiment_name, alarmsBean.getUnitNick() + " " + alarmsBean.getChanNick());
        baseViewHolder.setText(R.id.txt_time_range, alarmsBean.getCreateTime());
        final BGABadgeTextView bgaBadgeTextView = baseViewHolder.getView(R.id.txt_time_range);
        // Any read flag other than 0 hides the badge; hiding it explicitly matters because
        // RecyclerView reuses row views, and a reused view would otherwise keep the badge it
        // showed for an earlier alarm.
        int isRead = alarmsBean.getIsread();
        if (isRead == 0) {
            bgaBadgeTextView.showCirclePointBadge();
        } else {
            bgaBadgeTextView.hiddenBadge();
        }
    }


}
