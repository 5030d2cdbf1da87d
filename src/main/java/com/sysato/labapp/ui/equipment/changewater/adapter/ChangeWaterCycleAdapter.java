/*
 * Binds each water-change plan entry to a list row. Each row shows its sequence number, its start
 * as hours and minutes, and its run length in seconds. The row then takes one of three looks,
 * chosen by comparing the device clock with the plan's window. Start, end and the current time are
 * all turned from "HH:mm:ss" strings into seconds since midnight, so they compare as plain
 * numbers. A row flagged for the current day whose start has passed shows as finished once now is
 * past the end, or as running while now is within it; any other row shows as not run.
 */
package com.sysato.labapp.ui.equipment.changewater.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.ChangeWaterPlanBean;
import com.sysato.labapp.util.AppUtils;

import java.util.List;

/**
 * Row adapter over PlansBean items; all of its work is in convert, which the base adapter calls
 * for each row it binds.
 */
public class ChangeWaterCycleAdapter extends BaseQuickAdapter<ChangeWaterPlanBean.DetailBean.PlansBean,BaseViewHolder>{

    public ChangeWaterCycleAdapter(int layoutResId, @Nullable List<ChangeWaterPlanBean.DetailBean.PlansBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChangeWaterPlanBean.DetailBean.PlansBean bean) {

        // Appending an empty string makes setText receive a String whatever type getSn returns.
        baseViewHolder.setText(R.id.sn_txt,bean.getSn()+"");
        // Zero is the fallback for a missing start or end, so an empty field counts as midnight in
        // the comparisons below.
        long startLongTime=0,endLongTime=0;
        if (!TextUtils.isEmpty(bean.getS())) {
            // Turns "HH:mm:ss" into seconds since midnight, e.g. "01:02:03" gives 3600 + 120 + 3 =
            // 3723; a value without three numeric parts makes split indexing or parseInt throw.
            startLongTime=Integer.parseInt(bean.getS().split(":")[0])*3600+
                    Integer.parseInt(bean.getS().split(":")[1])*60
                    +Integer.parseInt(bean.getS().split(":")[2]);
        }

        if (!TextUtils.isEmpty(bean.getE())) {
            endLongTime=Integer.parseInt(bean.getE().split(":")[0])*3600+
                    Integer.parseInt(bean.getE().split(":")[1])*60
                    +Integer.parseInt(bean.getE().split(":")[2]);
            // An end earlier than the start means the window crosses midnight, so one day of
            // seconds is added: start 23:00:00 (82800) and end 01:00:00 (3600) become end 90000, a
            // span of 7200.
            if (endLongTime < startLongTime) {
                endLongTime += 24 * 3600;
            }
        }
        // Current wall-clock time in the same format, converted the same way so that all three
        // values share one scale.
        String now = AppUtils.getCurrentTime("HH:mm:ss");
        long nowTime1=Integer.parseInt(now.split(":")[0])*3600+
                Integer.parseInt(now.split(":")[1])*60
                +Integer.parseInt(now.split(":")[2]);

        // Shows only hours and minutes of the start; an empty start shows nothing, like the
        // guarded parse above.
        if (!TextUtils.isEmpty(bean.getS())) {
            baseViewHolder.setText(R.id.start_time,bean.getS().split(":")[0]+":"+bean.getS().split(":")[1]);
        } else {
            baseViewHolder.setText(R.id.start_time,"");
        }

        // Run time is the span in seconds, e.g. start 3723 and end 3783 show "60s"; an end past
        // midnight counts into the next day.
        baseViewHolder.setText(R.id.run_time,(endLongTime-startLongTime)+"s");
        //底下根据设定的当前时间与所给定的时间进行比较，超过定时时间则为完成或者正在进行式
        if (bean.isCurrentDay() && nowTime1 >= startLongTime) {
            // For example, start 3723, end 3783 and now 3800 give the finished look.
            if (nowTime1 > endLongTime) {//超过完成时间与开始时间则为已经换水完成
                baseViewHolder.setBackgroundColor(R.id.buttom_line,Color.parseColor("#b2e7ff"));
                baseViewHolder.setBackgroundRes(R.id.sn_txt,R.drawable.shape_cycle_txt_sn_old);
                baseViewHolder.setText(R.id.change_water_state, MyApplication.getInstance().getString(R.string.change_water_finish));
                baseViewHolder.setBackgroundRes(R.id.img_state,R.mipmap.change_water_finish);
                // Clearing the drawable removes any image Glide loaded while this recycled row was
                // running, leaving only the finish background.
                baseViewHolder.setImageDrawable(R.id.img_state,null);
                baseViewHolder.setVisible(R.id.img_state,true);
                baseViewHolder.setBackgroundRes(R.id.start_time_img,R.mipmap.change_water_start_finish);
                baseViewHolder.setBackgroundRes(R.id.run_time_img,R.mipmap.change_water_time_finish);
                baseViewHolder.setTextColor(R.id.change_water_state, Color.parseColor("#cccccc"));
                baseViewHolder.setTextColor(R.id.start_time, Color.parseColor("#cccccc"));
                baseViewHolder.setTextColor(R.id.run_time, Color.parseColor("#cccccc"));
                baseViewHolder.setTextColor(R.id.start_txt, Color.parseColor("#cccccc"));
                baseViewHolder.setTextColor(R.id.drain_txt, Color.parseColor("#cccccc"));

            } else if (nowTime1 <= endLongTime) {
                baseViewHolder.setBackgroundColor(R.id.buttom_line,Color.parseColor("#00afff"));
                baseViewHolder.setBackgroundRes(R.id.sn_txt,R.drawable.shape_cycle_txt_sn_now);
                baseViewHolder.setText(R.id.change_water_state, MyApplication.getInstance().getString(R.string.on_change_water));
                baseViewHolder.setBackgroundRes(R.id.img_state,R.mipmap.change_water_finish);
                baseViewHolder.setVisible(R.id.img_state,true);
                ImageView imgState = baseViewHolder.getView(R.id.img_state);
                // Loads the on_work drawable into the state image over its finish background;
                // mContext is the context held by the base adapter.
                Glide.with(mContext)
                        .load(R.drawable.on_work)
                        .into(imgState);
                baseViewHolder.setTextColor(R.id.change_water_state, Color.parseColor("#555555"));
                baseViewHolder.setTextColor(R.id.start_time, Color.parseColor("#333333"));
                baseViewHolder.setTextColor(R.id.run_time, Color.parseColor("#333333"));
                baseViewHolder.setTextColor(R.id.start_txt, Color.parseColor("#555555"));
                baseViewHolder.setTextColor(R.id.drain_txt, Color.parseColor("#555555"));
            }
        }
        else {
            // A grey line and the new sequence background mark a row that has not started or is
            // not for today.
            baseViewHolder.setBackgroundColor(R.id.buttom_line,Color.parseColor("#888888"));
            baseViewHolder.setBackgroundRes(R.id.sn_txt,R.drawable.shape_cycle_txt_sn_new);
            baseViewHolder.setText(R.id.change_water_state, MyApplication.getInstance().getString(R.string.not_run));
            // Rows are recycled, so this hides the state image; the other branches set it
            // visible again.
            baseViewHolder.setVisible(R.id.img_state,false);
            baseViewHolder.setTextColor(R.id.change_water_state, Color.parseColor("#cccccc"));
            baseViewHolder.setTextColor(R.id.start_time, Color.parseColor("#333333"));
            baseViewHolder.setTextColor(R.id.run_time, Color.parseColor("#333333"));
            baseViewHolder.setTextColor(R.id.start_txt, Color.parseColor("#555555"));
            baseViewHolder.setTextColor(R.id.drain_txt, Color.parseColor("#555555"));

        }
        // Clicks on the layout child are reported through the base adapter's child-click callback
        // rather than handled here.
        baseViewHolder.addOnClickListener(R.id.layout);
    }

}
