/*
 * Binds each CommonMsgBean to a list row: it shows the item's content, routes layout clicks
 * through the adapter's child-click listener, and shows or hides a check image. An item whose
 * content equals the run_once string always hides the check.
 */
package com.sysato.labapp.ui.common.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.CommonMsgBean;

import java.util.List;

public class SelectContentAdapter extends BaseQuickAdapter<CommonMsgBean, BaseViewHolder> {


    public SelectContentAdapter(int layoutResId, @Nullable List<CommonMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonMsgBean commonMsgBean) {
        baseViewHolder.setText(R.id.name_txt,commonMsgBean.getContent());
        // Clicks on this child reach the adapter's item-child-click listener, not its item-click
        // listener.
        baseViewHolder.addOnClickListener(R.id.layout);

        // getContent() must not be null, because equals is called on it.
        if(commonMsgBean.getContent().equals(MyApplication.getInstance().getString(R.string.run_once))){
            baseViewHolder.setGone(R.id.img_check,false);
        }else{
            // When isShowCheck() is false, the check's visibility is left as it was.
            if(commonMsgBean.isShowCheck()){
                if (commonMsgBean.isCheck()){
                    baseViewHolder.setGone(R.id.img_check,true);
                }else {
                    baseViewHolder.setGone(R.id.img_check,false);
                }
            }
        }
    }
}
