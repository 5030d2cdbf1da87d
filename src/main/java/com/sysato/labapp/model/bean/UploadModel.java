/*
 * Carries the values for an upload as a plain mutable bean: title, description, user id, the
 * PRIVKEY and TOKEN strings, a DIRTYPE code, an MD5VALUE string, a path, a content type, parmKey
 * and a tag. Every method is an unchecked getter or setter, so unset strings stay null and unset
 * ints stay 0.
 */
package com.sysato.labapp.model.bean;

/**
 * Unlike TitrationChannelModel it does not implement Serializable, so it cannot go through Java
 * serialization as is.
 */
public class UploadModel {
    /**
     * Upper-case names are kept in both fields and accessors, so getTITLE maps to a bean property
     * named TITLE; renaming them changes any key derived from field or accessor names.
     */
    private String TITLE;
    private String DESCRIPTION;
    private String USER_ID;
    private String PRIVKEY;
    private String TOKEN;
    private int DIRTYPE;
    private String MD5VALUE;
    private String VIDEOPATH;
    private String CONTENTTYPE;
    private int parmKey;

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCONTENTTYPE() {
        return CONTENTTYPE;
    }

    public void setCONTENTTYPE(String CONTENTTYPE) {
        this.CONTENTTYPE = CONTENTTYPE;
    }

    public int getDIRTYPE() {
        return DIRTYPE;
    }

    public void setDIRTYPE(int DIRTYPE) {
        this.DIRTYPE = DIRTYPE;
    }

    public String getVIDEOPATH() {
        return VIDEOPATH;
    }

    public void setVIDEOPATH(String VIDEOPATH) {
        this.VIDEOPATH = VIDEOPATH;
    }

    public String getMD5VALUE() {
        return MD5VALUE;
    }

    public void setMD5VALUE(String MD5VALUE) {
        this.MD5VALUE = MD5VALUE;
    }

    public String getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }

    public String getPRIVKEY() {
        return PRIVKEY;
    }

    public void setPRIVKEY(String PRIVKEY) {
        this.PRIVKEY = PRIVKEY;
    }

    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public int getParmKey() {
        return parmKey;
    }

    public void setParmKey(int parmKey) {
        this.parmKey = parmKey;
    }
}
