/*
 * One-method callback that hands the implementer a filter string and a note string.
 */
package com.sysato.labapp.interfaces;

/**
 *监听Xmpp数据监听器
 */
public interface XMPPCallbackListener {

    void xmppCallback(String filter, String note);

}
