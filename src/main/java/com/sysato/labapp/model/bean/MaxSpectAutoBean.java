/*
 * Holds one timed entry: index, hour and minute ints, mainlamp and atrgb strings, and an atmode
 * int. It mirrors MaxspectInfoBean.AutoBean field for field but has no list-decoding helper, and
 * its fields are package-private.
 */
package com.sysato.labapp.model.bean;

public class MaxSpectAutoBean {

    /**
     * index : 1
     * hr : 8
     * min : 0
     * mainlamp : hex
     * atmode : 9
     * atrgb : A9A9A9
     */
    int index;
    /**
     * hr and min are not range-checked; the sample gives hr 8 and min 0.
     */
    int hr;
    int min;
    String mainlamp;
    int atmode;
    String atrgb;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public String getMainlamp() {
        return mainlamp;
    }

    public void setMainlamp(String mainlamp) {
        this.mainlamp = mainlamp;
    }

    public int getAtmode() {
        return atmode;
    }

    public void setAtmode(int atmode) {
        this.atmode = atmode;
    }

    public String getAtrgb() {
        return atrgb;
    }

    public void setAtrgb(String atrgb) {
        this.atrgb = atrgb;
    }
}
