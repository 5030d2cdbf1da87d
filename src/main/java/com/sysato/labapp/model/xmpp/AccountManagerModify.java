/*
 * Builds register requests over an existing XMPPConnection and waits for the reply. createAccount
 * and changePassword each fill an ordered field map and hand it to send. send wraps the map in a
 * Registration IQ addressed to the connection's service name and blocks on a collector filtered by
 * that IQ's stanza id. The class keeps only the connection, so it holds no state between calls.
 */
package com.sysato.labapp.model.xmpp;

import android.app.Activity;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smackx.iqregister.packet.Registration;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The account requests of the app's cloud, both sent unauthenticated as a set IQ in
 * jabber:iq:register (XEP-0077) to the service:
 * <ul>
 * <li>registration: username, password and the extra fields (phone);</li>
 * <li>password reset: username, password (the new one), phone and md5; the md5 field tells it apart
 * from a registration. The result may carry the account's username.</li>
 * </ul>
 * A refusal is an IQ error whose text (xml:lang='en') starts with the server's 5-character code,
 * e.g. "-4139 ..."; it reaches the caller as XMPPErrorException.
 */
public class AccountManagerModify {

    private final XMPPConnection connection;

    private AccountManagerModify(XMPPConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns a new wrapper on every call, never a cached one, so two calls on the same connection
     * give distinct objects.
     */
    public static AccountManagerModify getInstance(XMPPConnection connection) {
        return new AccountManagerModify(connection);
    }

    public void createAccount(String username, String password, Map<String, String> attributes, Activity activity)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException {
        // LinkedHashMap keeps username and password ahead of the extra attributes in insertion
        // order. An attribute keyed username or password replaces the value put here, because
        // putAll overwrites.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("username", username);
        fields.put("password", password);
        if (attributes != null) {
            fields.putAll(attributes);
        }
        send(fields);
    }

    /**
     * Returns the account name the server reports for the reset, or the given username when the
     * result names none.
     */
    public String changePassword(String username, String newPassword, String phone, String md5Value)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("username", username);
        fields.put("password", newPassword);
        fields.put("phone", phone);
        fields.put("md5", md5Value);
        IQ result = send(fields);
        // A reply that is not a Registration, such as an empty result IQ, falls through to the
        // given username. So does a null or empty username attribute.
        if (result instanceof Registration) {
            String name = ((Registration) result).getAttributes().get("username");
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        return username;
    }

    private IQ send(Map<String, String> fields)
            throws SmackException.NoResponseException, XMPPException.XMPPErrorException,
            SmackException.NotConnectedException {
        Registration request = new Registration(fields);
        request.setType(IQ.Type.set);
        request.setTo(connection.getServiceName());
        // nextResultOrThrow waits up to the connection's reply timeout. It throws
        // NoResponseException when nothing matching the stanza id arrives, and XMPPErrorException
        // when the reply is an error.
        return connection.createPacketCollectorAndSend(new StanzaIdFilter(request.getStanzaId()), request).nextResultOrThrow();
    }
}
