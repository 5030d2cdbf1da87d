/*
 * Holds one time and value pair, both stored as strings, so any parsing of the value into a number
 * happens in the caller.
 */
package com.sysato.labapp.model.bean;

public class HistorySensorBean {

    private String time;
    private String value;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
