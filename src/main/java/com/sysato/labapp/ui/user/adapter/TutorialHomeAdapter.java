/*
 * Renders the tutorial home entries from integer codes: 0 is video tutorials, 1 is instructions
 * and 2 is the FAQ. Each entry is one image view that carries both a label and a background
 * picture. For the first two codes the picture is the Chinese or the English artwork, depending on
 * the current language. Clicks and long clicks on the image go to the adapter's child listeners.
 */
package com.sysato.labapp.ui.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.util.AppUtils;

import java.util.List;

public class TutorialHomeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public TutorialHomeAdapter( int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Integer integer) {


        // Codes other than 0, 1 and 2 get no text or background, only the listeners below.
        if (integer == 0) {
            baseViewHolder.setText(R.id.img, MyApplication.getInstance().getString(R.string.video_tutorial));
            // Only the exact code "zh" picks the Chinese artwork; every other language gets the
            // English one.
            if(AppUtils.getCurrentLanguage().equals("zh")) {
                baseViewHolder.setBackgroundRes(R.id.img, R.mipmap.tutorial_video);
            }else{
                baseViewHolder.setBackgroundRes(R.id.img, R.mipmap.tutorial_video_en);
            }
        } else if (integer == 1) {
            baseViewHolder.setText(R.id.img, MyApplication.getInstance().getString(R.string.instructions));
            if (AppUtils.getCurrentLanguage().equals("zh")) {
                baseViewHolder.setBackgroundRes(R.id.img, R.mipmap.tutorial_guide);
            }else{
                baseViewHolder.setBackgroundRes(R.id.img, R.mipmap.tutorial_guide_en);

            }
        }else if(integer==2){
            baseViewHolder.setText(R.id.img, MyApplication.getInstance().getString(R.string.faq));
            // The FAQ uses one picture whatever the language.
            baseViewHolder.setBackgroundRes(R.id.img, R.mipmap.tutorial_faq);
        }

        baseViewHolder.addOnClickListener(R.id.img);
        baseViewHolder.addOnLongClickListener(R.id.img);
    }
}
