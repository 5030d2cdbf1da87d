/*
 * Binds each discovered device detail to a row showing its MAC and a label made from the fixed
 * "ICV6-" prefix plus its version, and makes the row layout a child click target for the host.
 */
package com.sysato.labapp.ui.equipment.light.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.MaxSpectMMCModel;

import java.util.List;

public class SearchMaxSpectAdapter extends BaseQuickAdapter<MaxSpectMMCModel.DetailBean,BaseViewHolder> {


    public SearchMaxSpectAdapter(int layoutResId, @Nullable List<MaxSpectMMCModel.DetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaxSpectMMCModel.DetailBean item) {
        // A version of 2 shows as "ICV6-2".
        helper.setText(R.id.name_txt,"ICV6-"+item.getVer());
        helper.setText(R.id.mac_txt,item.getMac());
        helper.addOnClickListener(R.id.layout);
    }

}
