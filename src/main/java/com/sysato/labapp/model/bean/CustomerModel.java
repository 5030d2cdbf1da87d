/*
 * Holds one record with two ints, index and sn, plus startTime and fluid strings. The ints default
 * to 0 and the strings to null.
 */
package com.sysato.labapp.model.bean;

public class CustomerModel {

    private int index;
    private int sn;
    private String startTime;
    private String fluid;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    /**
     * The accessor pair keeps a lower-case s after get and set, so callers must use getstartTime
     * and setstartTime exactly as spelled.
     */
    public String getstartTime() {
        return startTime;
    }

    public void setstartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getFluid() {
        return fluid;
    }

    public void setFluid(String fluid) {
        this.fluid = fluid;
    }
}
