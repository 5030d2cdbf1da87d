/*
 * Feeds an ExpandableListView from a list of groups, each a list of sensor beans. A group header
 * takes its name from the first sensor's group field, and each child row renders one sensor's
 * on/off toggle, icon, value and status text. Rows are recycled through holder objects stored as
 * view tags, so each bind resets visibility, text and color along every branch. The toggle carries
 * its group and child positions as tags, and a tap passes those positions, with the inverted
 * checked state, to the SensorSwitchChange callback given to the constructor.
 */
package com.sysato.labapp.ui.equipment.sensor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sysato.labapp.R;
import com.sysato.labapp.interfaces.SensorSwitchChange;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.util.AppUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class SensorChannelAdapter extends BaseExpandableListAdapter {

    Context mContext;
    /**
     * The outer list holds the groups and each inner list the sensors in one group. The
     * constructor keeps the caller's reference, so later changes to that list appear once the list
     * is refreshed.
     */
    List<List<SensorChannleBean.DetailBean.SensorsBean>> groupList;
    LayoutInflater layoutInflater;
    /**
     * Receives every toggle tap in getChildView together with the tapped row's group and child
     * positions.
     */
    SensorSwitchChange sensorSwitchChange;
    public SensorChannelAdapter(Context context,List<List<SensorChannleBean.DetailBean.SensorsBean>> groupList, SensorSwitchChange sensorSwitchChange){
        this.mContext=context;
        this.groupList=groupList;
        layoutInflater=LayoutInflater.from(context);
        this.sensorSwitchChange=sensorSwitchChange;

    }
    @Override
    public int getGroupCount() {
        // There are no bounds or null checks, so every inner list must be non-null for the counts
        // to work.
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return groupList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the ids do not follow an item
        // when the lists change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder;
        if(convertView==null){
            groupViewHolder = new GroupViewHolder();
            // Inflating with a null parent means the root layout_* attributes of the group layout
            // are not applied.
            convertView=layoutInflater.inflate(R.layout.view_sensor_chananel_list_group,null);
            groupViewHolder.txtview=(TextView)convertView.findViewById(R.id.group_name);//分组名
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder=(GroupViewHolder)convertView.getTag();
        }

        // The header needs at least one sensor in the group, and no text is set for an empty
        // group.
        if (groupList.size()>0&&groupList.get(groupPosition).size()>0) {
            // An empty or null group field shows the not_group string instead of a blank header.
            if (TextUtils.isEmpty(groupList.get(groupPosition).get(0).getGroup())){
                groupViewHolder.txtview.setText(""+mContext.getString(R.string.not_group));
            }else {
                groupViewHolder.txtview.setText("" + groupList.get(groupPosition).get(0).getGroup());
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;
        if(null==convertView){
            childViewHolder=new ChildViewHolder();
            convertView=layoutInflater.inflate(R.layout.view_sensor_channel_list_child,null);
            childViewHolder.cardView=(CardView)convertView.findViewById(R.id.mcard_view);
            childViewHolder.imgSensor=(ImageView)convertView.findViewById(R.id.sensor_img);
            childViewHolder.imgAlarm=(ImageView)convertView.findViewById(R.id.img_alarm);
            childViewHolder.sensorNameTxt=(TextView)convertView.findViewById(R.id.sensor_name);
            childViewHolder.linearLayout=(LinearLayout)convertView.findViewById(R.id.bg_layout);
            childViewHolder.sensorValueTxt=(TextView)convertView.findViewById(R.id.sensor_value);
            childViewHolder.sensorUnitTxt=(TextView)convertView.findViewById(R.id.sensor_unit);
            childViewHolder.sensroDesTxt=(TextView)convertView.findViewById(R.id.sensor_description);
            childViewHolder.toggleButton=(ToggleButton)convertView.findViewById(R.id.toggleBtn);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder=(ChildViewHolder)convertView.getTag();
        }
        // The row's background layout is tagged with its current positions under tag_first and
        // tag_second on each bind, including when the bounds check below fails.
        childViewHolder.linearLayout.setTag(R.id.tag_first,groupPosition);
        childViewHolder.linearLayout.setTag(R.id.tag_second,childPosition);
        // all data attr
        if(groupList.size()>groupPosition&&groupList.get(groupPosition).size()>childPosition)
        {
            // The bounds check above skips all binding when the positions are out of range, and
            // the recycled view is returned unchanged.
            int type=groupList.get(groupPosition).get(childPosition).getType();
            double high=groupList.get(groupPosition).get(childPosition).getHigh();
            double low =groupList.get(groupPosition).get(childPosition).getLow();
            double livevalue=groupList.get(groupPosition).get(childPosition).getLiveValue();
            int st=groupList.get(groupPosition).get(childPosition).getRtState();
            int switchstate=groupList.get(groupPosition).get(childPosition).getSwitchState();
            // appearance
            childViewHolder.sensorNameTxt.setText(groupList.get(groupPosition).get(childPosition).getNickname());
            // The off icon, grey name and size-36 value are the defaults. They are reset on each
            // bind because later branches change all three and a recycled view would keep those
            // changes.
            childViewHolder.imgSensor.setBackgroundResource(AppUtils.getSensorImgOff(type));
            childViewHolder.sensorNameTxt.setTextColor(Color.parseColor("#555555"));
            childViewHolder.sensorValueTxt.setTextSize(36);
            // A switchState of 0 means the sensor is switched off. The toggle is unchecked and the
            // alarm, description, value and unit are hidden, leaving only the name and the off
            // icon.
            if(switchstate==0)
            {
                childViewHolder.toggleButton.setChecked(false);
                childViewHolder.imgAlarm.setVisibility(View.GONE);
                childViewHolder.sensroDesTxt.setVisibility(View.GONE);
                childViewHolder.sensorValueTxt.setVisibility(View.GONE);
                childViewHolder.sensorUnitTxt.setVisibility(View.GONE);
            }
            else
            {
                childViewHolder.toggleButton.setChecked(true);
                childViewHolder.sensroDesTxt.setVisibility(View.VISIBLE);
                childViewHolder.sensorValueTxt.setVisibility(View.VISIBLE);
                childViewHolder.sensorUnitTxt.setVisibility(View.VISIBLE);
                childViewHolder.sensorValueTxt.setTextColor(Color.parseColor("#555555"));
                // The row counts as normal when rtState is 0, or when it is -124 and the type is
                // 2. For example, st=-124 with type 3 shows the abnormal layout, while st=-124
                // with type 2 falls through and later shows the caveat text.
                if(!(st==0||(st==-124&&type==2)))
                {
                    // abnormal state: show alarm, hide value and unit
                    childViewHolder.sensorNameTxt.setTextColor(Color.parseColor("#888888"));
                    // The abnormal layout shows the abnormal icon, the alarm image and an orange
                    // "abnormal" description, and hides the value and unit.
                    childViewHolder.imgSensor.setBackgroundResource(AppUtils.getSensorImgAbnormal(type));
                    childViewHolder.sensroDesTxt.setTextColor(Color.parseColor("#ddf08300"));
                    childViewHolder.imgAlarm.setVisibility(View.VISIBLE);
                    childViewHolder.sensroDesTxt.setText(mContext.getString(R.string.abnormal));
                    childViewHolder.sensorUnitTxt.setVisibility(View.GONE);
                    childViewHolder.sensorValueTxt.setVisibility(View.GONE);
                }
                else
                {
                    // image
                    childViewHolder.imgSensor.setBackgroundResource(AppUtils.getSensorImg(type));
                    childViewHolder.imgAlarm.setVisibility(View.GONE);
                    // judge the sensor type
                    if(groupList.get(groupPosition).get(childPosition).getType()==1)
                    {
                        // Type 1 sensors show a status word instead of a number, with the unit and
                        // description hidden and the text shrunk to 24. If the value is in range,
                        // it keeps the #555555 color set above.
                        childViewHolder.sensorUnitTxt.setVisibility(View.GONE);
                        childViewHolder.sensroDesTxt.setVisibility(View.GONE);
                        childViewHolder.sensorValueTxt.setTextSize(24);
                        // Both comparisons are strict, so a live value equal to high or low counts
                        // as normal. For example, low=0, high=1 and live=2 gives a red "alert".
                        if(livevalue> high)
                        {
                            childViewHolder.sensorValueTxt.setText(mContext.getString(R.string.alert));
                            childViewHolder.sensorValueTxt.setTextColor(Color.parseColor("#f04844"));
                        }
                        else if(livevalue<low)
                        {
                            childViewHolder.sensorValueTxt.setText(mContext.getString(R.string.alert));
                            childViewHolder.sensorValueTxt.setTextColor(Color.parseColor("#f04844"));
                        }
                        else
                            childViewHolder.sensorValueTxt.setText(mContext.getString(R.string.normal));
                    }
                    else
                    {
                        // value
                        childViewHolder.sensorValueTxt.setText(AppUtils.getSensorValue(groupList.get(groupPosition).get(childPosition).getLiveValue(),type));
                        // Other types show the formatted live value, the unit for the type, and a
                        // description that defaults to grey #b2b2b2.
                        childViewHolder.sensorUnitTxt.setText(AppUtils.getSensorUnit(type));
                        childViewHolder.sensroDesTxt.setTextColor(Color.parseColor("#b2b2b2"));
                        // State -124 takes priority over the range checks and shows an orange
                        // caveat. Because of the condition above, only type 2 sensors reach this
                        // branch.
                        if(st ==-124){
                            childViewHolder.sensroDesTxt.setText(mContext.getString(R.string.caveat));
                            childViewHolder.imgAlarm.setVisibility(View.GONE);
                            childViewHolder.sensroDesTxt.setTextColor(Color.parseColor("#ddf08300"));
                        }
                        else if(livevalue> high){
                            childViewHolder.sensroDesTxt.setText(mContext.getString(R.string.slant_high));
                            childViewHolder.sensroDesTxt.setTextColor(Color.parseColor("#f04844"));
                        }
                        else if(livevalue<low) {
                            childViewHolder.sensroDesTxt.setText(mContext.getString(R.string.slant_low));
                            childViewHolder.sensroDesTxt.setTextColor(Color.parseColor("#85c35f"));
                        }
                        else
                            childViewHolder.sensroDesTxt.setText(mContext.getString(R.string.suitable));
                    }
                }
            }
            // The tags are rewritten on each bind because a recycled toggle may still hold another
            // row's positions, and the click listener reads these tags.
            childViewHolder.toggleButton.setTag(R.id.tag_first,groupPosition);
            childViewHolder.toggleButton.setTag(R.id.tag_second,childPosition);
            childViewHolder.toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.i("测试专用");
                    ToggleButton toggleButton=(ToggleButton) view;
                    int mgroupPosition=(int)toggleButton.getTag(R.id.tag_first);
                    int mchildPosition=(int)toggleButton.getTag(R.id.tag_second);
                    // A ToggleButton flips its checked state before onClick runs, so the negation
                    // sends the state shown before the tap. The toggle's checked state is set
                    // again from switchState on the next bind.
                    sensorSwitchChange.toggleChange(!toggleButton.isChecked(),mgroupPosition,mchildPosition);
                }
            });
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child clicks for every row.
        return true;
    }
    /**
     * These holders cache the findViewById lookups for one inflated row and are stored as its view
     * tag.
     */
    class GroupViewHolder{
        TextView txtview;
    }
    class ChildViewHolder{
        CardView cardView;
        ImageView imgSensor;
        ImageView imgAlarm;
        TextView sensorNameTxt;
        LinearLayout linearLayout;
        TextView sensorValueTxt;
        TextView sensorUnitTxt;
        TextView sensroDesTxt;
        ToggleButton toggleButton;
    }
}
