/*
 * Pairs a group string with a check flag that starts false and changes only through setCheck.
 */
package com.sysato.labapp.model.bean;

public class GroupMsgBean {

    private String group;
    private boolean check;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
