/*
 * Holds one message's text with two separate flags: check records whether it is checked, and
 * showCheck records whether a check control is shown. Both flags start false.
 */
package com.sysato.labapp.model.bean;

import java.io.Serializable;

/**
 * Has no declared serialVersionUID, so the runtime derives one from the class shape, and adding or
 * removing fields changes it.
 */
public class CommonMsgBean implements Serializable {

    private String content;
    private boolean check;
    private boolean showCheck;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
    }
}
