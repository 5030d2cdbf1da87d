/*
 * Fills one row per MonitorInfoBean with an icon, the monitor's name and an offline label. Rows
 * are recycled through a ViewHolder kept in each row view's tag. The count and the items come from
 * the list given to the constructor, not from ArrayAdapter's own storage.
 */
package com.sysato.labapp.ui.mian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysato.labapp.R;
import com.sysato.labapp.app.MyApplication;
import com.sysato.labapp.model.bean.MonitorInfoBean;

import java.util.List;

public class SortAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    private int res;

    List<MonitorInfoBean>  list;
    /**
     * The list is not handed to the superclass, so ArrayAdapter's own list stays empty. getCount
     * and getItem are overridden to read this field, which holds the caller's list by reference.
     */
    public SortAdapter(@NonNull Context context, int resource,List<MonitorInfoBean>  list) {
        super(context, resource);
        inflater = LayoutInflater.from(context);
        this.res = resource;
        this.list = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its three child views are looked up once. The holder is stored
        // as the row's tag, so a recycled row skips the findViewById calls.
        if (convertView == null) {
            convertView = inflater.inflate(res, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.scene_img);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.scene_name);
            viewHolder.offlineView =(TextView) convertView.findViewById(R.id.offline_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        try {
            if (list != null) {
                // A row whose name equals the other_monitor string gets the other-scene icon and
                // no offline label, whatever its online flag says.
                if (list.get(position).getName().equals(MyApplication.getInstance().getString(R.string.other_monitor))) {
                    viewHolder.imageView.setBackgroundResource(R.mipmap.other_scene);
                    viewHolder.offlineView.setVisibility(View.GONE);
                } else {
                    // Icon and label visibility are set in every branch because a recycled row may
                    // still show the state of the item it displayed before.
                    if (list.get(position).isOnLine()){
                        viewHolder.imageView.setBackgroundResource(R.mipmap.monitor_online);
                        viewHolder.offlineView.setVisibility(View.GONE);
                    }else {
                        viewHolder.imageView.setBackgroundResource(R.mipmap.monitor_offline);
                        viewHolder.offlineView.setVisibility(View.VISIBLE);
                    }
                }
                viewHolder.textView.setText(list.get(position).getName());
            }
        } catch (Exception e) {

        }
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView offlineView;
    }

    @Override
    public String getItem(int position) {
        return list.get(position).getName();
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
