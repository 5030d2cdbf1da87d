/*
 * Fills each row of the supported-device list with its display name and a picture, and makes the
 * whole row a child-click target so the hosting screen learns which device was picked. The picture
 * is chosen in a fixed order. Device type 0 always gets the monitor picture. Any other type is
 * matched first by exact model string, and only if no model matches does it fall back to device
 * types 7, 8 and 9.
 */
package com.sysato.labapp.ui.equipment.monitor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.SupportDeviceBean;

import java.util.List;

public class SupportDeviceApdater extends BaseQuickAdapter<SupportDeviceBean.DetailBean.DevicesBean, BaseViewHolder> {

    public SupportDeviceApdater(int layoutRes, @Nullable List<SupportDeviceBean.DetailBean.DevicesBean> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SupportDeviceBean.DetailBean.DevicesBean bean) {
        baseViewHolder.setText(R.id.device_name, bean.getShowName());
        // The root layout is registered as the child-click target, so a tap anywhere on the row
        // reaches the adapter's child-click listener with this position.
        baseViewHolder.addOnClickListener(R.id.root_layout);
        if (bean.getDeviceType() == 0) {
            baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_monitor);
        } else {
            // Model strings are compared exactly and case-sensitively, so "X4 2.0" needs its own
            // branch even though it reuses the X4 picture. equals is called on getModel(), so the
            // model must be non-null for every non-zero type.
            if (bean.getModel().equals("X4")) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_x4);
            } else if (bean.getModel().equals("X4 Plus")) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_x4_plus);
            } else if (bean.getModel().equals("F4")) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_f4);
            } else if (bean.getModel().equals("X4 2.0")) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_x4);
            } else if (bean.getModel().equals("X2")) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_x2);
            } else if (bean.getModel().equals("P6")) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_p6);
            } else if (bean.getModel().equals("E5")) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_e5);
            } else if (bean.getModel().equals("R6")) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_r6);

            } else if (bean.getModel().equals("R5")) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_r5);
            } else if (bean.getModel().equals("YP-KHG")) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_yp_khg);
            } else if (bean.getModel().equals("S3 Pro")) {
                // Because the matching is exact, testing "S3 Pro" before "S3" does not change the
                // result; the order only matters for the type fallbacks below.
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_s3pro);
            } else if (bean.getModel().equals("S3")) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_s3);

            } else if (bean.getDeviceType() == 7) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_rainforest);
            } else if (bean.getDeviceType() == 8) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_change_water);
            } else if (bean.getDeviceType() == 9) {
                baseViewHolder.setBackgroundRes(R.id.device_img, R.mipmap.support_sp04);
            }

        }


    }
}
