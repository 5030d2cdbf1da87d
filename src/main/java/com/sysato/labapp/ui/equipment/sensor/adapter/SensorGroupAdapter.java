/*
 * Binds each group message bean into a row showing its group name and a checkbox. The isShow flag,
 * fixed at construction, decides whether the checkbox is visible, and the bean's check flag sets
 * its state on each bind. Checkbox taps are registered as child clicks for the owning screen's
 * listener, while the checked-change listener only logs the new state.
 */
package com.sysato.labapp.ui.equipment.sensor.adapter;

import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.GroupMsgBean;
import com.orhanobut.logger.Logger;

import java.util.List;

public class SensorGroupAdapter extends BaseQuickAdapter<GroupMsgBean,BaseViewHolder> {
    boolean isShow;
    public SensorGroupAdapter(int layoutResId, @Nullable List<GroupMsgBean> data,boolean isShow) {
        super(layoutResId, data);
        this.isShow=isShow;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupMsgBean bean) {
        if(isShow){
            baseViewHolder.setVisible(R.id.check_box,true);
        }else {
            baseViewHolder.setVisible(R.id.check_box,false);
        }
        // String concatenation shows a null group as the text "null".
        baseViewHolder.setText(R.id.group_name_txt,""+bean.getGroup());
        // The checked state is set on both paths because recycled rows would otherwise keep the
        // previous bean's value.
        if(bean.isCheck()){
            baseViewHolder.setChecked(R.id.check_box,true);
        }else {
            baseViewHolder.setChecked(R.id.check_box,false);
        }
        baseViewHolder.addOnClickListener(R.id.check_box);
        baseViewHolder.setOnCheckedChangeListener(R.id.check_box, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.i("isChecked:"+isChecked);
            }
        });
    }
}
