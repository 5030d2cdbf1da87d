/*
 * Callback contract that receives a command string together with its message text.
 */
package com.sysato.labapp.model.interfaces;

public interface XMPPCallbackListener {
    void xmppCallback(String cmd,String msg);
}
