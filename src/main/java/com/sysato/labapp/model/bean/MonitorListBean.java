/*
 * Wraps a list of MonitorInfoBean records in one Serializable object; the list stays null until
 * set.
 */
package com.sysato.labapp.model.bean;

import java.io.Serializable;
import java.util.List;

public class MonitorListBean implements Serializable{

    private List<MonitorInfoBean> list;

    public List<MonitorInfoBean> getList() {
        return list;
    }

    public void setList(List<MonitorInfoBean> list) {
        this.list = list;
    }
}
