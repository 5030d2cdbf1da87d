/*
 * Carries a command and its result text; MessageListener posts one on RxBus for every incoming
 * message, and login failures post one with command "login".
 */
package com.sysato.labapp.model.event;

public class ChatEvent {
    private String cmd;
    private String resultMsg;

    public ChatEvent(String cmd, String resultMsg) {
        this.cmd = cmd;
        this.resultMsg = resultMsg;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
