/*
 * Storage contract for MonitorInfoBean records: insert, delete by string id, look up one by id,
 * list all.
 */
package com.sysato.labapp.model.db;

import com.sysato.labapp.model.bean.MonitorInfoBean;

import java.util.List;

public interface DBHelper {
    void insertMonitorInfoBean(MonitorInfoBean bean);
    void deleteMonitorInfoBean(String MoitorId);
    MonitorInfoBean queryMonitorMsg(String MonitorId);
    List<MonitorInfoBean> getMonitors();
}
