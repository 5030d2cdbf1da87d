/*
 * Shows each scene label string in a row's scene_name text view.
 */
package com.sysato.labapp.ui.equipment.monitor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;

import java.util.List;

/**
 * One row per scene type label; the row position is the scene type.
 */
public class SelectSceneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectSceneAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        // Only the label is set, so the row's position is the only link to its scene type.
        baseViewHolder.setText(R.id.scene_name, item);
    }
}
