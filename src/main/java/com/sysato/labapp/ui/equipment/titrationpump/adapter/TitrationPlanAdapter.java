/*
 * Lists plans as rows, each showing the plan label joined to the plan's sn, its start time and its
 * fluid text; taps on the row layout are passed to the adapter's item child click listener.
 */
package com.sysato.labapp.ui.equipment.titrationpump.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.CustomerModel;

import java.util.List;

public class TitrationPlanAdapter extends BaseQuickAdapter<CustomerModel,BaseViewHolder> {

    public TitrationPlanAdapter(int layoutResId, @Nullable List<CustomerModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerModel customerModel) {
        // No separator is inserted between the plan label and the sn.
        baseViewHolder.setText(R.id.planningText,MyApplication.getInstance().getString(R.string.plan)+customerModel.getSn());
        baseViewHolder.setText(R.id.starttime,customerModel.getstartTime());
        baseViewHolder.setText(R.id.fluid,customerModel.getFluid());
        baseViewHolder.addOnClickListener(R.id.planningLayout);
    }
}
