/*
 * Carries one country entry as three strings, cname, ename and num, each null until its setter
 * runs. Because num is kept as text, any leading zeros survive unchanged.
 */
package com.sysato.labapp.model.bean;

public class CountryCodeModel {

    private String cname;
    private String ename;
    private String num;

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
