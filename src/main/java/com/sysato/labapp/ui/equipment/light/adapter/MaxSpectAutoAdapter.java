/*
 * Renders each schedule entry as a list row showing a zero-padded HH:MM time, five lamp
 * percentages taken from the space-separated mainlamp string, and a card tinted from the
 * space-separated atrgb triple. Several row children (the delete icon, the row layout and the
 * card) are registered as child click targets, so the host's item-child listener receives those
 * taps along with the row position.
 */
package com.sysato.labapp.ui.equipment.light.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sysato.labapp.R;
import com.sysato.labapp.model.bean.MaxSpectAutoBean;

import java.util.List;

public class MaxSpectAutoAdapter extends BaseQuickAdapter<MaxSpectAutoBean,BaseViewHolder> {

    public MaxSpectAutoAdapter(int layoutResId, @Nullable List<MaxSpectAutoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaxSpectAutoBean item) {
        String hour ;
        String min ;
        // Values below 10 get a leading zero, so hour 7 and minute 5 show as "07:05"; values of 10
        // or more print as they are.
        if(item.getHr()<10){
            hour="0"+item.getHr();
        }else{
            hour= item.getHr()+"";
        }
        if (item.getMin()<10){
            min="0"+item.getMin();
        }else{
            min=item.getMin()+"";
        }
        try{
            helper.setText(R.id.time_txt,hour+":"+min);
            helper.addOnClickListener(R.id.delete_img);

            // Tokens 0 to 4 of mainlamp fill the five labels in order; a string with fewer than
            // five tokens makes the index throw, and the catch below then skips the rest of the
            // block, including the card colour.
            helper.setText(R.id.yellow_txt,item.getMainlamp().split(" ")[0]+"%");
            helper.setText(R.id.orange_txt,item.getMainlamp().split(" ")[1]+"%");
            helper.setText(R.id.green_txt,item.getMainlamp().split(" ")[2]+"%");
            helper.setText(R.id.blue_txt,item.getMainlamp().split(" ")[3]+"%");
            helper.setText(R.id.purple_txt,item.getMainlamp().split(" ")[4]+"%");

            // Each component is multiplied by 255 before dividing by 1023 so integer math keeps
            // precision: 1023 gives 255, 512 gives 127, and anything up to 4 gives 0, so small
            // nonzero triples also take the all-zero branch.
            int CR=Integer.parseInt(item.getAtrgb().split(" ")[0])*255/1023;;
            int CG=Integer.parseInt(item.getAtrgb().split(" ")[1])*255/1023;;
            int CB=Integer.parseInt(item.getAtrgb().split(" ")[2])*255/1023;;

            CardView cardView=(CardView)helper.getView(R.id.cardview);
            // 针对0,0,0
            if (CR==0&&CG==0&&CB==0){
                // An all-zero scaled colour shows the placeholder image over a transparent card
                // instead of painting the card black.
                helper.setVisible(R.id.ambientlight_color_img,true);
                cardView.setCardBackgroundColor(Color.TRANSPARENT);
            }else{
                helper.setVisible(R.id.ambientlight_color_img,false);
                cardView.setCardBackgroundColor(Color.rgb(CR,CG,CB));
            }

        }catch (Exception e){

        }
        // These two are registered outside the try, so the layout and card stay clickable even
        // when parsing failed.
        helper.addOnClickListener(R.id.layout);
        helper.addOnClickListener(R.id.cardview);

    }



}
