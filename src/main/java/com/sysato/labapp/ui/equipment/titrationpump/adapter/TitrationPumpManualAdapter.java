/*
 * Shows each channel with an editable manual amount and a switch, and keeps the typed amounts in
 * editList, one string per row position, for the caller to read through getEditList. setNewData
 * seeds editList, convert writes the bean's manual fluid into it, and a text watcher replaces the
 * entry as the user types.
 */
package com.sysato.labapp.ui.equipment.titrationpump.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.TitrationChannelModel;

import java.util.ArrayList;
import java.util.List;

public class TitrationPumpManualAdapter extends BaseQuickAdapter<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean,BaseViewHolder> {
    /**
     * Indexed by adapter position. Only setNewData adds entries, so data given to the constructor
     * alone leaves it empty and every write below is skipped by the size guards.
     */
    List<String> editList=new ArrayList<>();

    public TitrationPumpManualAdapter(int layoutResId, @Nullable List<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Returns the live list, not a copy, so later edits show up in it.
     */
    public List<String> getEditList() {
        return editList;
    }

    @Override
    public void setNewData(@Nullable List<TitrationChannelModel.DetailBean.TitrationPumpChannelsBean> data) {
        // Appends one "0" per item before the base class takes the data; earlier entries are not
        // removed.
        if(data!=null) {
            for (int i = 0; i < data.size(); i++) {
                editList.add("0");
            }
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TitrationChannelModel.DetailBean.TitrationPumpChannelsBean titrationPumpChannelsBean) {
        baseViewHolder.setText(R.id.textName, titrationPumpChannelsBean.getNickname());
        // The edit text's tag holds the row position, which the watcher reads when the text
        // changes.
        baseViewHolder.getView(R.id.manual_mode_edit).setTag(baseViewHolder.getPosition());
        baseViewHolder.setText(R.id.manual_mode_edit,""+titrationPumpChannelsBean.getManualFluid());
        // Mirrors the shown manual fluid into editList, so a row the user never edits still
        // reports its bean's value.
        if(editList.size()>baseViewHolder.getPosition()) {
            editList.set(baseViewHolder.getPosition(), "" + titrationPumpChannelsBean.getManualFluid());
        }
        // The toggle is checked only when the switch state is 1; its clicks go to the adapter's
        // item child click listener, and nothing here changes the bean.
        if(titrationPumpChannelsBean.getSwitchState()==1){
            baseViewHolder.setChecked(R.id.manual_mode_toggleBtn,true);
        }else {
            baseViewHolder.setChecked(R.id.manual_mode_toggleBtn,false);
        }
        baseViewHolder.addOnClickListener(R.id.manual_mode_toggleBtn);
        EditText editText=(EditText)baseViewHolder.getView(R.id.manual_mode_edit);
        editText.setTag(baseViewHolder.getPosition());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the position from the tag at change time instead of capturing it, so the
                // entry written follows the row the view is currently bound to.
                int mposition=(Integer)editText.getTag();
                if(editList.size()>mposition) {
                    editList.set(mposition, editable.toString());
                }
            }
        });
    }


}
