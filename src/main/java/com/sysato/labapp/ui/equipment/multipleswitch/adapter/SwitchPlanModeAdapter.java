/*
 * Binds each schedule plan row: the row always shows its start and end times, and when the work
 * mode is not 3 it also shows a day label built from the plan's cycle value. AppUtils.changeBase
 * turns that cycle value into a string of digit flags, which is cut or padded to eight characters.
 * The result is then matched against fixed patterns or decoded one flag at a time. The workmode
 * field is set by the constructor or setMode and read by every convert call.
 */
package com.sysato.labapp.ui.equipment.multipleswitch.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.MutiSwitchPlanInfoModel;
import com.sysato.labapp.util.AppUtils;

import java.util.List;

public class SwitchPlanModeAdapter extends BaseQuickAdapter<MutiSwitchPlanInfoModel.DetailBean.PlansBean, BaseViewHolder> {
    /**
     * Mode 3 hides the plan_mode label and shows the plan_time image; any other value shows the
     * label and picks the image from the day pattern.
     */
    int workmode;
    public SwitchPlanModeAdapter(int layoutResId, @Nullable List<MutiSwitchPlanInfoModel.DetailBean.PlansBean> data,int workmode) {
        super(layoutResId, data);
        this.workmode=workmode;
    }

    /**
     * Only stores the new mode; rows already bound keep their old look until the adapter binds
     * them again.
     */
    public void setMode(int workmode){

    this.workmode=workmode;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MutiSwitchPlanInfoModel.DetailBean.PlansBean plansBean) {
        int Mode=plansBean.getC();
        int priority=plansBean.getId();
        String s=plansBean.getS();
        String e=plansBean.getE();
        // The characters of this string are the day flags that the rest of convert reads, one per
        // position.
        String str=AppUtils.changeBase(Mode);
        baseViewHolder.setText(R.id.time_range, plansBean.getS()+"~"+plansBean.getE());
        if (workmode==3){
            baseViewHolder.setVisible(R.id.plan_mode,false);
            baseViewHolder.setImageResource(R.id.plan_img,R.mipmap.plan_time);
        }else {
            baseViewHolder.setVisible(R.id.plan_mode,true);
            baseViewHolder.setImageResource(R.id.plan_img,R.mipmap.quick_plan_time);
            // pad or trim the cycle bit string to exactly 8 characters
            int lenth=0;
            // Short strings get leading zeros, so a six-character "111110" becomes "00111110" and
            // matches the work-day pattern; longer strings keep only their last eight characters.
            if (str.length()<8){
                lenth=8-str.length();
            }else if (str.length()>8){
                str=str.substring(str.length()-8,str.length());
            }

            for (int i=0;i<lenth;i++){
                str="0"+str;
            }
            // The fixed patterns compare the whole eight-character string, so the per-day decoding
            // below runs only when none of the four patterns match.
            if (str.equals("01111111")){
                baseViewHolder.setImageResource(R.id.plan_img,R.mipmap.quick_plan_time);
                baseViewHolder.setText(R.id.plan_mode, MyApplication.getInstance().
                        getString(R.string.every_day));
            }else {
                baseViewHolder.setImageResource(R.id.plan_img,R.mipmap.plan_time);
                if (str.equals("10000000")){
                    baseViewHolder.setText(R.id.plan_mode,MyApplication.getInstance().getString(R.string.
                            run_once));
                }
                else if (str.equals("01000001")){
                    baseViewHolder.setText(R.id.plan_mode,MyApplication.getInstance().getString(R.string.weekend));
                }else if (str.equals("00111110")){
                    baseViewHolder.setText(R.id.plan_mode,MyApplication.getInstance().getString(R.string.work_day));
                }
                else{
                    // The string is reversed into arr, so arr[0] holds the last character and
                    // arr[7] the first; arr[7] is never read in this branch.
                    int[] arr = new int[8];
                    for (int i = 0; i < 8; i++) {
                        // A character that is not a digit makes parseInt throw
                        // NumberFormatException, which is not caught here.
                        arr[8 - i - 1] = Integer.parseInt(str.charAt(i) + "");
                    }
                    String str1="";
                    if (arr[0]==1){
                        str1+=MyApplication.getInstance().getString(R.string.week_seven)+"、";
                    }
                    if (arr[1]==1){
                        str1+=MyApplication.getInstance().getString(R.string.one)+"、";
                    }
                    if (arr[2]==1){
                        str1+=MyApplication.getInstance().getString(R.string.two)+"、";
                    }
                    if (arr[3]==1){
                        str1+=MyApplication.getInstance().getString(R.string.three)+"、";
                    }
                    if (arr[4]==1){
                        str1+=MyApplication.getInstance().getString(R.string.four)+"、";
                    }
                    if (arr[5]==1){
                        str1+=MyApplication.getInstance().getString(R.string.five)+"、";
                    }
                    if (arr[6]==1){
                        str1+=MyApplication.getInstance().getString(R.string.six)+"、";
                    }

                    // The trailing separator is dropped and the week prefix added, so "00000101"
                    // (arr[0]=1, arr[2]=1) becomes week + week_seven + "、" + two; if no flag is
                    // set, str1 stays empty and the label is blank.
                    if (!str1.equals("")&&str1.contains("、")){
                        str1= MyApplication.getInstance().getString(R.string.week)+ str1.substring(0,str1.length() - 1);
                    }

                    baseViewHolder.setText(R.id.plan_mode,str1);
                }
            }


        }
    }
}
