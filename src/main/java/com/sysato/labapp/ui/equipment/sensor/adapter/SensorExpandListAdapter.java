/*
 * Feeds an ExpandableListView from sensors grouped into lists. Each group header shows a unit name
 * and an icon derived from its first sensor's type, and each child shows a sensor's nickname and
 * the unit it comes from. The isSwitch flag, fixed at construction, picks switch-sensor icons from
 * SensorUnit instead of the AppUtils icons. Rows are recycled through holder objects kept as view
 * tags.
 */
package com.sysato.labapp.ui.equipment.sensor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.SensorChannleBean;
import com.sysato.labapp.util.AppUtils;
import com.sysato.labapp.util.SensorUnit;
import com.orhanobut.logger.Logger;

import java.util.List;

public class SensorExpandListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<List<SensorChannleBean.DetailBean.SensorsBean>> groupList;
    LayoutInflater layoutInflater;
    /**
     * When true, group icons come from SensorUnit.getSwitchSensorImg; when false, they come from
     * AppUtils.getSensorImg.
     */
    boolean isSwitch;

    public SensorExpandListAdapter(Context mContext, List<List<SensorChannleBean.DetailBean.SensorsBean>> groupList,boolean isSwitch) {
        this.mContext = mContext;
        this.groupList = groupList;
        this.isSwitch=isSwitch;
        layoutInflater=LayoutInflater.from(mContext);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Unlike getGroupView, this has no null check, so each inner list must be non-null.
        return groupList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return  groupList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and are not stable, because hasStableIds returns false.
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
                convertView=layoutInflater.inflate(R.layout.view_sensor_list_group,null);
                groupViewHolder.imgview=(ImageView)convertView.findViewById(R.id.sensor_unit_img);
                groupViewHolder.txtview=(TextView)convertView.findViewById(R.id.sensor_unit_name);
                convertView.setTag(groupViewHolder);
            }else {
                groupViewHolder=(GroupViewHolder)convertView.getTag();
            }
            // Only a non-null, non-empty group gets header text and an icon. The first sensor's
            // type stands for the whole group.
            if (groupList.get(groupPosition)!=null&&groupList.get(groupPosition).size()>0){
                Logger.i("传感器TYPE:"+groupList.get(groupPosition).get(0).getType());
                // Prefixing an empty string turns the unit name into a String, even when it is
                // null.
                groupViewHolder.txtview.setText(""+ AppUtils.getSensorUnitName(groupList.get(groupPosition).get(0).getType()));
                if(!isSwitch){
                    groupViewHolder.imgview.setBackgroundResource(AppUtils.getSensorImg(groupList.get(groupPosition).get(0).getType()));
                }else {
                    groupViewHolder.imgview.setBackgroundResource(SensorUnit.getSwitchSensorImg(groupList.get(groupPosition).get(0).getType()));
                }
            }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;
        if(convertView==null){
            childViewHolder = new ChildViewHolder();
            convertView=layoutInflater.inflate(R.layout.view_sensor_list_child,null);
            childViewHolder.txtview=(TextView)convertView.findViewById(R.id.sensor_nick);
            childViewHolder.unitTxt=(TextView)convertView.findViewById(R.id.from_unit);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder=(ChildViewHolder) convertView.getTag();
        }
        childViewHolder.txtview.setText(groupList.get(groupPosition).get(childPosition).getNickname());
        // The child text is the "from" string resource followed by the unit nickname, read through
        // the application instance rather than mContext.
        childViewHolder.unitTxt.setText(MyApplication.getInstance().getString(R.string.from)+groupList.get(groupPosition).get(childPosition).getUnitNick());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    class GroupViewHolder{
        ImageView imgview;
        TextView txtview;
    }
    class ChildViewHolder{
        TextView txtview;
        TextView unitTxt;
    }
}
