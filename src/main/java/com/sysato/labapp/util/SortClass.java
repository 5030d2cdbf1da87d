/*
 * Comparator that sorts alarms in descending order of their createTime text, then by descending id
 * when the times are equal.
 */
package com.sysato.labapp.util;

import com.sysato.labapp.model.bean.AlertBean;

import java.util.Comparator;

/**
 * Newest alarm first: by createTime ("yyyy-MM-dd HH:mm:ss", which orders as text), then by id.
 */
public class SortClass implements Comparator<AlertBean.DetailBean.AlarmsBean> {

    @Override
    public int compare(AlertBean.DetailBean.AlarmsBean a, AlertBean.DetailBean.AlarmsBean b) {
        // A null time becomes an empty string, which compares lowest, so such alarms sort last.
        String timeA = a.getCreateTime() == null ? "" : a.getCreateTime();
        String timeB = b.getCreateTime() == null ? "" : b.getCreateTime();
        int byTime = timeB.compareTo(timeA);
        if (byTime != 0) {
            return byTime;
        }
        // With equal times, id 9 comes before id 4.
        return Integer.compare(b.getId(), a.getId());
    }
}
