/*
 * Pairs a command string with a result typed as Object, so it can carry any payload; a receiver
 * must know the actual type and cast it.
 */
package com.sysato.labapp.model.event;

public class SensorGroupListEvent {
    private String cmd;
    private Object resultMsg;

    public SensorGroupListEvent(String cmd, Object resultMsg) {
        this.cmd = cmd;
        this.resultMsg = resultMsg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Object getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(Object resultMsg) {
        this.resultMsg = resultMsg;
    }
}
